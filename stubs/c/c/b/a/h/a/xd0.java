// Stand-in for the ads logger: hands on to android.util.Log.
package c.c.b.a.h.a;

import android.util.Log;

public class xd0 {
    private static final String TAG = "Ads";

    public static void b(String message) { Log.i(TAG, message); }

    public static void h(String message, Throwable error) { Log.e(TAG, message, error); }

    public static void i(String message, Throwable error) { Log.w(TAG, message, error); }
}
