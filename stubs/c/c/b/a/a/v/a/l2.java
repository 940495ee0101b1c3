// Stand-in for the second ads background initialisation task: same as k2.
package c.c.b.a.a.v.a;

import android.content.Context;

public class l2 extends k2 {
    public l2(n2 manager, Context context, Object listener) { super(manager, context, listener); }
}
