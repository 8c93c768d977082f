/*
 * Maps MainPlaylist objects to and from MAIN_PLAYLIST_INFO rows for greenDAO, keyed by a Long in
 * "_id". Each row carries a nullable local playlist id (Long) and server playlist id (String),
 * plus a name, a thumbnail, and primitive type, count and update-time values. Writes go through
 * bindValues, reads go through readEntity or readKey, and updateKeyAfterInsert stores the new row
 * id; all of them follow the column order in Properties. Some column names differ from the entity
 * fields: THUMBNAIL holds entity.coverUrl and COUNT holds entity.songCount.
 */
package music.tzh.zzyy.weezer.db.genarate;

import app.db.MainPlaylist;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MainPlaylistInfoDao extends AbstractDao<MainPlaylist, Long> {

    public static final String TABLENAME = "MAIN_PLAYLIST_INFO";

    /**
     * Properties of entity MainPlaylist.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the cursor offset and the bind index minus one. For example,
         * ServerPlaylistId has ordinal 2, so it is bound at index 3 and read at offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LocalPlaylistId = new Property(1, Long.class, "localPlaylistId", false, "LOCAL_PLAYLIST_ID");
        public final static Property ServerPlaylistId = new Property(2, String.class, "serverPlaylistId", false, "SERVER_PLAYLIST_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Thumbnail = new Property(4, String.class, "thumbnail", false, "THUMBNAIL");
        /**
         * The last three columns map to primitive fields, so they have no null state and are bound
         * and read without null checks.
         */
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Count = new Property(6, int.class, "count", false, "COUNT");
        public final static Property UpdateTime = new Property(7, long.class, "updateTime", false, "UPDATE_TIME");
    }

    public MainPlaylistInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MainPlaylist entity) {
        // Clearing first resets every parameter to NULL, so a skipped null field does not carry
        // over a value from the previous entity bound to this statement.
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long localPlaylistId = entity.localPlaylistId;
        if (localPlaylistId != null) {
            stmt.bindLong(2, localPlaylistId);
        }

        String serverPlaylistId = entity.serverPlaylistId;
        if (serverPlaylistId != null) {
            stmt.bindString(3, serverPlaylistId);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(4, name);
        }

        // Column 5 (THUMBNAIL) is filled from the entity's coverUrl field; the local variable is
        // named after the column.
        String thumbnail = entity.coverUrl;
        if (thumbnail != null) {
            stmt.bindString(5, thumbnail);
        }
        // The primitive values are always bound: type and songCount are ints widened to long for
        // bindLong, and updateTime is already a long.
        stmt.bindLong(6, entity.type);
        stmt.bindLong(7, entity.songCount);
        stmt.bindLong(8, entity.updateTime);
    }

    /**
     * Binds in the same index order as the SQLiteStatement overload above, through greenDAO's
     * DatabaseStatement; the two must stay in step.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, MainPlaylist entity) {
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long localPlaylistId = entity.localPlaylistId;
        if (localPlaylistId != null) {
            stmt.bindLong(2, localPlaylistId);
        }

        String serverPlaylistId = entity.serverPlaylistId;
        if (serverPlaylistId != null) {
            stmt.bindString(3, serverPlaylistId);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(4, name);
        }

        String thumbnail = entity.coverUrl;
        if (thumbnail != null) {
            stmt.bindString(5, thumbnail);
        }
        stmt.bindLong(6, entity.type);
        stmt.bindLong(7, entity.songCount);
        stmt.bindLong(8, entity.updateTime);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset so AbstractDao can work with keys without building
        // the entity; a NULL column yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final MainPlaylist readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset. With offset 2, for example, name comes from column
        // 5 and updateTime from column 9. The first five values are null-checked; the three
        // primitives are read directly.
        MainPlaylist entity = new MainPlaylist( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // localPlaylistId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // serverPlaylistId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // thumbnail
                cursor.getInt(offset + 5), // type
                cursor.getInt(offset + 6), // count
                cursor.getLong(offset + 7) // updateTime
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void readEntity(Cursor cursor, MainPlaylist entity, int offset) {
        // Refills an existing entity in place, setting coverUrl from THUMBNAIL at offset + 4 and
        // songCount from COUNT at offset + 6, in the same order as the constructor call above.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.localPlaylistId = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.serverPlaylistId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.name = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.coverUrl = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.type = cursor.getInt(offset + 5);
        entity.songCount = cursor.getInt(offset + 6);
        entity.updateTime = cursor.getLong(offset + 7);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(MainPlaylist entity, long rowId) {
        // Copies the SQLite row id into the entity so later updates and deletes find this row; an
        // insert returning row 7 sets id to 7 and returns 7.
        entity.id = rowId;
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long getKey(MainPlaylist entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean hasKey(MainPlaylist entity) {
        // The entity is keyed only after id is set, by the caller or by updateKeyAfterInsert.
        return entity.id != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows in-place field writes, which the in-place readEntity and
        // updateKeyAfterInsert both perform.
        return true;
    }

}
