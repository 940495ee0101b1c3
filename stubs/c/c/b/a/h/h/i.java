// Stand-in for the billing log and response-bundle helper: reads codes from a Bundle, logs through android.util.Log.
package c.c.b.a.h.h;

import android.os.Bundle;
import android.util.Log;

public class i {
    public static int a = Log.VERBOSE;

    public static int a(Bundle bundle, String tag) {
        return bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String d(Bundle bundle, String tag) {
        return bundle.getString("DEBUG_MESSAGE");
    }

    public static void e(String tag, String message) {
        Log.i(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
