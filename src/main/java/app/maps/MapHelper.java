/*
 * Wraps the map object in googleMap for setting the map type, moving the camera, clearing the map
 * while restoring the polyline, adding markers and fitting the camera to a set of points. Every
 * method does nothing, or returns null, while googleMap is null. Each RemoteException is rethrown
 * wrapped in c.c.b.a.i.i.i, which must be unchecked since no method declares it. MapCallback lets
 * DialogCallback hand a snapshot bitmap back to its caller.
 */
package app.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;
import java.util.Objects;

public class MapHelper {

    public SupportMapFragment mapFragment;
    /**
     * Not set by the constructor; every method checks it for null first.
     */
    public c.c.b.a.i.b_2 googleMap;
    public PreferenceStore preferences;

    public int mapType;
    public c.c.b.a.i.i.h polylineOptions;
    public c.c.b.a.i.i.g polyline;

    public MapHelper(SupportMapFragment mapFragment, PreferenceStore preferences) {
        this.mapFragment = mapFragment;
        this.preferences = preferences;
    }

    /**
     * The type is stored in mapType and saved as "map_type" only after the map accepts it; with no
     * map nothing is stored.
     */
    public void setMapType(int type) {
        if (googleMap != null) {
            mapType = type;
            try {
                googleMap.a.o0(type);
            } catch (RemoteException e) {
                throw new c.c.b.a.i.i.i(e);
            }
            preferences.preferences.edit().putInt("map_type", type).apply();
        }
    }

    public void moveCamera(LatLng latLng) {
        if (googleMap != null) {
            c.c.b.a.e.m.m.g(latLng, "latLng must not be null");
            c.c.b.a.f.b_2 cameraUpdate;
            try {
                cameraUpdate = c.c.b.a.d.a_2.z1().g2(latLng);
                Objects.requireNonNull(cameraUpdate, "null reference");
            } catch (RemoteException e) {
                throw new c.c.b.a.i.i.i(e);
            }
            try {
                googleMap.a.A2(cameraUpdate);
            } catch (RemoteException e) {
                throw new c.c.b.a.i.i.i(e);
            }
        }
    }

    public void clearMap() {
        if (googleMap != null) {
            try {
                googleMap.a.clear();
            } catch (RemoteException e) {
                throw new c.c.b.a.i.i.i(e);
            }
            // Clearing removes the track line too, so polylineOptions are added back and polyline
            // now refers to the new line.
            polyline = googleMap.a(polylineOptions);
        }
    }

    public c.c.b.a.i.i.d_2 addMarker(c.c.b.a.i.i.e markerOptions) {
        if (googleMap != null) {
            try {
                c.c.b.a.e.m.m.g(markerOptions, "MarkerOptions must not be null.");
                c.c.b.a.h.f.l markerDelegate = googleMap.a.c4(markerOptions);
                return markerDelegate != null ? new c.c.b.a.i.i.d_2(markerDelegate) : null;
            } catch (RemoteException e) {
                throw new c.c.b.a.i.i.i(e);
            }
        }
        return null;
    }

    /**
     * Latitudes take a plain min/max, while longitudes grow an arc that may cross the 180th
     * meridian. Example: longitudes 170 then -170 give west and east both 170 after the first
     * point. For the second point, extending west costs 340 degrees and extending east costs 20,
     * so east becomes -170 and the box spans 20 degrees across the meridian.
     */
    public void zoomToPoints(List<LatLng> points) {
        if (googleMap != null) {
            double south = Double.POSITIVE_INFINITY;
            double north = Double.NEGATIVE_INFINITY;
            double west = Double.NaN;
            double east = Double.NaN;
            for (LatLng point : points) {
                c.c.b.a.e.m.m.g(point, "point must not be null");
                south = Math.min(south, point.latitude);
                north = Math.max(north, point.latitude);
                double longitude = point.longitude;
                if (Double.isNaN(west)) {
                    west = longitude;
                } else {
                    // skip longitudes already inside the current west..east span
                    if (west <= east ? west <= longitude && longitude <= east : west <= longitude || longitude <= east) {
                        continue;
                    }
                    // extend whichever side needs the smaller step
                    if ((west - longitude + 360.0) % 360.0 < (longitude - east + 360.0) % 360.0) {
                        west = longitude;
                        continue;
                    }
                }
                east = longitude;
            }
            // With an empty list west stays NaN, so this check receives false.
            c.c.b.a.e.m.m.i(!Double.isNaN(west), "no included points");
            LatLngBounds bounds = new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
            c.c.b.a.e.m.m.g(bounds, "bounds must not be null");
            c.c.b.a.f.b_2 cameraUpdate;
            try {
                cameraUpdate = c.c.b.a.d.a_2.z1().v0(bounds, 50);
                Objects.requireNonNull(cameraUpdate, "null reference");
            } catch (RemoteException e) {
                throw new c.c.b.a.i.i.i(e);
            }
            try {
                googleMap.a.y2(cameraUpdate);
            } catch (RemoteException e) {
                throw new c.c.b.a.i.i.i(e);
            }
        }
    }

    public interface MapCallback {
        void onSnapshotTaken(android.graphics.Bitmap bitmap);
    }
}
