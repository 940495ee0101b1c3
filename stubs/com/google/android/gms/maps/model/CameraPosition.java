// Stand-in for the camera position: holds the camera target c_4.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng c_4;

    public CameraPosition(LatLng target) {
        c_4 = target;
    }
}
