// Stand-in for the image loader's thread utilities.
package c.b.a.s;

import android.os.Looper;

public final class j {
    public static boolean h() {
        return Looper.myLooper() != Looper.getMainLooper();
    }

    public static void a() {
        if (h()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
