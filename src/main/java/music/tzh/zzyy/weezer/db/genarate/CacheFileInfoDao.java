/*
 * Maps CacheFileInfo objects to rows of the CACHE_FILE_INFO table for greenDAO's AbstractDao,
 * which calls these methods when it inserts, updates and loads entities. Properties fixes each
 * column's ordinal from 0 to 11. bindValues writes each field to statement parameter ordinal+1,
 * and the readEntity methods read cursor column offset+ordinal. Because of this, Properties, both
 * bindValues bodies and both readEntity bodies must list the columns in the same sequence. The
 * Long id is the primary key: updateKeyAfterInsert stores the SQLite row id in it after an insert.
 */
package music.tzh.zzyy.weezer.db.genarate;

import music.tzh.zzyy.weezer.db.CacheFileInfo;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CacheFileInfoDao extends AbstractDao<CacheFileInfo, Long> {

    public static final String TABLENAME = "CACHE_FILE_INFO";

    /**
     * Each Property gives the column's ordinal, Java type, entity field name, whether it is the
     * primary key, and the SQL column name; only Id is the key, stored in the _id column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DownloadId = new Property(1, Long.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property PId = new Property(2, String.class, "pId", false, "P_ID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property ThumbnailUrl = new Property(5, String.class, "thumbnailUrl", false, "THUMBNAIL_URL");
        public final static Property PublishTimestamp = new Property(6, Long.class, "publishTimestamp", false, "PUBLISH_TIMESTAMP");
        public final static Property PlayUri = new Property(7, String.class, "playUri", false, "PLAY_URI");
        public final static Property Duration = new Property(8, String.class, "duration", false, "DURATION");
        public final static Property Size = new Property(9, Long.class, "size", false, "SIZE");
        public final static Property AddTime = new Property(10, Long.class, "addTime", false, "ADD_TIME");
        /**
         * Status is the only primitive-typed column here, so unlike the Long and String fields it
         * is never skipped as null when written.
         */
        public final static Property Status = new Property(11, int.class, "status", false, "STATUS");
    }


    public CacheFileInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * There are two overloads that do the same binding, one for greenDAO's DatabaseStatement
     * wrapper and one for Android's SQLiteStatement; a column change has to be made in both.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, CacheFileInfo entity) {
        // Clearing first resets every parameter to NULL, so a null field is stored as NULL instead
        // of keeping the value bound for the previous entity on a reused statement. For example,
        // if one entity has title A and the next has none, parameter 4 would otherwise still hold
        // A.
        stmt.clearBindings();

        // Parameter numbers are the Properties ordinal plus one because statement parameters count
        // from 1; id, ordinal 0, binds to parameter 1.
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long downloadId = entity.downloadId;
        if (downloadId != null) {
            stmt.bindLong(2, downloadId);
        }

        String pId = entity.pId;
        if (pId != null) {
            stmt.bindString(3, pId);
        }

        String title = entity.title;
        if (title != null) {
            stmt.bindString(4, title);
        }

        String description = entity.description;
        if (description != null) {
            stmt.bindString(5, description);
        }

        String thumbnailUrl = entity.thumbnailUrl;
        if (thumbnailUrl != null) {
            stmt.bindString(6, thumbnailUrl);
        }

        Long publishTimestamp = entity.publishTimestamp;
        if (publishTimestamp != null) {
            stmt.bindLong(7, publishTimestamp);
        }

        String playUri = entity.playUri;
        if (playUri != null) {
            stmt.bindString(8, playUri);
        }

        String duration = entity.duration;
        if (duration != null) {
            stmt.bindString(9, duration);
        }

        Long size = entity.size;
        if (size != null) {
            stmt.bindLong(10, size);
        }

        Long addTime = entity.addTime;
        if (addTime != null) {
            stmt.bindLong(11, addTime);
        }
        // Bound without a null check because the field is an int; status, ordinal 11, goes to
        // parameter 12.
        stmt.bindLong(12, entity.status);
    }

    @Override
    public final Long getKey(CacheFileInfo entity) {
        // Accepts a null entity, unlike hasKey below, which reads entity.id directly and needs a
        // non-null entity.
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(CacheFileInfo entity) {
        return entity.id != null;
    }

    /**
     * offset is the cursor column holding this entity's first column: with offset 0, id comes from
     * column 0, and with offset 3, id comes from column 3 and status from column 14. Nullable
     * columns are tested with isNull so that SQL NULL becomes a Java null, and the arguments
     * follow column order 0 to 11.
     */
    @Override
    public final CacheFileInfo readEntity(Cursor cursor, int offset) {
        return new CacheFileInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10),
                cursor.getInt(offset + 11)
        );
    }

    /**
     * Overwrites every field of an existing entity from the same columns the two-argument form
     * reads, so a loaded instance can be refreshed without creating a new one.
     */
    @Override
    public final void readEntity(Cursor cursor, CacheFileInfo entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.downloadId = cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
        entity.pId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.title = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.description = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.thumbnailUrl = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.publishTimestamp = cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6);
        entity.playUri = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.duration = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.size = cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9);
        entity.addTime = cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10);
        entity.status = cursor.getInt(offset + 11);
    }

    /**
     * Stores the SQLite row id in the entity after an insert, so hasKey turns true and later
     * updates and deletes address that row; it returns the same value as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(CacheFileInfo entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    /**
     * Reads only the key column at offset+0, giving null when that column is NULL.
     */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Returning true marks entities as mutable, which the in-place field writes of
     * updateKeyAfterInsert and the three-argument readEntity depend on.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Uses the same twelve-parameter layout as the DatabaseStatement overload, each field at its
     * ordinal plus one.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CacheFileInfo entity) {
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long downloadId = entity.downloadId;
        if (downloadId != null) {
            stmt.bindLong(2, downloadId);
        }

        String pId = entity.pId;
        if (pId != null) {
            stmt.bindString(3, pId);
        }

        String title = entity.title;
        if (title != null) {
            stmt.bindString(4, title);
        }

        String description = entity.description;
        if (description != null) {
            stmt.bindString(5, description);
        }

        String thumbnailUrl = entity.thumbnailUrl;
        if (thumbnailUrl != null) {
            stmt.bindString(6, thumbnailUrl);
        }

        Long publishTimestamp = entity.publishTimestamp;
        if (publishTimestamp != null) {
            stmt.bindLong(7, publishTimestamp);
        }

        String playUri = entity.playUri;
        if (playUri != null) {
            stmt.bindString(8, playUri);
        }

        String duration = entity.duration;
        if (duration != null) {
            stmt.bindString(9, duration);
        }

        Long size = entity.size;
        if (size != null) {
            stmt.bindLong(10, size);
        }

        Long addTime = entity.addTime;
        if (addTime != null) {
            stmt.bindLong(11, addTime);
        }
        // Status again needs no null check and always fills parameter 12, the last one.
        stmt.bindLong(12, entity.status);
    }
}
