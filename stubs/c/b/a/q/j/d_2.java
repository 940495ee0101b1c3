// Stand-in for the drawable view target: sets the picture on the ImageView as a drawable.
package c.b.a.q.j;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class d_2 extends e {
    public d_2(ImageView view) {
        super(view);
    }

    @Override
    public void show(Bitmap bitmap) {
        view.setImageDrawable(bitmap == null ? null : new BitmapDrawable(view.getResources(), bitmap));
    }
}
