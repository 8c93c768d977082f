// Stand-in for Room's InvalidationTracker (invented name roomdb.TableInvalidationTracker; Room is not on the class path): its database, refresh flag, observers and auto-closer.
package roomdb;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import query.VNode;

public class TableInvalidationTracker {
    public Database database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final Map<Object, ObserverWrapper> observers = new LinkedHashMap<>();
    public AutoCloser autoCloser;
    public boolean initialized;

    /**
     * Room's check is false for a closed database and opens the database to finish setup; this
     * stub only reads the two fields.
     */
    public boolean ensureInitialized() {
        return initialized && database != null;
    }

    /** The Room database the tracker watches. */
    public static class Database {
        public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
        public SQLiteOpenHelper openHelper;

        public SQLiteOpenHelper getOpenHelper() {
            return openHelper;
        }

        public Cursor query(VNode query) {
            return openHelper.getWritableDatabase().rawQuery(query.sql, null);
        }
    }

    /** Closes the database after its last user lets go. */
    public static class AutoCloser {
        public int references;

        public void releaseReference() {
            references--;
        }
    }
}
