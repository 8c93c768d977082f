/*
 * A process-wide singleton that builds one cache request per record and hands it to the download
 * manager. It stores the new id in runningId, and that field is shared with the completion
 * listener.
 */
package task;

import android.net.Uri;

import app.async.ServiceBridge;
import app.util2.StringUtils;
import com.smaato.sdk.core.remoteconfig.publisher.d_2;
import download.core.DownloadRequest2;
import music.tzh.zzyy.weezer.db.CacheFileInfo;
import music.tzh.zzyy.weezer.download.FileUtils;
import retry.RetryPolicy;

/**
 * Downloads tracks into the play cache (one at a time in practice: callers start one only while
 * runningId is -1). runningId is the id of the cache download in progress; its listener
 * (ServiceBridge on this downloader) sets it back to -1 when the download ends.
 */
public final class CacheDownloader {
    /**
     * Created lazily; the synchronized getInstance ensures only one instance is made even when
     * called from several threads.
     */
    private static CacheDownloader instance;

    /**
     * volatile so that a reset to -1 by the listener on another thread is seen by callers checking
     * for an idle downloader.
     */
    public volatile int runningId = -1;
    public final d_2 downloadManager = new d_2(4);
    public final ServiceBridge listener = new ServiceBridge(this, 30);

    public static synchronized CacheDownloader getInstance() {
        if (instance == null) {
            instance = new CacheDownloader();
        }
        return instance;
    }

    /** Starts caching the record's play address into the cache file of its pId; returns the download id. */
    public int download(CacheFileInfo info) {
        DownloadRequest2 request = new DownloadRequest2(Uri.parse(info.playUri));
        // The file name comes from the md5 of pId, so the same pId always maps to the same cache
        // file.
        request.destination = Uri.parse(FileUtils.getCacheFilePath(StringUtils.md5(info.pId)));
        request.priority = 2;
        request.sink = new RetryPolicy(2);
        // The record rides on the request as its tag and travels with it to the listener.
        request.tag = info;
        request.listener = listener;
        int downloadId = downloadManager.addRequest(request);
        runningId = downloadId;
        return downloadId;
    }
}
