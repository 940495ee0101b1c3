// Stand-in for the map factories: marker icons from bitmaps and camera moves to a point or to the centre of bounds.
package c.c.b.a.d;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class a_2 {
    public static c.c.b.a.i.i.a_2 o(Bitmap bitmap) {
        return new c.c.b.a.i.i.a_2(new Icon(bitmap));
    }

    public static c.c.b.a.i.a_2 w(LatLng target, float zoom) {
        return new c.c.b.a.i.a_2(new CameraMove(target, zoom));
    }

    public static CameraFactory z1() {
        return new CameraFactory();
    }

    public static final class CameraFactory {
        public c.c.b.a.f.b_2 g2(LatLng target) throws RemoteException {
            return new CameraMove(target, Float.NaN);
        }

        /**
         * The padding is ignored and the zoom left NaN, so this only centres on the bounds, while
         * the map library's bounds update also zooms them to fit.
         */
        public c.c.b.a.f.b_2 v0(LatLngBounds bounds, int padding) throws RemoteException {
            double west = bounds.southwest.longitude;
            double east = bounds.northeast.longitude;
            // bounds crossing the antimeridian have east < west
            double longitude = (west + east) / 2 + (east < west ? 180 : 0);
            LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2, longitude > 180 ? longitude - 360 : longitude);
            return new CameraMove(centre, Float.NaN);
        }
    }

    public static final class CameraMove implements c.c.b.a.f.b_2 {
        public final LatLng target;
        public final float zoom;

        CameraMove(LatLng target, float zoom) {
            this.target = target;
            this.zoom = zoom;
        }
    }

    public static final class Icon implements c.c.b.a.f.b_2 {
        public final Bitmap bitmap;

        Icon(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
