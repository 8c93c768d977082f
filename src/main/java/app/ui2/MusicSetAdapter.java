/*
 * Turns a list of LocalMusicSet items into rows in one of three layouts. The layout is chosen for
 * the whole adapter by the value passed at construction, not per item. getItemViewType maps that
 * value through ParcelEnumMapper.toIndex to a view type. onCreateViewHolder inflates and checks
 * the matching layout, then wraps it in a holder with its binding and a click handler.
 * onBindViewHolder fills the holder from the item at that position. Each bound row gets 20dp side
 * margins and a fixed height, and the last row of a list with more than one item also gets a
 * larger bottom margin.
 */
package app.ui2;

import app.util2.ScreenMetrics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.async.DispatchHolder;
import base.BaseAdapter;
import app.music.binding.ItemArtistBinding;
import app.util2.AlbumArtUtils;
import app.util2.AppHelpers;
import app.holders.ClickHandler;
import app.util2.StringUtils;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import enums.ParcelEnumMapper;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.LocalMusicSet;

public final class MusicSetAdapter extends BaseAdapter {
    /**
     * Fixed per adapter; every position gets the same view type from it.
     */
    public final int viewType;

    public MusicSetAdapter(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
    }

    /**
     * Replaces the row's layout params with full width (-1 is MATCH_PARENT) and the given height
     * converted from dp. Only the last row of a list with at least two items gets the 104dp bottom
     * margin, and a single-item list gets none. Example: with 5 items, pos 4 gets the bottom
     * margin and pos 3 does not.
     */
    public final void applyItemMargins(RecyclerView.ViewHolder viewHolder, int pos, int height) {
        LayoutParams params = new LayoutParams(-1, ScreenMetrics.dpToPx(height));
        if (items.size() > 1 && pos == items.size() - 1) {
            params.setMargins(ScreenMetrics.dpToPx(20.0F), 0, ScreenMetrics.dpToPx(20.0F),
                    ScreenMetrics.dpToPx(104.0F));
            viewHolder.itemView.setLayoutParams(params);
        } else {
            params.setMargins(ScreenMetrics.dpToPx(20.0F), 0, ScreenMetrics.dpToPx(20.0F), 0);
            viewHolder.itemView.setLayoutParams(params);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Mapped indexes 1, 2 and 3 give view types 2, 3 and 4, the three layouts built in
        // onCreateViewHolder. Any other index gives 1. The position argument is not used.
        switch (ParcelEnumMapper.toIndex(this.viewType)) {
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            default:
                return 1;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        LocalMusicSet musicSet;
        if (viewHolder != null) {
            if (viewHolder instanceof LocalSetHolder) {
                LocalSetHolder setHolder = (LocalSetHolder) viewHolder;
                // Items must be LocalMusicSet objects, or the cast throws ClassCastException.
                musicSet = (LocalMusicSet) items.get(pos);
                setHolder.musicSet = musicSet;
                // Glide loads the art found for the set's name, center-cropped with 2dp rounded
                // corners and a 30000 ms timeout. The placeholder shows until the image loads or
                // if it fails.
                Glide.with(setHolder.context)
                        .load(AlbumArtUtils.getAlbumArtPath(setHolder.context, musicSet.name)).timeout(30000)
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0F))))
                        .placeholder(R.drawable.icon_holder_music)
                        .into(setHolder.binding.cover);

                ItemArtistBinding binding = setHolder.binding;
                binding.title.setText(musicSet.path);

                // The subtitle is set only when coverPath has text; when it is null or empty, the
                // view is left as it is.
                if (!StringUtils.isNullOrEmpty(setHolder.musicSet.coverPath)) {
                    binding.subtitle.setText(musicSet.coverPath);
                }
                // Album rows are 88dp high.
                applyItemMargins(viewHolder, pos, 88);
            }

