/*
 * Replaces every point of MapHelper's polyline with a new list, and does nothing until the map is
 * ready. A null list, or a RemoteException, throws.
 */
package app.maps.overlay;

import android.os.RemoteException;

import c.c.b.a.e.m.m;
import c.c.b.a.i.i.g;
import c.c.b.a.i.i.i;

import com.google.android.gms.maps.model.LatLng;

import app.maps.MapHelper;

import java.util.List;
import java.util.Objects;

public class PolylineUpdater {
    public MapHelper mapHelper;

    public void setPoints(List<LatLng> points) {
        // MapReadyCallback sets googleMap before it creates the polyline, so a ready map implies
        // the line exists.
        if (mapHelper.googleMap != null) {
            g line = mapHelper.polyline;
            Objects.requireNonNull(line);
            m.g(points, "points must not be null");
            try {
                line.a.P2(points);
            } catch (RemoteException e) {
                throw new i(e);
            }
        }
    }

    public PolylineUpdater(MapHelper mapHelper) {
        this.mapHelper = mapHelper;
    }
}
