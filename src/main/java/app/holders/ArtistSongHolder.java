/*
 * Starts a song download from an artist song row and marks the row as busy. downloadArtistSong
 * only shows a toast when there is no network. Otherwise it starts the download of music, spins
 * the download icon through startRotation, logs the event under "artist" with artistName, and
 * requests an interstitial ad. The constructor leaves binding, context, music and artistName null,
 * so they must be set before the download path is used.
 */
package app.holders;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.tasks2.ArtistRowBinding;
import network.NetworkUtils;
import app.util2.ToastUtils;
import app.music.task.DownloadUtils;
import analytics.Analytics;
import ads.callback.AdManager;
import app.ads.AdEvent;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class ArtistSongHolder extends RecyclerView.ViewHolder {
    public String artistName;
    public ArtistRowBinding binding;
    public Context context;
    public MusicData music;
    public ObjectAnimator rotationAnimator;

    public static void downloadArtistSong(ArtistSongHolder holder) {
        Context context = holder.context;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToastResource(R.string.txt_no_internet_connection);
        } else {
            DownloadUtils.startDownload(context, holder.music);
            holder.startRotation();
            Analytics.logDownload(holder.music, "artist", holder.artistName);
            // This holder passes AdEvent number 18; each download holder uses a different number
            // here.
            AdManager.getInstance().showPlayAd("download_interstitial_ad", new AdEvent(18));
        }
    }

    // Shows the processing icon and spins it endlessly while the download runs.
    public final void startRotation() {
        ArtistRowBinding artistRowBinding = this.binding;
        artistRowBinding.downloadIcon.setImageResource(R.drawable.status_processing);
        // The animator is built lazily the first time and reused later, so the icon never gets two
        // competing rotation animators.
        if (this.rotationAnimator == null) {
            ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(artistRowBinding.downloadIcon, "rotation", 0.0f, 359.0f);
            this.rotationAnimator = objectAnimatorOfFloat;
            // With -1, ObjectAnimator repeats without end. The icon makes one full 0 to 359 degree
            // turn every 1000 ms at even speed until the animator is cancelled.
            objectAnimatorOfFloat.setRepeatCount(-1);
            this.rotationAnimator.setDuration(1000L);
            this.rotationAnimator.setInterpolator(new android.view.animation.LinearInterpolator());
        }
        this.rotationAnimator.start();
    }

    public ArtistSongHolder(View view) {
        super(view);
    }
}
