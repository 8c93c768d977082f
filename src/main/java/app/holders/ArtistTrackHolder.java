/*
 * Starts a track download from an artist track row. In this row the thumbnail, not a separate
 * download icon, shows progress. downloadArtistTrack shows a toast when there is no network.
 * Otherwise it starts the download of music, replaces the thumbnail image with the processing
 * image and spins it, logs the event under "artist" with artistName, and requests an interstitial
 * ad. The constructor leaves the fields context, item, music and artistName null.
 */
package app.holders;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.music.binding.ImageTextBinding;
import network.NetworkUtils;
import app.util2.ToastUtils;
import app.music.task.DownloadUtils;
import analytics.Analytics;
import ads.callback.AdManager;
import app.ads.AdEvent;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class ArtistTrackHolder extends RecyclerView.ViewHolder {
    public String artistName;
    public Context context;
    public ImageTextBinding item;
    public MusicData music;
    public ObjectAnimator rotationAnimator;

    public static void downloadArtistTrack(ArtistTrackHolder holder) {
        Context context = holder.context;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToastResource(R.string.txt_no_internet_connection);
        } else {
            DownloadUtils.startDownload(context, holder.music);
            holder.startRotation();
            Analytics.logDownload(holder.music, "artist", holder.artistName);
            // This holder passes AdEvent number 19 on the interstitial request.
            AdManager.getInstance().showPlayAd("download_interstitial_ad", new AdEvent(19));
        }
    }

    // Shows the processing icon and spins it endlessly while the download runs.
    public final void startRotation() {
        ImageTextBinding imageTextBinding = this.item;
        // The cover thumbnail is overwritten with the processing image, so the track artwork is no
        // longer shown once a download starts.
        imageTextBinding.thumbnail.setImageResource(R.drawable.status_processing);
        // The animator is created on first use and reused afterward, so repeated downloads restart
        // one shared animation.
        if (this.rotationAnimator == null) {
            ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(imageTextBinding.thumbnail, "rotation", 0.0f, 359.0f);
            this.rotationAnimator = objectAnimatorOfFloat;
            // -1 means infinite repeats: one linear 0 to 359 degree turn every 1000 ms, continuing
            // until the animator is cancelled.
            objectAnimatorOfFloat.setRepeatCount(-1);
            this.rotationAnimator.setDuration(1000L);
            this.rotationAnimator.setInterpolator(new android.view.animation.LinearInterpolator());
        }
        this.rotationAnimator.start();
    }

    public ArtistTrackHolder(View view) {
        super(view);
    }
}
