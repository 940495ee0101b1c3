/*
 * Places the navigation arrow icon on the map at a given position and rotation through MapHelper,
 * and keeps the returned marker in marker. The drawable is converted to a Bitmap first, because
 * the icon is built from a bitmap.
 */
package app.maps.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import b.z.a.a.g;

import c.c.b.a.i.i.d_2;
import c.c.b.a.i.i.e;

import com.google.android.gms.maps.model.LatLng;

import app.maps.MapHelper;

import studios.applab.mygpstrails.R;

public class NavigationMarkerAdder {
    public Context context;
    public d_2 marker;
    public LatLng latLng;
    public MapHelper mapHelper;

    public void addArrowMarker(LatLng position, float rotation) {

        Drawable drawable = b.b.a_2.d(context, R.drawable.ic_baseline_navigation_24);

        Bitmap bitmap;
        // Bitmap drawables are used directly. Vector drawables are drawn onto a new ARGB_8888
        // bitmap at 1.5 times their intrinsic size, so 48x48 becomes 72x72. Any other drawable
        // type throws.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof g || drawable instanceof VectorDrawable) {
            bitmap = Bitmap.createBitmap((int) (drawable.getIntrinsicWidth() * 1.5), (int) (drawable.getIntrinsicHeight() * 1.5), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            throw new IllegalArgumentException("Unsupported drawable type");
        }

        c.c.b.a.i.i.a_2 icon = c.c.b.a.d.a_2.o(bitmap);

        e markerOptions = new e();
        markerOptions.f = icon;
        markerOptions.k = true;
        // A null position throws before addMarker runs, so marker keeps its previous value.
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        markerOptions.c_4 = position;
        markerOptions.l = rotation;
        marker = mapHelper.addMarker(markerOptions);
    }

    public NavigationMarkerAdder(Context context, MapHelper map) {
        this.context = context;
        this.mapHelper = map;
    }
}
