// Stand-in for the compat vector drawable: the type the icon check tests against.
package b.z.a.a;

import android.graphics.drawable.Drawable;

public abstract class g extends Drawable {
}
