// Stand-in for Room's insertion adapter: compiles the INSERT, lets the subclass bind it and runs it.
package b.u;

import android.database.sqlite.SQLiteStatement;

public abstract class e<T> {

    private final j database;

    public e(j database) {
        this.database = database;
    }

    public abstract String c();

    public abstract void e(b.w.a.f statement, T value);

    public long f(T value) {
        SQLiteStatement statement = database.getDatabase().compileStatement(c());
        try {
            e(new b.w.a.f(statement), value);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
