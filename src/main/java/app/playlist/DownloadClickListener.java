/*
 * Click handler that opens PlaylistFragment's downloads page only if the download table or the
 * cache-file table has a row with status 2, and otherwise shows a no-downloads toast.
 */
package app.playlist;

import music.tzh.zzyy.weezer.R;
import android.os.Handler;
import android.view.View;

import analytics.Analytics;
import app.db.DbController;
import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.db.genarate.CacheFileInfoDao;
import music.tzh.zzyy.weezer.db.genarate.DownloadInfoDao;
import jobs.MessageRunnable;
import app.util2.ToastUtils;

public final class DownloadClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        int tracksInQueue = DbController.getInstance().downloadInfoDao.queryBuilder().where(DownloadInfoDao.Properties.Status.eq(2)).list().size();
        int itemsInQueue = DbController.getInstance().cacheFileInfoDao.queryBuilder().where(CacheFileInfoDao.Properties.Status.eq(2))
                .orderDesc(CacheFileInfoDao.Properties.Id).list().size();
        // Both counts must be zero for the toast; for example, 0 download rows and 3 cache rows
        // with status 2 still open the page.
        if (tracksInQueue == 0 && itemsInQueue == 0) {
            Handler handler = ToastUtils.mainHandler;
            String message = MainApplication.instance.getApplicationContext().getResources().getText(R.string.pages_no_downloads).toString();
            ToastUtils.mainHandler.post(new MessageRunnable(message, 7));
        } else {
            PlaylistFragment target = this.fragment;
            String title = target.getString(R.string.pages_downloads_title);
            // The page opens with the downloads title and the source "offline", and the click is
            // logged with the value download.
            PlaylistFragment.openPlaylistInterstitial(target, new PlaylistData(null, "", title, "", 3), "offline");
            Analytics.logEventWithValue("library_click_and", "download");
        }
    }

    public DownloadClickListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    public final PlaylistFragment fragment;
}
