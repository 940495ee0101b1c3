/*
 * Renders a marker layout into a bitmap: the layout is inflated without a parent, given a
 * background and its marker_number text, measured at its natural size, laid out and drawn onto an
 * ARGB_8888 bitmap of exactly that size.
 */
package app.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import studios.applab.mygpstrails.R;

/**
 * Draws the numbered round trail marker: the layout is tinted with the colour and shows the text.
 */
public class MarkerBitmapFactory {

    public Context context;

    public MarkerBitmapFactory(Context context) {
        this.context = context;
    }

    public Bitmap createBitmap(int layoutRes, int colorRes, String text) {
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        view.setBackgroundColor(b.i.c.a_2.b(context, colorRes));
        ((TextView) view.findViewById(R.id.marker_number)).setText(text);
        // An UNSPECIFIED spec of 0 lets the view take its own wrapped size; measure and layout
        // must run before createBitmap, which throws on a zero width or height.
        int size = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(size, size);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
