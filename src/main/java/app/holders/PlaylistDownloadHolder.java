/*
 * Holds one row of a playlist-style list and runs its download action. startDownload checks
 * connectivity, hands the holder's music to DownloadUtils, switches the row's download icon to a
 * spinning state through startRotation, and logs the download with a list label chosen from the
 * playlist's sort order plus the holder's source. It then requests an interstitial ad. The
 * binding, context, music, playlist and source fields are public and must be set before
 * startDownload runs; rotateAnimator is created lazily and then reused.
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
import enums.ParcelEnumMapper;
import network.NetworkUtils;
import app.tasks2.ArtistRowBinding;
import app.util2.ToastUtils;

import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class PlaylistDownloadHolder extends RecyclerView.ViewHolder {
   public ArtistRowBinding binding;
   public Context context;
   public MusicData music;
   public PlaylistData playlist;
   public ObjectAnimator rotateAnimator;
   public String source;

   public PlaylistDownloadHolder(View v) {
      super(v);
   }

   /**
    * Static so a click listener can call it with the holder. With no network it shows a toast
    * resource and returns before anything is downloaded, spun, logged or advertised.
    */
   public static void startDownload(PlaylistDownloadHolder holder) {
      Context context = holder.context;
      if (!NetworkUtils.isNetworkAvailable(context)) {
         ToastUtils.showToastResource(R.string.home_toast_saved);
         return;
      }
      // The download call comes first, so the icon spins and the analytics fire only if it returns
      // without throwing.
      DownloadUtils.startDownload(context, holder.music);
      holder.startRotation();
      MusicData music = holder.music;
      String source = holder.source;
      // report the download under the kind of list it was started from
      switch (ParcelEnumMapper.ordinal(holder.playlist.sortOrder)) {
      // ParcelEnumMapper.ordinal turns the playlist's sortOrder into a position; for example, 3
      // logs the label "ownlist" together with the holder's source.
      case 0:
         Analytics.logDownload(music, "likelist", source);
         break;
      case 1:
         Analytics.logDownload(music, "local", source);
         break;
      case 2:
         Analytics.logDownload(music, "offline_list", source);
         break;
      case 3:
         Analytics.logDownload(music, "ownlist", source);
         break;
      case 4:
         Analytics.logDownload(music, "rank", source);
         break;
      case 5:
         Analytics.logDownload(music, "import_playlist", source);
         break;
      case 6:
      // Positions 6, 7 and 8 all share the generic "playlist" label.
      case 7:
      case 8:
         Analytics.logDownload(music, "playlist", source);
         break;
      // Any other position logs nothing but still falls through to the ad request below.
      default:
         break;
      }
      // Every path that passed the network check reaches this ad request, whether or not a label
      // was logged.
      AdManager.getInstance().showPlayAd("download_interstitial_ad", new AdEvent(23));
   }

   /**
    * Swaps the download icon to the in-progress image and spins it; repeated calls reuse one
    * animator rather than building a new one each time.
    */
   public final void startRotation() {
      this.binding.downloadIcon.setImageResource(R.mipmap.home_ic_status_b);
      // Built only once per holder, so a recycled holder keeps the same animator aimed at its own
      // icon view.
      if (this.rotateAnimator == null) {
         this.rotateAnimator = ObjectAnimator.ofFloat(this.binding.downloadIcon, "rotation", new float[]{0.0F, 359.0F});
         // A repeat count of -1 (ValueAnimator.INFINITE) keeps it turning 0 to 359 degrees every
         // 1000 ms, with the linear interpolator holding the speed constant, until something ends
         // or cancels it.
         this.rotateAnimator.setRepeatCount(-1);
         this.rotateAnimator.setDuration(1000L);
         this.rotateAnimator.setInterpolator(new android.view.animation.LinearInterpolator());
      }

      this.rotateAnimator.start();
   }
}
