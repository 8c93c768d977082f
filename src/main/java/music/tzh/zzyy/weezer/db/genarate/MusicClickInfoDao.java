/*
 * Maps MusicClickInfo objects to and from MUSIC_CLICK_INFO rows for greenDAO, keyed by a Long in
 * "_id". Each row stores a pId string together with a click time and a count, both primitives.
 * bindValues writes fields in Properties order, readEntity and readKey read them back from a
 * cursor offset, and updateKeyAfterInsert stores the row id the insert produced.
 */
package music.tzh.zzyy.weezer.db.genarate;

import music.tzh.zzyy.weezer.db.MusicClickInfo;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MusicClickInfoDao extends AbstractDao<MusicClickInfo, Long> {

    public static final String TABLENAME = "MUSIC_CLICK_INFO";

    /**
     * Properties of entity MusicClickInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset, and the bind index is the ordinal plus one:
         * ClickTime, with ordinal 2, is bound at index 3 and read at offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PId = new Property(1, String.class, "pId", false, "P_ID");
        public final static Property ClickTime = new Property(2, long.class, "clickTime", false, "CLICK_TIME");
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
    }

    public MusicClickInfoDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MusicClickInfo entity) {
        // Clearing makes a skipped null id or pId bind as NULL, not as a value left from the
        // statement's previous use.
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String pId = entity.pId;
        if (pId != null) {
            stmt.bindString(2, pId);
        }
        // clickTime and count are primitives and are always bound; count is an int widened to
        // long.
        stmt.bindLong(3, entity.clickTime);
        stmt.bindLong(4, entity.count);
    }

    /**
     * Binds in the same index order as the SQLiteStatement overload above, through greenDAO's
     * DatabaseStatement; the two must stay in step.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, MusicClickInfo entity) {
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String pId = entity.pId;
        if (pId != null) {
            stmt.bindString(2, pId);
        }
        stmt.bindLong(3, entity.clickTime);
        stmt.bindLong(4, entity.count);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final MusicClickInfo readEntity(Cursor cursor, int offset) {
        // With offset 0, id comes from column 0 and count from column 3. Only id and pId are
        // null-checked, since clickTime and count are primitives.
        MusicClickInfo entity = new MusicClickInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pId
                cursor.getLong(offset + 2), // clickTime
                cursor.getInt(offset + 3) // count
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void readEntity(Cursor cursor, MusicClickInfo entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor call
        // above.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.pId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.clickTime = cursor.getLong(offset + 2);
        entity.count = cursor.getInt(offset + 3);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(MusicClickInfo entity, long rowId) {
        // Copies the SQLite row id into entity.id so later updates and deletes find this row; row
        // 5 sets id to 5 and returns 5.
        entity.id = rowId;
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long getKey(MusicClickInfo entity) {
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
    public final boolean hasKey(MusicClickInfo entity) {
        // The entity is keyed only once id is set, by the caller or by updateKeyAfterInsert.
        return entity.id != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows in-place field writes, as done by readEntity and
        // updateKeyAfterInsert.
        return true;
    }

}
