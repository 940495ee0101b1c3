/*
 * Robolectric tests of recording a trail end to end, in native graphics mode so marker bitmaps and
 * the JPEG hold real pixels. They cover the start button's permission and GPS checks, the service
 * taking fixes while the screen draws a polyline and markers, the stop menu's save and discard
 * paths, the saved JPEG and database row, sharing that JPEG through a content URI, and the route
 * drawer's marker colours and the map controller's zoom rules.
 */
package cytevan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Button;

import c.c.b.a.i.b_2;
import com.google.android.gms.maps.model.LatLng;

import cytevan.activities.MainActivity;
import cytevan.data.db.AppDatabase;
import cytevan.services.TrailTrackerService;
import app.trail.db.Trail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import studios.applab.mygpstrails.R;

/** Recording, stopping with and without saving, sharing; marker and zoom rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordingTest extends MainScreenHarness {
    /**
     * A and B form the two-fix trail used throughout; their midpoint is where the camera ends
     * after saving.
     */
    private static final LatLng A = new LatLng(47.0, 8.0), B = new LatLng(47.001, 8.002);

    /**
     * A start request is only recorded by Robolectric, so after checking the started intent the
     * helper calls startCommand itself to run onStartCommand and register for GPS.
     */
    private TrailTrackerService startRecording() {
        grantLocation();
        setGps(true);
        // Clearing first makes getNextStartedService return the start caused by this click.
        shadowOf(app).clearStartedServices();
        activity.startTrackingFab.performClick();
        assertEquals(TrailTrackerService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        serviceController.startCommand(0, 1);
        idle();
        return serviceController.get();
    }

    /** Stop button → its context menu → the item at the given row (0 save, 1 stop without saving). */
    private AlertDialog chooseInStopMenu(int row) {
        activity.stopTrackingFab.performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Stop tracking", shadowOf(menu).getTitle().toString());
        shadowOf(menu).clickOnItem(row);
        idle();
        // Returns whichever dialog the chosen row opened: the name dialog for row 0, the
        // interstitial for row 1.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Stop menu → "save trail" → types the name and presses Save. */
    private void save(String name) {
        AlertDialog dialog = chooseInStopMenu(0);
        ((EditText) dialog.findViewById(R.id.name)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void recordAndSave() {
        startRecording();
        // Two GPS fixes 16 s apart give the service two points, so the save goes through.
        locate(LocationManager.GPS_PROVIDER, A.latitude, A.longitude, 5, 0);
        locate(LocationManager.GPS_PROVIDER, B.latitude, B.longitude, 5, 0);
        save("Hike");
    }

    @Test
    public void startButtonRecordsTrailThatRebindingReplays() {
        String[] fine = {Manifest.permission.ACCESS_FINE_LOCATION};
        shadowOf(app).clearStartedServices();
        activity.startTrackingFab.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The start button asks with request code 2, the code later fed to
        // onRequestPermissionsResult.
        assertEquals(2, request.requestCode);
        assertArrayEquals(fine, request.requestedPermissions);
        grantLocation();
        // With GPS off even a granted permission stops at the disabled dialog, and no service is
        // started.
        setGps(false);
        activity.startTrackingFab.performClick();
        assertEquals("Location disabled",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(shadowOf(app).getNextStartedService());

        setGps(true);
        // Feeding a grant to onRequestPermissionsResult starts the service and swaps the start
        // button for stop.
        activity.onRequestPermissionsResult(2, fine, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(TrailTrackerService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(View.VISIBLE, activity.stopTrackingFab.getVisibility());
        assertEquals(View.GONE, activity.startTrackingFab.getVisibility());
        // startCommand runs onStartCommand, which sets isRunning and posts the foreground
        // notification.
        serviceController.startCommand(0, 1);
        TrailTrackerService service = serviceController.get();
        assertTrue(TrailTrackerService.isRunning);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Recording your trail",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        locate(LocationManager.GPS_PROVIDER, A.latitude, A.longitude, 5, 0);
        locate(LocationManager.GPS_PROVIDER, B.latitude, B.longitude, 5, 0);
        // Each fix lands in the service's points and, on screen, in one polyline plus one marker
        // per point, with B last.
        assertEquals(Arrays.asList(A, B), service.points);
        b_2.Delegate map = map(activity);
        assertEquals(1, map.polylines.size());
        assertEquals(Arrays.asList(A, B), map.polylines.get(0).a.points);
        assertEquals(2, map.markers.size());
        assertEquals(B, map.markers.get(1).position);

        // A new screen binds to the running service and redraws what it recorded.
        controller.pause().stop().destroy();
        MainActivity again = Robolectric.buildActivity(MainActivity.class)
                .create().start().resume().visible().get();
        idle();
        // isRunning is still true because only the service's onDestroy clears it, and destroying
        // the screen did not reach the service.
        assertTrue(TrailTrackerService.isRunning);
        assertEquals(View.VISIBLE, again.stopTrackingFab.getVisibility());
        assertEquals(Arrays.asList(A, B), map(again).polylines.get(0).a.points);
        assertEquals(2, map(again).markers.size());
    }

    @Test
    public void saveNeedsNameAndPointsThenWritesSnapshotAndRow() throws Exception {
        startRecording();
        // The Save button follows the name field; with no points nothing is saved.
        AlertDialog dialog = chooseInStopMenu(0);
        Button save = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        EditText name = dialog.findViewById(R.id.name);
        // Save is enabled only while the name field is non-empty, following every text change.
        assertFalse(save.isEnabled());
        name.setText("x");
        assertTrue(save.isEnabled());
        name.setText("");
        assertFalse(save.isEnabled());
        name.setText("Hike");
        // With a name but no points, saving shows a toast and neither stops the service nor ends
        // tracking.
        save.performClick();
        idle();
        assertEquals("Nothing to save yet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStoppedService());
        assertTrue(activity.tracking);

        locate(LocationManager.GPS_PROVIDER, A.latitude, A.longitude, 5, 0);
        locate(LocationManager.GPS_PROVIDER, B.latitude, B.longitude, 5, 0);
        // After two fixes the camera centres on the midpoint of A and B, latitude (47.0 + 47.001)
        // / 2 = 47.0005 and longitude (8.0 + 8.002) / 2 = 8.001.
        save("Hike");
        LatLng target = map(activity).target;
        assertEquals((A.latitude + B.latitude) / 2, target.latitude, 1e-9);
        assertEquals((A.longitude + B.longitude) / 2, target.longitude, 1e-9);
        assertEquals(TrailTrackerService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(View.VISIBLE, activity.startTrackingFab.getVisibility());
        assertEquals(View.VISIBLE, activity.shareTrailFab.getVisibility());
        assertEquals("Trail saved", ShadowToast.getTextOfLatestToast());

        // The snapshot goes into a maps folder under the external files directory with a .nomedia
        // file beside it; the row keeps name, points and the JPEG path, and decoding its bytes
        // proves a real image was written.
        File maps = new File(app.getExternalFilesDir(null), "maps");
        assertTrue(new File(maps, ".nomedia").exists());
        List<Trail> trails = AppDatabase.instance.getTrailDao().getAllTrails();
        assertEquals(1, trails.size());
        Trail trail = trails.get(0);
        assertEquals("Hike", trail.name);
        assertEquals(Arrays.asList(A, B), trail.points);
        File jpeg = new File(trail.mapSnapPath);
        assertEquals(maps, jpeg.getParentFile());
        assertTrue(jpeg.getName().endsWith(".jpg"));
        byte[] bytes = Files.readAllBytes(jpeg.toPath());
        assertNotNull(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    @Test
    public void stopWithoutSavingShowsInterstitialAndStopsService() {
        // Row 1 discards the trail: the interstitial shows, the service is stopped and no row is
        // written.
        startRecording();
        AlertDialog ad = chooseInStopMenu(1);
        assertTrue(ad.isShowing());
        assertEquals("Ad", shadowOf(ad).getMessage().toString());
        assertEquals(TrailTrackerService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The stop is only recorded, so destroy is run by hand; it clears isRunning.
        serviceController.destroy();
        assertFalse(TrailTrackerService.isRunning);
        assertEquals(View.VISIBLE, activity.startTrackingFab.getVisibility());
        assertTrue(AppDatabase.instance.getTrailDao().getAllTrails().isEmpty());
    }

    @Test
    public void shareSendsReadableJpegUriToEachReceiver() throws Exception {
        // A viewer accepting image/jpeg is registered, and a wrapper context records each package
        // given read permission on the URI.
        recordAndSave();
        ComponentName receiver = new ComponentName("com.example.viewer", "com.example.viewer.Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/jpeg");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(receiver);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(receiver, filter);
        List<String> granted = new ArrayList<>();
        // Replacing storeLinks.context lets the test see every grantUriPermission call made for
        // the share.
        activity.storeLinks.context = new ContextWrapper(activity) {
            @Override
            public void grantUriPermission(String pkg, Uri uri, int flags) {
                if ((flags & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0) {
                    granted.add(pkg);
                }
                super.grantUriPermission(pkg, uri, flags);
            }
        };

        activity.shareTrailFab.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", uri.getScheme());
        assertEquals("studios.applab.mygpstrails.provider", uri.getAuthority());
        // Exactly one read grant, to the registered viewer, and the bytes read through the URI
        // match the file on disk.
        assertEquals(Collections.singletonList("com.example.viewer"), granted);
        byte[] file = Files.readAllBytes(new File(activity.savedTrail.mapSnapPath).toPath());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(file, in.readAllBytes());
        }
    }

    @Test
    public void shareDoesNothingWhenSnapshotCouldNotBeWritten() throws Exception {
        // A file where the maps folder belongs makes the JPEG write fail; the trail is still saved.
        assertTrue(new File(app.getExternalFilesDir(null), "maps").createNewFile());
        recordAndSave();
        // A failed write leaves mapSnapPath empty, yet the share button still shows and a tap
        // starts nothing.
        assertEquals("", activity.savedTrail.mapSnapPath);
        assertEquals(View.VISIBLE, activity.shareTrailFab.getVisibility());
        activity.shareTrailFab.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void markersAreNumberedAndColouredAndZoomHandlesAntimeridian() {
        // Trace of the six markers: the unflushed batch of three gives green, white, white; the
        // two-point batch gives green, then red once flushed; the flushed one-point batch stays
        // green.
        b_2.Delegate map = map(activity);
        LatLng c = new LatLng(47.002, 8.004);
        activity.routeDrawer.addMarkers(Arrays.asList(A, B, c));
        activity.routeDrawer.addMarkers(Arrays.asList(A, B));
        activity.routeDrawer.flushMarkers();
        activity.routeDrawer.addMarkers(Collections.singletonList(c));
        activity.routeDrawer.flushMarkers();
        int[] colours = {R.color.green, R.color.white, R.color.white, R.color.green, R.color.red, R.color.green};
        assertEquals(colours.length, map.markers.size());
        for (int i = 0; i < colours.length; i++) {
            Bitmap icon = map.markers.get(i).icon;
            assertEquals("marker " + i, app.getColor(colours[i]), icon.getPixel(0, 0));
        }
        // Each batch is numbered from 1 again: the same icon as the very first marker.
        assertTrue(map.markers.get(3).icon.sameAs(map.markers.get(0).icon));
        assertTrue(map.markers.get(5).icon.sameAs(map.markers.get(0).icon));
        // Markers 1 and 2 share a colour, so their icons can differ only through the number they
        // show.
        assertFalse(map.markers.get(2).icon.sameAs(map.markers.get(1).icon));

        // Longitudes 170 and -170 are 20 degrees apart across the antimeridian, so the centre lies
        // at 180 rather than 0; latitude is the mean of 10 and 20, which is 15.
        activity.mapController.zoomToPoints(Arrays.asList(new LatLng(10, 170), new LatLng(20, -170)));
        assertEquals(180.0, Math.abs(map.target.longitude), 1e-9);
        assertEquals(15.0, map.target.latitude, 1e-9);
        // An empty list is expected to throw, so callers must pass at least one point.
        RuntimeException empty = assertThrows(RuntimeException.class,
                () -> activity.mapController.zoomToPoints(Collections.emptyList()));
        assertEquals("no included points", empty.getMessage());
    }
}
