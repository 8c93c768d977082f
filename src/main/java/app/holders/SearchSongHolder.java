/*
 * Starts a song download from a search result row and marks the row as busy. downloadSearchSong
 * shows a toast when there is no network. Otherwise it starts the download of music, spins the
 * download icon held in the MaxAdHolder binding, logs the event with "search" as both source
 * values, and requests an interstitial ad. The constructor leaves binding, context and music null.
 */
package app.holders;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import binding.MaxAdHolder;
import network.NetworkUtils;
import app.util2.ToastUtils;
import app.music.task.DownloadUtils;
import analytics.Analytics;
import ads.callback.AdManager;
import app.ads.AdEvent;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class SearchSongHolder extends RecyclerView.ViewHolder {
    public MaxAdHolder binding;
    public Context context;
    public MusicData music;
    public ObjectAnimator rotationAnimator;

    public static void downloadSearchSong(SearchSongHolder holder) {
        Context context = holder.context;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToastResource(R.string.txt_no_internet_connection);
        } else {
            DownloadUtils.startDownload(context, holder.music);
            holder.startRotation();
            Analytics.logDownload(holder.music, "search", "search");
            // This holder passes AdEvent number 29; the other download holders use other numbers.
            AdManager.getInstance().showPlayAd("download_interstitial_ad", new AdEvent(29));
        }
    }

    // Shows the processing icon and spins it endlessly while the download runs.
    public final void startRotation() {
        MaxAdHolder maxAdHolder = this.binding;
        ((AppCompatImageView) maxAdHolder.downloadIcon).setImageResource(R.drawable.status_processing);
        // The animator is created lazily on the first download and reused, so later downloads
        // restart the same animation on the icon.
        if (this.rotationAnimator == null) {
            ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat((AppCompatImageView) maxAdHolder.downloadIcon, "rotation", 0.0f, 359.0f);
            this.rotationAnimator = objectAnimatorOfFloat;
            // -1 repeats the animation forever: the icon turns 0 to 359 degrees every 1000 ms at
            // constant speed until the animator is cancelled.
            objectAnimatorOfFloat.setRepeatCount(-1);
            this.rotationAnimator.setDuration(1000L);
            this.rotationAnimator.setInterpolator(new android.view.animation.LinearInterpolator());
        }
        this.rotationAnimator.start();
    }

    public SearchSongHolder(View view) {
        super(view);
    }
}
