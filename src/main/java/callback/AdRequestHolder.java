/*
 * Each instance serves one role picked by kind, and each method casts target to the owner that
 * role needs: PriorityAdLoader for the reward, SplashActi for complete and release,
 * DownloadService for the download callbacks. On the download path, onProgress updates the
 * in-memory DownloadInfo again and again, then onCompleted or onError writes the final row through
 * DbController and calls finish. finish hands control back to DownloadService by clearing its busy
 * state and calling processQueue, but only for the request that is still current.
 */
package callback;

import android.util.Log;

import app.db.DbController;
import download.core.DownloadListener;
import download.core.DownloadRequest2;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import music.tzh.zzyy.weezer.download.DownloadService;

import java.io.File;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import ads.callback.PriorityAdLoader;
import music.tzh.zzyy.weezer.ui.acti.SplashActi;

/**
 * R8 group of download-status listeners, built as {@code new AdRequestHolder(owner, kind)}.
 * Kind 11: DownloadService's listener of its user downloads (the request's tag is the DownloadInfo
 * row). A finished download is stored with status 2 and its file path, a failed one with status -1
 * and the reason; either way the service is freed and the next queued track starts.
 */
public final class AdRequestHolder implements DownloadListener, OnUserEarnedRewardListener {
    public final Object target;
    public final int kind;
    /** Kind 8: the view binding of a native ad row, whose root is the LinearLayout. */
    public final Object root;

    /**
     * root is the same object as target; kind decides which view of it a caller uses.
     */
    public AdRequestHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.root = target;
    }

    /** Kind 4: AdMob's rewarded interstitial earned its reward; PriorityAdLoader passes it on. */
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The RewardItem is ignored; only the fact that a reward was earned reaches
        // PriorityAdLoader.onReward.
        Log.d("mixad", "admob Ad onUserEarnedReward.");
        ((PriorityAdLoader) target).onReward();
    }

    /**
     * Kind 28: SplashActi's pending splash request (AdManager.requestHolder). When the splash ad
     * has loaded, the progress animation is ended at once, so the splash goes on to the next screen.
     */
    public final void complete() {
        final SplashActi activity = (SplashActi) target;
        // The same state is checked again inside the Runnable, because the activity may finish
        // between posting and running.
        if (activity.finished || activity.animator == null) {
            return;
        }
        // Posted to the activity's handler, so the animator is touched on that handler's thread
        // rather than on the ad callback's.
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                if (!activity.finished && activity.animator.isRunning()) {
                    // end() jumps the animation to its final value and fires its end listeners.
                    activity.animator.end();
                }
            }
        });
    }

    /** Kind 28: a high value ad loaded while the splash waits; it ends the wait as complete() does. */
    public final void release() {
        // Shares complete's checks, so a second call finds the animator no longer running and does
        // nothing.
        complete();
    }

    @Override
    public final void onCompleted(DownloadRequest2 request) {
        DownloadService service = (DownloadService) target;
        DownloadInfo info = (DownloadInfo) request.tag;
        // A request without a tag skips the database write but still frees the service below.
        if (info != null) {
            Log.i("download", "download title = " + info.title + " completed");
            String path = request.destination.getPath();
            info.playUri = path;
            // The size is read from the file on disk, so downloadSize matches the stored file
            // rather than the last progress report.
            info.size = new File(path).length();
            info.downloadSize = info.size;
            info.progress = 100;
            info.status = 2;
            DbController.getInstance().updateDownload(info);
            // Counted only when the request carried a DownloadInfo.
            DownloadService.recordDownloadSuccess();
        }
        finish(service, request);
    }

    @Override
    public final void onProgress(DownloadRequest2 request, long downloaded, long total, int progress) {
        DownloadInfo info = (DownloadInfo) request.tag;
        if (info != null) {
            Log.i("download", "onProgress downloadId=" + request.sequence + " title=" + info.title + " progress=" + progress);
            info.downloadSize = downloaded;
            // A total of 0 or less keeps the previous size. These values live only in memory until
            // onCompleted or onError saves the row.
            if (total > 0) {
                info.size = total;
            }
            info.progress = progress;
        }
    }

    @Override
    public final void onError(DownloadRequest2 request, int code, String message) {
        DownloadService service = (DownloadService) target;
        DownloadInfo info = (DownloadInfo) request.tag;
        if (info != null) {
            Log.e("download", "download title=" + info.title + " errorCode=" + code + " errorMessage=" + message);
            info.status = -1;
            // A null message is stored as an empty string, so failReason is set to a non-null
            // value on every recorded failure.
            info.failReason = message == null ? "" : message;
            DbController.getInstance().updateDownload(info);
        }
        finish(service, request);
    }

    /** Frees the service for the next track, unless a newer request already took over (a cancelled one). */
    private static void finish(DownloadService service, DownloadRequest2 request) {
        // Example: if request 5 ends late after request 6 became current, currentDownloadId is 6,
        // so nothing is reset and the queue is not restarted a second time.
        if (service.currentDownloadId == request.sequence) {
            service.downloading = false;
            service.currentDownloadId = 0;
            service.currentData = null;
            // Runs after downloading and currentData are cleared, so processQueue sees an idle
            // service and can start the next track.
            service.processQueue();
        }
    }
}
