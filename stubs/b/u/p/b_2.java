// Stand-in for Room's query helper: runs a query on the database and returns its cursor.
package b.u.p;

import android.database.Cursor;

public class b_2 {

    public static Cursor b(b.u.j database, b.u.l query, boolean maybeCopy, Object signal) {
        return database.getDatabase().rawQuery(query.sql, null);
    }
}
