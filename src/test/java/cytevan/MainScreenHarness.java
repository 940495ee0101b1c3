/*
 * Base class for the Robolectric screen tests. Before each test it clears the static database
 * instance and the service's running flag, creates the service and registers its binder so the
 * activity's bindService receives it, then drives MainActivity to visible and drains the main
 * looper. Helpers let subclasses grant fine location, switch the GPS provider, and push timed
 * fixes through the shadow LocationManager.
 */
package cytevan;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import cytevan.activities.MainActivity;
import cytevan.data.db.AppDatabase;
import cytevan.services.TrailTrackerService;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * Does Android's part for the tests: the service's binder for bindService, the main screen
 * through create/start/resume/visible, permissions, GPS and simulated fixes.
 */
public abstract class MainScreenHarness {
    protected Application app;
    protected ServiceController<TrailTrackerService> serviceController;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startApp() {
        // Both statics outlive a test; without resetting them a database or a running flag would
        // carry over from the previous test.
        AppDatabase.instance = null;
        TrailTrackerService.isRunning = false;
        app = RuntimeEnvironment.getApplication();
        // Only create() runs here; tests call startCommand themselves when they need
        // onStartCommand.
        serviceController = Robolectric.buildService(TrailTrackerService.class).create();
        // Registered before the activity is built, so a bind made anywhere in its lifecycle
        // receives this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TrailTrackerService.class),
                serviceController.get().onBind(null));
        controller = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible();
        activity = controller.get();
        idle();
    }

    /**
     * Returns the object whose fields the tests read for the map type, camera target, zoom,
     * markers and polylines.
     */
    protected static c.c.b.a.i.b_2.Delegate map(MainActivity screen) {
        return screen.mapController.googleMap.a;
    }

    /**
     * Runs every task already due on the main looper without moving its clock; delayed tasks need
     * idleFor.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    protected void setGps(boolean enabled) {
        // Both location features are declared present on every call; only the GPS provider's
        // enabled state follows the argument.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_NETWORK, true);
        locations().setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
    }

    /** A fix from the provider 16 s after the last one, so the 15 s minimum interval is met. */
    protected void locate(String provider, double lat, double lng, float accuracy, float bearing) {
        // The clock moves before the fix is built, so setTime and setElapsedRealtimeNanos carry
        // the advanced time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(16));
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(accuracy);
        location.setBearing(bearing);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        locations().simulateLocation(location);
        idle();
    }

    protected ShadowLocationManager locations() {
        return shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE));
    }
}
