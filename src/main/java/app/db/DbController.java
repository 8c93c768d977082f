/*
 * Gives the app one entry point to its greenDAO tables. getInstance builds a controller from the
 * application context. Every controller shares one static DaoMaster opened on weezer.db at schema
 * version 3, and each gets its own DaoSession whose DAOs it keeps in final fields. Writes also
 * keep the MainPlaylist summary rows in step: type 0 for the downloaded category, type 1 for liked
 * songs and type 2 for user playlists. Favorites are written by saveFavorite and
 * saveFavoriteFromDownload and removed by removeFavoriteIfUnused once no reference to the song
 * remains. Changes are announced to two per-instance listener lists.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.db2.DaoMaster;
import app.db2.DaoSession;
import listener.DataChangeListener;
import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import music.tzh.zzyy.weezer.db.LocalAudioInfo;
import music.tzh.zzyy.weezer.db.MusicClickInfo;
import music.tzh.zzyy.weezer.db.PlaylistInfo;
import music.tzh.zzyy.weezer.db.PlaylistSongInfo;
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
import app.music.player.PlayManager;

import org.greenrobot.greendao.query.QueryBuilder;

import listeners.MusicActionListener;

public final class DbController {
    /**
     * Cached by getInstance. The public constructor can still make other instances, which share
     * daoMaster but have their own sessions and listener lists.
     */
    public static DbController instance;
    /**
     * Opened by the first constructor call and shared by every instance after that.
     */
    public static DaoMaster daoMaster;

    public final Context context;
    public final LocalAudioInfoDao localAudioInfoDao;
    public final SearchHistoryInfoDao searchHistoryInfoDao;
    public final PlaylistInfoDao playlistInfoDao;
    public final PlaylistSongInfoDao playlistSongInfoDao;
    public final FaveriteMusicInfoDao favoriteMusicInfoDao;
    public final DownloadInfoDao downloadInfoDao;
    public final MyLikeInfoDao myLikeInfoDao;
    public final MainPlaylistInfoDao mainPlaylistInfoDao;
    public final CacheFileInfoDao cacheFileInfoDao;
    public final MusicClickInfoDao musicClickInfoDao;

    /**
     * Lazily builds the shared controller with double-checked locking. MainApplication.instance
     * must already be set, since its application context is used to open the database.
     */
    public static DbController getInstance() {
        if (null == instance) {
            synchronized (DbController.class) {
                if (null == instance) {
                    instance = new DbController(MainApplication.instance.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Updates the type-0 summary row, the one created with the play_list_cate_downloaded name. An
     * existing row gets one added to songCount. A missing row is created with songCount counted
     * from downloads with status 2, so when saveDownload has just stored the first such download
     * the new row starts at 1, not 0.
     */
    public void bumpMainPlaylist() {
        try {
            // unique() fails if more than one type-0 row exists; the catch below then logs and
            // nothing is saved.
            MainPlaylist mainPlaylist = mainPlaylistInfoDao.queryBuilder().where(
                    MainPlaylistInfoDao.Properties.Type.eq(0)).unique();
            if (mainPlaylist != null) {
                mainPlaylist.updateTime = System.currentTimeMillis();
                mainPlaylist.songCount += 1;
                saveMainPlaylist(mainPlaylist);
            } else {
                saveMainPlaylist(new MainPlaylist(null, 0L, "",
                        MainApplication.instance.getApplicationContext().getString(
                                R.string.play_list_cate_downloaded), "", 0,
                        downloadInfoDao.queryBuilder().where(
                                DownloadInfoDao.Properties.Status.eq(2)).list().size(),
                        System.currentTimeMillis()));
            }
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
        }
    }

    public DbController(Context context) {
        this.context = context;
        if (daoMaster == null) {
            synchronized (DbController.class) {
                if (daoMaster == null) {
                    // getWritableDatabase is what runs WeezerOpenHelper.onCreate or onUpgrade on
                    // first open, so schema changes happen inside the first constructor call.
                    SQLiteOpenHelper helper = new WeezerOpenHelper(context, "weezer.db", null, 3);
                    daoMaster = new DaoMaster(helper.getWritableDatabase());
                }
            }
        }
        // A new session per instance means entity identity caches are not shared between
        // controllers.
        DaoSession daoSession = daoMaster.newSession();
        localAudioInfoDao = daoSession.localAudioInfoDao;
        searchHistoryInfoDao = daoSession.searchHistoryInfoDao;
        playlistInfoDao = daoSession.playlistInfoDao;
        playlistSongInfoDao = daoSession.playlistSongInfoDao;
        downloadInfoDao = daoSession.downloadInfoDao;
        cacheFileInfoDao = daoSession.cacheFileInfoDao;
        favoriteMusicInfoDao = daoSession.faveriteMusicInfoDao;
        myLikeInfoDao = daoSession.myLikeInfoDao;
        mainPlaylistInfoDao = daoSession.mainPlaylistInfoDao;
        musicClickInfoDao = daoSession.musicClickInfoDao;
        // Both lists start empty and are filled only through addMusicChangeListener or direct use
        // of the public fields.
        musicChangeListeners = new ArrayList<>();
        dataChangeListeners = new ArrayList<>();
    }

    /**
     * Told onDataChanged after each saveMainPlaylist, and again at the end of savePlaylist and
     * addSongToPlaylist.
     */
    public final ArrayList<DataChangeListener> dataChangeListeners;

    /**
     * Receives onMusicRenamed from notifyMusicChanged and onMusicDeleted from saveLocalAudio.
     */
    public final ArrayList<MusicActionListener> musicChangeListeners;

    /**
     * There is no duplicate check, so a listener added twice is called twice per event.
     */
    public void addMusicChangeListener(MusicActionListener musicActionListener) {
        musicChangeListeners.add(musicActionListener);
    }

    /**
     * ArrayList.remove drops only the first occurrence, so a listener added twice needs two calls.
     * Null and unknown listeners are ignored.
     */
    public void removeMusicChangeListener(MusicActionListener musicActionListener) {
        if (musicActionListener != null && musicChangeListeners.contains(musicActionListener)) {
            musicChangeListeners.remove(musicActionListener);
        }
    }

    /**
     * Replaces any favorite with the download's pId by deleting and then inserting, so the row
     * gets a fresh id. The type column is stored as an empty string and addTime is copied from the
     * download.
     */
    public void saveFavoriteFromDownload(DownloadInfo downloadInfo) {
        if (downloadInfo != null) {
            try {
                Long id = null;
                FavoriteMusicInfo favoriteMusic = favoriteMusicInfoDao.queryBuilder().where(
                        FaveriteMusicInfoDao.Properties.PId.eq(downloadInfo.pId)).unique();
                if (favoriteMusic != null) {
                    favoriteMusicInfoDao.delete(favoriteMusic);
                }

                // id is always null here, so save inserts and greenDAO assigns the key.
                favoriteMusicInfoDao.save(new FavoriteMusicInfo(id, downloadInfo.pId, downloadInfo.title,
                        downloadInfo.description, downloadInfo.thumbnailUrl, downloadInfo.addTime,
                        downloadInfo.playUri, downloadInfo.duration, ""));
                notifyMusicChanged(new MusicData(downloadInfo.pId, downloadInfo.title, downloadInfo.description,
                        downloadInfo.thumbnailUrl, downloadInfo.playUri));
            } catch (Exception e) {
                Log.e("weezer_music", e.getMessage(), e);
            }
        }
    }

    /**
     * Local music, as judged by PlayManager.isLocalMusic, is not written to the favorites table,
     * yet listeners are still notified. Other songs replace any existing row for the same id,
     * stored with addTime 0 and the type's string form or an empty string.
     */
    public void saveFavorite(MusicData musicData) {
        if (musicData != null) {
            try {
                if (!PlayManager.getInstance().isLocalMusic(musicData)) {
                    FavoriteMusicInfo favoriteMusic =
                            favoriteMusicInfoDao.queryBuilder().where(
                                    FaveriteMusicInfoDao.Properties.PId.eq(musicData.getId())).unique();
                    if (favoriteMusic != null) {
                        favoriteMusicInfoDao.delete(favoriteMusic);
                    }
                    favoriteMusicInfoDao.save(new FavoriteMusicInfo(null, musicData.getId(),
                            musicData.getTitle(), musicData.getDescription(),
                            musicData.getThumbnail(), 0L, musicData.getPlayUri(),
                            musicData.getDurationTime(),
                            (musicData.getType() != null) ? musicData.getType().toString() : ""));
                }
                notifyMusicChanged(musicData);
            } catch (Exception e) {
                Log.e("weezer_music", e.getMessage(), e);
            }
        }
    }

    /**
     * Inserts a like without checking for an existing one, then also makes the song a favorite and
     * sets the type-1 summary row's songCount to the total number of like rows. Example: with 4
     * likes stored, a new like makes the row read 5. A null musicData throws inside the try and is
     * only logged.
     */
    public void saveMyLike(MusicData musicData) {
        try {
            // The stored type is 0 for local_audio and 1 for any other type, including null.
            myLikeInfoDao.save(new MyLikeInfo(null, musicData.getId(), musicData.getTitle(),
                    musicData.getDescription(), musicData.getThumbnail(), 0L,
                    musicData.getPlayUri(), musicData.getDurationTime(),
                    (musicData.getType() == MusicData.MsicDataType.local_audio) ? 0 : 1));

            saveFavorite(musicData);
            MainPlaylist mainPlaylist = mainPlaylistInfoDao.queryBuilder().where(
                    MainPlaylistInfoDao.Properties.Type.eq(1)).unique();
            if (null != mainPlaylist) {
                // songCount is recounted from the table rather than incremented, so it matches the
                // number of like rows after every call.
                mainPlaylist.songCount = myLikeInfoDao.queryBuilder().list().size();
                mainPlaylist.updateTime = System.currentTimeMillis();
            } else {
                String name = MainApplication.instance.getApplicationContext().getString(
                        R.string.play_list_cate_my_like);

                mainPlaylist = new MainPlaylist(null, 0L, "", name, "", 1,
                        myLikeInfoDao.queryBuilder().list().size(), System.currentTimeMillis());

            }
            saveMainPlaylist(mainPlaylist);
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
        }
    }

    // Counts at most one click per minute and adds the song to favorites once the threshold is reached.
    public void recordMusicClick(MusicData musicData, int threshold) {
        try {
            if (musicData != null) {
                MusicClickInfo musicClickInfo = musicClickInfoDao.queryBuilder().where(
                        MusicClickInfoDao.Properties.PId.eq(musicData.getId())).unique();
                // The first recorded click stores count 1 and is not compared with threshold, so a
                // song reaches saveFavorite no earlier than on its second counted click.
                if (musicClickInfo == null) {
                    musicClickInfoDao.insert(
                            new MusicClickInfo(null, musicData.getId(), System.currentTimeMillis(),
                                    1));
                } else if (System.currentTimeMillis() - musicClickInfo.clickTime > 60000) {
                    // Example with threshold 3: clicks at 0 s, 30 s, 90 s and 200 s give counts 1,
                    // 1, 2 and 3. The 30 s click is under the 60000 ms gap and leaves clickTime
                    // unchanged. saveFavorite runs at 200 s and again on every later counted
                    // click.
                    musicClickInfo.count++;
                    musicClickInfo.clickTime = System.currentTimeMillis();
                    musicClickInfoDao.update(musicClickInfo);
                    if (musicClickInfo.count >= threshold) {
                        saveFavorite(musicData);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
        }
    }

    /**
     * Not wrapped in try, so DAO errors reach the caller. The lookup uses the row id equal to the
     * music id. The song is removed from PlayManager before listeners hear onMusicDeleted.
     */
    public void saveLocalAudio(MusicData musicData) {

        LocalAudioInfo localAudioInfo = getInstance().localAudioInfoDao.queryBuilder().where(
                LocalAudioInfoDao.Properties.Id.eq(musicData.getId())).build().unique();
        // Either branch leaves a row for this id with isDelete set. An existing row is flagged in
        // place, and a missing one is inserted already flagged.
        if (localAudioInfo != null) {
            localAudioInfo.isDelete = true;
            localAudioInfoDao.update(localAudioInfo);
        } else {
            localAudioInfoDao.insert(
                    new LocalAudioInfo(musicData.getId(), musicData.getTitle(), true));
        }
        PlayManager.getInstance().removeMusic(musicData);
        Iterator<MusicActionListener> it = musicChangeListeners.iterator();
        while (it.hasNext()) {
            it.next().onMusicDeleted(musicData);
        }
    }

    /**
     * save inserts when the entity's id is null and updates otherwise. Listeners are told only
     * after the write succeeds, and a listener that throws stops the rest from hearing the change.
     */
    public void saveMainPlaylist(MainPlaylist mainPlaylist) {
        try {
            mainPlaylistInfoDao.save(mainPlaylist);
            for (DataChangeListener dataChangeListener : dataChangeListeners) {
                dataChangeListener.onDataChanged();
            }
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
        }
    }

    /**
     * Returns the playlist's local id after saving, or 0 if anything throws.
     */
    public long savePlaylist(PlaylistInfo playlistInfo) {
        try {
            // Saving first gives a new PlaylistInfo its id, which both the summary lookup and the
            // new summary row need.
            playlistInfoDao.save(playlistInfo);
            // The summary row must match both the local id and the server playlist id.
            MainPlaylist mainPlaylist = mainPlaylistInfoDao.queryBuilder().where(
                    MainPlaylistInfoDao.Properties.LocalPlaylistId.eq(playlistInfo.id),
                    MainPlaylistInfoDao.Properties.ServerPlaylistId.eq(playlistInfo.playlistId)).unique();
            if (mainPlaylist != null) {
                // songCount is recounted from the PlaylistSongInfo rows of this playlist.
                mainPlaylist.songCount = playlistSongInfoDao.queryBuilder().where(
                        PlaylistSongInfoDao.Properties.PlaylistId.eq(playlistInfo.id)).list().size();
                mainPlaylist.name = playlistInfo.name;
                // Renamed playlists, and saves that keep the same cover, leave updateTime as it
                // is.
                if (!(playlistInfo.isRename || playlistInfo.thumbnailUrl.equals(mainPlaylist.coverUrl))) {
                    mainPlaylist.updateTime = System.currentTimeMillis();
                }
                mainPlaylist.coverUrl = playlistInfo.thumbnailUrl;
                saveMainPlaylist(mainPlaylist);
            } else {
                // New playlists get a type-2 summary row with no cover and songCount 0.
                saveMainPlaylist(
                        new MainPlaylist(null, playlistInfo.id, "", playlistInfo.name, null, 2, 0,
                                System.currentTimeMillis()));
            }
            // Listeners hear onDataChanged twice per call: once inside saveMainPlaylist and again
            // here.
            for (DataChangeListener dataChangeListener : dataChangeListeners) {
                dataChangeListener.onDataChanged();
            }
            return playlistInfo.id;
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
            return 0;
        }
    }

    /**
     * Rows come back highest id first. Returns null rather than an empty list when the query
     * throws.
     */
    public List<PlaylistSongInfo> getPlaylistSongs(Long playlistId) {
        try {
            return playlistSongInfoDao.queryBuilder().where(
                    PlaylistSongInfoDao.Properties.PlaylistId.eq(playlistId)).orderDesc(
                    PlaylistSongInfoDao.Properties.Id).build().list();
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
            return null;
        }
    }

    /**
     * Returns null both when no like row exists and when the lookup throws, for example on a null
     * musicData or more than one matching row.
     */
    public MyLikeInfo getMyLikeInfo(MusicData musicData) {
        try {
            return myLikeInfoDao.queryBuilder().where(
                    MyLikeInfoDao.Properties.PId.eq(musicData.getId())).build().unique();
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
            return null;
        }
    }

    /**
     * save inserts or updates by id. Each call with status 2 adds to the type-0 summary count
     * through bumpMainPlaylist, and listeners are notified whatever the status.
     */
    public void saveDownload(DownloadInfo downloadInfo) {
        try {
            downloadInfoDao.save(downloadInfo);
            if (downloadInfo.status == 2) {
                bumpMainPlaylist();
            }
            notifyMusicChanged(new MusicData(downloadInfo.pId, downloadInfo.title, downloadInfo.description,
                    downloadInfo.thumbnailUrl, downloadInfo.playUri));
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
        }
    }

    /**
     * Only updates a download that is already stored; an unknown id is left alone.
     */
    public void updateDownload(DownloadInfo downloadInfo) {
        try {
            // Detaching drops the passed object from the session cache, so the query below loads a
            // separate copy holding the stored status. Without it, the lookup could return the
            // same object and the status comparison would never see a change.
            downloadInfoDao.detach(downloadInfo);
            DownloadInfo download = downloadInfoDao.queryBuilder().where(
                    DownloadInfoDao.Properties.Id.eq(downloadInfo.id)).build().unique();
            if (download != null) {
                downloadInfoDao.update(downloadInfo);
                // bumpMainPlaylist runs on every update with status 2, while listeners hear only
                // of status changes. A stored 1 updated to 2 notifies; 2 updated to 2 does not.
                if (downloadInfo.status == 2) {
                    bumpMainPlaylist();
                }
                if (download.status != downloadInfo.status) {
                    notifyMusicChanged(new MusicData(downloadInfo.pId, downloadInfo.title,
                            downloadInfo.description, downloadInfo.thumbnailUrl, downloadInfo.playUri));
                }
            }
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
        }
    }

    public DownloadInfo getDownloadInfo(MusicData mData) {
        try {
            return downloadInfoDao.queryBuilder().where(
                    DownloadInfoDao.Properties.PId.eq(mData.getId())).build().unique();
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
            return null;
        }
    }

    /**
     * Both where clauses must hold, so only a row with this pId and status 2 is returned. Returns
     * null otherwise or on error.
     */
    public DownloadInfo getCompletedDownload(MusicData mData) {
        try {
            return downloadInfoDao.queryBuilder().where(
                    DownloadInfoDao.Properties.PId.eq(mData.getId())).where(
                    DownloadInfoDao.Properties.Status.eq(2)).build().unique();
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
            return null;
        }
    }

    /**
     * Matches status -1, 0 or 1; rows with status 2 or any other value are left out. Returns null
     * on error.
     */
    public List<DownloadInfo> getUnfinishedDownloads() {
        try {
            return downloadInfoDao.queryBuilder().where(DownloadInfoDao.Properties.Status.in(
                    Integer.valueOf(-1), Integer.valueOf(0), Integer.valueOf(1))).build().list();
        } catch (Exception e) {
            Log.e("DbCOntroller", e.getMessage(), e);
            return null;
        }
    }

    /**
     * Every music change is sent as onMusicRenamed, including favorite, download and removal
     * updates.
     */
    public void notifyMusicChanged(MusicData musicData) {
        for (MusicActionListener listener : musicChangeListeners) {
            listener.onMusicRenamed(musicData);
        }
    }

    /**
     * The like row is deleted before removeFavoriteIfUnused runs, so that check no longer sees it.
     * The type-1 summary row is only updated here, never created, and its updateTime is left
     * unchanged.
     */
    public void removeMyLike(MusicData musicData) {
        try {
            myLikeInfoDao.delete(getMyLikeInfo(musicData));
            removeFavoriteIfUnused(musicData);
            int size = myLikeInfoDao.queryBuilder().list().size();
            MainPlaylist mainPlaylist = mainPlaylistInfoDao.queryBuilder().where(
                    MainPlaylistInfoDao.Properties.Type.eq(1)).unique();
            if (mainPlaylist != null) {
                mainPlaylist.songCount = size;
                saveMainPlaylist(mainPlaylist);
            }
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
        }
    }

    /**
     * Keeps the favorite while any of three references remain: a download with status 2, a like
     * row, or any playlist entry with the same pId. Example: a song in two playlists that is
     * removed from one keeps its favorite. Listeners are notified even when nothing was deleted.
     */
    public void removeFavoriteIfUnused(MusicData musicData) {
        if (musicData != null) {
            try {
                FavoriteMusicInfo favoriteMusic =
                        favoriteMusicInfoDao.queryBuilder().where(
                                FaveriteMusicInfoDao.Properties.PId.eq(musicData.getId())).unique();
                if (favoriteMusic != null) {
                    DownloadInfo completedDownload = getCompletedDownload(musicData);
                    MyLikeInfo myLikeInfo = getMyLikeInfo(musicData);
                    PlaylistSongInfo playlistSongInfo = null;
                    try {
                        // limit(1) keeps unique() from failing when the song is in several
                        // playlists. If the lookup still throws, the entry counts as absent and
                        // the favorite can be deleted.
                        playlistSongInfo = playlistSongInfoDao.queryBuilder().where(
                                PlaylistSongInfoDao.Properties.PId.eq(musicData.getId())).limit(1).unique();
                    } catch (Exception e) {
                        Log.e("weezer_music", e.getMessage(), e);
                    }
                    if (null == completedDownload && null == myLikeInfo
                            && null == playlistSongInfo) {
                        favoriteMusicInfoDao.delete(favoriteMusic);
                    }
                }
                notifyMusicChanged(musicData);
            } catch (Exception e) {
                Log.e("weezer_music", e.getMessage(), e);
            }
        }
    }

    /**
     * Deletes the entry only if one matches both the playlist and the song. The favorite is
     * rechecked after the delete, so this entry is no longer counted. The summary row's songCount
     * is not changed here.
     */
    public void removeSongFromPlaylist(PlaylistData playlistData, MusicData musicData) {
        try {
            PlaylistSongInfo playlistSongInfo = playlistSongInfoDao.queryBuilder().where(
                    PlaylistSongInfoDao.Properties.PlaylistId.eq(playlistData.id)).where(
                    PlaylistSongInfoDao.Properties.PId.eq(musicData.getId())).unique();
            if (playlistSongInfo != null) {
                getInstance().playlistSongInfoDao.delete(playlistSongInfo);
                getInstance().removeFavoriteIfUnused(musicData);
            }
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
        }
    }

    public void clearPlaylistSongs(Long playlistId) {
        try {
            List<PlaylistSongInfo> list = playlistSongInfoDao.queryBuilder().where(
                    PlaylistSongInfoDao.Properties.PlaylistId.eq(playlistId)).list();
            if (list != null && list.size() > 0) {
                // Each row is deleted before its favorite check. An exception stops the loop and
                // leaves later rows in place.
                for (PlaylistSongInfo playlistSongInfo : list) {
                    playlistSongInfoDao.delete(playlistSongInfo);
                    removeFavoriteIfUnused(
                            new MusicData(playlistSongInfo.pId, playlistSongInfo.title,
                                    playlistSongInfo.description, playlistSongInfo.thumbnailUrl,
                                    playlistSongInfo.playUri));
                }
            }
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
        }
    }

    /**
     * Subtracts one from the type-0 summary row if it exists. No lower bound is applied, so 0
     * becomes -1.
     */
    public void decrementMainPlaylistCount() {
        try {
            MainPlaylist mainPlaylist = mainPlaylistInfoDao.queryBuilder().where(
                    MainPlaylistInfoDao.Properties.Type.eq(0)).unique();
            if (mainPlaylist != null) {
                mainPlaylist.songCount--;
                saveMainPlaylist(mainPlaylist);
            }
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
        }
    }

    /**
     * Adds the song to the playlist unless it is already there, then refreshes the playlist's
     * summary row. A missing PlaylistInfo throws inside the try and is only logged.
     */
    public void addSongToPlaylist(MusicData mData, Long playlistId) {

        try {

            String des = mData.getDescription();
            PlaylistInfo playlistInfo =
                    getInstance().playlistInfoDao.queryBuilder().where(
                            PlaylistInfoDao.Properties.Id.eq(playlistId)).unique();
            MainPlaylist mainPlaylist = mainPlaylistInfoDao.queryBuilder().where(
                    MainPlaylistInfoDao.Properties.LocalPlaylistId.eq(playlistInfo.id),
                    MainPlaylistInfoDao.Properties.ServerPlaylistId.eq(playlistInfo.playlistId)).unique();

            // The stored type is 0 for local_audio and 1 otherwise.
            int type = mData.getType() == MusicData.MsicDataType.local_audio ? 0 : 1;


            PlaylistSongInfo playlistSongInfo = new PlaylistSongInfo(null, mData.getId(),
                    mData.getTitle(), des, mData.getThumbnail(), 0L, mData.getPlayUri(), playlistId,
                    mData.getDurationTime(), type);
            QueryBuilder<PlaylistSongInfo> builder = playlistSongInfoDao.queryBuilder().where(
                    PlaylistSongInfoDao.Properties.PlaylistId.eq(playlistId)).where(
                    PlaylistSongInfoDao.Properties.PId.eq(mData.getId()));
            List list;
            // The pair of playlist id and pId is checked first, so this method never stores the
            // same song twice in one playlist.
            PlaylistSongInfo plInfo = builder.unique();
            if (plInfo == null) {
                playlistSongInfoDao.save(playlistSongInfo);
            }
            // The list is reloaded after the possible insert, so its size includes the new song.
            list = playlistSongInfoDao.queryBuilder().where(
                    PlaylistSongInfoDao.Properties.PlaylistId.eq(playlistId)).list();
            // The song's thumbnail becomes the cover only when the playlist then holds exactly one
            // song and the song is not of importPlaylist type. Example: adding A to an empty
            // playlist sets A's cover, and adding B next keeps it. Re-adding A to a playlist
            // holding only A sets A's cover again.
            if (!(mData.getType() == MusicData.MsicDataType.importPlaylist || list == null
                    || list.size() != 1)) {
                playlistInfo.thumbnailUrl = mData.getThumbnail();
                playlistInfoDao.update(playlistInfo);
                if (mainPlaylist != null) {
                    mainPlaylist.coverUrl = mData.getThumbnail();
                }
            }
            // songCount and updateTime are refreshed even when the song was already present.
            if (mainPlaylist != null) {
                mainPlaylist.songCount = list.size();
                mainPlaylist.updateTime = System.currentTimeMillis();
                saveMainPlaylist(mainPlaylist);
            }
            // This second broadcast reaches listeners even when no summary row was found.
            Iterator<DataChangeListener> it = dataChangeListeners.iterator();
            while (it.hasNext()) {
                it.next().onDataChanged();
            }
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
        }
    }
}