            if (viewHolder instanceof LocalSetTitleHolder) {
                LocalSetTitleHolder setHolder = (LocalSetTitleHolder) viewHolder;
                musicSet = (LocalMusicSet) items.get(pos);
                setHolder.musicSet = musicSet;
                // Same load as above, but with 32dp corners and the playlist placeholder.
                Glide.with(setHolder.context)
                        .load(AlbumArtUtils.getAlbumArtPath(setHolder.context, musicSet.name)).timeout(30000)
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(32.0F))))
                        .placeholder(R.drawable.icon_playlist_local)
                        .into((ImageView) setHolder.binding.u);

                com.smaato.sdk.core.remoteconfig.publisher.b_2 binding = setHolder.binding;
                ((AppCompatTextView) binding.w).setText(musicSet.path);

                if (!StringUtils.isNullOrEmpty(setHolder.musicSet.coverPath)) {
                    ((AppCompatTextView) binding.v).setText(musicSet.coverPath);
                }
                applyItemMargins(viewHolder, pos, 88);
            }

            // Folder rows load no image; only the two texts are bound, and the row is 80dp high.
            if (viewHolder instanceof MusicSetRowHolder) {
                MusicSetRowHolder setHolder = (MusicSetRowHolder) viewHolder;
                setHolder.musicSet = (LocalMusicSet) items.get(pos);
                DispatchHolder binding = setHolder.binding;
                ((AppCompatTextView) binding.secondary).setText(setHolder.musicSet.path);

                if (!StringUtils.isNullOrEmpty(setHolder.musicSet.coverPath)) {
                    ((AppCompatTextView) binding.primary).setText(setHolder.musicSet.coverPath);
                }

                // Folder rows are 80dp high, shorter than the 88dp image rows.
                applyItemMargins(viewHolder, pos, 80);
            }
        }
    }

    /**
     * Each case inflates its layout without attaching it to the parent, because RecyclerView
     * attaches the row itself. It then checks the required child views in order, and missingId
     * holds the id being checked so the exception names the first one that is absent.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        Context context = this.context;
        switch (viewType) {
            case 2: {
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_artist, group, false);
                int missingId = R.id.album_art_grid_view;
                ImageView artist_art = (ImageView) AppHelpers.findViewByIdDeep(R.id.album_art_grid_view, inflate);
                if (artist_art != null) {
                    missingId = R.id.iv_option;
                    // iv_option is checked only for presence; it is not kept in the binding.
                    if (((AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.iv_option, inflate)) != null) {
                        missingId = R.id.tv_album;
                        AppCompatTextView tv_artist = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.tv_album, inflate);
                        if (tv_artist != null) {
                            missingId = R.id.tv_songs;
                            AppCompatTextView tv_songs = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.tv_songs, inflate);
                            if (tv_songs != null) {
                                ConstraintLayout linearLayout = (ConstraintLayout) inflate;
                                ItemArtistBinding binding = new ItemArtistBinding(linearLayout, artist_art, tv_artist, tv_songs);

                                // The adapter's click handler is read when the holder is created.
                                // A handler assigned after these rows exist does not reach them.
                                app.listener.ClickHandler handler = this.clickHandler;
                                final LocalSetHolder holder = new LocalSetHolder(linearLayout);
                                holder.context = context;
                                holder.binding = binding;

                                // The whole row is the click target.
                                linearLayout.setOnClickListener(new ClickHandler(holder, handler, binding, 27));
                                return holder;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            case 3: {
                // Playlist rows check the same four ids in the same order as the album rows.
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_playlist, group, false);
                int missingId = R.id.album_art_grid_view;
                ImageView album_art_grid_view = (ImageView) AppHelpers.findViewByIdDeep(R.id.album_art_grid_view, inflate);
                if (album_art_grid_view != null) {
                    missingId = R.id.iv_option;
                    if (((AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.iv_option, inflate)) != null) {
                        missingId = R.id.tv_album;
                        AppCompatTextView tv_album = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.tv_album, inflate);
                        if (tv_album != null) {
                            missingId = R.id.tv_songs;
                            AppCompatTextView tv_songs = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.tv_songs, inflate);
                            if (tv_songs != null) {
                                ConstraintLayout linearLayout = (ConstraintLayout) inflate;
                                com.smaato.sdk.core.remoteconfig.publisher.b_2 binding = new com.smaato.sdk.core.remoteconfig.publisher.b_2(linearLayout,
                                        album_art_grid_view, tv_album, tv_songs);

                                app.listener.ClickHandler handler = this.clickHandler;
                                final LocalSetTitleHolder holder = new LocalSetTitleHolder(linearLayout);
                                holder.context = context;
                                holder.binding = binding;

                                linearLayout.setOnClickListener(new ClickHandler(holder, handler, binding, 28));
                                return holder;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            case 4: {
                // The image view must exist, but folder rows do not keep it, so DispatchHolder
                // receives only the two text views.
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_folder, group, false);
                int missingId = R.id.album_art_grid_view;
                if (((ImageView) AppHelpers.findViewByIdDeep(R.id.album_art_grid_view, inflate)) != null) {
                    missingId = R.id.iv_option;
                    if (((AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.iv_option, inflate)) != null) {
                        missingId = R.id.tv_album;
                        AppCompatTextView tv_folder = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.tv_album, inflate);
                        if (tv_folder != null) {
                            missingId = R.id.tv_songs;
                            AppCompatTextView tv_songs = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.tv_songs, inflate);
                            if (tv_songs != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                DispatchHolder binding = new DispatchHolder(constraintLayout, tv_folder, tv_songs);

                                app.listener.ClickHandler handler = this.clickHandler;
                                final MusicSetRowHolder holder = new MusicSetRowHolder(constraintLayout);
                                holder.context = context;
                                holder.binding = binding;

                                // The whole row is the click target, as in the other two cases.
                                constraintLayout.setOnClickListener(new ClickHandler(holder, handler, binding, 29));
                                return holder;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
        }
        // Reached for view type 1 or any other value not handled above.
        return null;
    }
}
