/*
 * Maps DownloadInfo objects to rows of the DOWNLOAD_INFO table for greenDAO's AbstractDao. It has
 * the same twelve leading columns as CacheFileInfoDao, plus FAIL_REASON, DOWNLOAD_SIZE and
 * PROGRESS. Properties fixes ordinals 0 to 14; both bindValues overloads write each field to
 * parameter ordinal+1, and both readEntity forms read cursor column offset+ordinal, so all four
 * bodies and Properties must keep one column order. The Long id is the primary key, and
 * updateKeyAfterInsert records the row id into it. MyContentProvider also reads this table with
 * raw SQL naming DOWNLOAD_INFO, STATUS and ADD_TIME, so renaming the table or those columns breaks
 * its download queries.
 */
package music.tzh.zzyy.weezer.db.genarate;

import music.tzh.zzyy.weezer.db.DownloadInfo;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DownloadInfoDao extends AbstractDao<DownloadInfo, Long> {

    /**
     * This table name is also hard-coded in MyContentProvider's raw SQL for the download and
     * downloadCount URIs.
     */
    public static final String TABLENAME = "DOWNLOAD_INFO";

    /**
     * Property arguments are ordinal, Java type, field name, primary-key flag and column name; Id
     * alone is the key, stored as _id.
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
         * Status, DownloadSize and Progress use primitive types, so they are always bound and are
         * read without a null check. STATUS is also the column MyContentProvider filters on with
         * STATUS=2.
         */
        public final static Property Status = new Property(11, int.class, "status", false, "STATUS");
        /**
         * FailReason is the only one of the three added columns that may be NULL.
         */
        public final static Property FailReason = new Property(12, String.class, "failReason", false, "FAIL_REASON");
        public final static Property DownloadSize = new Property(13, long.class, "downloadSize", false, "DOWNLOAD_SIZE");
        public final static Property Progress = new Property(14, int.class, "progress", false, "PROGRESS");
    }


    public DownloadInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * This is one of two identical binding overloads, this one for greenDAO's DatabaseStatement;
     * the SQLiteStatement version below must be changed alongside it.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, DownloadInfo entity) {
        // Clearing resets all 15 parameters to NULL, so each null field ends up NULL rather than
        // carrying over the value bound for the previous entity on a reused statement.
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
        // Primitive status is bound unconditionally: ordinal 11 goes to parameter 12.
        stmt.bindLong(12, entity.status);

        String failReason = entity.failReason;
        if (failReason != null) {
            stmt.bindString(13, failReason);
        }
        // downloadSize and progress are primitives and so are always written, as parameters 14 and
        // 15 for ordinals 13 and 14.
        stmt.bindLong(14, entity.downloadSize);
        stmt.bindLong(15, entity.progress);
    }

    /**
     * Accepts a null entity and returns null, while hasKey below dereferences the entity and needs
     * a non-null one.
     */
    @Override
    public final Long getKey(DownloadInfo entity) {
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(DownloadInfo entity) {
        return entity.id != null;
    }

    /**
     * Arguments follow column order 0 to 14 and are read relative to offset: with offset 5, id
     * comes from column 5 and progress from column 19. Nullable columns go through isNull so that
     * SQL NULL becomes Java null, while the three primitive columns are read directly.
     */
    @Override
    public final DownloadInfo readEntity(Cursor cursor, int offset) {
        return new DownloadInfo(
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
                cursor.getInt(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
                cursor.getLong(offset + 13),
                cursor.getInt(offset + 14));
    }

    /**
     * Refreshes all fields of an existing entity from the same columns the two-argument form uses,
     * without creating a new instance.
     */
    @Override
    public final void readEntity(Cursor cursor, DownloadInfo entity, int offset) {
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
        entity.failReason = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.downloadSize = cursor.getLong(offset + 13);
        entity.progress = cursor.getInt(offset + 14);
    }

    /**
     * After an insert, the row id becomes entity.id, so hasKey then returns true and updates or
     * deletes reach that row.
     */
    @Override
    public final Long updateKeyAfterInsert(DownloadInfo entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

    /**
     * Reads only the id column at offset+0, giving null for a NULL key.
     */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * True marks DownloadInfo instances as mutable, which the field writes in updateKeyAfterInsert
     * and the three-argument readEntity rely on.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Uses the same fifteen-parameter layout as the DatabaseStatement overload, each field at its
     * ordinal plus one.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DownloadInfo entity) {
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
        // Status fills parameter 12 with no null check, matching the other overload.
        stmt.bindLong(12, entity.status);

        String failReason = entity.failReason;
        if (failReason != null) {
            stmt.bindString(13, failReason);
        }
        // The last two primitive fields close the layout at parameters 14 and 15, again with no
        // null check.
        stmt.bindLong(14, entity.downloadSize);
        stmt.bindLong(15, entity.progress);
    }
}
