/*
 * Opens the app's greenDAO database and migrates it between schema versions while keeping existing
 * rows. onCreate builds the tables through DaoMaster. When the new version is higher, onUpgrade
 * copies each existing table into a temporary _TEMP table, drops and recreates the schema, then
 * copies rows back into the columns the current DAO configs define. The recreation path depends on
 * whether ArtistRendererParser.weakListener still holds the MigrationCallback set at the start of
 * the upgrade.
 */
package app.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.db2.DaoMaster;
import music.tzh.zzyy.weezer.db.genarate.CacheFileInfoDao;
import music.tzh.zzyy.weezer.db.genarate.DownloadInfoDao;
import music.tzh.zzyy.weezer.db.genarate.FaveriteMusicInfoDao;
import music.tzh.zzyy.weezer.db.genarate.LocalAudioInfoDao;
import music.tzh.zzyy.weezer.db.genarate.MainPlaylistInfoDao;
import music.tzh.zzyy.weezer.db.genarate.MusicClickInfoDao;
import music.tzh.zzyy.weezer.db.genarate.MyLikeInfoDao;
import music.tzh.zzyy.weezer.db.genarate.PlaylistInfoDao;
import music.tzh.zzyy.weezer.db.genarate.PlaylistSongInfoDao;
import music.tzh.zzyy.weezer.db.genarate.SearchHistoryInfoDao;
import util.ArtistRendererParser;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.internal.DaoConfig;

public final class WeezerOpenHelper extends DatabaseOpenHelper {
    @Override
    public void onCreate(Database database) {
        // Runs when the database has no schema yet; all tables come from a single
        // DaoMaster.createAllTables call.
        Log.i("greenDAO", "Creating tables for schema version 3");
        DaoMaster.createAllTables(database);
    }

    public WeezerOpenHelper(Context context, String name,
                            SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }

