// Stand-in for the bitmap view target: sets the bitmap on the ImageView.
package c.b.a.q.j;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class b_2 extends e {
    public b_2(ImageView view) {
        super(view);
    }

    @Override
    public void show(Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}
