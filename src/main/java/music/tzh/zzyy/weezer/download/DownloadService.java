/*
 * Runs as an Android Service that downloads songs one at a time, driven by actions that arrive
 * through onStartCommand. A download request first passes through startDownload, which bumps
 * counters in shared preferences; if the track is already fully cached, it is recorded as a
 * finished download at once. Otherwise enqueue writes a DownloadInfo row with status 0 and offers
 * the track to the static queue. processQueue then polls a single item, and only when the network
 * is up and the downloading flag is clear. startRealDownload sets that flag and currentData, marks
 * the row as status 1, and either submits a request to downloadManager or first fetches stream
 * info again. startCache is a separate caching path that yields to any download activity, and
 * onCreate builds the receiver, handler and downloadManager before it restarts unfinished rows.
 */
package music.tzh.zzyy.weezer.download;


import prefs.MapFormatter;

import retry.RetryPolicy;

import analytics.Analytics;

import music.tzh.zzyy.weezer.db.CacheFileInfo;
import app.db.DbController;
import music.tzh.zzyy.weezer.db.DownloadInfo;

import task.CacheDownloader;
import app.music.task.DownloadUtils;
import app.music.task.NetworkChangeReceiver;
import app.music.task.TaskHandler;

import app.music.player.PlayManager;

import app.music.MusicApiHelper;
import app.music.MusicRequestFactory;

import app.ads.core.AdDispatcher;

import com.grack.nanojson.JsonObject;

import app.util2.StringUtils;

import app.async.MultiBinding;

import download.core.DownloadRequest2;

import queue.AdContainer;

import network.NetworkUtils;


import app.text.ByteStringFactory;


import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.smaato.sdk.core.remoteconfig.publisher.d_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;



import callback.AdRequestHolder;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.db.genarate.CacheFileInfoDao;

public class DownloadService extends Service {
    /**
     * Static, so it is shared beyond one service instance. It holds tracks that are waiting to
     * start: enqueue scans it by id to reject duplicates, processQueue drains it one item per
     * call, and Action_Remove deletes from it. The concurrent queue lets these scans run while
     * other threads offer or remove items.
     */
    public static final ConcurrentLinkedQueue downloadQueue = new ConcurrentLinkedQueue();
    public final int maxConcurrent = 1;
    /**
     * Reset to 0 each time startRealDownload falls back to loadStreamInfo.
     */
    public int retryCount = 0;

    public int pendingId = -1;
    /**
     * Replaced with a fresh empty list in every onCreate.
     */
    public static ArrayList pendingList;
    /**
     * The gate processQueue checks before it polls. startRealDownload sets it, and it is cleared
     * when a start fails, when the current track is removed, and in onDestroy.
     */
    public boolean downloading = false;
    /**
     * Holds the id returned by downloadManager.addRequest, and 0 while no request has been
     * submitted. Action_Remove matches it against request.sequence to find the request to cancel.
     */
    public int currentDownloadId = 0;
    /**
     * The track startRealDownload is working on. enqueue compares ids against it, so a track that
     * is in progress is not queued twice.
     */
    public MusicData currentData;

    public NetworkChangeReceiver receiver;
    public TaskHandler handler;
    public d_2 downloadManager;

    /**
     * Set as the listener on every DownloadRequest2 that startRealDownload builds. It is created
     * with a reference to this service.
     */
    public final AdRequestHolder statusListener = new AdRequestHolder(this, 11);

    /**
     * Reads the success counter with a default of 0 and writes back that value plus one with
     * commit(), which is synchronous. For example, a stored 2 becomes 3, which matches the third
     * milestone, so download_suc_new_3 is logged and flushed.
     */
    public static void recordDownloadSuccess() {
        int success_count = MapFormatter.getPrefInt(MainApplication.n, "sp_download_success_count", 0);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MainApplication.n.getApplicationContext());
        sp.edit().putInt("sp_download_success_count", success_count + 1).commit();

