/*
 * Robolectric tests of the saved-trails list and the trail DAO behind it. Each test inserts trails
 * through the DAO, each with a small real JPEG written to the cache dir as its snapshot. The list
 * is opened from the options menu, and its view is found as the child newly added to the content
 * area. The first test checks the empty state, newest-first rows with their dates and decoded
 * snapshots, and that back detaches the list. The second checks that picking a row draws the trail
 * on the map, or, while tracking, first asks to stop. The third reads the DAO and then the raw
 * database file.
 */
package cytevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialogs.ConfirmDialog;
import app.trail.db.Trail;
import app.trail.db.TrailDao;
import c.c.b.a.i.b_2;
import com.google.android.gms.maps.model.LatLng;
import cytevan.data.db.AppDatabase;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import studios.applab.mygpstrails.R;

/**
 * Native graphics mode makes bitmaps carry real decoded pixels, which the tests need because they
 * compare snapshot widths and marker icon colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedTrailsTest extends MainScreenHarness {
    // 15 March 2021, 12:00 UTC and one day later: the same calendar day in any time zone.
    private static final long T1 = 1615809600000L, T2 = T1 + 86_400_000L;

    private TrailDao dao() {
        return AppDatabase.getInstance(app).getTrailDao();
    }

    /** Inserts a trail whose snapshot is a real JPEG of the given width (height 4). */
    private Trail insert(String name, long time, int jpegWidth, LatLng... points) throws Exception {
        // The file goes in the app's cache dir, so the path stored in the trail names a real file
        // that the list can decode.
        File jpeg = File.createTempFile("snap", ".jpg", app.getCacheDir());
        // A blank RGB image whose width is the only thing that differs between trails, so each
        // row's bitmap width shows which file it loaded.
        ImageIO.write(new BufferedImage(jpegWidth, 4, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // Calling with (LatLng[]) null stores null points, while calling with no points stores an
        // empty list; the DAO test checks both.
        Trail trail = new Trail(name, points == null ? null : Arrays.asList(points), jpeg.getPath(), time);
        dao().insert(trail);
        return trail;
    }

    /**
     * The activity's content frame; the list view is added here, and after back or a row click it
     * is expected to have no parent.
     */
    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /** Opens the list from the menu and returns its view, the top child of the content area. */
    private View openList() {
        // Counting children first lets the assertion check that exactly one view was added, and
        // gives the index at which to read it.
        int before = content().getChildCount();
        shadowOf(activity).clickMenuItem(R.id.mi_saved_trails);
        idle();
        assertEquals(before + 1, content().getChildCount());
        return content().getChildAt(before);
    }

    private ViewGroup rows(View list) {
        return list.findViewById(R.id.recyclerView);
    }

    @Test
    public void savedTrailsListShowsNewestFirstWithSnapshotsAndBackPops() throws Exception {
        View list = openList();
        // With nothing inserted, the empty view shows and the list has no rows.
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());
        assertEquals(0, rows(list).getChildCount());
        list.findViewById(R.id.back).performClick();
        assertNull(list.getParent());

        // Inserted oldest first (T1 before T2) with widths 6 and 10, so newest-first order must
        // reverse them.
        insert("Morning walk", T1, 6, new LatLng(1, 2));
        insert("Evening ride", T2, 10, new LatLng(3, 4));
        list = openList();
        assertEquals(View.GONE, list.findViewById(R.id.empty_view).getVisibility());
        ViewGroup rows = rows(list);
        assertEquals(2, rows.getChildCount());
        String[] names = {"Evening ride", "Morning walk"};
        // Only the day and the following space are compared; the rest of the text is not checked.
        String[] days = {"16 March 2021 ", "15 March 2021 "};
        int[] widths = {10, 6};
        for (int i = 0; i < 2; i++) {
            View row = rows.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.name)).getText().toString());
            assertTrue(((TextView) row.findViewById(R.id.date_time)).getText().toString().startsWith(days[i]));
            // The row image must hold a BitmapDrawable; its width, 10 for the first row and 6 for
            // the second, ties it to the right JPEG.
            Bitmap snap = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.map_snap)).getDrawable()).getBitmap();
            assertEquals(widths[i], snap.getWidth());
        }
        list.findViewById(R.id.back).performClick();
        assertNull(list.getParent());
    }

    private void assertShown(List<LatLng> points) {
        b_2.Delegate map = activity.mapController.googleMap.a;
        // Exactly one polyline, equal to the trail's points, and one marker per point, at the same
        // position and in the same order.
        assertEquals(1, map.polylines.size());
        assertEquals(points, map.polylines.get(0).a.points);
        assertEquals(points.size(), map.markers.size());
        for (int i = 0; i < points.size(); i++) {
            assertEquals(points.get(i), map.markers.get(i).position);
        }
        // Expected icon colours in marker order; the loop reads three markers, so fewer than three
        // points would fail with an index error.
        int[] colours = {R.color.green, R.color.white, R.color.red};
        for (int i = 0; i < 3; i++) {
            Bitmap icon = map.markers.get(i).icon;
            assertEquals(activity.getColor(colours[i]), icon.getPixel(0, 0));
        }
        // bounds of the points: lat 10..14, lng 20..30
        assertEquals(new LatLng(12, 25), map.target);
    }

    @Test
    public void openingATrailDrawsItAndWhileRecordingAsksFirst() throws Exception {
        // Three points chosen so the bounds give a centre of (12, 25) in assertShown.
        Trail trail = insert("Loop", T1, 4, new LatLng(10, 20), new LatLng(14, 22), new LatLng(11, 30));
        View list = openList();
        rows(list).getChildAt(0).performClick();
        idle();
        assertNull(list.getParent());
        assertShown(trail.points);

        // Location permission and GPS are set up first so the start button actually starts
        // tracking, which clears the map's markers.
        grantLocation();
        setGps(true);
        activity.findViewById(R.id.fabStartTracking).performClick();
        idle();
        assertTrue(activity.tracking);
        assertTrue(activity.mapController.googleMap.a.markers.isEmpty());
        list = openList();
        // While tracking, a row click shows the stop-tracking dialog instead of drawing; the list
        // stays attached and the map stays empty.
        rows(list).getChildAt(0).performClick();
        idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        assertEquals(activity.getString(R.string.message_stop_tracking),
                shadowOf(confirm).getMessage().toString());
        assertSame(content(), list.getParent());
        assertTrue(activity.mapController.googleMap.a.markers.isEmpty());

        // Confirming draws the trail, stops tracking, shows the start button again and detaches
        // the list.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertShown(trail.points);
        assertFalse(activity.tracking);
        assertEquals(View.VISIBLE, activity.startTrackingFab.getVisibility());
        assertNull(list.getParent());

        // The dialog hands a given negative listener on to its button.
        boolean[] cancelled = {false};
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.configure("", "?", "Cancel", "Yes", (d, which) -> cancelled[0] = true, null);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(cancelled[0]);
    }

    @Test
    public void daoOrdersNewestFirstAssignsIdsAndKeepsPoints() throws Exception {
        // Timestamps 2000, 3000, 1000 in insertion order b, c, a, so newest first (c, b, a)
        // matches neither insertion nor name order; the extreme, long decimals check that points
        // round-trip exactly.
        insert("b", 2000, 4, new LatLng(1.5, -2.25), new LatLng(-89.123456789, 179.987654321));
        insert("c", 3000, 4, (LatLng[]) null);
        insert("a", 1000, 4);
        List<Trail> all = dao().getAllTrails();
        assertEquals(3, all.size());
        assertEquals("c", all.get(0).name);
        assertEquals("b", all.get(1).name);
        assertEquals("a", all.get(2).name);
        assertEquals(3000, all.get(0).timeStamp);
        // Ids are positive and pairwise distinct.
        assertTrue(all.get(0).uid > 0 && all.get(1).uid > 0 && all.get(2).uid > 0);
        assertNotEquals(all.get(0).uid, all.get(1).uid);
        assertNotEquals(all.get(1).uid, all.get(2).uid);
        assertNotEquals(all.get(0).uid, all.get(2).uid);
        assertEquals(Arrays.asList(new LatLng(1.5, -2.25), new LatLng(-89.123456789, 179.987654321)),
                all.get(1).points);
        // "a" was inserted with no points and reads back as an empty list, while "c", inserted
        // with null, reads back as null.
        assertTrue(all.get(2).points.isEmpty());
        assertNull(all.get(0).points);

        // Opens the database file read-only to see how the null list is stored; try-with-resources
        // closes both the cursor and the database.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("trails.db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT points FROM Trail WHERE name = 'c'", null)) {
            assertTrue(c.moveToFirst());
            // getString would give Java null for SQL NULL, so this proves the null list is stored
            // as the text "null".
            assertEquals("null", c.getString(0));
        }
    }
}
