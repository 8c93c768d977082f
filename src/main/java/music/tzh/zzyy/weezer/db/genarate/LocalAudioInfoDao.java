/*
 * Maps LocalAudioInfo objects to and from rows of the LOCAL_AUDIO_INFO table for greenDAO, keyed
 * by a caller-supplied String in column "ID" rather than by a numeric row id. Writes go through
 * bindValues, and reads go through readEntity or readKey, all in the column order set in
 * Properties. The isDelete flag is stored as an integer 0 or 1.
 */
package music.tzh.zzyy.weezer.db.genarate;

import music.tzh.zzyy.weezer.db.LocalAudioInfo;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LocalAudioInfoDao extends AbstractDao<LocalAudioInfo, String> {

    public static final String TABLENAME = "LOCAL_AUDIO_INFO";

    /**
     * Properties of entity LocalAudioInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The String Id is the only primary key; its ordinal 0 means cursor offset + 0 and bind
         * index 1.
         */
        public final static Property Id = new Property(0, String.class, "Id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * A primitive boolean, so it has no null state and is bound and read without null checks.
         */
        public final static Property IsDelete = new Property(2, boolean.class, "isDelete", false, "IS_DELETE");
    }

    public LocalAudioInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, LocalAudioInfo entity) {
        // Clearing makes a skipped null Id or name bind as NULL, not as a stale value from the
        // previous use of the statement.
        stmt.clearBindings();

        String Id = entity.Id;
        if (Id != null) {
            stmt.bindString(1, Id);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        // isDelete is always bound, as 1 for true and 0 for false.
        stmt.bindLong(3, entity.isDelete ? 1L : 0L);
    }

    /**
     * Binds in the same index order as the SQLiteStatement overload above, through greenDAO's
     * DatabaseStatement; the two must stay in step.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, LocalAudioInfo entity) {
        stmt.clearBindings();

        String Id = entity.Id;
        if (Id != null) {
            stmt.bindString(1, Id);
        }

        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.isDelete ? 1L : 0L);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final LocalAudioInfo readEntity(Cursor cursor, int offset) {
        // isDelete is read with getShort and compared to 0, so any nonzero stored value becomes
        // true: a stored 1 gives true and a stored 0 gives false.
        LocalAudioInfo entity = new LocalAudioInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.getShort(offset + 2) != 0 // isDelete
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void readEntity(Cursor cursor, LocalAudioInfo entity, int offset) {
        entity.Id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.isDelete = cursor.getShort(offset + 2) != 0;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final String updateKeyAfterInsert(LocalAudioInfo entity, long rowId) {
        // The SQLite row id is ignored because the key is the caller's String. The entity is left
        // unchanged, and its existing Id is returned.
        return entity.Id;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final String getKey(LocalAudioInfo entity) {
        if (entity != null) {
            return entity.Id;
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean hasKey(LocalAudioInfo entity) {
        // An entity has a key only if Id was set before the insert, since nothing in this class
        // assigns one.
        return entity.Id != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
