/*
 * DbManager keeps one generated DAO session over the SQLite file and gives the app helpers to
 * save, query and delete downloads, favourites, click counts, likes, playlists and local-audio
 * overrides. Many writes cascade into other tables. A finished download or a new like refreshes a
 * "main playlist" summary row, and saving a like also stores a favourite. Summary rows are written
 * through saveMainPlaylist, which tells the playlist listeners. Song-level changes go to a second
 * listener list. Most methods catch and log every exception, returning null, 0L or nothing, but
 * the two local-audio methods let exceptions reach the caller.
 */
package music.tzh.zzyy.weezer.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.db.genarate.CacheFileInfoDao;
import app.db2.DaoMaster;
import app.db2.DaoSession;
import music.tzh.zzyy.weezer.db.genarate.DownloadInfoDao;
import music.tzh.zzyy.weezer.db.genarate.FaveriteMusicInfoDao;
import music.tzh.zzyy.weezer.db.genarate.LocalAudioInfoDao;
import music.tzh.zzyy.weezer.db.genarate.MainPlaylistInfoDao;
import music.tzh.zzyy.weezer.db.genarate.MusicClickInfoDao;
import music.tzh.zzyy.weezer.db.genarate.MyLikeInfoDao;
import music.tzh.zzyy.weezer.db.genarate.PlaylistInfoDao;
import music.tzh.zzyy.weezer.db.genarate.PlaylistSongInfoDao;
import music.tzh.zzyy.weezer.db.genarate.SearchHistoryInfoDao;
import music.tzh.zzyy.weezer.manager.PlayManager;
import music.tzh.zzyy.weezer.myinterface.DbDataChangeListener;
import music.tzh.zzyy.weezer.myinterface.PlaylistDataChangeListener;
import music.tzh.zzyy.weezer.utils.LogUtil;

/**
 * getInstance shares one instance built on the application context. The constructor is still
 * public, and because the DaoMaster field belongs to each instance, every new DbManager opens its
 * own helper and session.
 */
public class DbManager {
    /**
     * File name handed to MyOpenHelper when the database is first opened.
     */
    public final String DB_NAME = "weezer.db";

    private SQLiteDatabase db;//数据库对象
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    /**
     * Kept from the constructor. Methods that need strings read them from
     * MainApplication.getContext() instead.
     */
    private Context context = null;
    private static DbManager instance;

    /**
     * Each DAO is fetched once from the session in the constructor and reused by every helper
     * below.
     */
    private LocalAudioInfoDao localAudioInfoDao;
    private SearchHistoryInfoDao searchHistoryInfoDao;
    private DownloadInfoDao downloadInfoDao;
    private CacheFileInfoDao cacheFileInfoDao;
    private FaveriteMusicInfoDao faveriteMusicInfoDao;
    private MusicClickInfoDao musicClickInfoDao;
    private MyLikeInfoDao myLikeInfoDao;
    private PlaylistInfoDao playlistInfoDao;
    private PlaylistSongInfoDao playlistSongInfoDao;
    private MainPlaylistInfoDao mainPlaylistInfoDao;



    /**
     * Song-level listeners. They are told when a song's stored state changes or when a local track
     * is deleted.
     */
    private List<DbDataChangeListener> dataChangeListenerList;
    /**
     * Playlist listeners. They get onDatasetChanged after any summary-row write or playlist save
     * or delete.
     */
    private List<PlaylistDataChangeListener> playlistDataChangeListenerList;

    /**
     * Runs on the caller's thread with a for-each loop. A listener must not register or unregister
     * from inside onDataChanged, or the iterator throws ConcurrentModificationException.
     */
    private void dbDataChangeCallback(MusicData musicData){
        for(DbDataChangeListener listener: dataChangeListenerList){
            listener.onDataChanged(musicData);
        }
    }

    /**
     * Only deleteLocalAudioInfo uses this, passing the deleted MusicData as the object.
     */
    private void dbDataDeleteCallback(Object object){
        for(DbDataChangeListener listener: dataChangeListenerList){
            listener.onDataDeleted(object);
        }
    }

