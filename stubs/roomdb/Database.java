// Stand-in for Room's RoomDatabase (invented name roomdb.Database; Room is not on the class path): runs a bound query
// on its open helper, outside a suspending transaction.
package roomdb;

import android.database.Cursor;

public class Database extends TableInvalidationTracker.Database {
    /** Set while a coroutine (suspending) transaction holds the database. */
    public volatile boolean suspendingTransaction;

    public void assertNotSuspending() {
        if (suspendingTransaction) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
    }

    /**
     * Unlike Room's query, this skips the main-thread and suspending-transaction checks before
     * running.
     */
    public Cursor query(SqliteQuery query) {
        return getOpenHelper().getWritableDatabase().rawQueryWithFactory(
                (db, masterQuery, editTable, sqlQuery) -> {
                    query.bindTo(sqlQuery);
                    return new android.database.sqlite.SQLiteCursor(masterQuery, editTable, sqlQuery);
                },
                query.sql, null, null);
    }
}
