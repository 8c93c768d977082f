/*
 * Maps PlaylistInfo objects to and from rows of PLAYLIST_INFO for greenDAO. Each Property's
 * ordinal fixes its column slot: bind index ordinal+1 on write and cursor column offset+ordinal on
 * read. So the Properties list, both bindValues overloads and both readEntity methods must keep
 * the same order. The row id assigned on insert is copied back into the entity as its key.
 */
package music.tzh.zzyy.weezer.db.genarate;

import music.tzh.zzyy.weezer.db.PlaylistInfo;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping of PlaylistInfo to PLAYLIST_INFO, the user's own and imported playlists.
 * PLAYLIST_ID holds the server playlist id of an imported playlist.
 */
public class PlaylistInfoDao extends AbstractDao<PlaylistInfo, Long> {

    public static final String TABLENAME = "PLAYLIST_INFO";

    /**
     * Properties of entity PlaylistInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key, stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ThumbnailUrl = new Property(2, String.class, "thumbnailUrl", false, "THUMBNAIL_URL");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property PlaylistId = new Property(4, String.class, "playlistId", false, "PLAYLIST_ID");
        public final static Property IsRename = new Property(5, boolean.class, "isRename", false, "IS_RENAME");
    }

    public PlaylistInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PlaylistInfo entity) {
        // Clearing first makes a null field bind as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            // A null id stays NULL, so the insert lets the database pick the key.
            stmt.bindLong(1, id);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }

        String thumbnailUrl = entity.thumbnailUrl;
        if (thumbnailUrl != null) {
            stmt.bindString(3, thumbnailUrl);
        }
        // type is a primitive and is always bound; an unset field binds 0.
        stmt.bindLong(4, entity.type);

        String playlistId = entity.playlistId;
        if (playlistId != null) {
            stmt.bindString(5, playlistId);
        }
        // Stored as 1 or 0, since SQLite has no boolean type.
        stmt.bindLong(6, entity.isRename ? 1L : 0L);
    }

    /**
     * Same bindings for the plain SQLiteStatement path; both overloads must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PlaylistInfo entity) {
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }

        String thumbnailUrl = entity.thumbnailUrl;
        if (thumbnailUrl != null) {
            stmt.bindString(3, thumbnailUrl);
        }
        stmt.bindLong(4, entity.type);

        String playlistId = entity.playlistId;
        if (playlistId != null) {
            stmt.bindString(5, playlistId);
        }
        stmt.bindLong(6, entity.isRename ? 1L : 0L);
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final PlaylistInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start, so it can be read from a wider cursor such
        // as a join.
        return new PlaylistInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // thumbnailUrl
                cursor.getInt(offset + 3), // type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // playlistId
                cursor.getShort(offset + 5) != 0 // isRename
        );
    }

    @Override
    public final void readEntity(Cursor cursor, PlaylistInfo entity, int offset) {
        // Fills an existing entity instead of building a new one, with the same column order.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.thumbnailUrl = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.type = cursor.getInt(offset + 3);
        entity.playlistId = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.isRename = cursor.getShort(offset + 5) != 0;
    }

    @Override
    public final Long updateKeyAfterInsert(PlaylistInfo entity, long rowId) {
        // The row id is taken as the key and written back, so the entity can be updated or deleted
        // later.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public final Long getKey(PlaylistInfo entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(PlaylistInfo entity) {
        // False for an entity never inserted, unless its id was set by hand.
        return entity.id != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
