/*
 * Maps FavoriteMusicInfo objects to and from rows of the FAVERITE_MUSIC_INFO table for greenDAO's
 * AbstractDao, keyed by a Long in the "_id" column. On writes, AbstractDao calls one of the two
 * bindValues overloads to copy the nine fields into a prepared statement. On reads, it calls
 * readEntity or readKey with a cursor and a column offset. After an insert, it calls
 * updateKeyAfterInsert to store the new row id. The ordinals in Properties, the bind indexes and
 * the cursor offsets must all follow one column order, or values land in the wrong fields.
 */
package music.tzh.zzyy.weezer.db.genarate;

import app.db.FavoriteMusicInfo;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FaveriteMusicInfoDao extends AbstractDao<FavoriteMusicInfo, Long> {

    /**
     * SQLite table name that the nine columns listed in Properties belong to.
     */
    public static final String TABLENAME = "FAVERITE_MUSIC_INFO";

    /**
     * Properties of entity FavoriteMusicInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, entity field name, primary-key flag and
         * column name, and Id is the only primary key. The ordinal is the cursor offset, and the
         * bind index is the ordinal plus one. For example, Title has ordinal 2, so readEntity
         * reads it at offset + 2 and bindValues binds it at index 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PId = new Property(1, String.class, "pId", false, "P_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property ThumbnailUrl = new Property(4, String.class, "thumbnailUrl", false, "THUMBNAIL_URL");
        /**
         * publishTimestamp is a nullable Long, so an unset value is stored as SQL NULL and read
         * back as null, not as 0.
         */
        public final static Property PublishTimestamp = new Property(5, Long.class, "publishTimestamp", false, "PUBLISH_TIMESTAMP");
        public final static Property PlayUri = new Property(6, String.class, "playUri", false, "PLAY_URI");
        public final static Property Duration = new Property(7, String.class, "duration", false, "DURATION");
        /**
         * Type is a String column here, while MyLikeInfoDao declares its TYPE column as int.
         */
        public final static Property Type = new Property(8, String.class, "type", false, "TYPE");
    }

    /**
     * The config and session come from the caller, and AbstractDao does all the setup with them.
     */
    public FaveriteMusicInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, FavoriteMusicInfo entity) {
        // Clearing first resets every parameter to NULL. A null field skipped below then goes in
        // as NULL instead of a value left over from the previous entity bound to the same reused
        // statement.
        stmt.clearBindings();

        // Bind indexes are 1-based and equal the Property ordinal plus one. An unset id leaves
        // index 1 NULL, and after an insert updateKeyAfterInsert copies the returned row id into
        // entity.id.
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String pId = entity.pId;
        if (pId != null) {
            stmt.bindString(2, pId);
        }

        String title = entity.title;
        if (title != null) {
            stmt.bindString(3, title);
        }

        String description = entity.description;
        if (description != null) {
            stmt.bindString(4, description);
        }

        String thumbnailUrl = entity.thumbnailUrl;
        if (thumbnailUrl != null) {
            stmt.bindString(5, thumbnailUrl);
        }

        Long publishTimestamp = entity.publishTimestamp;
        if (publishTimestamp != null) {
            stmt.bindLong(6, publishTimestamp);
        }

        String playUri = entity.playUri;
        if (playUri != null) {
            stmt.bindString(7, playUri);
        }

        String duration = entity.duration;
        if (duration != null) {
            stmt.bindString(8, duration);
        }

        String type = entity.type;
        if (type != null) {
            stmt.bindString(9, type);
        }
    }

    /**
     * Does the same binding as the SQLiteStatement overload, but through greenDAO's
     * DatabaseStatement type. Both overloads must bind identical indexes in identical order, since
     * AbstractDao uses whichever statement type it holds.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, FavoriteMusicInfo entity) {
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String pId = entity.pId;
        if (pId != null) {
            stmt.bindString(2, pId);
        }

        String title = entity.title;
        if (title != null) {
            stmt.bindString(3, title);
        }

        String description = entity.description;
        if (description != null) {
            stmt.bindString(4, description);
        }

        String thumbnailUrl = entity.thumbnailUrl;
        if (thumbnailUrl != null) {
            stmt.bindString(5, thumbnailUrl);
        }

        Long publishTimestamp = entity.publishTimestamp;
        if (publishTimestamp != null) {
            stmt.bindLong(6, publishTimestamp);
        }

        String playUri = entity.playUri;
        if (playUri != null) {
            stmt.bindString(7, playUri);
        }

        String duration = entity.duration;
        if (duration != null) {
            stmt.bindString(8, duration);
        }

        String type = entity.type;
        if (type != null) {
            stmt.bindString(9, type);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, so AbstractDao can look up or compare by key
        // without building an entity; a NULL column yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final FavoriteMusicInfo readEntity(Cursor cursor, int offset) {
        // offset is where this table's first column sits in the cursor: 0 for a plain load, larger
        // when other columns come first. With offset 3, for example, id is read from column 3 and
        // type from column 11. Every column is null-checked because all nine fields are object
        // types.
        FavoriteMusicInfo entity = new FavoriteMusicInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // thumbnailUrl
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // publishTimestamp
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // playUri
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // duration
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // type
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void readEntity(Cursor cursor, FavoriteMusicInfo entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor call
        // above, so AbstractDao can reload an object it already holds instead of creating a new
        // one.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.pId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.title = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.description = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.thumbnailUrl = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.publishTimestamp = cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5);
        entity.playUri = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.duration = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.type = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(FavoriteMusicInfo entity, long rowId) {
        // Called after an insert with the SQLite row id, so that later updates and deletes find
        // this row by entity.id. For example, an insert that returns row 42 sets entity.id to 42
        // and returns 42.
        entity.id = rowId;
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long getKey(FavoriteMusicInfo entity) {
        // A null entity yields a null key instead of a field access on null.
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
    public final boolean hasKey(FavoriteMusicInfo entity) {
        // An entity counts as keyed only once id is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.id != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows entity fields to be rewritten in place, which both the in-place
        // readEntity and updateKeyAfterInsert do.
        return true;
    }

}
