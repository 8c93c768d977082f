/*
 * View holder that shows one playlist song. bind stores the playlist and song for the add-icon
 * click handler, writes the title and description, and loads the cover through Glide. binding and
 * context must be set before bind runs, or it throws.
 */
package app.holders;

import app.util2.ScreenMetrics;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.music.binding.CardHeaderBinding;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

/**
 * A song row of ads.callback.NativeAdAdapter's text list (viewType 3): the song of a playlist, with its
 * cover, title and description. binding and context are assigned by the adapter.
 */
public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public CardHeaderBinding binding;
    public Context context;
    public PlaylistData playlist;
    public MusicData music;

    public ContentViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The fields are set first, so a click handler sees the new song even if the cover load below
     * fails.
     */
    public final void bind(PlaylistData playlist, MusicData music) {
        this.playlist = playlist;
        this.music = music;
        binding.title.setText(music.getTitle());
        binding.subtitle.setText(music.getDescription());
        try {
            // The cover is centre-cropped and then rounded with a 4 dp radius, which ScreenMetrics
            // converts to pixels.
            Glide.with(context).load(music.getThumbnail())
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(4.0f))))
                    .into(binding.icon);
        } catch (Exception ignored) {
            // A destroyed context: the row keeps its previous cover.
        }
    }
}
