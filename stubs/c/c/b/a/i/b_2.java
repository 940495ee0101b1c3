// Stand-in for the map: delegate `a` keeps map type, camera, markers and polylines in memory and takes snapshots.
package c.c.b.a.i;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public final Delegate a = new Delegate();
    public g b;

    public c.c.b.a.i.i.g a(c.c.b.a.i.i.h options) {
        c.c.b.a.i.i.g line = new c.c.b.a.i.i.g(options.e, options.d);
        a.polylines.add(line);
        return line;
    }

    public interface a_2 {
        void a(Bitmap snapshot);
    }

    public static final class Delegate {
        public View view;
        public int mapType = 1;
        public LatLng target = new LatLng(0, 0);
        public float zoom;
        public final List<Marker> markers = new ArrayList<>();
        public final List<c.c.b.a.i.i.g> polylines = new ArrayList<>();
        public final g.Settings uiSettings = new g.Settings();

        public g.Settings Z0() throws RemoteException {
            return uiSettings;
        }

        public void o0(int type) throws RemoteException {
            mapType = type;
        }

        public void A2(c.c.b.a.f.b_2 update) throws RemoteException {
            move(update);
        }

        public void y2(c.c.b.a.f.b_2 update) throws RemoteException {
            move(update);
        }

        private void move(c.c.b.a.f.b_2 update) {
            c.c.b.a.d.a_2.CameraMove move = (c.c.b.a.d.a_2.CameraMove) update;
            target = move.target;
            if (!Float.isNaN(move.zoom)) {
                zoom = move.zoom;
            }
        }

        /**
         * Only the target is returned; the stored zoom is dropped, though a real CameraPosition
         * also carries zoom, tilt and bearing.
         */
        public CameraPosition z2() throws RemoteException {
            return new CameraPosition(target);
        }

        public void clear() throws RemoteException {
            markers.clear();
            polylines.clear();
        }

        public c.c.b.a.h.f.l c4(c.c.b.a.i.i.e options) throws RemoteException {
            Marker marker = new Marker(options);
            markers.add(marker);
            return marker;
        }

        /**
         * The snapshot draws the placeholder view, not a rendered map as the real map gives, and
         * the second argument is ignored.
         */
        public void M0(n callback, Object unused) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(() -> {
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                callback.callback.a(bitmap);
            });
        }
    }

    public static final class Marker implements c.c.b.a.h.f.l {
        public LatLng position;
        public float rotation;
        public Bitmap icon;

        /**
         * The flat and anchor options are not read here, though a real marker honours both.
         */
        Marker(c.c.b.a.i.i.e options) {
            position = options.c_4;
            rotation = options.l;
            icon = options.f == null ? null : ((c.c.b.a.d.a_2.Icon) options.f.a).bitmap;
        }

        @Override
        public void x0(c.c.b.a.f.b_2 icon) throws RemoteException {
            this.icon = ((c.c.b.a.d.a_2.Icon) icon).bitmap;
        }

        @Override
        public void K3(LatLng position) throws RemoteException {
            this.position = position;
        }

        @Override
        public void X(float rotation) throws RemoteException {
            this.rotation = rotation;
        }
    }
}
