/*
 * Runs the app's database, local-media and network lookups off the main thread with RxJava and
 * hands each result to an RxCallback. Each public method pairs a worker (an Impl method that
 * builds the result) with handlers that forward success or failure to the callback; the worker
 * runs on Schedulers.io() and the handlers on the Android main thread through observeOn. Methods
 * that return a Maybe do nothing until the caller subscribes, while the void methods subscribe at
 * once and return before the result arrives. Most workers read the greenDAO-style tables through
 * DbManager; initMainPlaylistsImpl seeds the home playlist rows that buildHomePlaylistSectionImpl
 * later reads, and fetchServerTimeImpl writes the shared SERVER_TIME field.
 */
package music.tzh.zzyy.weezer.rx;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.HomeMusicDataType;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicType;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.config.ResourceUtl;
import music.tzh.zzyy.weezer.db.CacheFileInfo;
import music.tzh.zzyy.weezer.db.DbManager;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import music.tzh.zzyy.weezer.db.FaveriteMusicInfo;
import music.tzh.zzyy.weezer.db.LocalAudioInfo;
import music.tzh.zzyy.weezer.db.MainPlaylistInfo;
import music.tzh.zzyy.weezer.db.MyLikeInfo;
import music.tzh.zzyy.weezer.db.PlaylistInfo;
import music.tzh.zzyy.weezer.db.PlaylistSongInfo;
import music.tzh.zzyy.weezer.db.genarate.CacheFileInfoDao;
import music.tzh.zzyy.weezer.db.genarate.DownloadInfoDao;
import music.tzh.zzyy.weezer.db.genarate.FaveriteMusicInfoDao;
import music.tzh.zzyy.weezer.db.genarate.LocalAudioInfoDao;
import music.tzh.zzyy.weezer.db.genarate.MainPlaylistInfoDao;
import music.tzh.zzyy.weezer.db.genarate.MyLikeInfoDao;
import music.tzh.zzyy.weezer.db.genarate.PlaylistInfoDao;
import music.tzh.zzyy.weezer.db.genarate.PlaylistSongInfoDao;
import music.tzh.zzyy.weezer.download.DownloadUtils;
import music.tzh.zzyy.weezer.download.FileUtils;
import music.tzh.zzyy.weezer.manager.LocalMusicManager;
import music.tzh.zzyy.weezer.manager.LocalizationManager;
import music.tzh.zzyy.weezer.myinterface.RxCallback;
import music.tzh.zzyy.weezer.net.OkhttpDownloader;
import music.tzh.zzyy.weezer.net.Response;
import music.tzh.zzyy.weezer.utils.JsonUtils;
import music.tzh.zzyy.weezer.utils.LogUtil;
import music.tzh.zzyy.weezer.utils.SpUtils;
import music.tzh.zzyy.weezer.utils.StringUtils;
import music.tzh.zzyy.weezer.utils.Utils;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * RxJava 任务类
 */
public class RxTasks {

    /**
     * Last value of the "unixtime" field returned by the time service, kept as a decimal string.
     * It is empty until a request answers with status 200, and a later failed request leaves the
     * previous value in place.
     */
    public static String SERVER_TIME = "";

