// Stand-in for the context compat helper: resolves colours and starts foreground services through the platform.
package b.i.c;

import android.content.Context;
import android.content.Intent;

public class a_2 {
    public static int b(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    public static class e {
        public static void a(Context context, Intent intent) {
            context.startForegroundService(intent);
        }
    }
}
