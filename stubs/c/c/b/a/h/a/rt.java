// Stand-in for the ads flag store: fixed flag values, read through a(flag).
package c.c.b.a.h.a;

import android.content.Context;

public class rt {
    public static final jt F7 = new jt(false);

    public static void c(Context context) {}

    public Object a(jt flag) { return flag.e(); }
}