    /**
     * The first call builds the shared instance from MainApplication.getContext(), which opens the
     * database. Every later call returns that same object.
     */
    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager(MainApplication.getContext());
                }
            }
        }
        return instance;
    }
    /**
     * Order matters: getDaoMaster must open the database before newSession, and every DAO comes
     * from that one session so they share its identity cache. The listener lists are created last,
     * so if opening the database throws, no instance is built.
     */
    public DbManager(Context context) {
        this.context = context;
        mDaoSession = getDaoMaster(context).newSession();
        localAudioInfoDao = mDaoSession.getLocalAudioInfoDao();
        searchHistoryInfoDao = mDaoSession.getSearchHistoryInfoDao();
        downloadInfoDao = mDaoSession.getDownloadInfoDao();
        cacheFileInfoDao = mDaoSession.getCacheFileInfoDao();
        faveriteMusicInfoDao = mDaoSession.getFaveriteMusicInfoDao();
        musicClickInfoDao = mDaoSession.getMusicClickInfoDao();
        myLikeInfoDao = mDaoSession.getMyLikeInfoDao();
        playlistInfoDao = mDaoSession.getPlaylistInfoDao();
        playlistSongInfoDao = mDaoSession.getPlaylistSongInfoDao();
        mainPlaylistInfoDao = mDaoSession.getMainPlaylistInfoDao();


        dataChangeListenerList = new ArrayList<>();
        playlistDataChangeListenerList = new ArrayList<>();
    }

    //获取DaoMaster
    public DaoMaster getDaoMaster(Context context) {
        // On the first call, MyOpenHelper opens (creating or upgrading as needed) a writable
        // database and wraps it in a DaoMaster. Later calls return the cached master and ignore
        // the context argument.
        if (mDaoMaster == null) {
            synchronized (DbManager.class) {
                if (mDaoMaster == null) {
                    MyOpenHelper helper = new MyOpenHelper(context, DB_NAME, null);
                    mDaoMaster = new DaoMaster(helper.getWritableDatabase());
                }
            }
        }
        return mDaoMaster;
    }

    public LocalAudioInfoDao getLocalAudioInfoDao() {
        return localAudioInfoDao;
    }

    public SearchHistoryInfoDao getSearchHistoryInfoDao() {
        return searchHistoryInfoDao;
    }


    public DownloadInfoDao getDownloadInfoDao() {
        return downloadInfoDao;
    }

    /**
     * save inserts or updates by key. Every call with status 2 adds one to the offline count, even
     * when that row was already at 2, so repeated saves keep adding. updateOfflinePlaylistCount is
     * the only way shown to set an exact value.
     */
    public void saveDownloadInfo(DownloadInfo downloadInfo){
        try {
            downloadInfoDao.save(downloadInfo);
            // status 2: download finished
            if (downloadInfo.getStatus() == 2){
                addOfflinePlaylistCount();
            }
            // Listeners get a MusicData rebuilt from the download's id, title, description,
            // thumbnail and play URI, not the caller's original object.
            dbDataChangeCallback(new MusicData(downloadInfo.getPId(), downloadInfo.getTitle(), downloadInfo.getDescription(),
                    downloadInfo.getThumbnailUrl(), downloadInfo.getPlayUri()));
        }catch (Exception e){
            LogUtil.e("weezer_music", e);
        }
    }
    public CacheFileInfoDao getCacheFileInfoDao() {
        return cacheFileInfoDao;
    }

    public FaveriteMusicInfoDao getFaveriteMusicInfoDao() {
        return faveriteMusicInfoDao;
    }

    /**
     * Local audio is never written to the favourite table, but listeners are still told in that
     * case. For other songs, any row with the same id is deleted and a fresh row inserted, so
     * repeated calls leave exactly one row per id with a new key.
     */
    public void saveFaveriteMusicInfo(MusicData musicData){
        if(musicData == null){
            return;
        }
        try {
            if(!PlayManager.getInstance().isLocalAudio(musicData)){
                FaveriteMusicInfo oldDataInfo = faveriteMusicInfoDao.queryBuilder()
                        .where(FaveriteMusicInfoDao.Properties.PId.eq(musicData.getId())).unique();

                if (oldDataInfo != null){
                    faveriteMusicInfoDao.delete(oldDataInfo);
                }
                String description = musicData.getDescription();
                // The type's string form is stored in the last column. A null type stores an empty
                // string.
                String videoId = musicData.getType() !=null ? musicData.getType().toString() : "";

                // The null key makes save insert a new row. The publish timestamp is stored as 0
                // because MusicData supplies none here.
                FaveriteMusicInfo info = new FaveriteMusicInfo(null, musicData.getId(), musicData.getTitle(), description,
                        musicData.getThumbnail(), 0L, musicData.getPlayUri(), musicData.getDurationTime(), videoId);
                faveriteMusicInfoDao.save(info);

            }
            dbDataChangeCallback(musicData);
        }catch (Exception e){
            LogUtil.e("weezer_music", e);
        }
    }

    /**
     * Download-based variant: it has no local-audio check, keeps the download's publish timestamp,
     * and stores an empty type string. Like the MusicData version, it deletes any old row with the
     * same id before inserting.
     */
    public void saveFaveriteMusicInfo(DownloadInfo info){
        if(info == null){
            return;
        }
        try {

            FaveriteMusicInfo oldDataInfo = faveriteMusicInfoDao.queryBuilder()
                    .where(FaveriteMusicInfoDao.Properties.PId.eq(info.getPId())).unique();

            if (oldDataInfo != null){
                faveriteMusicInfoDao.delete(oldDataInfo);
            }

            String description = info.getDescription();
            FaveriteMusicInfo newInfo = new FaveriteMusicInfo(null, info.getPId(), info.getTitle(), description,
                    info.getThumbnailUrl(), info.getPublishTimestamp(), info.getPlayUri(), info.getDuration(), "");
            faveriteMusicInfoDao.save(newInfo);

            dbDataChangeCallback(new MusicData(info.getPId(), info.getTitle(), description, info.getThumbnailUrl(), info.getPlayUri()));
        }catch (Exception e){
            LogUtil.e("weezer_music", e);
        }
    }

    /**
     * The favourite row is removed only when nothing else still refers to the song. Callers that
     * drop a like or playlist entry must delete that row before calling here, or the check below
     * finds it and keeps the favourite. Listeners are told even when nothing was deleted.
     */
    public void deleteFaveriteMusicInfo(MusicData musicData){
        if(musicData == null){
            return;
        }
        try {
            FaveriteMusicInfo oldInfo = faveriteMusicInfoDao.queryBuilder()
                    .where(FaveriteMusicInfoDao.Properties.PId.eq(musicData.getId())).unique();
            if (oldInfo != null){
                // Status 2 means a finished download. A row still downloading does not keep the
                // favourite.
                DownloadInfo downloadInfo = getDownloadInfoByStatus(musicData, 2);
                MyLikeInfo myLikeInfo = getMyLikeInfo(musicData);
                PlaylistSongInfo playlistSongInfo = getPlaylistSongInfo(musicData);

                // keep the entry while it is still downloaded, liked or in a playlist
                if (downloadInfo == null && myLikeInfo == null && playlistSongInfo == null){
                    faveriteMusicInfoDao.delete(oldInfo);
                }
            }

            dbDataChangeCallback(musicData);
        }catch (Exception e){
            LogUtil.e("weezer_music", e);
        }
    }

    /**
     * Counts plays per song, ignoring clicks within 60000 ms of the last counted one. With
     * likeCount 3: a click at 0 s inserts count 1, a click at 30 s is ignored, 70 s gives 2, and
     * 140 s gives 3, which saves the song as a favourite. Each later counted click saves it again.
     * The first insert never triggers a favourite, even when likeCount is 1.
     */
    public void addMusicClickInfoCount(MusicData musicData, int likeCount){
        if (musicData == null){
            return;
        }
        try {
            MusicClickInfo clickInfo = musicClickInfoDao.queryBuilder().where(MusicClickInfoDao.Properties.PId.eq(musicData.getId())).unique();
            if(clickInfo != null){
                // count at most one click per minute
                if(System.currentTimeMillis() - clickInfo.getClickTime() > 60000L){
                    clickInfo.setCount(clickInfo.getCount() + 1);
                    clickInfo.setClickTime(System.currentTimeMillis());
                    musicClickInfoDao.update(clickInfo);

                    if (clickInfo.getCount() >= likeCount){
                        saveFaveriteMusicInfo(musicData);
                    }
                }
            }else {
                clickInfo = new MusicClickInfo(null, musicData.getId(), System.currentTimeMillis(), 1);
                musicClickInfoDao.insert(clickInfo);
            }
        }catch (Exception e){
            LogUtil.e("weezer_music", e);
        }
    }

    public MusicClickInfoDao getMusicClickInfoDao() {
        return musicClickInfoDao;
    }

    /**
     * There is no duplicate check, so a listener added twice is called twice per event.
     */
    public void registerDataChangeListener(DbDataChangeListener listener){
        dataChangeListenerList.add(listener);
    }

    /**
     * ArrayList.remove drops only the first occurrence, so a listener registered twice needs two
     * unregister calls.
     */
    public void unRegisterDataChangeListener(DbDataChangeListener listener){
        if(listener != null && dataChangeListenerList.contains(listener)){
            dataChangeListenerList.remove(listener);
        }
    }

    public void registerPlaylistDataChangeListener(PlaylistDataChangeListener listener){
        playlistDataChangeListenerList.add(listener);
    }

    public void unRegisterPlaylistMusicDataChangeListener(PlaylistDataChangeListener listener){
        if(listener != null && playlistDataChangeListenerList.contains(listener)){
            playlistDataChangeListenerList.remove(listener);
        }
    }

    /**
     * The two where clauses are ANDed, matching both song id and status. It returns null for no
     * match, a null musicData, or any logged error, so callers cannot tell these apart.
     */
    public DownloadInfo getDownloadInfoByStatus(MusicData musicData, int status){
        try {
            return downloadInfoDao.queryBuilder()
                    .where(DownloadInfoDao.Properties.PId.eq(musicData.getId()))
                    .where(DownloadInfoDao.Properties.Status.eq(status))
                    .build().unique();

        }catch (Exception e){
            LogUtil.e("weezer_music", e);
        }
        return null;
    }


    /**
     * Matches on song id alone, whatever the status.
     */
    public DownloadInfo getDownloadInfoByPid(MusicData musicData){
        try {
            return downloadInfoDao.queryBuilder()
                    .where(DownloadInfoDao.Properties.PId.eq(musicData.getId()))
                    .build().unique();

        }catch (Exception e){
            LogUtil.e("weezer_music", e);
        }
        return null;
    }

    /**
     * Detaching first makes the query load a separate copy from the database instead of the cached
     * object the caller changed, so oldInfo holds the stored status. update then writes the
     * caller's values. Listeners are told only when the status changes. The offline count still
     * rises on every update with status 2.
     */
    public void updateDownloadInfo(DownloadInfo info){
        try {
            downloadInfoDao.detach(info);
            DownloadInfo oldInfo = downloadInfoDao.queryBuilder()
                    .where(DownloadInfoDao.Properties.Id.eq(info.getId())).build().unique();
            if(oldInfo != null){
                downloadInfoDao.update(info);
                if (info.getStatus() == 2){
                    addOfflinePlaylistCount();
                }
                if (oldInfo.getStatus() != info.getStatus()){
                    dbDataChangeCallback(new MusicData(info.getPId(), info.getTitle(), info.getDescription(), info.getThumbnailUrl(), info.getPlayUri()));
                }

            }
        }catch (Exception e){
            LogUtil.e("weezer_music", e);
        }
    }

    /**
     * If a type 0 summary row exists, its count goes up by one and its time is refreshed.
     * Otherwise a new row is created whose count is the number of downloads already at status 2.
     * Callers save the download first, so that number includes it; for example, three finished
     * rows give a count of 3, not 4.
     */
    public void addOfflinePlaylistCount(){
        try {
            // main playlist type 0: offline songs
            MainPlaylistInfo mainPlaylistInfo = mainPlaylistInfoDao.queryBuilder().where(MainPlaylistInfoDao.Properties.Type.eq(0)).unique();
            if (mainPlaylistInfo != null){
                mainPlaylistInfo.setUpdateTime(System.currentTimeMillis());
                mainPlaylistInfo.setCount(mainPlaylistInfo.getCount() + 1);
                saveMainPlaylist(mainPlaylistInfo);
            }else {
                long playlistId = 0;
                String name = MainApplication.getContext().getString(R.string.offline_songs);
                String desc = "";
                int count = downloadInfoDao.queryBuilder().where(DownloadInfoDao.Properties.Status.eq(2)).list().size();
                MainPlaylistInfo playlistInfo = new MainPlaylistInfo(null, playlistId, desc, name, "", 0, count, System.currentTimeMillis() );
                saveMainPlaylist(playlistInfo);
            }

        }catch (Exception e){
            LogUtil.e("weezer_music", e);
        }
    }

    /**
     * Sets an exact offline count but never creates the row. It writes, and so notifies listeners,
     * only when the value actually differs.
     */
    public void updateOfflinePlaylistCount(int count){
        try {
            MainPlaylistInfo mainPlaylistInfo = mainPlaylistInfoDao.queryBuilder().where(MainPlaylistInfoDao.Properties.Type.eq(0)).unique();
            if (mainPlaylistInfo != null){
                if(count != mainPlaylistInfo.getCount()){
                    mainPlaylistInfo.setCount(count);
                    saveMainPlaylist(mainPlaylistInfo);
                }
            }

        }catch (Exception e){
            LogUtil.e("weezer_music", e);
        }
    }

    /**
     * Subtracts one without a lower bound, so a count of 0 becomes -1. The update time is left
     * unchanged.
     */
    public void decreaseOfflinePlaylistCount(){
        try {
            MainPlaylistInfo mainPlaylistInfo = mainPlaylistInfoDao.queryBuilder().where(MainPlaylistInfoDao.Properties.Type.eq(0)).unique();
            if (mainPlaylistInfo != null){
                mainPlaylistInfo.setCount(mainPlaylistInfo.getCount() - 1);
                saveMainPlaylist(mainPlaylistInfo);
            }

        }catch (Exception e){
            LogUtil.e("weezer_music", e);
        }
    }

    /**
     * An empty list means no match, while null means the query failed and was logged.
     */
    public List<DownloadInfo> getDownloadsByStatus(int status){
        try {
            return downloadInfoDao.queryBuilder().where(DownloadInfoDao.Properties.Status.eq(status)).build().list();
        }catch (Exception e){
            LogUtil.e("weezer_music", e);
        }
        return null;
    }

    /**
     * Returns downloads whose status is -1, 0 or 1, which leaves out finished ones at 2. Failures
     * are logged under a different tag from the rest of the class.
     */
    public List<DownloadInfo> getDownloadingList(){
        try {
            return  downloadInfoDao.queryBuilder()
                    .where(DownloadInfoDao.Properties.Status.in(Integer.valueOf(-1), Integer.valueOf(0), Integer.valueOf(1)))
                    .build().list();

        }catch (Exception e){
            LogUtil.e("DbCOntroller", e);
        }
        return null;
    }

    public MyLikeInfoDao getMyLikeInfoDao() {
        return myLikeInfoDao;
    }

    /**
     * isProtected is 0 for local audio and 1 otherwise. Because the key is null, each call inserts
     * a new row. The liked-songs count comes from loading every like row and taking the list size,
     * so a song liked twice counts twice.
     */
    public void saveMyLikeInfo(MusicData musicData){
        try {
            // Compared by identity against the enum constant, so a null type counts as not local.
            int isProtected = musicData.getType() == MusicData.MsicDataType.local_audio ? 0 : 1;
            MyLikeInfo info = new MyLikeInfo(null, musicData.getId(), musicData.getTitle(), musicData.getDescription(),
                    musicData.getThumbnail(), 0L, musicData.getPlayUri(), musicData.getDurationTime(), isProtected);
            myLikeInfoDao.save(info);
            saveFaveriteMusicInfo(musicData);

            // main playlist type 1: liked songs
            MainPlaylistInfo mainPlaylistInfo = mainPlaylistInfoDao.queryBuilder().where(MainPlaylistInfoDao.Properties.Type.eq(1)).unique();
            if (mainPlaylistInfo != null) {
                int count = myLikeInfoDao.queryBuilder().list().size();
                mainPlaylistInfo.setUpdateTime(System.currentTimeMillis());
                mainPlaylistInfo.setCount(count);
                saveMainPlaylist(mainPlaylistInfo);
            }else {
                long playlistId = 0;
                String name = MainApplication.getContext().getString(R.string.liked_songs);
                String desc = "";
                int count = myLikeInfoDao.queryBuilder().list().size();
                MainPlaylistInfo playlistInfo = new MainPlaylistInfo(null, playlistId, desc, name, "", 1, count, System.currentTimeMillis() );
                saveMainPlaylist(playlistInfo);
            }

        }catch (Exception e){
            LogUtil.e("weezer_music", e);
        }

    }

    /**
     * Returns null when the song has no like row or the lookup fails.
     */
    public MyLikeInfo getMyLikeInfo(MusicData musicData){
        try {
            return myLikeInfoDao.queryBuilder().where(MyLikeInfoDao.Properties.PId.eq(musicData.getId())).build().unique();
        }catch (Exception e){
            LogUtil.e("weezer_music", e);
        }
        return null;
    }

    /**
     * The like row is deleted before deleteFaveriteMusicInfo, so the like check there no longer
     * keeps the favourite. The liked-songs count is then recounted from the table rather than
     * decremented.
     */
    public void deleteMyLikeInfo(MusicData musicData){
        try {
            MyLikeInfo info = getMyLikeInfo(musicData);
            myLikeInfoDao.delete(info);
            deleteFaveriteMusicInfo(musicData);
            int count = myLikeInfoDao.queryBuilder().list().size();
            MainPlaylistInfo mainPlaylistInfo = mainPlaylistInfoDao.queryBuilder().where(MainPlaylistInfoDao.Properties.Type.eq(1)).unique();
            if (mainPlaylistInfo != null){
                mainPlaylistInfo.setCount(count);
                saveMainPlaylist(mainPlaylistInfo);
            }

        }catch (Exception e){
            LogUtil.e("weezer_music", e);
        }
    }

    public PlaylistSongInfoDao getPlaylistSongInfoDao() {
        return playlistSongInfoDao;
    }

    public PlaylistInfoDao getPlaylistInfoDao() {
        return playlistInfoDao;
    }

    /**
     * The playlist is looked up by local id, and its summary row by both local and server ids. If
     * the playlist is missing, the resulting exception is logged and nothing is saved. A song
     * already in that playlist is not inserted again, but the cover and count steps below still
     * run, and listeners are told once here and again by saveMainPlaylist.
     */
    public void savePlaylistSongInfo(MusicData musicData, Long playlistId){
        try {
            String description = musicData.getDescription();

            PlaylistInfo playlistInfo = DbManager.getInstance().getPlaylistInfoDao().queryBuilder().where(PlaylistInfoDao.Properties.Id.eq(playlistId)).unique();
            MainPlaylistInfo mainPlaylistInfo = mainPlaylistInfoDao.queryBuilder().where(MainPlaylistInfoDao.Properties.LocalPlaylistId.eq(playlistInfo.getId()),
                    MainPlaylistInfoDao.Properties.ServerPlaylistId.eq(playlistInfo.getPlaylistId())).unique();

            int isProtected = musicData.getType() == MusicData.MsicDataType.local_audio ? 0 : 1;
            PlaylistSongInfo songInfo = new PlaylistSongInfo(null, musicData.getId(), musicData.getTitle(), description,
                    musicData.getThumbnail(), 0L, musicData.getPlayUri(), playlistId, musicData.getDurationTime(), isProtected);

            PlaylistSongInfo sinfo = playlistSongInfoDao.queryBuilder().where(PlaylistSongInfoDao.Properties.PlaylistId.eq(playlistId))
                    .where(PlaylistSongInfoDao.Properties.PId.eq(musicData.getId())).unique();
            if (sinfo == null){
                playlistSongInfoDao.save(songInfo);
            }

            List<PlaylistSongInfo> playlistSongInfos = playlistSongInfoDao.queryBuilder().where(PlaylistSongInfoDao.Properties.PlaylistId.eq(playlistId)).list();
            // the first song added sets the playlist cover
            if(musicData.getType() != MusicData.MsicDataType.importPlaylist){
                // The size check runs after the insert. A size of 1 means this song is the only
                // entry, either just added or re-added, so its thumbnail becomes the cover of both
                // rows.
                if (playlistSongInfos!= null && playlistSongInfos.size() == 1){
                    playlistInfo.setThumbnailUrl(musicData.getThumbnail());
                    playlistInfoDao.update(playlistInfo);
                    if (mainPlaylistInfo != null){
                        mainPlaylistInfo.setThumbnail(musicData.getThumbnail());
                    }
                }
            }

            if (mainPlaylistInfo != null){
                // The count is the full recount from the list above, so duplicate add calls do not
                // inflate it.
                mainPlaylistInfo.setCount(playlistSongInfos.size());
                mainPlaylistInfo.setUpdateTime(System.currentTimeMillis());
                saveMainPlaylist(mainPlaylistInfo);
            }

            for(PlaylistDataChangeListener listener: playlistDataChangeListenerList){
                listener.onDatasetChanged();
            }

        }catch (Exception e){
            LogUtil.e("weezer_music", e);
        }

    }

    /**
     * The membership row is deleted before the favourite check, so this playlist no longer keeps
     * the song, though another playlist or a like still does. The summary count is not changed
     * here.
     */
    public void deleteSongFromPlaylist(PlaylistData playlistData, MusicData musicData){
        try {
            PlaylistSongInfo playlistSongInfo = playlistSongInfoDao.queryBuilder()
                    .where(PlaylistSongInfoDao.Properties.PlaylistId.eq(playlistData.getId()))
                    .where(PlaylistSongInfoDao.Properties.PId.eq(musicData.getId())).unique();

            if (playlistSongInfo != null){
                DbManager.getInstance().getPlaylistSongInfoDao().delete(playlistSongInfo);
                DbManager.getInstance().deleteFaveriteMusicInfo(musicData);
            }
        }catch (Exception e){
            LogUtil.e("weezer_music", e);
        }
    }


    /**
     * Newest entries come first, by descending row key. Returns null on failure.
     */
    public List<PlaylistSongInfo> getPlaylistSongsInfo(Long playlistId ){
        try {
            return playlistSongInfoDao.queryBuilder().where(PlaylistSongInfoDao.Properties.PlaylistId.eq(playlistId))
                    .orderDesc(PlaylistSongInfoDao.Properties.Id).build().list();
        }catch (Exception e){
            LogUtil.e("weezer_music", e);
        }
        return null;
    }

    /**
     * limit(1) lets a song that appears in several playlists return one match instead of making
     * unique fail on many rows.
     */
    public PlaylistSongInfo getPlaylistSongInfo(MusicData musicData){
        try {
            return playlistSongInfoDao.queryBuilder().where(PlaylistSongInfoDao.Properties.PId.eq(musicData.getId()))
                    .limit(1).unique();
        }catch (Exception e){
            LogUtil.e("weezer_music", e);
        }
        return null;
    }

    public MainPlaylistInfoDao getMainPlaylistInfoDao() {
        return mainPlaylistInfoDao;
    }

    /**
     * Each membership row is deleted before its favourite check, as in deleteSongFromPlaylist. An
     * empty playlist does nothing.
     */
    public void deletePlaylistSongInfo(Long playlistId){
        try {
            List<PlaylistSongInfo> playlistSongInfos = playlistSongInfoDao.queryBuilder().where(PlaylistSongInfoDao.Properties.PlaylistId.eq(playlistId)).list();
            if(playlistSongInfos !=null && playlistSongInfos.size() >0){
                for(PlaylistSongInfo info: playlistSongInfos){
                    playlistSongInfoDao.delete(info);

                    MusicData musicData = new MusicData(info.getPId(), info.getTitle(), info.getDescription(), info.getThumbnailUrl(),
                            info.getPlayUri());
                    deleteFaveriteMusicInfo(musicData);
                }
            }

        }catch (Exception e){
            LogUtil.e("weezer_music", e);
        }
    }

    /**
     * After save, info.getId() holds the row key, which is new on first insert. With an existing
     * summary row, the count is recounted. The time is refreshed only when the playlist was not
     * just renamed and its thumbnail changed; a pure rename leaves it. A null thumbnail throws
     * after the playlist row is saved, so 0L comes back even though the write stuck.
     */
    public long savePlaylist(PlaylistInfo info){
        try {
            playlistInfoDao.save(info);
            MainPlaylistInfo mainPlaylistInfo = mainPlaylistInfoDao.queryBuilder().where(MainPlaylistInfoDao.Properties.LocalPlaylistId.eq(info.getId()),
                    MainPlaylistInfoDao.Properties.ServerPlaylistId.eq(info.getPlaylistId())).unique();
            if (mainPlaylistInfo != null){
                List<PlaylistSongInfo> playlistSongInfos = playlistSongInfoDao.queryBuilder().where(PlaylistSongInfoDao.Properties.PlaylistId.eq(info.getId())).list();
                int count = playlistSongInfos.size();
                mainPlaylistInfo.setCount(count);
                mainPlaylistInfo.setName(info.getName());
                if (!info.getIsRename() && !info.getThumbnailUrl().equals(mainPlaylistInfo.getThumbnail())){
                    mainPlaylistInfo.setUpdateTime(System.currentTimeMillis());
                }
                mainPlaylistInfo.setThumbnail(info.getThumbnailUrl());
                saveMainPlaylist(mainPlaylistInfo);
            }else {
                // main playlist type 2: user playlist
                MainPlaylistInfo playlistInfo = new MainPlaylistInfo(null, info.getId(), "", info.getName(), null, 2, 0, System.currentTimeMillis());
                saveMainPlaylist(playlistInfo);
            }
            for(PlaylistDataChangeListener listener: playlistDataChangeListenerList){
                listener.onDatasetChanged();
            }
            return info.getId();
        }catch (Exception e){
            LogUtil.e("weezer_music", e);
            return 0L;
        }
    }

    /**
     * Every summary-row write passes through here, so each one triggers a playlist notification,
     * even when the calling method notifies again itself.
     */
    public void saveMainPlaylist(MainPlaylistInfo info){
        try {
            mainPlaylistInfoDao.save(info);
            for(PlaylistDataChangeListener listener: playlistDataChangeListenerList){
                listener.onDatasetChanged();
            }
        }catch (Exception e){
            LogUtil.e("weezer_music", e);
        }
    }



    /**
     * The playlist row is deleted first, then its songs with favourite cleanup. The in-memory info
     * still carries both ids, so the summary row can be found and deleted afterwards.
     */
    public void deletePlaylist(PlaylistInfo info){
        try {
            playlistInfoDao.delete(info);

            deletePlaylistSongInfo(info.getId());

            MainPlaylistInfo mainPlaylistInfo = mainPlaylistInfoDao.queryBuilder().where(MainPlaylistInfoDao.Properties.LocalPlaylistId.eq(info.getId()),
                    MainPlaylistInfoDao.Properties.ServerPlaylistId.eq(info.getPlaylistId())).unique();
            if (mainPlaylistInfo != null){
                mainPlaylistInfoDao.delete(mainPlaylistInfo);
            }

            for(PlaylistDataChangeListener listener: playlistDataChangeListenerList){
                listener.onDatasetChanged();
            }
        }catch (Exception e){
            LogUtil.e("weezer_music", e);
        }
    }

    /**
     * The song id is the LocalAudioInfo key. An existing override gets the new name; otherwise a
     * row is inserted that is not marked deleted. The caller's object and the first matching entry
     * in the current play list are retitled in memory, so the screen updates without a reload.
     * Exceptions are not caught here.
     */
    public void renameLocalAudioInfo(MusicData musicData, String name){
        LocalAudioInfo info = getInstance().getLocalAudioInfoDao().queryBuilder()
                .where(LocalAudioInfoDao.Properties.Id.eq(musicData.getId())).build().unique();
        if(info != null){
            info.setName(name);
            localAudioInfoDao.update(info);
        }else {
            info = new LocalAudioInfo(musicData.getId(), name, false);
            localAudioInfoDao.insert(info);
        }
        musicData.setTitle(name);

        if(PlayManager.getInstance().getPlayList() != null){
            for(MusicData m: PlayManager.getInstance().getPlayList()){
                if(musicData.getId().equals(m.getId())){
                    m.setTitle(name);
                    break;
                }
            }
        }

        dbDataChangeCallback(musicData);
    }

    /**
     * The track is marked as deleted instead of removed, so the override row stays and records the
     * deletion. It is also taken out of the current play list, and delete listeners are told.
     * Exceptions reach the caller.
     */
    public void deleteLocalAudioInfo(MusicData musicData){
        LocalAudioInfo info = getInstance().getLocalAudioInfoDao().queryBuilder()
                .where(LocalAudioInfoDao.Properties.Id.eq(musicData.getId())).build().unique();
        if(info != null){
            info.setIsDelete(true);
            localAudioInfoDao.update(info);
        }else {
            info = new LocalAudioInfo(musicData.getId(), musicData.getTitle(), true);
            localAudioInfoDao.insert(info);
        }

        PlayManager.getInstance().removeMusicInPlaylist(musicData);
        dbDataDeleteCallback(musicData);
    }

}
