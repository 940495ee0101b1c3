// Stand-in for the ads main-thread handler.
package c.c.b.a.h.a;

import android.os.Handler;
import android.os.Looper;

public class qd0 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
