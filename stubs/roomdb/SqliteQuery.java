// Stand-in for Room's RoomSQLiteQuery (invented name roomdb.SqliteQuery): SQL with its bound arguments.
package roomdb;

import android.database.sqlite.SQLiteProgram;

public class SqliteQuery {
    public final String sql;
    private final Object[] args;

    private SqliteQuery(int argCount, String sql) {
        this.sql = sql;
        this.args = new Object[argCount + 1];
    }

    /**
     * Room takes the query from a pool that release refills; here each call makes a new query and
     * release only clears the arguments.
     */
    public static SqliteQuery acquire(int argCount, String sql) {
        return new SqliteQuery(argCount, sql);
    }

    public void bindNull(int index) {
        args[index] = null;
    }

    public void bindString(int index, String value) {
        args[index] = value;
    }

    void bindTo(SQLiteProgram program) {
        for (int i = 1; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i);
            } else {
                program.bindString(i, (String) args[i]);
            }
        }
    }

    public void release() {
        java.util.Arrays.fill(args, null);
    }
}
