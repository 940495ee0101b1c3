// Stand-in for the ads client singleton: d.c reads flag values.
package c.c.b.a.a.v.a;

import c.c.b.a.h.a.rt;

public class q {
    public static final q d = new q();
    public final rt c = new rt();
}
