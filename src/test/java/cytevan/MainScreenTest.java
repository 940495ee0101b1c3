/*
 * Robolectric tests of MainActivity's visible behaviour, driven through views, menus and dialogs:
 * the my-location button's permission, settings and blink flow, which fixes move the position
 * marker, the map type dialog, the camera kept in preferences, the store menu links and the about
 * dialog. Persistence is checked by writing or changing state, building a fresh activity with
 * restart and reading its map.
 */
package cytevan;

import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import cytevan.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import studios.applab.mygpstrails.R;

/** The main screen, the my-location button, map type, camera memory, store links and about. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends MainScreenHarness {
    /**
     * Drawable ids compared with the resource the button's current image was created from.
     */
    private static final int ON = R.drawable.ic_baseline_my_location_24;
    private static final int OFF = R.drawable.ic_baseline_location_searching_24;

    @Test
    public void startShowsToolbarMenuMapBannerButtonsAndStoredMap() {
        Menu menu = activity.toolbar.getMenu();
        assertEquals(8, menu.size());
        assertNotNull(menu.findItem(R.id.mi_about));
        assertTrue(map(activity).view.isShown());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fl_banner_ad)).getChildCount());
        for (int id : new int[] {R.id.fabMyLocation, R.id.fabStartTracking, R.id.fabPauseTracking,
                R.id.fabStopTracking, R.id.fabShareTrial}) {
            assertNotNull(activity.findViewById(id));
        }
        assertEquals(View.VISIBLE, activity.startTrackingFab.getVisibility());
        assertEquals(View.GONE, activity.stopTrackingFab.getVisibility());
        // Type 1 is what the map gets when no map_type is stored.
        assertEquals(1, map(activity).mapType);

        // Writes straight into the preferences file the screen reads; the floats make the restored
        // target equal a LatLng built from the same floats, and the restored zoom is 10.
        prefs().edit().putInt("map_type", 3).putFloat("latitude", 47.5f).putFloat("longitude", 8.7f).commit();
        MainActivity next = restart();
        assertEquals(3, map(next).mapType);
        assertEquals(new LatLng(47.5f, 8.7f), map(next).target);
        assertEquals(10f, map(next).zoom, 0f);
    }

    @Test
    public void myLocationButtonAsksFindsFollowsAndStops() {
        // Without the permission, the first tap only requests fine location.
        tap();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        grantLocation();
        // With the permission but GPS off, the tap shows the disabled dialog, and its positive
        // button opens the location source settings.
        setGps(false);
        tap();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Location disabled", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        setGps(true);
        tap();
        // One tap registers one listener on the GPS provider and one on the network provider.
        assertEquals(1, locations().getLocationUpdateListeners(GPS_PROVIDER).size());
        assertEquals(1, locations().getLocationUpdateListeners(NETWORK_PROVIDER).size());
        // The icon starts on and blinks off after 500 ms while no fix has arrived.
        assertEquals(ON, icon());
        wait(500);
        assertEquals(OFF, icon());

        locate(GPS_PROVIDER, 51.5, -0.12, 5, 90);
        // After the first accurate fix and another 1.5 s the icon is on and the button is green.
        wait(1500);
        assertEquals(ON, icon());
        assertEquals(color(R.color.green), activity.myLocationFab.getBackgroundTintList().getDefaultColor());
        c.c.b.a.i.b_2.Delegate map = map(activity);
        // One marker sits on the fix, rotated to its bearing of 90, and the camera centres on it
        // at zoom 16.
        assertEquals(1, map.markers.size());
        assertNotNull(map.markers.get(0).icon);
        assertEquals(new LatLng(51.5, -0.12), map.markers.get(0).position);
        assertEquals(90f, map.markers.get(0).rotation, 0f);
        assertEquals(new LatLng(51.5, -0.12), map.target);
        assertEquals(16f, map.zoom, 0f);

        // A second fix moves the same marker and the camera instead of adding a marker.
        locate(GPS_PROVIDER, 51.501, -0.12, 5, 180);
        assertEquals(1, map.markers.size());
        assertEquals(new LatLng(51.501, -0.12), map.markers.get(0).position);
        assertEquals(180f, map.markers.get(0).rotation, 0f);
        assertEquals(new LatLng(51.501, -0.12), map.target);

        map.target = new LatLng(1, 1); // the user pans away
        // A tap while a fix is known brings the camera back to that fix.
        tap();
        assertEquals(new LatLng(51.501, -0.12), map.target);

        setGps(false);
        idle();
        // Turning GPS off removes every location listener and greys the button.
        assertTrue(locations().getLocationUpdateListeners().isEmpty());
        assertEquals(color(R.color.gray), activity.myLocationFab.getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void networkFixOnlyWhenFirstOrBetterAndGpsFixOnlyWhenAccurate() {
        grantLocation();
        setGps(true);
        c.c.b.a.i.b_2.Delegate map = map(activity);
        tap();
        locate(GPS_PROVIDER, 10, 10, 50, 0); // inaccurate: remembered, not shown
        locate(NETWORK_PROVIDER, 10.001, 10, 0, 0); // accuracy unknown: not shown
        // After the network fix with unknown accuracy no network listener remains, so each later
        // network fix needs a fresh tap.
        assertTrue(locations().getLocationUpdateListeners(NETWORK_PROVIDER).isEmpty());
        tap();
        locate(NETWORK_PROVIDER, 10.002, 10, 60, 0); // worse than the GPS fix
        assertTrue(map.markers.isEmpty());
        tap();
        locate(NETWORK_PROVIDER, 10.003, 10, 30, 0); // better than the GPS fix
        assertEquals(new LatLng(10.003, 10), map.markers.get(0).position);
        // GPS fixes of accuracy 20 and 0 move the marker, while 21 leaves it on the 20 m fix at
        // 10.004.
        locate(GPS_PROVIDER, 10.004, 10, 20, 0);
        assertEquals(new LatLng(10.004, 10), map.markers.get(0).position);
        locate(GPS_PROVIDER, 10.005, 10, 21, 0);
        assertEquals(new LatLng(10.004, 10), map.markers.get(0).position);
        locate(GPS_PROVIDER, 10.006, 10, 0, 0);
        assertEquals(new LatLng(10.006, 10), map.markers.get(0).position);

        // A fresh screen without any GPS fix takes the first network fix whatever its accuracy.
        controller.pause();
        MainActivity next = restart();
        next.myLocationFab.performClick();
        idle();
        locate(NETWORK_PROVIDER, 20, 20, 0, 0);
        assertEquals(new LatLng(20, 20), map(next).markers.get(0).position);
    }

    @Test
    public void blinkTogglesEveryHalfSecondOnceAndStops() {
        grantLocation();
        setGps(true);
        tap();
        assertEquals(ON, icon());
        wait(500);
        assertEquals(OFF, icon());
        wait(500);
        assertEquals(ON, icon());
        tap(); // restarts from "off", so the first tick shows "on"; one tick stays queued
        assertEquals(ON, icon());
        wait(500);
        assertEquals(OFF, icon());
        // Turning GPS off shows the disabled icon, and 1.5 s later no queued tick has replaced it.
        setGps(false);
        idle();
        wait(1500);
        assertEquals(R.drawable.ic_baseline_location_disabled_24, icon());
    }

    @Test
    public void mapTypeMenuSetsAndStoresType() {
        // List items 0 to 3 give types 1 to 4, each chosen in a new dialog; restart then reads
        // back the last one, 4.
        for (int type = 1; type <= 4; type++) {
            shadowOf(activity).clickMenuItem(R.id.mi_map_type);
            idle();
            AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(4, menu.getListView().getAdapter().getCount());
            shadowOf(menu).clickOnItem(type - 1); // normal, satellite, terrain, hybrid
            idle();
            assertEquals(type, map(activity).mapType);
        }
        assertEquals(4, map(restart()).mapType);
    }

    @Test
    public void cameraTargetIsStoredOnPauseAndRestored() {
        map(activity).target = new LatLng(-33.86, 151.21); // the user pans
        controller.pause();
        MainActivity next = restart();
        // The target is stored as floats, so the restored value equals the float-rounded
        // coordinates, not the original doubles.
        assertEquals(new LatLng((float) -33.86, (float) 151.21), map(next).target);
    }

    @Test
    public void storeLinksOpenOnlyWhenInstalledFromPlay() {
        // A share target is registered so the share item has somewhere to resolve; even so,
        // without the store installer the rate, share and more-apps items start nothing, while the
        // privacy policy opens regardless.
        PackageManager pm = app.getPackageManager();
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "com.example.chat";
        sharer.activityInfo.name = "com.example.chat.Share";
        shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);
        for (int id : new int[] {R.id.mi_rate, R.id.mi_share_app, R.id.mi_more_apps}) {
            shadowOf(activity).clickMenuItem(id);
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(activity).clickMenuItem(R.id.mi_privacy_policy);
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getDataString().startsWith("https://docs.google.com/"));

        // Setting the installer to the store package and restarting makes all three store items
        // start their intents.
        pm.setInstallerPackageName(app.getPackageName(), "com.android.vending");
        MainActivity store = restart();
        String id = app.getPackageName();
        shadowOf(store).clickMenuItem(R.id.mi_rate);
        assertEquals("market://details?id=" + id, shadowOf(app).getNextStartedActivity().getDataString());
        shadowOf(store).clickMenuItem(R.id.mi_share_app);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share item wraps a text intent in a chooser; its text is the store web address built
        // from the package name.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://play.google.com/store/apps/details?id=" + id, share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(store).clickMenuItem(R.id.mi_more_apps);
        assertEquals("market://search?q=pub:" + store.getString(R.string.publisher_name),
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aboutShowsVersion() {
        shadowOf(activity).clickMenuItem(R.id.mi_about);
        idle();
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }

    /**
     * Clicks the my-location button and runs the tasks it posted.
     */
    private void tap() {
        activity.myLocationFab.performClick();
        idle();
    }

    /**
     * Moves the main looper clock forward by millis, running each delayed task that falls due on
     * the way, such as the blink ticks.
     */
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private int icon() {
        return shadowOf(activity.myLocationFab.getDrawable()).getCreatedFromResId();
    }

    private int color(int id) {
        return activity.getColor(id);
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("cytevan_preferences", Context.MODE_PRIVATE);
    }

    /**
     * setup() runs create, start, postCreate, resume and visible on a new activity; the old one is
     * left as it is, and both read the same preferences.
     */
    private static MainActivity restart() {
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return next;
    }
}
