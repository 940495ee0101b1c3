// Stand-in for the app-compat resource helper: loads a drawable (vector drawables included) through the platform.
package b.b;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {
    public static Drawable d(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
