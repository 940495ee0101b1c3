// Stand-in for a polyline: delegate `a` keeps its colour, width and points.
package c.c.b.a.i.i;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class g {
    public final Line a;

    public g(int color, float width) {
        a = new Line(color, width);
    }

    public static final class Line {
        /**
         * Colour and width are fixed when the line is made; a real polyline can change both later.
         */
        public final int color;
        public final float width;
        public List<LatLng> points = new ArrayList<>();

        Line(int color, float width) {
            this.color = color;
            this.width = width;
        }

        public List<LatLng> j() throws RemoteException {
            return new ArrayList<>(points);
        }

        public void P2(List<LatLng> points) throws RemoteException {
            this.points = new ArrayList<>(points);
        }
    }
}
