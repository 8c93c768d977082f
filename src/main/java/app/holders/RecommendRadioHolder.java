/*
 * Starts a download from a recommended radio item and marks it as busy. downloadRecommendRadio
 * shows a toast when there is no network. Otherwise it starts the download of music, spins the
 * item's status icon through startRotation, logs the event with the fixed values "recommend_radio"
 * and "home", and requests an interstitial ad. The constructor leaves context, item and music
 * null, so they must be set before the download path runs.
 */
package app.holders;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.music.binding.ItemCoverBinding;
import network.NetworkUtils;
import app.util2.ToastUtils;
import app.music.task.DownloadUtils;
import analytics.Analytics;
import ads.callback.AdManager;
import app.ads.AdEvent;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class RecommendRadioHolder extends RecyclerView.ViewHolder {
    public Context context;
    public ItemCoverBinding item;
    public MusicData music;
    public ObjectAnimator rotationAnimator;

    public static void downloadRecommendRadio(RecommendRadioHolder holder) {
        Context context = holder.context;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToastResource(R.string.txt_no_internet_connection);
        } else {
            MusicData musicData = holder.music;
            DownloadUtils.startDownload(context, musicData);
            holder.startRotation();
            Analytics.logDownload(holder.music, "recommend_radio", "home");
            // This holder passes AdEvent number 20 on the interstitial request.
            AdManager.getInstance().showPlayAd("download_interstitial_ad", new AdEvent(20));
        }
    }

    // Shows the processing icon and spins it endlessly while the download runs.
    public final void startRotation() {
        ItemCoverBinding itemCoverBinding = this.item;
        itemCoverBinding.statusIcon.setImageResource(R.drawable.status_processing);
        // The animator is built only on the first download and reused afterward, so the status
        // icon never gets a second rotation animator.
        if (this.rotationAnimator == null) {
            ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(itemCoverBinding.statusIcon, "rotation", 0.0f, 359.0f);
            this.rotationAnimator = objectAnimatorOfFloat;
            // A repeat count of -1 means infinite repeats: one linear 0 to 359 degree turn per
            // 1000 ms until the animator is cancelled.
            objectAnimatorOfFloat.setRepeatCount(-1);
            this.rotationAnimator.setDuration(1000L);
            this.rotationAnimator.setInterpolator(new android.view.animation.LinearInterpolator());
        }
        this.rotationAnimator.start();
    }

    public RecommendRadioHolder(View view) {
        super(view);
    }
}