    //刷新首页播放列表数据
    public static void getHomePlaylistData(Context context, RxCallback callback) {
        // Builds the home-page playlist section on an io thread, then calls callback.onSuccess on
        // the main thread or, after logging, callback.onError. The disposable goes into a local
        // container and the chain is subscribed immediately, so this call returns before the
        // callback fires.
        CompositeDisposable mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(Single.fromCallable(() -> {
                    YoutubeMusicData data = buildHomePlaylistSectionImpl(context);
                    return data;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(youtubeMusicData -> {
                    onHomePlaylistSuccessImpl(callback, youtubeMusicData);
                })
                .doOnError(throwable -> {
                    onHomePlaylistErrorImpl(callback, throwable);
                })
                .subscribe());
    }

    // 从数据库读取播放列表
    public void appendPlaylistFromDb(Context context, RxCallback callback) {
        CompositeDisposable mCompositeDisposable = new CompositeDisposable();
        // Lists every user playlist, newest id first, with a song count that leaves out local
        // songs marked deleted. The List<PlaylistData> reaches the callback on the main thread. On
        // failure, callback.onError runs first and the error is logged afterwards.
        mCompositeDisposable.add(Single.fromCallable(() -> queryAppendPlaylistsImpl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(playlistDatas -> {
                    onAppendPlaylistSuccessImpl(callback, playlistDatas);
                })
                .doOnError(throwable -> {
                    onAppendPlaylistErrorImpl(callback, throwable);
                })
                .subscribe());
    }

    // 复制缓存
    public static Maybe<Boolean> copyCacheFileToDownload(MusicData item, @NonNull RxCallback callback) {
        // Copies the cached audio file for item into the download area on an io thread. Nothing
        // runs until the returned Maybe is subscribed. On success the callback gets true. A
        // failure is only logged under the download tag, and the callback is not told.
        return Maybe.fromCallable(() -> {
                    return copyCacheFileImpl(item);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> onCopyCacheErrorImpl(throwable))
                .doOnSuccess(aBoolean -> onCopyCacheSuccessImpl(callback, aBoolean))
                .doOnTerminate(() -> onCopyCacheTerminateImpl());
    }

    // 获得广告ID
    public static Maybe<String> getAdvertiseId( @NonNull RxCallback callback) {
        // Looks up the device advertising ID on an io thread, because the Play services lookup
        // blocks and must not run on the main thread. Success passes the ID to the callback. A
        // failure is only logged, so the callback receives nothing.
        return Maybe.fromCallable(() -> {
                    return fetchAdvertiseIdImpl();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> onAdvertiseIdErrorImpl(throwable))
                .doOnSuccess(id -> onAdvertiseIdSuccessImpl(callback, id))
                .doOnTerminate(() -> onAdvertiseIdTerminateImpl());
    }

    // 初始化首页播放列表
    public static Maybe<Boolean> initMainPlaylistData(@NonNull RxCallback callback) {
        // Seeds the home playlist table when it is empty. The callback receives true on success,
        // while errors are only logged. As with the other Maybe-returning methods, the caller must
        // subscribe for the work to start.
        return Maybe.fromCallable(() -> initMainPlaylistsImpl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> onInitMainPlaylistErrorImpl(throwable))
                .doOnSuccess(aBoolean -> onInitMainPlaylistSuccessImpl(callback, aBoolean))
                .doOnTerminate(() -> onInitMainPlaylistTerminateImpl());
    }

    // 获取所有下载
    public Maybe<List<MusicData>> getAllDownload( @NonNull Context context, RxCallback callback) {
        // Returns the completed downloads (status 2) as MusicData marked downloaded, newest id
        // first. Success and error both go to the callback, and the error is not logged on this
        // path.
        return Maybe.fromCallable(() -> {
                    return queryAllDownloadsImpl();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> onAllDownloadErrorImpl(callback, throwable))
                .doOnSuccess(musicDatas -> onAllDownloadSuccessImpl(callback, musicDatas))
                .doOnTerminate(() -> onAllDownloadTerminateImpl());
    }

    // 获取所有本地
    public  Maybe<List<MusicData>> getAllLocal( @NonNull Context context, RxCallback callback) {
        // Scans all local audio through LocalMusicManager without a filter parameter. If the scan
        // returned null, Maybe.fromCallable would complete empty, and neither onSuccess nor
        // onError would be called.
        return Maybe.fromCallable(() -> {
                    return queryAllLocalMusicsImpl(context);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> onAllLocalErrorImpl(callback, throwable))
                .doOnSuccess(musicDatas -> onAllLocalSuccessImpl(callback, musicDatas))
                .doOnTerminate(() -> onAllLocalTerminateImpl());
    }

    // 获得时钟代码
    public Maybe<String> getClockCode(@NonNull RxCallback callback) {
        // Sends a request carrying device information to the clock endpoint on an io thread. The
        // callback gets the response body, or an empty string when the status is not 200. Errors
        // that are thrown are logged and then forwarded to the callback.
        return Maybe.fromCallable(() -> fetchClockCodeImpl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> onClockCodeErrorImpl(callback, throwable))
                .doOnSuccess(s -> onClockCodeSuccessImpl(callback, s))
                .doOnTerminate(() -> onClockCodeTerminateImpl());
    }

    // 获取所有缓存
    public  Maybe<List<MusicData>> getAllCacheDownload( @NonNull Context context, RxCallback callback) {
        // Returns finished cache entries whose file still exists and which are not also completed
        // downloads. As a result, a song shows up here or in getAllDownload, but not in both.
        return Maybe.fromCallable(() -> queryAllCacheDownloadImpl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> onAllCacheDownloadErrorImpl(callback, throwable))
                .doOnSuccess(musicDataList -> onAllCacheDownloadSuccessImpl(callback, musicDataList))
                .doOnTerminate(() -> onAllCacheDownloadTerminateImpl());
    }

    // 获得服务器时间
    public static Maybe<String> getServerTime(@NonNull RxCallback callback) {
        // Fetches UTC time over HTTP on an io thread. Network and parse exceptions are caught
        // inside fetchServerTimeImpl, so in those cases the callback still gets onSuccess, with an
        // empty string. Only errors raised outside that try block reach the doOnError step, which
        // logs them without telling the callback.
        return Maybe.fromCallable(() -> {
            return fetchServerTimeImpl();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> onServerTimeErrorImpl(throwable))
                .doOnSuccess(s -> onServerTimeSuccessImpl(callback, s))
                .doOnTerminate(() -> onServerTimeTerminateImpl());
    }

    public  void getFavriteMusicFromDb( Context context, RxCallback callback) {
        // Builds the section from favourites followed by locale default songs, capped at 21 items,
        // and delivers it to the callback on the main thread.
        CompositeDisposable mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(Single.fromCallable(() -> {
                    return buildFavriteMusicSectionImpl(context);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(youtubeMusicData -> onFavriteSectionSuccessImpl(callback, youtubeMusicData))
                .doOnError(throwable -> onFavriteSectionErrorImpl(callback, throwable))
                .subscribe());
    }

    public  void getFavriteMusicFromDb( RxCallback callback) {
        // Picks one random song from a pool of the newest favourites mixed with locale defaults.
        // The subscribe call passes empty consumers, so results and errors reach the callback only
        // through the doOnSuccess and doOnError steps above it.
        CompositeDisposable mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(Single.fromCallable(() -> {
                    return pickRandomFavriteMusicImpl();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(musicData -> onRandomFavriteSuccessImpl(callback, musicData))
                .doOnError(throwable -> onRandomFavriteErrorImpl(callback, throwable))
                .subscribe(musicData -> {}, throwable -> {}));
    }

    public  void getFavriteMusicFromDb( RxCallback callback, FaveriteMusicInfo info) {
        CompositeDisposable mCompositeDisposable = new CompositeDisposable();
        // Picks a random favourite other than info from the 11 newest favourites, or returns info
        // itself when no other candidate remains. The empty consumers in subscribe leave delivery
        // to the doOn steps.
        mCompositeDisposable.add(Single.fromCallable(() -> {
                    return  pickRandomFavriteExcludingImpl(info);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(faveriteMusicInfo -> onFavriteInfoSuccessImpl(callback, faveriteMusicInfo))
                .doOnError(throwable -> onFavriteMusicErrorImpl(callback, throwable))
                .subscribe(faveriteMusicInfo -> {}, throwable -> {}));
    }

    /**
     * Each returned playlist already carries its song count.
     */
    public  void getNewPlaylistFromDb( Context context, RxCallback callback) {
        // Runs the instance method queryNewPlaylistsImpl, so this overload needs a RxTasks
        // instance. Only playlists of type 0 come back, newest id first.
        CompositeDisposable mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(Single.fromCallable(() -> {
                    return queryNewPlaylistsImpl(context);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(newPlaylistDatas -> onNewPlaylistSuccessImpl(callback, newPlaylistDatas))
                .doOnError(throwable -> onNewPlaylistErrorImpl(callback, throwable))
                .subscribe());
    }

    //获取歌单列表
    public static Maybe<List<MusicData>> getPlaylistSonglist( @NonNull Context context, PlaylistData data, RxCallback callback) {
        // Loads the songs of data's playlist. Local songs take their current name from the
        // local-audio table and are left out when marked deleted. Subscribe to start the work.
        return Maybe.fromCallable(() -> queryPlaylistSonglistImpl(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> onPlaylistSonglistErrorImpl(callback, throwable))
                .doOnSuccess(musicDatas -> onPlaylistSonglistSuccessImpl(callback, musicDatas))
                .doOnTerminate(() -> onPlaylistSonglistTerminateImpl());
    }

    //计算歌单列表数量
    public  void getPlaylistSongSize( @NonNull Context context, PlaylistData data, RxCallback callback) {
        // Loads the raw PlaylistSongInfo rows of data's playlist. Before delivery, still on the io
        // thread, it writes their count into data when there is at least one row. The callback
        // then receives the list itself, not the count.
        CompositeDisposable mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(Single.fromCallable(() -> {
                    return queryPlaylistSongsImpl(data);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(playlistSongInfos -> onPlaylistSongSizeSuccessImpl(callback, playlistSongInfos))
                .doOnError(throwable -> onPlaylistSongSizeErrorImpl(callback, throwable))
                .subscribe());
    }

    //获取本地歌曲
    public  void getLocalMusics(Context context, RxCallback callback, int filterId, String param) {
        CompositeDisposable mCompositeDisposable = new CompositeDisposable();
        // filterId picks the LocalMusicManager query (see queryLocalMusicsImpl). Any unknown id
        // yields null, so the Maybe completes empty and the callback gets neither success nor
        // error.
        mCompositeDisposable.add(Maybe.fromCallable(() -> {
                    return queryLocalMusicsImpl(filterId, context, param);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> onLocalMusicsErrorImpl(callback, throwable))
                .doOnSuccess(musicDatas -> onLocalMusicsSuccessImpl(callback, musicDatas))
                .doOnTerminate(() -> onLocalMusicsTerminateImpl())
                .subscribe());
    }

    //获取喜欢的歌曲
    public  Maybe<List<MusicData>> getMyLikeInfolist( @NonNull Context context, RxCallback callback) {
        // Returns liked songs newest id first and skips local songs marked deleted. Subscribe to
        // start the work.
        return Maybe.fromCallable(() -> {
            return queryMyLikeMusicsImpl();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> onMyLikeErrorImpl(callback, throwable))
                .doOnSuccess(musicDatas -> onMyLikeSuccessImpl(callback, musicDatas))
                .doOnTerminate(() -> onMyLikeTerminateImpl());
    }
    // 实现 ====================================================================================
    private static YoutubeMusicData buildHomePlaylistSectionImpl(Context context) throws Exception {
        // Home rows are read with the most recently updated first. They are filtered by count and
        // type, capped at 20, and wrapped in a YoutubeMusicData that carries the playlist title
        // string.
        List<MusicData> musicDatas = new ArrayList<>();
        List<MainPlaylistInfo> infos = DbManager.getInstance().getMainPlaylistInfoDao().queryBuilder()
                .orderDesc(MainPlaylistInfoDao.Properties.UpdateTime).list();
        for (MainPlaylistInfo info : infos) {
            // Each playlist row reuses MusicData with an empty id, description and play URI. The
            // ids needed to open the playlist go into the local and server playlist fields.
            MusicData musicData = new MusicData("", info.getName(), "", info.getThumbnail(), "");
            musicData.setPlaylistType(info.getType());
            musicData.setLocalPlaylistId(info.getLocalPlaylistId());
            musicData.setServerPlaylistId(info.getServerPlaylistId());
            musicData.setMusicType(YoutubeMusicType.home_playlist);
            // A row with at least one song is shown, with the single exception just below.
            if (info.getCount() > 0) {
                // 关闭下载时不显示离线歌单
                if (info.getType() == 0 && DownloadUtils.isCloseDownload()) {
                    continue;
                }
                musicDatas.add(musicData);
                continue;
            }
            // An empty row is kept only when it is type 0, the offline-songs row that
            // initMainPlaylistsImpl seeds, and downloads are open. This keeps the offline entry
            // visible even with no songs. Example: liked count 0 and offline count 0 with
            // downloads open leaves only the offline row.
            if (info.getType() == 0 && !DownloadUtils.isCloseDownload()) {
                musicDatas.add(musicData);
            }
        }
        // Keeps the first 20 rows, which are the most recently updated because the query sorts by
        // UpdateTime descending. subList returns a view over the same list.
        if (musicDatas.size() > 20) {
            musicDatas = musicDatas.subList(0, 20);
        }
        YoutubeMusicData data = new YoutubeMusicData();
        data.setDataType(HomeMusicDataType.playlist);
        data.setMusicType(YoutubeMusicType.home_playlist);
        data.setTitle(context.getString(R.string.playlist));
        data.setContents(musicDatas);
        return data;
    }

    private static void onHomePlaylistSuccessImpl(RxCallback callback, YoutubeMusicData youtubeMusicData) throws Throwable {
        callback.onSuccess(youtubeMusicData);
    }

    private static void onHomePlaylistErrorImpl(RxCallback callback, Throwable throwable) throws Throwable {
        // Logs before forwarding. Some other error handlers forward first and then log, so if the
        // callback throws, those handlers skip the log.
        LogUtil.e("weezer_music", throwable);
        callback.onError(throwable);
    }

    private static List<PlaylistData> queryAppendPlaylistsImpl() throws Exception {
        // Each PlaylistInfo row becomes a PlaylistData. The constructor starts it at type PLAYLIST
        // with count 0, so rows whose type is neither 0 nor 1 stay PLAYLIST.
        List<PlaylistData> playlistDatas = new ArrayList<>();
        List<PlaylistInfo> list = DbManager.getInstance().getPlaylistInfoDao().queryBuilder().orderDesc(PlaylistInfoDao.Properties.Id).list();
        for (PlaylistInfo info : list) {
            PlaylistData playlistData = new PlaylistData(info.getId(), "", info.getName(),
                    info.getThumbnailUrl(), PlaylistData.PlaylistType.PLAYLIST, 0);
            if (info.getType() == 0) {
                playlistData.setType(PlaylistData.PlaylistType.PLAYLIST);
            }
            if (info.getType() == 1) {
                // Imported playlists also carry the source playlist id in pId.
                playlistData.setType(PlaylistData.PlaylistType.IMPORT_PLAYLIST);
                playlistData.setpId(info.getPlaylistId());
            }
            // Songs are looked up by the local id that the constructor took from info.getId().
            List<PlaylistSongInfo> songInfos = DbManager.getInstance().getPlaylistSongsInfo(playlistData.getId());
            int size = songInfos.size();
            // 不计入已删除的本地歌曲
            for (PlaylistSongInfo songInfo : songInfos) {
                // Only local songs (type 0) are checked against LocalAudioInfo. A song whose row
                // is missing is still counted. Example: 5 songs, 2 of them local and marked
                // deleted, gives a count of 3.
                if (songInfo.getType() == 0) {
                    LocalAudioInfo localAudioInfo = DbManager.getInstance().getLocalAudioInfoDao().queryBuilder()
                            .where(LocalAudioInfoDao.Properties.Id.eq(songInfo.getPId())).unique();
                    if (localAudioInfo != null && localAudioInfo.getIsDelete()) {
                        size--;
                    }
                }
            }
            // A result of zero or below leaves the constructor's count of 0 in place.
            if (size > 0) {
                playlistData.setCount(size);
            }
            playlistDatas.add(playlistData);
        }
        return playlistDatas;
    }

    private static void onAppendPlaylistSuccessImpl(RxCallback callback, List<PlaylistData> playlistDatas) throws Throwable {
        callback.onSuccess(playlistDatas);
    }

    private static void onAppendPlaylistErrorImpl(RxCallback callback, Throwable throwable) throws Throwable {
        callback.onError(throwable);
        LogUtil.e("weezer_music", throwable);
    }

    private static Boolean copyCacheFileImpl(MusicData item) throws Exception {
        // The cache file is named by the MD5 of the song id, the same rule
        // queryAllCacheDownloadImpl uses to test that a file exists. Any exception from the copy
        // becomes the Maybe's error; otherwise the result is always true.
        FileUtils.copyCacheFileToDownload(StringUtils.md5(item.getId()));
        return true;
    }

    private static void onCopyCacheErrorImpl(Throwable throwable) throws Throwable {
        // Uses the download log tag, and the error is not passed to any callback.
        LogUtil.e("download", throwable);
    }

    private static void onCopyCacheSuccessImpl(RxCallback callback, Boolean aBoolean) throws Throwable {
        callback.onSuccess(aBoolean);
    }

    private static void onCopyCacheTerminateImpl() throws Throwable {
    }

    private static String fetchAdvertiseIdImpl() throws Exception {
        // Blocks while Google Play services answers, which is why it runs only inside the
        // io-scheduled Maybe.
        return AdvertisingIdClient.getAdvertisingIdInfo(MainApplication.getContext()).getId();
    }

    private static void onAdvertiseIdErrorImpl(Throwable throwable) throws Throwable {
        LogUtil.e("weezer_music", throwable);
    }

    private static void onAdvertiseIdSuccessImpl(RxCallback callback, String id) throws Throwable {
        callback.onSuccess(id);
    }

    private static void onAdvertiseIdTerminateImpl() throws Throwable {
    }

    private static void onPlaylistSonglistSuccessImpl(RxCallback callback, List<MusicData> musicDatas) throws Throwable {
        callback.onSuccess(musicDatas);
    }

    private static List<MusicData> queryPlaylistSonglistImpl(PlaylistData data) throws Exception {
        List<MusicData> musicDatas=new ArrayList<>();
        // Songs come back for the playlist id held in data.
        List<PlaylistSongInfo> infos = DbManager.getInstance().getPlaylistSongsInfo(data.getId());
        for (PlaylistSongInfo info : infos) {
            MusicData musicData=new MusicData(info.getPId(), info.getTitle(),  info.getDescription(), info.getThumbnailUrl(), info.getPlayUri());
            // Type 0 marks a local file. Its title is refreshed from LocalAudioInfo, and the song
            // is skipped when that row is marked deleted; if the row is missing, the stored title
            // is kept. Every other type becomes an ownlist entry.
            if (info.getType()==0) {
                musicData.setType(MusicData.MsicDataType.local_audio);
                LocalAudioInfo localAudioInfo =  DbManager.getInstance().getLocalAudioInfoDao().queryBuilder().where(LocalAudioInfoDao.Properties.Id.eq(musicData.getId())).unique();
                if (localAudioInfo != null) {
                    musicData.setTitle(localAudioInfo.getName());
                    if (localAudioInfo.getIsDelete()) {
                        continue;
                    }
                }

            } else {
                musicData.setType(MusicData.MsicDataType.ownlist);
            }
            musicDatas.add(musicData);
        }

        return musicDatas;
    }

    private static void onPlaylistSonglistErrorImpl(RxCallback callback, Throwable throwable) throws Throwable {
        LogUtil.e("weezer_music", throwable);
        callback.onError(throwable);
    }

    private static void onPlaylistSonglistTerminateImpl() throws Throwable {

    }

    private static void onLocalMusicsSuccessImpl(RxCallback callback, List<MusicData> musicDatas) throws Throwable {
        callback.onSuccess(musicDatas);
    }

    private static void onLocalMusicsErrorImpl(RxCallback callback, Throwable throwable) throws Throwable {
        LogUtil.e("weezer_music", throwable);
        callback.onError(throwable);
    }

    private  static List<MusicData> queryLocalMusicsImpl(int filterId, Context context, String param) throws Exception {
        // The mapping is: 1 lists audio files filtered by param, 2 lists albums, 3 lists artists,
        // 4 lists audio by path. Only case 1 uses param.
        switch (filterId) {
            case 1:
                return LocalMusicManager.getAudioFileList(context, param);
            case 2:
                return LocalMusicManager.getAudioAlbumList(context);
            case 3:
                return LocalMusicManager.getAudioArtistList(context);
            case 4:
                return LocalMusicManager.getAudioByPath(context);
            default:
                // A null result here makes Maybe.fromCallable complete without a value instead of
                // failing.
                return null;
        }
    }

    private static void onLocalMusicsTerminateImpl() throws Throwable {

    }

    private static void onNewPlaylistSuccessImpl(RxCallback callback, List<PlaylistData> newPlaylistDatas) throws Throwable {
        callback.onSuccess(newPlaylistDatas);
    }

    private static List<MusicData> queryMyLikeMusicsImpl() throws Exception {
        List<MusicData> musicDatas = new ArrayList<>();
        // Liked songs are read newest id first.
        List<MyLikeInfo> infos = DbManager.getInstance().getMyLikeInfoDao().queryBuilder().orderDesc(MyLikeInfoDao.Properties.Id).list();
        for (MyLikeInfo info : infos) {
            MusicData musicData = new MusicData(info.getPId(), info.getTitle(), info.getDescription(), info.getThumbnailUrl(), info.getPlayUri());
            // Applies the same local-song rule as queryPlaylistSonglistImpl: refresh the title,
            // skip when deleted, keep when the row is missing. Other types become likelist
            // entries.
            if (info.getType() == 0) {
                musicData.setType(MusicData.MsicDataType.local_audio);
                LocalAudioInfo localAudioInfo = DbManager.getInstance().getLocalAudioInfoDao().queryBuilder().where(LocalAudioInfoDao.Properties.Id.eq(musicData.getId())).unique();
                if (localAudioInfo != null) {
                    musicData.setTitle(localAudioInfo.getName());
                    if (localAudioInfo.getIsDelete()) {
                        continue;
                    }
                }
            } else {
                musicData.setType(MusicData.MsicDataType.likelist);
            }
            // Duration is copied here, while the playlist song list leaves it unset.
            musicData.setDurationTime(info.getDuration());
            musicDatas.add(musicData);
        }
        return musicDatas;
    }

    private static void onMyLikeErrorImpl(RxCallback callback, Throwable throwable) throws Throwable {
        LogUtil.e("weezer_music", throwable);
        callback.onError(throwable);
    }

    private  static void onMyLikeSuccessImpl( RxCallback callback, List<MusicData> musicDatas) throws Throwable {
        callback.onSuccess(musicDatas);
    }

    private static void onMyLikeTerminateImpl() throws Throwable {
    }

    private static void onPlaylistSongSizeErrorImpl(RxCallback callback, Throwable throwable) throws Throwable {
        callback.onError(throwable);
        LogUtil.e("weezer_music", throwable);
    }

    private  static void onPlaylistSongSizeSuccessImpl( RxCallback callback, List<PlaylistSongInfo> playlistSongInfos) throws Throwable {
        callback.onSuccess(playlistSongInfos);
    }

    private static List<PlaylistSongInfo> queryPlaylistSongsImpl(PlaylistData data) throws Exception {
        // Changes data as a side effect. The count is written only for a non-empty list, so an
        // empty playlist keeps whatever count data already held. A null list is returned as is,
        // and Single.fromCallable in getPlaylistSongSize turns a null result into an error.
        List<PlaylistSongInfo> infolist = DbManager.getInstance().getPlaylistSongsInfo(data.getId());
        if (infolist != null && infolist.size() > 0) {
            data.setCount(infolist.size());
        }
        return infolist;
    }

    private static void onNewPlaylistErrorImpl(RxCallback callback, Throwable throwable) throws Throwable {
        callback.onError(throwable);
        LogUtil.e("weezer_music", throwable);
    }

    private  static void onFavriteMusicErrorImpl( RxCallback callback, Throwable throwable) throws Throwable {
        callback.onError(throwable);
        LogUtil.e("weezer_music", throwable);
    }

    private List<PlaylistData> queryNewPlaylistsImpl(Context context) throws Exception {
        // Not static, unlike the other workers. It reads all playlists newest id first and keeps
        // only type 0, each counted through queryPlaylistSongsImpl.
        List<PlaylistData> playlistDatas=new ArrayList<>();
        List<PlaylistInfo> list = DbManager.getInstance().getPlaylistInfoDao().queryBuilder().orderDesc(PlaylistInfoDao.Properties.Id).list();
        for (PlaylistInfo info : list) {
            PlaylistData playlistData=new PlaylistData(info.getId(), "",info.getName(),
                    info.getThumbnailUrl(), PlaylistData.PlaylistType.PLAYLIST, 0);
            if (info.getType() == 0) {
                PlaylistData.PlaylistType playlistType=PlaylistData.PlaylistType.PLAYLIST;
                playlistData.setType(playlistType);
                // The count is set here on the calling thread, before the list is returned.
                queryPlaylistSongsImpl(playlistData);
                playlistDatas.add(playlistData);
            }
        }
        return playlistDatas;
    }

    private static FaveriteMusicInfo pickRandomFavriteExcludingImpl( FaveriteMusicInfo faveriteMusicInfos) throws Exception {
        // Favourites are read newest id first. When there are more than 10, the first 11 are kept.
        // Example: 15 favourites leave indices 0 to 10.
        List<FaveriteMusicInfo> list = DbManager.getInstance().getFaveriteMusicInfoDao().queryBuilder().orderDesc(FaveriteMusicInfoDao.Properties.Id).list();
        if (list.size() > 10) {
            list = list.subList(0, 11);
        }
        // Removes every entry whose PId equals info's. The i-- makes the loop re-examine the same
        // index after a removal, so adjacent matches are all removed.
        if (faveriteMusicInfos != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getPId().equals(faveriteMusicInfos.getPId())) {
                    list.remove(i--);
                }
            }
            // When info was the only candidate, it is returned unchanged.
            if (list.isEmpty()) {
                return faveriteMusicInfos;
            }
        }
        // The shuffled list's first entry is the random pick. With info null and no favourites,
        // get(0) throws, and the error reaches the callback through doOnError.
        Collections.shuffle(list);
        return list.get(0);
    }

    private  static void onFavriteInfoSuccessImpl( RxCallback callback, FaveriteMusicInfo faveriteMusicInfo) throws Throwable {
        callback.onSuccess(faveriteMusicInfo);
    }

    private  static void onRandomFavriteErrorImpl( RxCallback callback, Throwable throwable) throws Throwable {
        callback.onError(throwable);
        LogUtil.e("weezer_music", throwable);
    }

    private static MusicData pickRandomFavriteMusicImpl() throws Exception {
        MusicData musicData;
        // Favourites are read newest id first and tagged small_audio before the locale defaults
        // are merged in.
        List<FaveriteMusicInfo> faveriteMusicInfos = DbManager.getInstance().getFaveriteMusicInfoDao().queryBuilder().orderDesc(FaveriteMusicInfoDao.Properties.Id).list();
        List<MusicData> musicDatas = new ArrayList<>();
           for (FaveriteMusicInfo info : faveriteMusicInfos) {
               MusicData data = new MusicData(info.getPId(), info.getTitle(),  info.getDescription(), info.getThumbnailUrl(), info.getPlayUri());
               data.setMusicType(YoutubeMusicType.small_audio);
               musicDatas.add(data);
           }
        // Default songs for the real country code fill the pool after the favourites.
        List<MusicData> defaultList = ResourceUtl.getGuessDefaultMusics(LocalizationManager.getInstance().getRealCountryCode());
        // Each default is retagged in place, then compared by id with everything added so far, so
        // a default already in favourites, or repeated among the defaults, is added once.
        for (MusicData data : defaultList) {
            data.setMusicType(YoutubeMusicType.small_audio);
            boolean flag=true;
            for (MusicData musicData2 : musicDatas) {
                if ((musicData2.getId()).equals(data.getId())) {
                    flag=false;
                    break;
                }
            }
            if (flag) {
                musicDatas.add(data);
            }
        }
        // Truncation happens before the shuffle, so favourites take precedence. Example: 5
        // favourites and 10 new defaults give a pool of the 5 favourites plus the first 7
        // defaults.
        if(musicDatas.size() > 12) {
            musicDatas=musicDatas.subList(0,12);
        }
        Collections.shuffle(musicDatas);
        // An empty pool, with no favourites and no defaults, makes get(0) throw, and
        // getFavriteMusicFromDb forwards that to the callback.
        musicData=musicDatas.get(0);
        return musicData;
    }

    private static void onRandomFavriteSuccessImpl( RxCallback callback, MusicData musicData) throws Throwable {
        callback.onSuccess(musicData);
    }

    private  static void onFavriteSectionErrorImpl( RxCallback callback, Throwable throwable) throws Throwable {
        callback.onError(throwable);
        LogUtil.e("weezer_music", throwable);
    }

    private  static void onFavriteSectionSuccessImpl( RxCallback callback,  YoutubeMusicData youtubeMusicData) throws Throwable {
        callback.onSuccess(youtubeMusicData);
    }

    private static  YoutubeMusicData buildFavriteMusicSectionImpl( Context context) throws Exception {
        // Uses the same merge as pickRandomFavriteMusicImpl but without shuffling. The section
        // lists favourites newest first, followed by defaults not already present.
        List<MusicData> musicDatas1=new ArrayList<>();
        List<FaveriteMusicInfo> faveriteMusicInfos = DbManager.getInstance().getFaveriteMusicInfoDao().queryBuilder().orderDesc(FaveriteMusicInfoDao.Properties.Id).list();
        for (FaveriteMusicInfo info : faveriteMusicInfos) {
            MusicData data=new MusicData(info.getPId(), info.getTitle(), info.getDescription(),
                    info.getThumbnailUrl(), info.getPlayUri());
            data.setMusicType(YoutubeMusicType.small_audio);
            musicDatas1.add(data);
        }
        List<MusicData> defaultList2 = ResourceUtl.getGuessDefaultMusics(LocalizationManager.getInstance().getRealCountryCode());
        for (MusicData data : defaultList2) {
            data.setMusicType(YoutubeMusicType.small_audio);
            boolean flag=true;
            for (MusicData musicData2 : musicDatas1) {
                if (musicData2.getId().equals(data.getId())) {
                    flag=false;
                    break;
                }
            }
            if (flag) {
                musicDatas1.add(data);
            }
        }

        // Example: 18 favourites and 10 new defaults give 28 items. The section keeps the 18
        // favourites and the first 3 defaults.
        if (musicDatas1.size() > 21) {
            musicDatas1 = musicDatas1.subList(0, 21);
        }
        // Titled with the listen_now string. Unlike the home playlist section, it sets no music
        // type.
        YoutubeMusicData musicData=new YoutubeMusicData();
        musicData.setDataType(HomeMusicDataType.favrite_music);
        musicData.setTitle(context.getString(R.string.listen_now));
        musicData.setContents(musicDatas1);
        return  musicData;
    }

    private static void onAllCacheDownloadSuccessImpl( RxCallback callback, List<MusicData> musicDataList) throws Throwable {
        callback.onSuccess(musicDataList);
    }

    private  static void onAllCacheDownloadErrorImpl( RxCallback callback, Throwable throwable) throws Throwable {
        callback.onError(throwable);
    }

    private static void onAllCacheDownloadTerminateImpl() throws Throwable {
    }

    private static List<MusicData> queryAllCacheDownloadImpl() throws Exception {
        List<MusicData> mDatas=new ArrayList<>();
        // Finished cache entries (status 2), newest id first.
        List<CacheFileInfo> infos = DbManager.getInstance().getCacheFileInfoDao().queryBuilder()
                .where(CacheFileInfoDao.Properties.Status.eq(2))
                .orderDesc(CacheFileInfoDao.Properties.Id)
                .list();
        // Completed downloads are loaded once up front, so each cache entry can be checked against
        // them by PId without another query.
        List<DownloadInfo> downloaded = DbManager.getInstance().getDownloadInfoDao().queryBuilder()
                .where(DownloadInfoDao.Properties.Status.eq(2))
                .orderDesc(DownloadInfoDao.Properties.Id)
                .list();
        for (CacheFileInfo info : infos) {

            String id = info.getPId();
            // An entry is kept only if it has a PId and its MD5-named file is still in the cache
            // folder. Entries with missing files are skipped but stay in the table.
            if (!StringUtils.isEmpty(id) && FileUtils.isFileExistInCache(StringUtils.md5(id))) {
                boolean flag=true;//去除 已经下载过
                for (DownloadInfo result : downloaded) {
                    if (result.getPId().equals(info.getPId())) {
                        flag = false;
                        break;
                    }
                }
                if(flag){
                    // Cache entries use the local_cache type but, unlike queryAllDownloadsImpl
                    // results, are not marked downloaded.
                    MusicData musicData=new MusicData(info.getPId(), info.getTitle(),  info.getDescription(),
                            info.getThumbnailUrl(), info.getPlayUri());
                    musicData.setDurationTime(info.getDuration());
                    musicData.setType(MusicData.MsicDataType.local_cache);
                    musicData.setSize(info.getSize());
                    mDatas.add(musicData);
                }

            }
        }
        return mDatas;
    }

    private  static void onAllDownloadSuccessImpl( RxCallback callback,  List<MusicData> musicDatas) throws Throwable {
        callback.onSuccess(musicDatas);
    }

    private  static void onAllDownloadErrorImpl( RxCallback callback, Throwable throwable) throws Throwable {
        callback.onError(throwable);
    }

    private static void onAllDownloadTerminateImpl() throws Throwable {
    }

    private static List<MusicData> queryAllDownloadsImpl() throws Exception {
        List<MusicData> musicDatas = new ArrayList<>();
        // Every completed download (status 2), newest id first, taken straight from the table
        // without checking that the file exists.
        List<DownloadInfo> infos = DbManager.getInstance().getDownloadInfoDao().queryBuilder().where(DownloadInfoDao.Properties.Status.eq(2)).orderDesc(DownloadInfoDao.Properties.Id).list();
        for (DownloadInfo info : infos) {
            MusicData musicData = new MusicData(info.getPId(), info.getTitle(), info.getDescription(), info.getThumbnailUrl(), info.getPlayUri());
            musicData.setDurationTime(info.getDuration());
            // Downloads share the local_cache type with cache entries; setDownloaded(true) is what
            // tells them apart.
            musicData.setType(MusicData.MsicDataType.local_cache);
            musicData.setSize(info.getSize());
            musicData.setDownloaded(true);
            musicDatas.add(musicData);
        }
        return musicDatas;
    }

    private  static void onAllLocalErrorImpl(RxCallback callback, Throwable throwable) throws Throwable {
        callback.onError(throwable);
    }

    private static List<MusicData> queryAllLocalMusicsImpl(Context context) throws Exception {
        // A null param passes no filter to getAudioFileList.
        List<MusicData> audioFileList = LocalMusicManager.getAudioFileList(context, null);
        return audioFileList;
    }

    private  static  void onAllLocalSuccessImpl( RxCallback callback, List<MusicData> musicDatas) throws Throwable {
        callback.onSuccess(musicDatas);
    }

    private static void onAllLocalTerminateImpl() throws Throwable {
    }

    private static void onClockCodeSuccessImpl( RxCallback callback, String s) throws Throwable {
        callback.onSuccess(s);
    }

    private  static void onClockCodeErrorImpl( RxCallback callback,  Throwable throwable) throws Throwable {
        LogUtil.e("weezer_music", throwable);
        callback.onError(throwable);
    }

    private static void onClockCodeTerminateImpl() throws Throwable {
    }

    private static String fetchClockCodeImpl() throws Exception {

        // a0, a1 and a2 time the URL building and the request separately for the info log below.
        long a0 = System.currentTimeMillis();
        // The URL carries fixed parameter names with these values: the install id, network IP,
        // current time in milliseconds, device model, app package name, OS release, advertising
        // ID, Android ID, two fixed strings, a fresh random UUID and the manufacturer. Each value
        // goes through Uri.encode so spaces and reserved characters in model or manufacturer names
        // do not break the query. The advertising ID is fetched again here, so that blocking call
        // falls inside the a0 to a1 span.
        StringBuilder url = new StringBuilder("https://clock.example/asphalt/flunk/proof?")

                .append("assam").append("=").append(Uri.encode(SpUtils.getInstallId()))
                .append("&")
                .append("narbonne").append("=").append(Uri.encode(LocalizationManager.getInstance().getNetIp()))
                .append("&")
                .append("indo").append("=").append(Uri.encode(String.valueOf(System.currentTimeMillis())))
                .append("&")
                .append("utmost").append("=").append(Uri.encode(android.os.Build.MODEL))
                .append("&")
                .append("accord").append("=").append(Uri.encode("musica.musicfree.snaptube.weezer.mp3app"))
                .append("&")
                .append("freakish").append("=").append(Uri.encode(Build.VERSION.RELEASE))
                .append("&")
                .append("woodcock").append("=").append(Uri.encode(AdvertisingIdClient.getAdvertisingIdInfo(MainApplication.getContext()).getId()))
                .append("&")
                .append("vintage").append("=").append(Uri.encode(Utils.getAndroidId()))
                .append("&")
                .append("fain").append("=").append(Uri.encode("jeannie"))
                .append("&")
                .append("wilson").append("=").append(Uri.encode("3.4.1"))
                .append("&")
                .append("suicide").append("=").append(Uri.encode(UUID.randomUUID().toString()))
                .append("&")
                .append("pompeii").append("=").append(Uri.encode(android.os.Build.MANUFACTURER));

        long a1 = System.currentTimeMillis();
        // getHeaders supplies an empty header map.
        Response response= OkhttpDownloader.getInstance().getClock(url.toString(),getHeaders());
        String sts  = "";
        // Only status 200 returns the body. Any other status is logged and yields an empty string
        // without throwing, so getClockCode reports success either way.
        if (response.responseCode() == 200) {
           sts = response.responseBody();
            long a2 = System.currentTimeMillis();
            LogUtil.i("weezer_music", "clock参数时间 = "+(a1-a0)+" 请求时间 = "+(a2-a1));
            LogUtil.e("weezer_music", response.responseBody());
        } else {
            LogUtil.e("weezer_music", "reponse code = "+response.responseCode());
        }
        return sts;
    }

    private static void onServerTimeSuccessImpl( RxCallback callback, String s) throws Throwable {
        callback.onSuccess(s);
    }

    private static void onServerTimeErrorImpl(Throwable throwable) throws Throwable {
        LogUtil.e("weezer_music", throwable);
    }

    private static void onServerTimeTerminateImpl() throws Throwable {
    }

    private static String fetchServerTimeImpl() throws Exception {
        String unixtime = "";
        // A new client with a 10-second read timeout is built on each call. Other timeouts keep
        // OkHttp's defaults.
        String url = "http://worldtimeapi.org/api/timezone/UTC";
        LogUtil.d("weezer_music", "getServerTime 111111 code = ");
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        // Exceptions inside this block, such as network or parse failures, are logged and
        // swallowed, leaving unixtime empty.
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();
            okhttp3.Response response = client.newCall(request).execute();

            if (response.code() == 200) {
                // The integer unixtime is turned into a string and also stored in SERVER_TIME. A
                // status other than 200 changes neither value.
                unixtime = String.valueOf(JsonUtils.toJsonObject(response.body().string()).getInt("unixtime"));
                SERVER_TIME = unixtime;
                LogUtil.i("weezer_music", "getServerTime 222222 unixtime = " + unixtime);
            }
        } catch (Exception e) {
            LogUtil.e("weezer_music", e);
        }
        return unixtime;
    }

    private  static void onInitMainPlaylistSuccessImpl( RxCallback callback, Boolean aBoolean) throws Throwable {
        callback.onSuccess(aBoolean);
    }

    private static  void onInitMainPlaylistErrorImpl(Throwable throwable) throws Throwable {
        LogUtil.e("weezer_music", throwable);
    }

    private static void onInitMainPlaylistTerminateImpl() throws Throwable {
    }

    /**
     * 初始化首页播放列表
     */
    private static Boolean initMainPlaylistsImpl() throws Exception {
        // Seeding runs only when the MainPlaylistInfo table is empty. Once rows exist, later calls
        // change nothing and still return true.
        List<MainPlaylistInfo> mainPlaylistInfos = DbManager.getInstance().getMainPlaylistInfoDao().queryBuilder().list();
        if(mainPlaylistInfos.size()==0){
            List<PlaylistInfo> playlistInfos=DbManager.getInstance().getPlaylistInfoDao().queryBuilder().orderDesc(PlaylistInfoDao.Properties.Id).list();
            // Adds one row per user playlist, newest id first: type 2 for playlist type 0 and type
            // 4 otherwise. Each row stores the song count at seeding time and the current time as
            // UpdateTime.
            for (PlaylistInfo info : playlistInfos) {
                List<PlaylistSongInfo> playlistSongInfos=DbManager.getInstance().getPlaylistSongInfoDao().queryBuilder().where(PlaylistSongInfoDao.Properties.PlaylistId.eq(info.getId())).list();
                MainPlaylistInfo info1=null;
                if(info.getType()==0){
                    info1=new MainPlaylistInfo(null,info.getId(),info.getPlaylistId(), info.getName(),
                            info.getThumbnailUrl(),2,playlistSongInfos.size(),System.currentTimeMillis());
                }else {
                    info1=new MainPlaylistInfo(null,info.getId(),info.getPlaylistId(), info.getName(),
                            info.getThumbnailUrl(),4,playlistSongInfos.size(),System.currentTimeMillis());
                }
                DbManager.getInstance().getMainPlaylistInfoDao().save(info1);
            }
            List<MyLikeInfo> myLikeInfos=DbManager.getInstance().getMyLikeInfoDao().queryBuilder().list();
            // Liked-songs row: type 1, local id 0, empty server id, count taken from MyLikeInfo.
            MainPlaylistInfo info1=new MainPlaylistInfo(null,0L,"",MainApplication.getContext().getString(R.string.liked_songs),
                    "",1,myLikeInfos.size(),System.currentTimeMillis());
            DbManager.getInstance().getMainPlaylistInfoDao().save(info1);

            // Offline-songs row: type 0, the type buildHomePlaylistSectionImpl hides when
            // downloads are closed, counting only completed downloads. Example: 2 playlists, 5
            // likes and 3 downloads seed 4 rows.
            List<DownloadInfo> downloadInfos = DbManager.getInstance().getDownloadInfoDao().queryBuilder().where(DownloadInfoDao.Properties.Status.eq(2)).list();
            info1=new MainPlaylistInfo(null,0L,"",MainApplication.getContext().getString(R.string.offline_songs),
                    "",0,downloadInfos.size(),System.currentTimeMillis());
            DbManager.getInstance().getMainPlaylistInfoDao().save(info1);
        }
        return true;
    }

    private static Map<String, List<String>> getHeaders() {
        // A fresh empty ArrayMap on each call, so getClock receives no extra headers.
        Map<String, List<String>> headers = new ArrayMap<>();
        return headers;
    }



}
