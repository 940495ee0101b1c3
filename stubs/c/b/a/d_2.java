// Stand-in for the image loader's context: the context a request loads in.
package c.b.a;

import android.content.Context;

public class d_2 {
    public final Context c;

    public d_2(Context context) {
        c = context;
    }
}
