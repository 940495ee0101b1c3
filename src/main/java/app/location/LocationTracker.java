/*
 * Receives location fixes from two listeners and forwards them to the Context, which must
 * implement LocationCallback. The GPS listener stores each fix in lastLocation and forwards only
 * the fixes that LocationHelper judges accurate; it also forwards provider enable and disable
 * events. The network listener asks for its own updates to stop on its first fix. It forwards that
 * fix only when no GPS fix exists yet or when the fix is more accurate than the last one.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import app.maps.LocationHelper;

public class LocationTracker {

    public interface LocationCallback {
        void onLocationChanged(Location location);

        void onProviderEnabled(String provider);

        void onProviderDisabled(String provider);
    }

    public Context context;
    public LocationHelper locationHelper;
    /**
     * Updated by every GPS fix, including inaccurate ones that are not forwarded. The network
     * listener compares its accuracy against this value.
     */
    public Location lastLocation;

    public LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            lastLocation = location;

            if (locationHelper.isAccurate(location)) {
                ((LocationCallback) context).onLocationChanged(location);
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle savedState) {
        }

        @Override
        public void onProviderEnabled(String provider) {
            ((LocationCallback) context).onProviderEnabled(provider);
        }

        @Override
        public void onProviderDisabled(String provider) {
            ((LocationCallback) context).onProviderDisabled(provider);
        }
    };

    public LocationListener networkListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            System.out.println("FusedLocationListener, network onLocationChanged, unregistering network location listener");
            // The stop request is made before the comparison, so it happens whether or not the fix
            // is forwarded. For example, a 20 m network fix against a 35 m last GPS fix is
            // forwarded, while 40 m, or 0 (no accuracy), is dropped.
            locationHelper.stopUpdates(networkListener);

            // Only forward the network fix when it beats the last known accuracy
            if (lastLocation == null
                    || (location.getAccuracy() != 0.0F && location.getAccuracy() < lastLocation.getAccuracy())) {
                ((LocationCallback) context).onLocationChanged(location);
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle savedState) {
        }
    };

    public LocationTracker(Context context, LocationHelper locationHelper) {
        this.context = context;
        this.locationHelper = locationHelper;
    }
}
