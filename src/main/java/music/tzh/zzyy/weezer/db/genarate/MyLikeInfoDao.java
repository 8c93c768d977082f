/*
 * Maps MyLikeInfo objects to and from MY_LIKE_INFO rows for greenDAO's AbstractDao, keyed by a
 * Long in "_id". The nine columns match those of FaveriteMusicInfoDao, except that TYPE holds a
 * primitive int rather than a nullable String. On writes, AbstractDao calls a bindValues overload;
 * on reads, it calls readEntity or readKey with a cursor offset; after an insert,
 * updateKeyAfterInsert stores the new row id. Properties ordinals, bind indexes and cursor offsets
 * must follow one order, or values land in the wrong fields.
 */
package music.tzh.zzyy.weezer.db.genarate;

import app.db.MyLikeInfo;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MyLikeInfoDao extends AbstractDao<MyLikeInfo, Long> {

    /**
     * SQLite table name that the nine columns listed in Properties belong to.
     */
    public static final String TABLENAME = "MY_LIKE_INFO";

    /**
     * Properties of entity MyLikeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset, and the bind index is the ordinal plus one. For
         * example, PlayUri has ordinal 6, so it is read at offset + 6 and bound at index 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PId = new Property(1, String.class, "pId", false, "P_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property ThumbnailUrl = new Property(4, String.class, "thumbnailUrl", false, "THUMBNAIL_URL");
        /**
         * A nullable Long, so an unset publish time is stored as SQL NULL rather than 0.
         */
        public final static Property PublishTimestamp = new Property(5, Long.class, "publishTimestamp", false, "PUBLISH_TIMESTAMP");
        public final static Property PlayUri = new Property(6, String.class, "playUri", false, "PLAY_URI");
        public final static Property Duration = new Property(7, String.class, "duration", false, "DURATION");
        /**
         * A primitive int, so type has no null state and is bound and read without null checks.
         */
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
    }

    public MyLikeInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MyLikeInfo entity) {
        // Clearing first resets every parameter to NULL, so a skipped null field does not carry
        // over a value from the previous entity bound to this reused statement.
        stmt.clearBindings();

        // An unset id leaves index 1 NULL, and after an insert updateKeyAfterInsert copies the
        // returned row id into entity.id.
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
        // type is always bound, widened from int to long.
        stmt.bindLong(9, entity.type);
    }

    /**
     * Binds in the same index order as the SQLiteStatement overload above, through greenDAO's
     * DatabaseStatement; the two must stay in step.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, MyLikeInfo entity) {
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
        stmt.bindLong(9, entity.type);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, so AbstractDao can work with keys without building
        // an entity; a NULL column yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final MyLikeInfo readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset. With offset 4, for example, id comes from column 4
        // and type from column 12. The first eight values are null-checked, while type is read
        // directly as an int.
        MyLikeInfo entity = new MyLikeInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // thumbnailUrl
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // publishTimestamp
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // playUri
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // duration
                cursor.getInt(offset + 8) // type
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void readEntity(Cursor cursor, MyLikeInfo entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor call
        // above, so an object already held can be reloaded.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.pId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.title = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.description = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.thumbnailUrl = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.publishTimestamp = cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5);
        entity.playUri = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.duration = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.type = cursor.getInt(offset + 8);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(MyLikeInfo entity, long rowId) {
        // Copies the SQLite row id into the entity so later updates and deletes find this row; an
        // insert returning row 42 sets id to 42 and returns 42.
        entity.id = rowId;
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long getKey(MyLikeInfo entity) {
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
    public final boolean hasKey(MyLikeInfo entity) {
        // The entity counts as keyed only once id is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.id != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows entity fields to be rewritten in place, which the in-place
        // readEntity and updateKeyAfterInsert both rely on.
        return true;
    }

}
