/*
 * Holds one song row. The constructor connects a tap on the root view to a debounced item click,
 * and a tap on the more button to SongActionClickListener. bind stores the song that both
 * listeners read later, loads the cover image, and sets the title, its play highlight and the
 * description. Recycled holders are bound again, so every view that bind sets gets a value on
 * every branch.
 */
package app.ui2;

import app.util2.ScreenMetrics;
import music.tzh.zzyy.weezer.R;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.listener.ClickHandler;
import app.music.player.PlayManager;
import app.util2.StringUtils;
import app.util2.AlbumArtUtils;
import app.binding.AdContainer;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class MusicViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * Null until the first bind. After that it is replaced on each rebind, and the click listeners
     * always read the latest value.
     */
    public MusicData song;
    public final Context context;
    public final AdContainer binding;

    public MusicViewHolder2(AdContainer adContainer, ClickHandler callback, Context context, boolean useDialog, boolean forceMode) {
        super(adContainer.root);
        this.context = context;
        this.binding = adContainer;
        // The root listener gets this holder rather than a position, so it can ask for the binding
        // position when the tap happens.
        adContainer.root.setOnClickListener(new DebouncedItemClickListener(this, callback, adContainer));
        SongActionClickListener listener = new SongActionClickListener(this, useDialog, context, forceMode);
        adContainer.moreButton.setOnClickListener(listener);
    }

    public final void bind(MusicData song) {
        this.song = song;
        MusicData.MsicDataType type = song.getType();
        MusicData.MsicDataType localAudio = MusicData.MsicDataType.local_audio;
        Context context = this.context;
        AdContainer binding = this.binding;

        // A local audio file's cover comes from AlbumArtUtils, which gets the song id parsed as a
        // long plus the album id. Any other song loads its thumbnail. Long.parseLong throws
        // NumberFormatException if a local song's id is not numeric.
        if (type == localAudio) {
            RequestManager reqMgr = Glide.with(context);
            RequestBuilder req = reqMgr.load(AlbumArtUtils.getArtwork(context, Long.parseLong(song.getId()), song.getAlbumId(), false, false));
            // Only the local branch sets a 30000 ms timeout on the load.
            req = (RequestBuilder) req.timeout(30000);
            // Crops to fill the view, then rounds the corners. The 2 dp radius is converted to
            // pixels through ScreenMetrics.
            req = req.apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0f))));
            req = (RequestBuilder) req.error(R.drawable.home_cover_error);
            ((RequestBuilder) req.placeholder(R.mipmap.home_cover_placeholder)).into((ImageView) binding.coverImage);
        } else {
            RequestBuilder req = Glide.with(context).load(song.getThumbnail());
            req = req.apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0f))));
            req = (RequestBuilder) req.error(R.drawable.home_cover_error);
            ((RequestBuilder) req.placeholder(R.mipmap.home_cover_placeholder)).into((ImageView) binding.coverImage);
        }

        binding.titleText.setText(song.getTitle());

        // The title is highlighted only when this song's id matches the id of the song PlayManager
        // holds as current. The null check avoids a NullPointerException when nothing is loaded.
        // The plain color is set in the other case so that a recycled row loses an old highlight.
        MusicData snapshot = PlayManager.getInstance().currentMusic;
        TextView tv = binding.titleText;
        if (snapshot != null && this.song.getId().equals(PlayManager.getInstance().currentMusic.getId())) {
            tv.setTextColor(context.getColor(R.color.home_text_highlight));
        } else {
            tv.setTextColor(context.getColor(R.color.home_text_primary));
        }

        // The description is set only when not blank. A recycled row with a blank description
        // has its previous text cleared.
        if (!StringUtils.isNullOrEmpty(this.song.getDescription())) {
            binding.descriptionText.setText(song.getDescription());
        } else {
            binding.descriptionText.setText("");
        }
    }
}
