/*
 * Opens one greenDAO session over the database. For each of the ten DAO classes registered by
 * DaoMaster, it copies the shared configuration, gives the copy an identity scope of the requested
 * type, builds the DAO around it and maps the entity class to that DAO. The public fields give
 * callers the DAOs directly, while the entity mapping lets the base session's generic operations
 * find the right DAO from an entity's class. All setup happens in the constructor, so the
 * configuration map must already hold every DAO class.
 */
package app.db2;

import music.tzh.zzyy.weezer.db.CacheFileInfo;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import app.db.FavoriteMusicInfo;
import music.tzh.zzyy.weezer.db.LocalAudioInfo;
import app.db.MainPlaylist;
import music.tzh.zzyy.weezer.db.MusicClickInfo;
import app.db.MyLikeInfo;
import music.tzh.zzyy.weezer.db.PlaylistInfo;
import music.tzh.zzyy.weezer.db.PlaylistSongInfo;
import app.db.SearchHistory;

import java.util.Map;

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

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public final class DaoSession extends AbstractDaoSession {
    /**
     * Each DAO field is assigned once in the constructor and shares this session's database and
     * identity scope type.
     */
    public final CacheFileInfoDao cacheFileInfoDao;
    public final DownloadInfoDao downloadInfoDao;
    public final FaveriteMusicInfoDao faveriteMusicInfoDao;
    public final LocalAudioInfoDao localAudioInfoDao;
    public final MainPlaylistInfoDao mainPlaylistInfoDao;
    public final MusicClickInfoDao musicClickInfoDao;
    public final MyLikeInfoDao myLikeInfoDao;
    public final PlaylistInfoDao playlistInfoDao;
    public final PlaylistSongInfoDao playlistSongInfoDao;
    public final SearchHistoryInfoDao searchHistoryInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map daoConfigMap) {
        super(db);
        // The configuration is cloned so the identity scope created next belongs to this session
        // alone; a scope set up on the shared map entry would be seen by every session. A missing
        // map entry makes get return null, and the cast-then-clone throws NullPointerException.
        DaoConfig daoConfigClone = ((DaoConfig) daoConfigMap.get(CacheFileInfoDao.class)).clone();
        // With IdentityScopeType.None no cache is made; with Session, entities loaded through this
        // DAO are cached by key for as long as the session lives.
        daoConfigClone.initIdentityScope(type);
        DaoConfig daoConfigClone2 = ((DaoConfig) daoConfigMap.get(DownloadInfoDao.class)).clone();
        daoConfigClone2.initIdentityScope(type);
        DaoConfig daoConfigClone3 = ((DaoConfig) daoConfigMap.get(FaveriteMusicInfoDao.class)).clone();
        daoConfigClone3.initIdentityScope(type);
        DaoConfig daoConfigClone4 = ((DaoConfig) daoConfigMap.get(LocalAudioInfoDao.class)).clone();
        daoConfigClone4.initIdentityScope(type);
        DaoConfig daoConfigClone5 = ((DaoConfig) daoConfigMap.get(MainPlaylistInfoDao.class)).clone();
        daoConfigClone5.initIdentityScope(type);
        DaoConfig daoConfigClone6 = ((DaoConfig) daoConfigMap.get(MusicClickInfoDao.class)).clone();
        daoConfigClone6.initIdentityScope(type);
        DaoConfig daoConfigClone7 = ((DaoConfig) daoConfigMap.get(MyLikeInfoDao.class)).clone();
        daoConfigClone7.initIdentityScope(type);
        DaoConfig daoConfigClone8 = ((DaoConfig) daoConfigMap.get(PlaylistInfoDao.class)).clone();
        daoConfigClone8.initIdentityScope(type);
        DaoConfig daoConfigClone9 = ((DaoConfig) daoConfigMap.get(PlaylistSongInfoDao.class)).clone();
        daoConfigClone9.initIdentityScope(type);
        DaoConfig daoConfigClone10 = ((DaoConfig) daoConfigMap.get(SearchHistoryInfoDao.class)).clone();
        daoConfigClone10.initIdentityScope(type);
        // DAOs are created only after every configuration is ready, and each receives this session
        // as its owner.
        this.cacheFileInfoDao = new CacheFileInfoDao(daoConfigClone, this);
        this.downloadInfoDao = new DownloadInfoDao(daoConfigClone2, this);
        this.faveriteMusicInfoDao = new FaveriteMusicInfoDao(daoConfigClone3, this);
        this.localAudioInfoDao = new LocalAudioInfoDao(daoConfigClone4, this);
        this.mainPlaylistInfoDao = new MainPlaylistInfoDao(daoConfigClone5, this);
        this.musicClickInfoDao = new MusicClickInfoDao(daoConfigClone6, this);
        this.myLikeInfoDao = new MyLikeInfoDao(daoConfigClone7, this);
        this.playlistInfoDao = new PlaylistInfoDao(daoConfigClone8, this);
        this.playlistSongInfoDao = new PlaylistSongInfoDao(daoConfigClone9, this);
        this.searchHistoryInfoDao = new SearchHistoryInfoDao(daoConfigClone10, this);
        // Entity classes are registered against their DAOs so the base session's generic insert,
        // update, delete and load calls can route by entity. Entity names and DAO names differ in
        // places, for example FavoriteMusicInfo maps to FaveriteMusicInfoDao and SearchHistory
        // maps to SearchHistoryInfoDao.
        registerDao(CacheFileInfo.class, this.cacheFileInfoDao);
        registerDao(DownloadInfo.class, this.downloadInfoDao);
        registerDao(FavoriteMusicInfo.class, this.faveriteMusicInfoDao);
        registerDao(LocalAudioInfo.class, this.localAudioInfoDao);
        registerDao(MainPlaylist.class, this.mainPlaylistInfoDao);
        registerDao(MusicClickInfo.class, this.musicClickInfoDao);
        registerDao(MyLikeInfo.class, this.myLikeInfoDao);
        registerDao(PlaylistInfo.class, this.playlistInfoDao);
        registerDao(PlaylistSongInfo.class, this.playlistSongInfoDao);
        registerDao(SearchHistory.class, this.searchHistoryInfoDao);
    }
}
