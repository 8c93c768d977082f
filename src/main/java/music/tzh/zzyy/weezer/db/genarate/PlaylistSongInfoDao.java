/*
 * Converts song-in-playlist records between the PlaylistSongInfo entity and the ten columns of its
 * table for greenDAO's AbstractDao, which calls these methods. The bindValues overloads fill
 * insert and update statements column by column. The readKey and readEntity methods turn a cursor
 * row back into an entity. updateKeyAfterInsert, getKey and hasKey manage the Long primary key.
 * All of them share one column order: a Property's ordinal is its cursor offset, and that ordinal
 * plus one is its bind index. A column added or moved must change Properties, both bindValues and
 * both readEntity together.
 */
package music.tzh.zzyy.weezer.db.genarate;

import music.tzh.zzyy.weezer.db.PlaylistSongInfo;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping of PlaylistSongInfo to PLAYLIST_SONG_INFO. PLAYLIST_ID is the local _id of the
 * PLAYLIST_INFO row the song belongs to.
 */
public class PlaylistSongInfoDao extends AbstractDao<PlaylistSongInfo, Long> {

    /**
     * The Property column names below are columns of this table, so QueryBuilder conditions built
     * from Properties refer to it.
     */
    public static final String TABLENAME = "PLAYLIST_SONG_INFO";

    /**
     * Properties of entity PlaylistSongInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only ordinal 0 has the primary-key flag set, and it maps to "_id"; readKey and
         * readEntity read it at offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PId = new Property(1, String.class, "pId", false, "P_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property ThumbnailUrl = new Property(4, String.class, "thumbnailUrl", false, "THUMBNAIL_URL");
        public final static Property PublishTimestamp = new Property(5, Long.class, "publishTimestamp", false, "PUBLISH_TIMESTAMP");
        public final static Property PlayUri = new Property(6, String.class, "playUri", false, "PLAY_URI");
        public final static Property PlaylistId = new Property(7, Long.class, "playlistId", false, "PLAYLIST_ID");
        public final static Property Duration = new Property(8, String.class, "duration", false, "DURATION");
        /**
         * Type is a primitive int, unlike the boxed fields above, so it has no null case:
         * bindValues always binds it and readEntity reads it without an isNull check.
         */
        public final static Property Type = new Property(9, int.class, "type", false, "TYPE");
    }

    /**
     * The DaoConfig carries the table and column setup that AbstractDao builds its statements
     * from; the session is passed up unchanged.
     */
    public PlaylistSongInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PlaylistSongInfo entity) {
        // Statements are reused, and a null field skips its bind, so without clearing a slot would
        // keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.id;
        // A null id leaves slot 1 NULL, so on insert SQLite assigns the rowid, and
        // updateKeyAfterInsert then copies it back into the entity.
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

        Long playlistId = entity.playlistId;
        if (playlistId != null) {
            // Bound as a plain long; a null playlistId stays NULL and points at no playlist row.
            stmt.bindLong(8, playlistId);
        }

        String duration = entity.duration;
        if (duration != null) {
            stmt.bindString(9, duration);
        }
        // Always bound at index 10 (ordinal 9 plus one), with no null check because the field is
        // primitive.
        stmt.bindLong(10, entity.type);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PlaylistSongInfo entity) {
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

        Long playlistId = entity.playlistId;
        if (playlistId != null) {
            stmt.bindLong(8, playlistId);
        }

        String duration = entity.duration;
        if (duration != null) {
            stmt.bindString(9, duration);
        }
        stmt.bindLong(10, entity.type);
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity be read from a wider row such as a join: with offset 3, _id
        // is read from column 3 and type from column 12.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final PlaylistSongInfo readEntity(Cursor cursor, int offset) {
        // The arguments follow the PlaylistSongInfo constructor order, which here matches the
        // column order; every boxed column maps SQL NULL to null.
        return new PlaylistSongInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // thumbnailUrl
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // publishTimestamp
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // playUri
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // playlistId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // duration
                cursor.getInt(offset + 9) // type
        );
    }

    @Override
    public final void readEntity(Cursor cursor, PlaylistSongInfo entity, int offset) {
        // Overwrites every field of an existing instance in place instead of allocating a new one;
        // the field list must match the constructor call above.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.pId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.title = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.description = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.thumbnailUrl = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.publishTimestamp = cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5);
        entity.playUri = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.playlistId = cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7);
        entity.duration = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.type = cursor.getInt(offset + 9);
    }

    @Override
    public final Long updateKeyAfterInsert(PlaylistSongInfo entity, long rowId) {
        // The rowid returned by the insert becomes the entity's id, so later update or delete
        // calls on the same object find its row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public final Long getKey(PlaylistSongInfo entity) {
        // A null entity yields a null key rather than an exception; hasKey below has no such check
        // and needs a non-null entity.
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(PlaylistSongInfo entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.id != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // True lets loaded entities be changed and written back with update.
        return true;
    }
}
