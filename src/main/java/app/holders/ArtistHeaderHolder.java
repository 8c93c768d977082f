/*
 * Binds an artist page header and starts a download of the header's track. Unlike the sibling
 * holders, its constructor receives the binding, a ClickHandler and a Context, stores the context
 * and binding in final fields, and attaches listeners to the root view, the download icon and the
 * more button. downloadArtistHeader follows the shared download path: with no network it shows a
 * toast; otherwise it starts the download of music, spins the icon, logs the event under "artist"
 * with artistName, and requests an interstitial ad. The constructor leaves music and artistName
 * null.
 */
package app.holders;

import android.animation.ObjectAnimator;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.music.binding.ArtistHeaderBinding;
import app.adtest.ui.ClickDispatcher;
import app.music.player.ClickListener;
import app.listener.ClickHandler;
import network.NetworkUtils;
import app.util2.ToastUtils;
import app.music.task.DownloadUtils;
import analytics.Analytics;
import ads.callback.AdManager;
import app.ads.AdEvent;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class ArtistHeaderHolder extends RecyclerView.ViewHolder {
    public String artistName;
    public final Context context;
    public final ArtistHeaderBinding item;
    public MusicData music;
    public ObjectAnimator rotationAnimator;

    public ArtistHeaderHolder(ArtistHeaderBinding artistHeaderBinding, ClickHandler clickHandler, Context context) {
        super(artistHeaderBinding.root);
        this.context = context;
        this.item = artistHeaderBinding;
        // Each listener is built from this holder and its own number (20, 11 and 21). The row
        // listener also gets clickHandler, and the more-button listener gets the context.
        this.itemView.setOnClickListener(new ClickListener(this, false, clickHandler, 20));
        artistHeaderBinding.downloadIcon.setOnClickListener(new ClickDispatcher(this, 11));
        artistHeaderBinding.moreButton.setOnClickListener(new ClickListener(this, false, context, 21));
    }

    public static void downloadArtistHeader(ArtistHeaderHolder holder) {
        Context context = holder.context;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToastResource(R.string.txt_no_internet_connection);
        } else {
            // The download starts before the icon switches to the processing image. With no
            // network, neither step runs and the icon stays as it was.
            DownloadUtils.startDownload(context, holder.music);
            holder.startRotation();
            Analytics.logDownload(holder.music, "artist", holder.artistName);
            AdManager.getInstance().showPlayAd("download_interstitial_ad", new AdEvent(21));
        }
    }

    // Shows the processing icon and spins it endlessly while the download runs.
    public final void startRotation() {
        ArtistHeaderBinding artistHeaderBinding = this.item;
        artistHeaderBinding.downloadIcon.setImageResource(R.drawable.status_processing);
        // The animator is created once per holder and then reused, so repeated downloads restart
        // the same animation.
        if (this.rotationAnimator == null) {
            ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(artistHeaderBinding.downloadIcon, "rotation", 0.0f, 359.0f);
            this.rotationAnimator = objectAnimatorOfFloat;
            // A repeat count of -1 means the animation repeats forever. Each cycle turns the icon
            // from 0 to 359 degrees in 1000 ms at a linear speed.
            objectAnimatorOfFloat.setRepeatCount(-1);
            this.rotationAnimator.setDuration(1000L);
            this.rotationAnimator.setInterpolator(new android.view.animation.LinearInterpolator());
        }
        this.rotationAnimator.start();
    }
}
