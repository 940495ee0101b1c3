/*
 * Runs when the map object is delivered. It stores the map on MapHelper, calls three setters on
 * its settings, restores the saved map type, creates the trail polyline and moves the camera to
 * the last saved position. Each RemoteException is rethrown wrapped in the unchecked i, so a
 * failing call aborts the rest of the setup.
 */
package app.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

import studios.applab.mygpstrails.R;

public final class MapReadyCallback implements c.c.b.a.i.d_2 {
    public final MapHelper map;

    public MapReadyCallback(MapHelper map) {
        this.map = map;
    }

    @Override
    public final void a(c.c.b.a.i.b_2 googleMap) {
        map.googleMap = googleMap;
        c.c.b.a.i.g settings;
        try {
            // The settings object is built on first use and cached in googleMap.b, so later calls
            // reuse it.
            if (googleMap.b == null) {
                googleMap.b = new c.c.b.a.i.g(googleMap.a.Z0());
            }
            settings = googleMap.b;
        } catch (RemoteException e) {
            throw new c.c.b.a.i.i.i(e);
        }
        Objects.requireNonNull(settings);
        try {
            settings.a.g1(true);
        } catch (RemoteException e) {
            throw new c.c.b.a.i.i.i(e);
        }
        try {
            settings.a.Z3(false);
        } catch (RemoteException e) {
            throw new c.c.b.a.i.i.i(e);
        }
        try {
            settings.a.i1(false);
        } catch (RemoteException e) {
            throw new c.c.b.a.i.i.i(e);
        }
        // map_type falls back to 1 when nothing has been saved. setMapType is applied only after
        // the polyline has been added.
        map.mapType = map.preferences.preferences.getInt("map_type", 1);
        map.polylineOptions = new c.c.b.a.i.i.h();
        c.c.b.a.i.i.h options = map.polylineOptions;
        // e receives the tangerine colour and d the value 15. The resulting line is kept in
        // map.polyline, which PolylineUpdater later fills with points.
        options.e = b.i.c.a_2.b(map.mapFragment.u(), R.color.tangerine);
        options.d = 15.0F;
        map.polyline = map.googleMap.a(map.polylineOptions);
        map.setMapType(map.mapType);

        // Restore the last saved camera position, if any
        PreferenceStore preferences = map.preferences;
        float latitude = preferences.preferences.getFloat("latitude", 0.0F);
        float longitude = preferences.preferences.getFloat("longitude", 0.0F);
        LatLng position;
        // A coordinate of exactly 0 counts as nothing saved, so a stored point such as (48.2, 0.0)
        // is not restored and the camera stays where it is.
        if (latitude != 0.0F && longitude != 0.0F) {
            position = new LatLng(latitude, longitude);
        } else {
            position = null;
        }
        if (position != null && map.googleMap != null) {
            c.c.b.a.i.a_2 cameraUpdate = c.c.b.a.d.a_2.w(position, 10);
            c.c.b.a.i.b_2 targetMap = map.googleMap;
            Objects.requireNonNull(targetMap);

            try {
                c.c.b.a.e.m.m.g(cameraUpdate, "CameraUpdate must not be null.");
                targetMap.a.y2(cameraUpdate.a);
            } catch (RemoteException e) {
                throw new c.c.b.a.i.i.i(e);
            }
        }

    }
}
