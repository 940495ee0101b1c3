// Stand-in for the activity compat helper: asks the platform for permissions.
package b.i.b;

import android.app.Activity;

public class a_2 {
    public static void d(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
