/*
 * Sets up the greenDAO schema for the app's music data. The constructor wraps an Android SQLite
 * database, records schema version 3 and registers ten DAO classes, whose configurations form the
 * map that each DaoSession copies. createAllTables issues the DDL for the same ten tables plus one
 * index, and it accepts any greenDAO Database. Sessions can only be opened after the constructor
 * has registered every DAO, because DaoSession looks up each configuration by DAO class.
 */
package app.db2;

import android.database.sqlite.SQLiteDatabase;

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

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public final class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the base class in the constructor. It describes the tables built by
     * createAllTables, so a change to either belongs with a change to the other.
     */
    public static final int SCHEMA_VERSION = 3;

    // Creates every table (without IF NOT EXISTS) and the unique index on search queries.
    public static void createAllTables(Database db) {
        // An _id declared INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite assign ids that are never
        // reused. Columns marked NOT NULL reject inserts that leave them empty, such as STATUS
        // here.
        db.execSQL("CREATE TABLE \"CACHE_FILE_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"DOWNLOAD_ID\" INTEGER,\"P_ID\" TEXT,\"TITLE\" TEXT,\"DESCRIPTION\" TEXT,\"THUMBNAIL_URL\" TEXT,\"PUBLISH_TIMESTAMP\" INTEGER,\"PLAY_URI\" TEXT,\"DURATION\" TEXT,\"SIZE\" INTEGER,\"ADD_TIME\" INTEGER,\"STATUS\" INTEGER NOT NULL );");
        // Has the same columns as the cache table, plus failure reason, downloaded size and
        // progress; the last two are required integers.
        db.execSQL("CREATE TABLE \"DOWNLOAD_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"DOWNLOAD_ID\" INTEGER,\"P_ID\" TEXT,\"TITLE\" TEXT,\"DESCRIPTION\" TEXT,\"THUMBNAIL_URL\" TEXT,\"PUBLISH_TIMESTAMP\" INTEGER,\"PLAY_URI\" TEXT,\"DURATION\" TEXT,\"SIZE\" INTEGER,\"ADD_TIME\" INTEGER,\"STATUS\" INTEGER NOT NULL ,\"FAIL_REASON\" TEXT,\"DOWNLOAD_SIZE\" INTEGER NOT NULL ,\"PROGRESS\" INTEGER NOT NULL );");
        db.execSQL("CREATE TABLE \"FAVERITE_MUSIC_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"P_ID\" TEXT,\"TITLE\" TEXT,\"DESCRIPTION\" TEXT,\"THUMBNAIL_URL\" TEXT,\"PUBLISH_TIMESTAMP\" INTEGER,\"PLAY_URI\" TEXT,\"DURATION\" TEXT,\"TYPE\" TEXT);");
        // Unlike the other tables, this one is keyed by a text ID that the caller must supply, so
        // inserting a duplicate ID violates the primary key.
        db.execSQL("CREATE TABLE \"LOCAL_AUDIO_INFO\" (\"ID\" TEXT PRIMARY KEY NOT NULL ,\"NAME\" TEXT,\"IS_DELETE\" INTEGER NOT NULL );");
        db.execSQL("CREATE TABLE \"MAIN_PLAYLIST_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"LOCAL_PLAYLIST_ID\" INTEGER,\"SERVER_PLAYLIST_ID\" TEXT,\"NAME\" TEXT,\"THUMBNAIL\" TEXT,\"TYPE\" INTEGER NOT NULL ,\"COUNT\" INTEGER NOT NULL ,\"UPDATE_TIME\" INTEGER NOT NULL );");
        db.execSQL("CREATE TABLE \"MUSIC_CLICK_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"P_ID\" TEXT,\"CLICK_TIME\" INTEGER NOT NULL ,\"COUNT\" INTEGER NOT NULL );");
        db.execSQL("CREATE TABLE \"MY_LIKE_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"P_ID\" TEXT,\"TITLE\" TEXT,\"DESCRIPTION\" TEXT,\"THUMBNAIL_URL\" TEXT,\"PUBLISH_TIMESTAMP\" INTEGER,\"PLAY_URI\" TEXT,\"DURATION\" TEXT,\"TYPE\" INTEGER NOT NULL );");
        db.execSQL("CREATE TABLE \"PLAYLIST_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"NAME\" TEXT,\"THUMBNAIL_URL\" TEXT,\"TYPE\" INTEGER NOT NULL ,\"PLAYLIST_ID\" TEXT,\"IS_RENAME\" INTEGER NOT NULL );");
        db.execSQL("CREATE TABLE \"PLAYLIST_SONG_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"P_ID\" TEXT,\"TITLE\" TEXT,\"DESCRIPTION\" TEXT,\"THUMBNAIL_URL\" TEXT,\"PUBLISH_TIMESTAMP\" INTEGER,\"PLAY_URI\" TEXT,\"PLAYLIST_ID\" INTEGER,\"DURATION\" TEXT,\"TYPE\" INTEGER NOT NULL );");
        db.execSQL("CREATE TABLE \"SEARCH_HISTORY_INFO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"QUERY\" TEXT);");
        // The unique index makes a second insert of the same query fail with a constraint error,
        // unless the insert replaces on conflict. Several NULL queries can still coexist, because
        // SQLite treats NULLs as distinct in unique indexes.
        db.execSQL("CREATE UNIQUE INDEX IDX_SEARCH_HISTORY_INFO_QUERY ON \"SEARCH_HISTORY_INFO\" (\"QUERY\" ASC);");
    }

    @Override
    public DaoSession newSession() {
        // Defaults to a session-wide identity scope, so loading the same row twice within one
        // session returns the same cached entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope, for example IdentityScopeType.None to skip
        // entity caching altogether.
        return new DaoSession(db, type, daoConfigMap);
    }

    public DaoMaster(SQLiteDatabase db) {
        // StandardDatabase adapts the platform SQLiteDatabase to greenDAO's Database interface
        // before the base class stores it.
        super(new StandardDatabase(db), SCHEMA_VERSION);
        // Each registration stores that DAO's configuration under its class in daoConfigMap, which
        // DaoSession reads. A DAO left out here makes the session constructor fail when it looks
        // that class up.
        registerDaoClass(CacheFileInfoDao.class);
        registerDaoClass(DownloadInfoDao.class);
        registerDaoClass(FaveriteMusicInfoDao.class);
        registerDaoClass(LocalAudioInfoDao.class);
        registerDaoClass(MainPlaylistInfoDao.class);
        registerDaoClass(MusicClickInfoDao.class);
        registerDaoClass(MyLikeInfoDao.class);
        registerDaoClass(PlaylistInfoDao.class);
        registerDaoClass(PlaylistSongInfoDao.class);
        registerDaoClass(SearchHistoryInfoDao.class);
    }
}
