// Stand-in for the purchases-updated broadcast holder: keeps the context and the receiver, a() unregisters it.
package c.a.a.a;

import android.content.Context;

public class b0 {
    public final Context a;
    public final a0 b;

    public b0(Context context) {
        a = context;
        b = new a0(this);
    }

    public void a() {
        if (b.c_4) {
            a.unregisterReceiver(b);
            b.c_4 = false;
        }
    }
}
