/*
 * Puts numbered round markers on trail points. Each addMarker call raises count and draws that
 * number; the first marker is green and the others white. flushMarkers then recolours the last
 * marker red and resets count. The expected sequence is addMarkers, or a series of addMarker
 * calls, followed by one flush.
 */
package app.maps.overlay;

import android.os.RemoteException;

import c.c.b.a.i.i.d_2;
import c.c.b.a.i.i.e;
import c.c.b.a.i.i.i;

import com.google.android.gms.maps.model.LatLng;

import app.maps.MarkerBitmapFactory;
import app.maps.MapHelper;

import java.util.List;
import java.util.Objects;

import studios.applab.mygpstrails.R;

public class NumberedMarkers {
    public d_2 marker;
    public MapHelper map;
    public MarkerBitmapFactory factory;
    public int count = 0;

    public void addMarkers(List<LatLng> points) {
        // Numbering restarts at 1 for each list. An empty list leaves count at 0 and adds nothing.
        count = 0;

        for (LatLng latLng : points) {
            addMarker(latLng);
        }
    }

    public void addMarker(LatLng position) {
        count++;

        int background = count == 1 ? R.color.green : R.color.white;
        c.c.b.a.i.i.a_2 icon = c.c.b.a.d.a_2.o(factory.createBitmap(R.layout.layout_round_marker, background, String.valueOf(count)));

        e markerOptions = new e();
        markerOptions.f = icon;
        markerOptions.k = true;
        markerOptions.g = 0.5f;
        markerOptions.h = 0.5f;
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        markerOptions.c_4 = position;
        marker = map.addMarker(markerOptions);
    }

    // Recolors the last marker red when more than one was placed
    public void flushMarkers() {
        // A single marker stays green because the recolour needs count above 1. After three
        // points, marker 3 is redrawn red with the label 3.
        if (this.marker != null && count > 1) {
            c.c.b.a.i.i.a_2 icon = c.c.b.a.d.a_2.o(factory.createBitmap(R.layout.layout_round_marker, R.color.red, String.valueOf(count)));
            Objects.requireNonNull(this.marker);

            try {
                marker.a.x0(icon.a);
            } catch (RemoteException e) {
                throw new i(e);
            }
        }

        count = 0;
    }

    public NumberedMarkers(MapHelper map, MarkerBitmapFactory factory) {
        this.map = map;
        this.factory = factory;
    }
}
