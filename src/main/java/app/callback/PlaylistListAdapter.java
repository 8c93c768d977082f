/*
 * Shows a list of PlaylistData items in a RecyclerView, all using a single card layout.
 * onCreateViewHolder inflates the card, checks for its three views and throws a
 * NullPointerException naming the first one missing. onBindViewHolder fills in the cover,
 * description and a formatted count. When setData replaces the list, changeListener is told about
 * the new list.
 */
package app.callback;

import app.util2.ScreenMetrics;
import music.tzh.zzyy.weezer.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;



import app.holders.ClickHandler;
import app.holders.ImageActionHolder;

import base.BaseAdapter;

import app.music.binding.CardBinding;



import app.util2.AppHelpers;

import music.tzh.zzyy.weezer.bean.PlaylistData;

public final class PlaylistListAdapter extends BaseAdapter {

    /** Told the new list (onSuccess) each time setData replaces the rows. */
    public ResultCallback changeListener;

    public PlaylistListAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(java.util.List list) {
        // The base class updates items first, so changeListener receives the new list rather than
        // the old one.
        super.setData(list);
        if (this.changeListener != null) {
            this.changeListener.onSuccess(this.items);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder ignores the view type and always returns an
        // ImageActionHolder.
        ImageActionHolder imageActionHolder = (ImageActionHolder) viewHolder;
        PlaylistData playlistData = (PlaylistData) this.items.get(i);
        Context context = imageActionHolder.context;
        CardBinding cardBinding = imageActionHolder.binding;
        // Load failures and exceptions while building the request are swallowed, so the texts
        // below still get set.
        try {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                    .load(playlistData.coverUrl).timeout(30000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0F)))).error(R.mipmap.home_card_placeholder_b))
                    .placeholder(R.drawable.home_cover_error)).into(cardBinding.icon);
        } catch (Exception ignored) {
        }
        cardBinding.subtitle.setText(playlistData.description);
        // The title shows the home_sync_count format string filled with syncState as text, not the
        // playlist's name. The description goes into the subtitle above.
        cardBinding.title.setText(String.format(context.getString(R.string.home_sync_count), String.valueOf(playlistData.syncState)));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = this.context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.playlist_cell, viewGroup, false);
        // missingId is moved ahead of each lookup, so the throw at the end names the first of
        // playlist_count, playlist_icon or playlist_name that is not found.
        int missingId = R.id.playlist_count;
        AppCompatTextView appCompatTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.playlist_count, inflate);
        if (appCompatTextView != null) {
            missingId = R.id.playlist_icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.playlist_icon, inflate);
            if (appCompatImageView != null) {
                missingId = R.id.playlist_name;
                AppCompatTextView secondTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.playlist_name, inflate);
                if (secondTextView != null) {
                    ConstraintLayout root = (ConstraintLayout) inflate;
                    CardBinding cardBinding = new CardBinding(root, appCompatTextView, appCompatImageView, secondTextView);
                    app.listener.ClickHandler clickHandler = this.clickHandler;
                    ImageActionHolder imageActionHolder = new ImageActionHolder(root);
                    imageActionHolder.binding = cardBinding;
                    imageActionHolder.context = context;
                    // Only the row itself gets a click listener; it receives the holder and the
                    // adapter's clickHandler.
                    root.setOnClickListener(new ClickHandler(4, imageActionHolder, clickHandler));
                    return imageActionHolder;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
