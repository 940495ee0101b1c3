// Stand-in for the SQLite statement of the Room support library: binds values on a platform statement.
package b.w.a;

import android.database.sqlite.SQLiteStatement;

public class f {

    private final SQLiteStatement statement;

    public f(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void o(int index, long value) {
        statement.bindLong(index, value);
    }

    public void i(int index) {
        statement.bindNull(index);
    }

    public void e(int index, String value) {
        statement.bindString(index, value);
    }
}
