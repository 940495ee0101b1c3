// Stand-in for Room's cursor helper: the index of a column, or an exception when it is missing.
package b.t;

import android.database.Cursor;

public class a_2 {

    public static int h(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }
}
