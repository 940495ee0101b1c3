/*
 * Runs as a started and bound foreground service that owns the recorded trail. onStartCommand
 * posts the ongoing notification and registers this object for GPS updates once, onLocationChanged
 * appends each fix to points and broadcasts it, and onDestroy unregisters and clears the flag.
 * Bound clients reach this same instance through LocalBinder and can read points directly, so a
 * new screen can redraw the whole trail.
 */
package cytevan.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import studios.applab.mygpstrails.R;

/**
 * Records the trail in the foreground: every GPS fix is kept in points and broadcast locally as
 * "action_trail_location_point" with the point in "lat_lng".
 */
public class TrailTrackerService extends Service implements LocationListener {

    /**
     * Static, so it outlives any one service instance; it stops a repeated start command from
     * registering the listener a second time, and the harness resets it because it also outlives
     * each test.
     */
    public static boolean isRunning;

    /**
     * Grows for the life of the service and is never cleared here, so a client that binds later
     * still sees every fix since the start.
     */
    public List<LatLng> points = new ArrayList<>();

    public final IBinder binder = new LocalBinder();

    /**
     * Returned by onBind, so a client in the same process calls getService and works on the live
     * instance rather than a copy.
     */
    public class LocalBinder extends Binder {
        public TrailTrackerService getService() {
            return TrailTrackerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @SuppressLint("MissingPermission")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder = new Notification.Builder(this)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Recording your trail")
                .setSmallIcon(R.drawable.ic_baseline_navigation_24)
                .setOngoing(true);
        // Notification channels exist only from API 26; on older versions the builder is used
        // without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("trail_tracker",
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
            builder.setChannelId(channel.getId());
        }
        // startForeground runs on every start command, before the isRunning check, so a repeated
        // start still keeps the service in the foreground.
        startForeground(1, builder.build());
        if (!isRunning) {
            isRunning = true;
            // The same interval and distance as the GPS updates of the map screen.
            ((LocationManager) getSystemService(LOCATION_SERVICE)).requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 15 * 1000, 20, this);
        }
        // START_NOT_STICKY means the system does not recreate the service after its process is
        // killed, so recording ends with the process.
        return START_NOT_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        // The point is added before the broadcast, so a receiver that reads points while handling
        // it already finds the new fix.
        points.add(point);
        b.r.a.a_2.a(this).sendBroadcast(
                new Intent("action_trail_location_point").putExtra("lat_lng", point));
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(this);
        super.onDestroy();
    }
}
