/*
 * Wraps LocationManager to register and remove location listeners, gated on fine-location
 * permission, GPS being on and the device having the provider's hardware feature. When a gate
 * fails, requestUpdates asks for the permission or shows a settings dialog, and stopUpdates undoes
 * a registration. The two flags record whether updates were asked for and whether a listener is
 * registered.
 */
package app.maps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.dialogs.ConfirmDialog;

import studios.applab.mygpstrails.R;

public class LocationHelper {

    public Context context;
    public LocationManager locationManager;
    public PackageManager packageManager;
    public InstallerInfo info;

    /**
     * Set by every requestUpdates call, even when nothing gets registered, and never cleared by
     * stopUpdates.
     */
    public boolean locationRequested = false;
    public boolean locationRegistered = false;

    public LocationHelper(Context context, InstallerInfo info) {
        this.context = context;
        this.info = info;
        packageManager = context.getPackageManager();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Any provider other than GPS is checked against the network location feature.
     */
    public final boolean hasLocationFeature(String provider) {
        String feature = provider.equals(LocationManager.GPS_PROVIDER) ?
                PackageManager.FEATURE_LOCATION_GPS :
                PackageManager.FEATURE_LOCATION_NETWORK;
        return packageManager.hasSystemFeature(feature);
    }

    public boolean isGpsEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

    }

    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The GPS check applies to every provider, so a network request while GPS is off registers
     * nothing and shows no dialog; only a GPS request shows it.
     */
    @SuppressLint("MissingPermission")
    public void requestUpdates(String provider, final LocationListener listener) {
        locationRequested = true;
        if (hasLocationPermission()) {

            if (isGpsEnabled()) {
                if (locationManager != null && hasLocationFeature(provider)) {
                    locationRegistered = true;
                    System.out.println("Registering for " + provider + " provider");

                    // Updates come at most every 15 seconds and after at least 20 m of movement
                    // for GPS, or 10 m for other providers.
                    float minDistance = provider.equals(LocationManager.GPS_PROVIDER) ? 20 : 10;
                    //request location updates
                    locationManager.requestLocationUpdates(
                            provider,
                            15 * 1000, // 15 seconds
                            minDistance,
                            listener
                    );
                }
            } else if (provider.equals(LocationManager.GPS_PROVIDER)) {
                showLocationDisabledDialog();
            }

        } else {
            // context must be an Activity for this cast; request code 1 identifies the permission
            // result.
            ActivityCompat.requestPermissions((Activity) context, new String[] {
                    Manifest.permission.ACCESS_FINE_LOCATION
            }, 1);
        }
    }

    /**
     * A reported accuracy of 0 or any radius up to 20 m passes; for example 12.5 passes and 35
     * fails.
     */
    public boolean isAccurate(Location location) {
        return location.getAccuracy() == 0.0f || location.getAccuracy() <= 20f;
    }

    @SuppressLint("MissingPermission")
    public void stopUpdates(LocationListener listener) {
        // Clears locationRegistered even if this listener was never registered; locationRequested
        // stays true.
        locationRegistered = false;
        locationManager.removeUpdates(listener);
        System.out.println("Unregistering for location updates " + listener.getClass().getName());
    }

    public void showLocationDisabledDialog() {
        // The dialog's confirm action goes to LocationSettingsListener, which receives this helper
        // and the dialog.
        ConfirmDialog dialog = new ConfirmDialog(context);

        dialog.configure(context.getString(R.string.location_disabled),
                context.getString(R.string.location_enable_message),
                context.getString(R.string.cancel),
                context.getString(R.string.settings),
                null,
                new LocationSettingsListener(LocationHelper.this, dialog));
    }
}
