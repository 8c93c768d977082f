// Stand-in for Room's generated statement adapters (EntityInsertionAdapter / SharedSQLiteStatement of WorkManager's DAOs, invented merged name app.async.StatementAdapter; kind selects the statement): bound to the database they run on.
package app.async;

public class StatementAdapter {
    public final roomdb.Database database;
    public final int kind;

    public StatementAdapter(roomdb.Database database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
