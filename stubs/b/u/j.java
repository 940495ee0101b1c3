// Stand-in for the Room database base: opens the SQLite file through the platform and runs its transactions.
package b.u;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class j {

    private final SQLiteOpenHelper helper;

    protected j(Context context, String name, final String createSql) {
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(createSql);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    // No suspending transactions exist here, so there is nothing to check.
    public void a() {
    }

    // Main-thread queries are allowed.
    public void b() {
    }

    public void i() {
        getDatabase().beginTransaction();
    }

    public void n() {
        getDatabase().setTransactionSuccessful();
    }

    public void j() {
        getDatabase().endTransaction();
    }
}
