/*
 * Holds one audio row of the search results, with a StateHolder as its binding, and runs its
 * download action. YoutubeSearchResultAdapter creates it for view type 2 and sets its context and
 * binding, while each bind stores the row's music. startDownload checks the network, passes that
 * music to DownloadUtils, spins the icon through startRotation, logs "search" as both labels and
 * requests an interstitial ad.
 */
package app.holders;

import music.tzh.zzyy.weezer.R;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdEvent;
import ads.callback.AdManager;
import analytics.Analytics;
import app.music.task.DownloadUtils;
import network.NetworkUtils;
import state.StateHolder;
import app.util2.ToastUtils;

import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class SearchMusicHolder4 extends RecyclerView.ViewHolder {
   public StateHolder binding;
   public Context context;
   public MusicData music;
   public ObjectAnimator rotateAnimator;

   public SearchMusicHolder4(View v) {
      super(v);
   }

   /**
    * With no connection it shows a toast resource and returns, so nothing is started, spun, logged
    * or shown.
    */
   public static void startDownload(SearchMusicHolder4 holder) {
      Context context = holder.context;
      if (!NetworkUtils.isNetworkAvailable(context)) {
         ToastUtils.showToastResource(R.string.home_toast_saved);
         return;
      }
      // If this call throws, the icon change, the logging and the ad request never run.
      DownloadUtils.startDownload(context, holder.music);
      holder.startRotation();
      Analytics.logDownload(holder.music, "search", "search");
      AdManager.getInstance().showPlayAd("download_interstitial_ad", new AdEvent(28));
   }

   /**
    * The icon is cast to AppCompatImageView; the adapter stores exactly that type in binding.icon.
    */
   public final void startRotation() {
      ((AppCompatImageView)this.binding.icon).setImageResource(R.mipmap.home_ic_status_b);
      // The adapter's bind calls end on this animator when the row is not in the spinning state,
      // which is why it is kept in a field.
      if (this.rotateAnimator == null) {
         this.rotateAnimator = ObjectAnimator.ofFloat((AppCompatImageView)this.binding.icon, "rotation", new float[]{0.0F, 359.0F});
         this.rotateAnimator.setRepeatCount(-1);
         this.rotateAnimator.setDuration(1000L);
         this.rotateAnimator.setInterpolator(new android.view.animation.LinearInterpolator());
      }

      this.rotateAnimator.start();
   }
}