        // Milestone events fire only when the new-user check returns true, and only for new counts
        // of 1, 3, 5, 10 and 12. Any other count logs nothing.
        if (com.bumptech.glide.d_2.isNewUser()) {
            if (success_count + 1 == 1) {
                Analytics.logEvent("download_suc_new_1");
                Analytics.logValue("download_suc_new_1", 0);
                Analytics.flush();
            }

            if (success_count + 1 == 3) {
                Analytics.logEvent("download_suc_new_3");
                Analytics.logValue("download_suc_new_3", 0);
                Analytics.flush();
            }

            if (success_count + 1 == 5) {
                Analytics.logEvent("download_suc_new_5");
                Analytics.logValue("download_suc_new_5", 0);
                Analytics.flush();
            }

            if (success_count + 1 == 10) {
                Analytics.logEvent("download_suc_new_10");
                Analytics.logValue("download_suc_new_10", 0);
                Analytics.flush();
            }

            if (success_count + 1 == 12) {
                Analytics.logEvent("download_suc_new_12");
                Analytics.logValue("download_suc_new_12", 0);
                Analytics.flush();
            }
        }
    }

    /**
     * Drops a track whose id is null or empty, one that is currently downloading, and one that is
     * already queued. It then upserts its DownloadInfo row and queues it. A database error is only
     * logged, so the track is still offered to the queue.
     */
    public final void enqueue(MusicData data) {
        if (StringUtils.isNullOrEmpty(data.getId())) {
            return;
        }
        if (currentData != null && currentData.getId().equals(data.getId())) {
            Log.i("download", data.getTitle() + " 正在下载... ");
            return;
        }

        //已在下载队列中
        Iterator it = downloadQueue.iterator();
        while (it.hasNext()) {
            MusicData tmp_card_data = (MusicData) it.next();
            if (data.getId().equals(tmp_card_data.getId())) {
                Log.i("download", data.getTitle() + " 正在下载队列中... ");
                return;
            }
        }

        try {
            // An existing row keeps its identity but takes fresh metadata. Its status goes back to
            // 0, so a row that failed or was interrupted becomes pending again.
            DownloadInfo info = DbController.getInstance().getDownloadInfo(data);
            if(info != null) {
                info.pId = data.getId();
                info.title = data.getTitle();
                info.description = data.getDescription();
                info.thumbnailUrl = data.getThumbnail();
                info.duration = data.getDurationTime();
                info.status = 0;
                DbController.getInstance().updateDownload(info);
            } else {
                // A new row is stamped with System.currentTimeMillis() and status 0, with zeros
                // and empty strings in the other fields.
                info = new DownloadInfo(null, 0L, data.getId(), data.getTitle(), data.getDescription(), data.getThumbnail(), 0L, "", data.getDurationTime(), 0L, System.currentTimeMillis(), 0, "", 0, 0);
                DbController.getInstance().saveDownload(info);
            }

        } catch(Exception e) {
            Log.e("download", e.getMessage(), e);
        }

        Log.i("download", "加入到下载队列... ");
        downloadQueue.offer(data);

        // Called right after offer, so when the service is idle and online the track just added is
        // polled and started immediately.
        processQueue();
    }

    /**
     * Synchronized on the service, the same monitor the non-http branch of startCache takes, so
     * the two stream-info fetches never subscribe at the same moment. The callback is built with
     * this service, the track and its row, and the subscription object is passed to
     * format.MapFormatter.register.
     */
    public final synchronized void loadStreamInfo(final DownloadInfo info, final MusicData game) {
        Log.i("download", "loadDownloadStreamInfo pId = " + game.getId());
        Object subscription = new MusicApiHelper().fetchObservable(new com.facebook.applinks.a_2(this, game, info, 17), game.getId()).subscribe();
        format.MapFormatter.register(16, subscription);
    }

    /**
     * Each early return leaves the queue untouched, so items wait for a later call, for example
     * from enqueue or after a failed start. At most one item is polled per call, which keeps
     * downloads to one at a time.
     */
    public final void processQueue() {
        boolean bNetWorkEnable = NetworkUtils.isNetworkAvailable(this);
        if(!bNetWorkEnable) {
            Log.i("download", "网络不可用... ");
            return;
        }

        if (downloading) {
            Log.i("download", "正在下载... ");
            return;
        }

        if (downloadQueue.size() == 0) {
            Log.i("download", "下载队列为空... ");
            return;
        }

        MusicData tmp_card_data = (MusicData)downloadQueue.poll();
        startRealDownload(tmp_card_data);
    }

    //缓存播放
    public final void startCache(MusicData data) {
        if (data == null) {
            return;
        }

        // Caching yields to any download activity: one in progress, anything queued, or a
        // CacheDownloader whose runningId is anything other than -1.
        if (downloading || !downloadQueue.isEmpty() || CacheDownloader.getInstance().runningId != -1) {
            return;
        }

        Log.i("download", "startCache pId = " + data.getId() + " title : " + data.getTitle());

        //已下载完成或者cache完成，则不下载
        if( DownloadUtils.isDownloadedFile(data) ||
            DownloadUtils.isCached(data)) {
            Log.i("download", "startCache isDownloaded or isCached");
            return;
        }

        // A usable http URI goes straight to CacheDownloader after its cache row is upserted.
        // Otherwise the stream info is fetched first, through a MultiBinding callback that holds
        // this service and the track.
        if (StringUtils.isNullOrEmpty(data.getHttpPlayUri()) == false &&
                data.getHttpPlayUri().startsWith("http") == true) {
            try {
                FileUtils.getCacheDirctory(); FileUtils.getDownloadDirctory();
                // Looks up the single cache row for this track id. The upsert below mirrors
                // enqueue, including resetting status to 0, and it also stores the play URI.
                CacheFileInfo info = DbController.getInstance().cacheFileInfoDao.queryBuilder().where(CacheFileInfoDao.Properties.PId.eq(data.getId())).unique();
                if(info != null) {
                    info.pId = data.getId();
                    info.title = data.getTitle();
                    info.description = data.getDescription();
                    info.thumbnailUrl = data.getThumbnail();
                    info.duration = data.getDurationTime();
                    info.playUri = data.getHttpPlayUri();
                    info.status = 0;
                    DbController.getInstance().cacheFileInfoDao.update(info);
                } else {
                    info = new CacheFileInfo(null, 0L, data.getId(), data.getTitle(), data.getDescription(), data.getThumbnail(), 0L, data.getHttpPlayUri(), data.getDurationTime(), 0L, 0L, 0);
                    DbController.getInstance().cacheFileInfoDao.save(info);
                }

                int downloadId = CacheDownloader.getInstance().download(info);
                Log.i("download", "startCache downloadId = " + downloadId);
            } catch(Exception e) {
                Log.e("download", e.getMessage(), e);
            }
        } else {
            // Holds the same lock as loadStreamInfo while it subscribes.
            synchronized (DownloadService.this) {
                Log.i("download", "loadCacheStreamInfo pId = " + data.getId());
                Object subscription = new MusicApiHelper().fetchObservable(new MultiBinding(18, DownloadService.this, data), data.getId()).subscribe();
                format.MapFormatter.register(16, subscription);
            }
        }
    }

    public final void startDownload(MusicData data) {
        if (data == null) {
            return;
        }

        // Counted on every call, including repeats for tracks that enqueue later rejects as
        // duplicates and restarts made by onCreate.
        int score_total = MapFormatter.getPrefInt(MainApplication.n, "sp_download_total_count", 0);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MainApplication.n.getApplicationContext());
        sp.edit().putInt("sp_download_total_count", score_total + 1).commit();

        //统计插屏次数
        AdDispatcher instance = AdDispatcher.getPrimaryInstance();
        int value;
        try {
            // The default for the internal counter comes from remote config. Any exception,
            // including the cast failing, falls back to 2. For example, if the key was never
            // stored and the config gives 2, the read returns 2 and 3 is written.
            value = ((JsonObject) instance.target).getInt("mixDownloadTotalcount", 2);
        } catch (Exception e) {
            Log.e("mixad", e.getMessage(), e);
            value = 2;
        }
        int score_internal = MapFormatter.getPrefInt(MainApplication.n, "sp_download_internal_count", value);
        sp = PreferenceManager.getDefaultSharedPreferences(MainApplication.n.getApplicationContext());
        sp.edit().putInt("sp_download_internal_count", score_internal + 1).commit();

        // Read again after the commit above, so it equals the incremented value. A first-ever call
        // sees 1 and logs download_suc_new_1.
        int new_total = MapFormatter.getPrefInt(MainApplication.n, "sp_download_total_count", 0);
        if(new_total == 1) {
            Analytics.logEvent("download_suc_new_1");
            Analytics.logValue("download_suc_new_1", 0);
        }

        if(new_total == 3) {
            Analytics.logEvent("Downlaod_count_3");
        }

        if (new_total == 5) {
            Analytics.logEvent("Downlaod_count_5");
        }

        if (new_total == 10) {
            Analytics.logEvent("Downlaod_count_10");
        }

        Log.i("download", "startDownload pId = " + data.getId() + " title : " + data.getTitle());

        //已缓存完成
        if( DownloadUtils.isCached(data) ) {
            // Only a cache row with status 2 is taken as complete here.
            CacheFileInfo cache_info = DbController.getInstance().cacheFileInfoDao.queryBuilder().where(CacheFileInfoDao.Properties.PId.eq(data.getId())).where(CacheFileInfoDao.Properties.Status.eq(2)).unique();

            try {
                DownloadInfo info = DbController.getInstance().getDownloadInfo(data);
                // The file name is the md5 of the track id, the same name startRealDownload uses
                // for its destination, so both paths refer to the same download file path.
                String fileName = StringUtils.md5(data.getId());
                if(info != null) {
                    info.pId = data.getId();
                    info.title = data.getTitle();
                    info.description = data.getDescription();
                    info.thumbnailUrl = data.getThumbnail();
                    info.duration = data.getDurationTime();
                    info.status = 2;
                    info.playUri = FileUtils.getDownloadFilePath(fileName);
                    info.size = cache_info.size;
                    DbController.getInstance().updateDownload(info);
                    DbController.getInstance().saveFavoriteFromDownload(info);
                } else {
                    info = new DownloadInfo(null, 0L, data.getId(), data.getTitle(), data.getDescription(), data.getThumbnail(), 0L,
                            FileUtils.getDownloadFilePath(fileName), data.getDurationTime(), cache_info.size, System.currentTimeMillis(), 2, "", cache_info.size, 100);
                    DbController.getInstance().saveDownload(info);
                    DbController.getInstance().saveFavoriteFromDownload(info);
                }

                recordDownloadSuccess();

                Object subscription = MusicRequestFactory.loadMusicInfo(data, new ByteStringFactory(28)).subscribe();
                format.MapFormatter.register(16, subscription);

            } catch(Exception e) {
                Log.e("download", e.getMessage(), e);
            }

            // Logged after the try block, and the method then returns, so a cached track is never
            // queued.
            Analytics.logEvent("download_suc_and");
            return;
        }

        enqueue(data);
    }

    public final void startRealDownload(MusicData data) {
        // The flag and currentData are set before any database work, so processQueue will not
        // start a second track while this one is resolving.
        this.downloading = true;
        this.currentData = data;
        currentDownloadId = 0;
        Log.i("download", "startRealDownload");
        try {
            DownloadInfo info = DbController.getInstance().getDownloadInfo(data);
            if(info != null) {
                info.status = 1;   //正在下载
                DbController.getInstance().updateDownload(info);

                // A direct download needs an http URI that PlayManager.isUrlExpired does not
                // report as expired. In any other case the row stays at status 1 and the stream
                // info is fetched again.
                if( StringUtils.isNullOrEmpty(data.getHttpPlayUri()) == false &&
                    data.getHttpPlayUri().startsWith("http") == true &&
                    !PlayManager.isUrlExpired(data) ) {
                    Log.i("download", "startRealDownload uri = " + data.getPlayUri());
                    String fileName = StringUtils.md5(data.getId());
                    DownloadRequest2 mDownloadRequest = new DownloadRequest2(Uri.parse(data.getPlayUri()));
                    Uri destUri = Uri.parse(FileUtils.getDownloadFilePath(fileName));
                    mDownloadRequest.destination = destUri;
                    mDownloadRequest.priority = 2;
                    mDownloadRequest.sink = new RetryPolicy(2);

                    // The row travels with the request as its tag, and statusListener receives its
                    // events.
                    mDownloadRequest.tag = info;
                    mDownloadRequest.listener = statusListener;

                    int downloadId = downloadManager.addRequest(mDownloadRequest);
                    currentDownloadId = downloadId;
                    Log.i("download", "startRealDownload downloadId = " + downloadId);
                } else {
                    retryCount = 0;
                    //重新获取播放地址
                    loadStreamInfo(info, data);

                    // Returns with downloading still true, so the queue stays paused until the
                    // stream-info callback carries on.
                    return;
                }
            } else {
                // With no row for the track there is nothing to update, so the state is cleared
                // and the next queued item is tried.
                this.downloading = false;
                this.currentData = null;
                processQueue();
            }

        } catch(Exception e) {
            Log.e("download", e.getMessage(), e);
            // Any failure resets all three fields so that processQueue can move on to the next
            // item instead of stalling.
            this.downloading = false;
            this.currentData = null;
            this.currentDownloadId = 0;
            processQueue();
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        Log.i("download", "DownloadService onBind");
        // Returning null means clients cannot bind, so the service is driven only by start
        // intents.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Log.i("download", "DownloadService onCreate");
        pendingList = new ArrayList();

        //网络监听广播
        receiver = new NetworkChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Listens for connectivity changes. On API 33 and later the flags overload of
        // registerReceiver is used, and the two-argument form before that.
        if (android.os.Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, filter, 2); else registerReceiver(receiver, filter);

        // The handler is bound to the main looper.
        handler = new TaskHandler(Looper.getMainLooper(), 0);

        downloadManager = new d_2(4);

        //恢复未完成的下载
        try {
            Log.i("download", "restoreDownloadStatus");
            List<DownloadInfo> unfinished = DbController.getInstance().getUnfinishedDownloads();
            if(unfinished != null) {
                Iterator it = unfinished.iterator();
                while (it.hasNext()) {
                    DownloadInfo info = (DownloadInfo) it.next();
                    // The MusicData is rebuilt only from fields stored in the row, including its
                    // saved playUri.
                    MusicData data = new MusicData(info.pId, info.title, info.description, info.thumbnailUrl, info.playUri);
                    if(info.status == -1 || info.status == 0 || info.status == 1) {
                        startDownload(data);
                    }
                }
            }
        } catch(Exception e) {
            Log.e("download", e.getMessage(), e);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.i("download", "DownloadService onDestroy");
        // Throws IllegalStateException when the container behind downloadManager is null.
        // Otherwise every active request is cancelled and the state is reset.
        AdContainer container = (AdContainer) this.downloadManager.value;
        if (container == null) {
            throw new IllegalStateException("pauseAll() called on a released ThinDownloadManager.");
        } else {
            synchronized((HashSet) container.activeRequests) {
                Iterator requestIterator = ((HashSet) container.activeRequests).iterator();

                while(requestIterator.hasNext()) {
                    DownloadRequest2 request = (DownloadRequest2)requestIterator.next();
                    if (!request.enabled) {
                        String.format(Locale.getDefault(), "This request has not enabled resume feature hence request will be cancelled. Request Id: %d", request.sequence);
                    } else if (request.sequence == -1 && !request.enabled) {
                        throw new IllegalStateException("You cannot pause the download, unless you have enabled Resume feature in DownloadRequest.");
                    }
                }
            }

            // Each active request is flagged cancelled, then the set is cleared, all while holding
            // the set's lock so that it cannot change during the pass.
            synchronized((HashSet) container.activeRequests) {
                Iterator requestIterator = ((HashSet) container.activeRequests).iterator();

                while(requestIterator.hasNext()) {
                    DownloadRequest2 request = (DownloadRequest2)requestIterator.next();
                    request.cancelled = true;
                }

                ((HashSet) container.activeRequests).clear();
            }

            downloading = false;
            currentData = null;

            // Balances the registerReceiver call made in onCreate.
            unregisterReceiver(receiver);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        MusicData data = null;
        if(intent != null) {
            String action = intent.getAction();
            if (!StringUtils.isNullOrEmpty(action)) {
                Log.i("download", "DownloadService onStartCommand action=" + action);

                switch(action) {
                    case "Action_Download":
                        data = (MusicData) intent.getParcelableExtra("download_carddata");
                        startDownload(data);
                        break;
                    case "Action_Remove":
                        data = intent.getParcelableExtra("download_carddata");
                        Log.i("download", "removeDownlaod");
                        // If the track being removed is the current one, the matching active
                        // request is flagged cancelled and the service clears its state and moves
                        // on to the next queued track. Otherwise the first queued entry with the
                        // same id is removed.
                        if (currentData != null && currentData.getId().equals(data.getId())) {
                            AdContainer container = (AdContainer) downloadManager.value;
                            if (container == null) {
                                throw new IllegalStateException("cancel(...) called on a released ThinDownloadManager.");
                            }
                            synchronized ((HashSet) container.activeRequests) {
                                Iterator requestIterator = ((HashSet) container.activeRequests).iterator();
                                while (requestIterator.hasNext()) {
                                    DownloadRequest2 request = (DownloadRequest2) requestIterator.next();
                                    if (request.sequence == currentDownloadId) {
                                        request.cancelled = true;
                                        break;
                                    }
                                }
                            }
                            downloading = false;
                            currentDownloadId = 0;
                            currentData = null;
                            processQueue();
                            break;
                        }

                        Iterator it = downloadQueue.iterator();
                        while (it.hasNext()) {
                            MusicData tmp_game = (MusicData) it.next();
                            if ( tmp_game.getId().equals(data.getId()) ) {
                                downloadQueue.remove(tmp_game);
                                break;
                            }
                        }
                        // When the removal leaves nothing queued and nothing current, the flags
                        // are reset so that the next enqueue can start at once.
                        if (downloadQueue.size() == 0 && currentData == null) {
                            this.downloading = false;
                            this.currentDownloadId = 0;
                        }
                        break;
                    case "Action_Cache":
                        data = (MusicData)intent.getParcelableExtra("download_carddata");
                        startCache(data);
                        break;
                    case "Action_Download_Retry":
                        data = (MusicData)intent.getParcelableExtra("download_carddata");
                        // A retry calls enqueue directly, skipping the counters and the cache
                        // check that startDownload performs.
                        enqueue(data);
                        break;
                    default:
                        break;
                }
            }
        }

        // Returns the default result from Service.onStartCommand.
        return super.onStartCommand(intent, flags, startId);
    }
}
