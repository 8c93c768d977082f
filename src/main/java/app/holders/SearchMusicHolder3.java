/*
 * Holds one search result row bound through an ArtistHeaderBinding and runs its download action.
 * startDownload checks the network, passes the row's MusicData to DownloadUtils and spins the
 * download icon through startRotation. It then logs the download with "search" as both labels and
 * requests an interstitial ad. The binding, context and music fields are public and must be filled
 * in before startDownload is called.
 */
package app.holders;

import music.tzh.zzyy.weezer.R;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdEvent;
import ads.callback.AdManager;
import analytics.Analytics;
import app.music.binding.ArtistHeaderBinding;
import app.music.task.DownloadUtils;
import network.NetworkUtils;
import app.util2.ToastUtils;

import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class SearchMusicHolder3 extends RecyclerView.ViewHolder {
   public ArtistHeaderBinding binding;
   public Context context;
   public MusicData music;
   public ObjectAnimator rotateAnimator;

   public SearchMusicHolder3(View v) {
      super(v);
   }

   /**
    * With no connection it shows a toast resource and returns, so nothing is started, spun, logged
    * or shown.
    */
   public static void startDownload(SearchMusicHolder3 holder) {
      Context context = holder.context;
      if (!NetworkUtils.isNetworkAvailable(context)) {
         ToastUtils.showToastResource(R.string.home_toast_saved);
         return;
      }
      // If this call throws, the icon change, the logging and the ad request never run.
      DownloadUtils.startDownload(context, holder.music);
      holder.startRotation();
      Analytics.logDownload(holder.music, "search", "search");
      AdManager.getInstance().showPlayAd("download_interstitial_ad", new AdEvent(27));
   }

   /**
    * Shows the in-progress image on the download icon and starts it spinning.
    */
   public final void startRotation() {
      this.binding.downloadIcon.setImageResource(R.mipmap.home_ic_status_b);
      // The animator is created once and reused across rebinds; it turns the icon 0 to 359 degrees
      // every 1000 ms without end.
      if (this.rotateAnimator == null) {
         this.rotateAnimator = ObjectAnimator.ofFloat(this.binding.downloadIcon, "rotation", new float[]{0.0F, 359.0F});
         this.rotateAnimator.setRepeatCount(-1);
         this.rotateAnimator.setDuration(1000L);
         this.rotateAnimator.setInterpolator(new android.view.animation.LinearInterpolator());
      }

      this.rotateAnimator.start();
   }
}
