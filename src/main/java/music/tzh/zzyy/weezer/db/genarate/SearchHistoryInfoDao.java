/*
 * Maps search-history records between SearchHistory and a two-column table for greenDAO's
 * AbstractDao. The key _id is at cursor offset 0 and bind index 1, and the query text is at offset
 * 1 and bind index 2. The bind, read and key methods share this order, so the two bindValues
 * overloads and the two readEntity methods must change together.
 */
package music.tzh.zzyy.weezer.db.genarate;

import app.db.SearchHistory;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping of SearchHistory to SEARCH_HISTORY_INFO. The entity's name is the QUERY column,
 * which has a unique index: insertOrReplace of a known query replaces its row with a new _id.
 */
public class SearchHistoryInfoDao extends AbstractDao<SearchHistory, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY_INFO";

    /**
     * Properties of entity SearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The entity field is "name" but the column is QUERY, so conditions on the query text go
         * through Properties.Name.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "QUERY");
    }

    public SearchHistoryInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SearchHistory entity) {
        // Clearing first turns a null id or name into NULL rather than a value left over from the
        // previous entity; a NULL id lets SQLite assign one.
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // The key is read from the first of this entity's columns, offset + 0; a NULL key gives
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new instance from the row at offset, with NULL columns giving null fields.
     */
    @Override
    public final SearchHistory readEntity(Cursor cursor, int offset) {
        // SearchHistory takes the name before the id.
        return new SearchHistory(
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
    }

    @Override
    public final void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        // Fills an existing instance in place, in column order this time rather than constructor
        // order.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    public final Long updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // The rowid the insert produced becomes the entity's id, so the same object can be updated
        // or deleted afterwards.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public final Long getKey(SearchHistory entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(SearchHistory entity) {
        // Needs a non-null entity; true once an id is set by the caller or by
        // updateKeyAfterInsert.
        return entity.id != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // True lets loaded entries be changed and written back with update.
        return true;
    }
}
