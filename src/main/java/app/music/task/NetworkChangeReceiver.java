/*
 * Broadcast receiver bound to a download service that reacts only to connectivity-change
 * broadcasts. On loss it shows one of two toasts, chosen by whether the database holds download
 * rows with status 0 or 1. On reconnect it restarts queue processing if the service is idle.
 * Afterwards, in both cases, it shows a notice when mobile data is connected and Wi-Fi is not. Any
 * exception in this work is logged and swallowed.
 */
package app.music.task;

import music.tzh.zzyy.weezer.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import network.NetworkUtils;

import app.db.DbController;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import app.util2.ToastUtils;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.db.genarate.DownloadInfoDao;
import music.tzh.zzyy.weezer.download.DownloadService;

public final class NetworkChangeReceiver extends BroadcastReceiver {

   public final DownloadService downloadService;

   public NetworkChangeReceiver(DownloadService service) {
      super();
      this.downloadService = service;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
         try {
            Log.i("download", "downloadService network change...");
            boolean connected = NetworkUtils.isNetworkAvailable(MainApplication.instance.getApplicationContext());
            DownloadService service = this.downloadService;
            if (!connected) {
               Log.i("download", "downloadService network change no network");
               // Rows with status 0 or 1 count here; any match selects the network-lost toast, and
               // none selects the saved toast.
               List<DownloadInfo> pending = DbController.getInstance().downloadInfoDao.queryBuilder().where(DownloadInfoDao.Properties.Status.in(new Integer[]{0, 1})).list();
               if (pending != null && pending.size() > 0) {
                  ToastUtils.showToastResource(R.string.pb_network_lost_downloads);
               } else {
                  ToastUtils.showToastResource(R.string.home_toast_saved);
               }

               ConcurrentLinkedQueue queue = DownloadService.downloadQueue;
            } else {
               Log.i("download", "downloadService network reconnect...");
               // The downloading flag stops a reconnect from starting a second processing run
               // while one is already active.
               if (!service.downloading) {
                  service.processQueue();
               }
            }

            // Types 1 and 0 are the platform's Wi-Fi and mobile network types.
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(0);
            // This check runs after both the loss and the reconnect branch, so a reconnect over
            // mobile data also shows the notice.
            if (!wifiInfo.isConnected() && mobileInfo.isConnected()) {
               ToastUtils.showToastResource(R.string.pb_on_mobile_data);
            }
         } catch (Exception e) {
            Log.e("download", e.getMessage(), e);
         }
      }
   }
}
