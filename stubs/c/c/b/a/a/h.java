// Stand-in for the banner ad view: the plain placeholder of j.
package c.c.b.a.a;

import android.content.Context;

public class h extends j {
    public h(Context context) { super(context); }
}