    @Override
    public void onUpgrade(Database database, int oldVersion, int newVersion) {
        Log.i("db",
                "Upgrading schema from version " + oldVersion + " to " + newVersion);
        // Equal or lower new versions do nothing here. The ten DAO classes listed below are
        // handled in the same order by both loops.
        if (newVersion > oldVersion) {
            // The callback is held only through a WeakReference, so its presence is checked again
            // before the tables are dropped.
            MigrationCallback callback = new MigrationCallback();
            Class[] arr = {
                CacheFileInfoDao.class, DownloadInfoDao.class, FaveriteMusicInfoDao.class,
                LocalAudioInfoDao.class, MusicClickInfoDao.class, MyLikeInfoDao.class,
                PlaylistInfoDao.class, PlaylistSongInfoDao.class, SearchHistoryInfoDao.class,
                MainPlaylistInfoDao.class};

            // Copy every existing table into a temporary table, recreate the schema, then restore the data.
            ArtistRendererParser.weakListener = new WeakReference<>(callback);
            ArtistRendererParser.printLog("\u3010Generate temp table\u3011start");
            for (Class daoClass : arr) {
                DaoConfig config = new DaoConfig(database, daoClass);
                String tableName = config.tablename;
                // Tables not yet present are only logged. They get no temp copy, so the restore
                // loop skips them and they start empty after recreation.
                if (!ArtistRendererParser.isTableExists(database, false, tableName)) {
                    ArtistRendererParser.printLog("\u3010New Table\u3011" + tableName);
                } else {
                    String tempTableName = null;
                    try {
                        tempTableName = config.tablename.concat("_TEMP");
                        // Dropping any existing _TEMP table first lets CREATE ... AS SELECT
                        // succeed when a table of that name is already present.
                        database.execSQL("DROP TABLE IF EXISTS " + tempTableName + ";");
                        // The temporary copy keeps every row and every column of the old table,
                        // including columns the new schema no longer has.
                        database.execSQL("CREATE TEMPORARY TABLE " + tempTableName + " AS SELECT * FROM "
                                + tableName + ";");
                        StringBuilder message = new StringBuilder().append("\u3010Table\u3011").append(tableName)
                                .append("\n ---Columns-->");
                        StringBuilder columns = new StringBuilder();
                        // These columns come from the new DAO config, not from the old table, and
                        // only feed the log line.
                        for (String column : config.allColumns) {
                            columns.append(column);
                            columns.append(",");
                        }
                        if (columns.length() > 0) {
                            columns.deleteCharAt(columns.length() - 1);
                        }
                        ArtistRendererParser.printLog(message.append(columns.toString()).toString());
                        ArtistRendererParser.printLog("\u3010Generate temp table\u3011" + tempTableName);
                    } catch (SQLException e) {
                        // On failure the table is logged and skipped. With no temp copy, its rows
                        // are not restored after the drop.
                        Log.e("MigrationHelper", "\u3010Failed to generate temp table\u3011" + tempTableName + e);
                    }
                }
            }
            ArtistRendererParser.printLog("\u3010Generate temp table\u3011complete");

            Reference listenerRef = ArtistRendererParser.weakListener;
            // With the callback still reachable, the ten tables are dropped by quoted name and
            // recreated through DaoMaster. Otherwise ArtistRendererParser.reflectMethod is given
            // the method names dropTable and createTable with the same DAO classes.
            if (listenerRef != null && listenerRef.get() != null) {
                // These names are fixed here, while the temp loop reads names from DaoConfig. The
                // two must stay in step for each table to be dropped before it is recreated.
                database.execSQL("DROP TABLE IF EXISTS \"CACHE_FILE_INFO\"");
                database.execSQL("DROP TABLE IF EXISTS \"DOWNLOAD_INFO\"");
                database.execSQL("DROP TABLE IF EXISTS \"FAVERITE_MUSIC_INFO\"");
                database.execSQL("DROP TABLE IF EXISTS \"LOCAL_AUDIO_INFO\"");
                database.execSQL("DROP TABLE IF EXISTS \"MAIN_PLAYLIST_INFO\"");
                database.execSQL("DROP TABLE IF EXISTS \"MUSIC_CLICK_INFO\"");
                database.execSQL("DROP TABLE IF EXISTS \"MY_LIKE_INFO\"");
                database.execSQL("DROP TABLE IF EXISTS \"PLAYLIST_INFO\"");
                database.execSQL("DROP TABLE IF EXISTS \"PLAYLIST_SONG_INFO\"");
                database.execSQL("DROP TABLE IF EXISTS \"SEARCH_HISTORY_INFO\"");
                ArtistRendererParser.printLog("\u3010Drop all table by listener\u3011");
                DaoMaster.createAllTables(database);
                ArtistRendererParser.printLog("\u3010Create all table by listener\u3011");
            } else {
                ArtistRendererParser.reflectMethod(database, "dropTable", true, arr);
                ArtistRendererParser.printLog("\u3010Drop all table by reflect\u3011");
                ArtistRendererParser.reflectMethod(database, "createTable", false, arr);
                ArtistRendererParser.printLog("\u3010Create all table by reflect\u3011");
            }

            ArtistRendererParser.printLog("\u3010Restore data\u3011start");
            for (Class daoClass : arr) {
                DaoConfig config = new DaoConfig(database, daoClass);
                String tableName = config.tablename;
                String tempTableName = tableName.concat("_TEMP");
                // Only tables that got a temp copy are restored.
                if (ArtistRendererParser.isTableExists(database, true, tempTableName)) {
                    try {
                        List existingColumns = ArtistRendererParser.getColumns(database, tempTableName);
                        ArrayList<String> restoredColumns = new ArrayList<>(existingColumns.size());
                        // Any column the new schema adds is first added to the temp table, so the
                        // SELECT below can name every current column; old rows hold NULL there.
                        // Example: old columns ID,NAME and new ID,NAME,URL give an ADD COLUMN for
                        // URL on X_TEMP, then REPLACE INTO X (ID,NAME,URL) SELECT ID,NAME,URL FROM
                        // X_TEMP.
                        for (Property property : config.properties) {
                            String columnName = property.columnName;
                            if (!existingColumns.contains(columnName)) {
                                String sql = "ALTER TABLE " + tempTableName + " ADD COLUMN " + columnName
                                        + ArtistRendererParser.getTypeByClass(property.type);
                                ArtistRendererParser.printLog("restoreData contains sql = " + sql);
                                database.execSQL(sql);
                            }
                            // restoredColumns lists exactly the new schema's columns, so columns
                            // dropped from the schema are left behind in the temp table.
                            restoredColumns.add(columnName);
                        }
                        if (restoredColumns.size() > 0) {
                            String columnList = TextUtils.join(",", restoredColumns);
                            // REPLACE lets a restored row overwrite any row it conflicts with on a
                            // unique key in the recreated table.
                            database.execSQL("REPLACE INTO " + tableName + " (" + columnList + ") SELECT "
                                    + columnList + " FROM " + tempTableName + ";");
                            ArtistRendererParser.printLog("\u3010Restore data\u3011 to " + tableName);
                        }
                        // The temp table is dropped only after a successful copy. A SQLException
                        // leaves it in place and is only logged.
                        database.execSQL("DROP TABLE " + tempTableName);
                        ArtistRendererParser.printLog("\u3010Drop temp table\u3011" + tempTableName);
                    } catch (SQLException e) {
                        Log.e("MigrationHelper",
                                "\u3010Failed to restore data from temp table \u3011" + tempTableName + e);
                    }
                }
            }
            ArtistRendererParser.printLog("\u3010Restore data\u3011complete");
        }
    }
}
