// Stand-in for Room's pooled query: holds the SQL text; there is no pool to release it to.
package b.u;

public class l {

    public final String sql;

    private l(String sql) {
        this.sql = sql;
    }

    public static l x(String sql, int argCount) {
        return new l(sql);
    }

    public void y() {
    }
}
