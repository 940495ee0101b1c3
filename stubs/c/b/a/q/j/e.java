// Stand-in for the image loader's view target: puts a decoded picture on its ImageView.
package c.b.a.q.j;

import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract class e {
    protected final ImageView view;

    protected e(ImageView view) {
        this.view = view;
    }

    public abstract void show(Bitmap bitmap);
}
