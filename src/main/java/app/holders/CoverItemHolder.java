/*
 * View holder for a cached-song row that starts a download. startDownload checks the network,
 * hands the song to DownloadUtils, and then spins the row's status icon. The animator is created
 * once per holder and reused, so a recycled row starts the same animator again.
 */
package app.holders;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.music.binding.ItemCoverBinding;
import app.music.task.DownloadUtils;
import app.util2.ToastUtils;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import network.NetworkUtils;

/**
 * Row of the cached-song list (playlist_cache_cell). albumName is the page the row was opened from ("h_detail",
 * "s_detail" or the query); the download button (ClickDispatcher kind 12) calls startDownload.
 */
public final class CoverItemHolder extends RecyclerView.ViewHolder {
    public String albumName;
    public ItemCoverBinding binding;
    public Context context;
    public MusicData music;
    public ObjectAnimator rotationAnimator;

    public CoverItemHolder(View view) {
        super(view);
    }

    /** Offline only a toast is shown; online the download starts and the status icon spins. */
    public static void startDownload(CoverItemHolder holder) {
        // Reads the holder's own context and music, so both must be set before the button is
        // tapped.
        Context context = holder.context;
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToastResource(R.string.txt_no_internet_connection);
            return;
        }
        DownloadUtils.startDownload(context, holder.music);
        holder.startRotation();
    }

    /** Shows the processing icon and spins it endlessly (one turn a second) while the download runs. */
    public final void startRotation() {
        binding.statusIcon.setImageResource(R.drawable.status_processing);
        // Built on first use only; later calls reuse the same animator.
        if (rotationAnimator == null) {
            rotationAnimator = ObjectAnimator.ofFloat(binding.statusIcon, "rotation", 0.0f, 359.0f);
            // -1 is ValueAnimator.INFINITE, so the spin repeats until the animator is stopped.
            rotationAnimator.setRepeatCount(-1);
            rotationAnimator.setDuration(1000L);
            // The linear interpolator keeps the speed even across repeats, with no easing at each
            // turn.
            rotationAnimator.setInterpolator(new android.view.animation.LinearInterpolator());
        }
        rotationAnimator.start();
    }
}
