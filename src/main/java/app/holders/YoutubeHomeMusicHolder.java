/*
 * Holds one home-screen music row and runs its download action. startDownload checks the network,
 * passes the row's MusicData to DownloadUtils, and switches the thumbnail image to the in-progress
 * icon and spins it through startRotation. It then logs the download with the labels
 * "youtube_home_music" and "home" and requests an interstitial ad. The binding, context and music
 * fields must be set before startDownload is called.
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
import app.music.binding.ImageTextBinding;
import app.music.task.DownloadUtils;
import network.NetworkUtils;
import app.util2.ToastUtils;

import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class YoutubeHomeMusicHolder extends RecyclerView.ViewHolder {
   public ImageTextBinding binding;
   public Context context;
   public MusicData music;
   public ObjectAnimator rotateAnimator;

   public YoutubeHomeMusicHolder(View v) {
      super(v);
   }

   /**
    * With no connection it shows a toast resource and returns, so nothing is started, spun, logged
    * or shown.
    */
   public static void startDownload(YoutubeHomeMusicHolder holder) {
      Context context = holder.context;
      if (!NetworkUtils.isNetworkAvailable(context)) {
         ToastUtils.showToastResource(R.string.home_toast_saved);
         return;
      }
      // If this call throws, the thumbnail change, the logging and the ad request never run.
      DownloadUtils.startDownload(context, holder.music);
      holder.startRotation();
      Analytics.logDownload(holder.music, "youtube_home_music", "home");
      AdManager.getInstance().showPlayAd("download_interstitial_ad", new AdEvent(24));
   }

   /**
    * Unlike the search holders, this replaces and rotates the thumbnail view itself.
    */
   public final void startRotation() {
      this.binding.thumbnail.setImageResource(R.mipmap.home_ic_status_b);
      // The animator is created once and reused across rebinds; it turns the thumbnail 0 to 359
      // degrees every 1000 ms without end.
      if (this.rotateAnimator == null) {
         this.rotateAnimator = ObjectAnimator.ofFloat(this.binding.thumbnail, "rotation", new float[]{0.0F, 359.0F});
         this.rotateAnimator.setRepeatCount(-1);
         this.rotateAnimator.setDuration(1000L);
         this.rotateAnimator.setInterpolator(new android.view.animation.LinearInterpolator());
      }

      this.rotateAnimator.start();
   }
}
