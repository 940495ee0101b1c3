/*
 * Keeps one lazily created database per process, holding a single Trail table that stores points
 * as text beside the name, snapshot path and time stamp; each getTrailDao call wraps this same
 * instance in a new TrailDaoImpl.
 */
package cytevan.data.db;

import android.content.Context;

import app.trail.db.TrailDao;
import app.trail.db.TrailDaoImpl;

/**
 * The trail database, one instance for the whole app. Queries may run on the main thread.
 */
public class AppDatabase extends b.u.j {

    /**
     * The test harness sets this back to null before each test so every test starts with a fresh
     * instance.
     */
    public static AppDatabase instance;

    private AppDatabase(Context context) {
        super(context, "trails.db", "CREATE TABLE IF NOT EXISTS `Trail` (`uid` INTEGER PRIMARY KEY"
                + " AUTOINCREMENT NOT NULL, `name` TEXT, `points` TEXT, `map_snap_path` TEXT,"
                + " `time_stamp` INTEGER NOT NULL)");
    }

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the shared instance does not keep whichever
            // caller's context came first.
            instance = new AppDatabase(context.getApplicationContext());
        }
        return instance;
    }

    public TrailDao getTrailDao() {
        return new TrailDaoImpl(this);
    }
}
