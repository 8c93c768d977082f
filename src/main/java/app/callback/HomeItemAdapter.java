/*
 * Renders several families of RecyclerView rows from one adapter: playlist cells, home music
 * cards, subscription offers, offline music rows and a generic music row. The family is fixed by
 * the viewType passed at construction. For family 2, getItemViewType turns each item's MusicType
 * into a row code, and onCreateViewHolder uses that code to pick a layout and holder.
 * onCreateViewHolder inflates the layout, requires each listed child view, attaches click
 * listeners once and throws NullPointerException naming the first absent id. onBindViewHolder
 * branches on the same family, casts the item and fills images through Glide, texts, margins,
 * playing highlight (PlayManager) and like/download state (DbController).
 */
package app.callback;

import app.util2.ScreenMetrics;
import music.tzh.zzyy.weezer.R;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.music.binding.ItemAlbumBinding;
import app.music.binding.ImageTextBinding;

import app.music.player.ClickListener;
import app.music.player.PlayManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.holders.ClickHandler;
import app.holders.YoutubeHomeMusicHolder;
import app.holders.DetailActionHolder;
import app.holders.AlbumGridHolder;
import app.holders.ArtistGridHolder;
import app.holders.TrackItemHolder;
import app.holders.SongCardHolder;
import app.holders.AlbumCardHolder;
import app.holders.MixCardHolder;
import app.holders.ChartCardHolder;
import app.holders.RecommendRadioHolder;

import app.music.binding.CardHeaderBinding;
import app.music.binding.CardBinding;
import app.music.binding.ItemCoverBinding;
import app.music.binding.ItemArtistBinding;


import app.db.DbController;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import app.db.MyLikeInfo;

import app.music.task.DownloadUtils;

import app.purchase.SubscriptionItem;
import app.purchase.SubscriptionViewHolder;

import app.ui2.MusicViewHolder;
import app.ui2.MusicViewHolder2;

import app.adtest.ui.ClickDispatcher;

import app.util2.AppHelpers;
import app.util2.StringUtils;

import base.BaseAdapter;
import app.binding.AdContainer;
import media.MusicType;

import java.math.BigDecimal;
import java.math.RoundingMode;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

/**
 * The family is fixed per instance, and both onCreateViewHolder and onBindViewHolder switch on it.
 * The inherited items list must hold the class each family casts to: PlaylistData for 0 and 1,
 * SubscriptionItem for 3, MusicData for the rest. Otherwise the cast in onBindViewHolder throws
 * ClassCastException. The inherited clickHandler is passed into most listeners built here.
 */
public final class HomeItemAdapter extends BaseAdapter {

    /**
     * Values 0 to 4 each select their own branch in both switches, and any other value falls to
     * the MusicViewHolder2 branch. The field is final, so a list that needs another family needs
     * another adapter instance.
     */
    public final int viewType;

    /**
     * Only the context and the family are set here. Nothing in this class fills items, so rows
     * bind from whatever the base class holds when RecyclerView asks.
     */
    public HomeItemAdapter(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
    }

    /**
     * 通用的 View 子项样式调整方法
     */
    public void applyItemMargins(RecyclerView.ViewHolder holder, int position) {
        // -2 means wrap_content for width and height. A new params object is built on every call,
        // so a recycled view never keeps the margins of its earlier position.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-2, -2);

        // 调整第一个 Item 的样式
        if (position == 0) {
            // Margins are left, top, right, bottom, each in pixels after dp conversion. Example
            // with three items: position 0 gets 20/10/16/0 dp, position 1 gets 0/10/16/0 dp and
            // position 2 gets 0/10/20/0 dp. A one-item list takes this first branch, so its only
            // card gets 20 dp left and 16 dp right.
            layoutParams.setMargins(
                    ScreenMetrics.dpToPx(20.0F),
                    ScreenMetrics.dpToPx(10.0F),
                    ScreenMetrics.dpToPx(16),
                    ScreenMetrics.dpToPx(0.0F)
            );
            holder.itemView.setLayoutParams(layoutParams);
        } else if (items.size() > 1 && position == items.size() - 1) {
            // 调整最后一个 Item 的样式
            layoutParams.setMargins(
                    0,
                    ScreenMetrics.dpToPx(10.0F),
                    ScreenMetrics.dpToPx(20.0F),
                    ScreenMetrics.dpToPx(0.0F)
            );
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            // 调整中间的 Item 的样式
            layoutParams.setMargins(
                    0,
                    ScreenMetrics.dpToPx(10.0F),
                    ScreenMetrics.dpToPx(16),
                    ScreenMetrics.dpToPx(0.0F)
            );
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * The returned code is handed back to onCreateViewHolder as its viewType parameter. Only
     * family 2 makes use of that parameter.
     */
    @Override
    public int getItemViewType(int position) {
        // Only family 2 mixes card kinds in one list, so only it derives a row code, from the
        // item's MusicType. getMusicType is called again for each test, up to twelve times per
        // row. Types outside the chain give 0. Codes 0, 1, 7, 13 and 14 have no case of their own
        // in onCreateViewHolder and all end in its default big-radio layout. Every row in this
        // family must be a MusicData, or the cast throws.
        if (viewType == 2) {
            return
                    ((MusicData) items.get(position)).getMusicType() == MusicType.audio ? 1 :
                    ((MusicData) items.get(position)).getMusicType() == MusicType.video ? 2 :
                    ((MusicData) items.get(position)).getMusicType() == MusicType.playlist ? 3 :
                    ((MusicData) items.get(position)).getMusicType() == MusicType.artist ? 4 :
                    ((MusicData) items.get(position)).getMusicType() == MusicType.album ? 5 :
                    ((MusicData) items.get(position)).getMusicType() == MusicType.radio ? 6 :
                    ((MusicData) items.get(position)).getMusicType() == MusicType.big_radio ? 7 :
                    ((MusicData) items.get(position)).getMusicType() == MusicType.small_audio ? 8 :
                    ((MusicData) items.get(position)).getMusicType() == MusicType.home_rank_top ? 11 :
                    ((MusicData) items.get(position)).getMusicType() == MusicType.home_playlist ? 12 :
                    ((MusicData) items.get(position)).getMusicType() == MusicType.import_youtube_playlist ? 13 :
                    ((MusicData) items.get(position)).getMusicType() == MusicType.youtube_playlist ? 14 :
                    0;
        }
        // Other families use one layout each, so the base class's code is returned unchanged and
        // is not read in onCreateViewHolder.
        return super.getItemViewType(position);
    }

    /**
     * The parameter viewType is the row code from getItemViewType and shadows the field. The outer
     * switch reads this.viewType, which is the family, and only the family-2 branch reads the row
     * code. Each branch looks up its children with AppHelpers.findViewByIdDeep and keeps missingId
     * naming the lookup in progress. On the first null it throws NullPointerException with that
     * resource name instead of returning a holder with unset views.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                Context context = this.context;
                // The root is cast to ConstraintLayout below, so this layout's root must be one.
                // Passing false leaves attaching to RecyclerView, which adds the row itself.
                View view = LayoutInflater.from(context).inflate(R.layout.bottom_playlist_cell, parent, false);
                // missingId is advanced just before each lookup, so a null result leaves it
                // holding exactly the id that failed.
                int missingId = R.id.audio_icon;
                // The lookups are nested: a later view is searched only after every earlier one
                // was found.
                AppCompatImageView imageView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.audio_icon, view);
                if (imageView != null) {
                    missingId = R.id.audios_description;
                    AppCompatTextView firstTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.audios_description, view);
                    if (firstTextView != null) {
                        missingId = R.id.audios_title;
                        AppCompatTextView secondTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.audios_title, view);
                        if (secondTextView != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            // The binding bundles the root, the icon and both text views.
                            // onBindViewHolder later reaches them through holder.item.
                            CardHeaderBinding header = new CardHeaderBinding(root, imageView, firstTextView, secondTextView);
                            AlbumCardHolder holder = new AlbumCardHolder(root);
                            holder.item = header;
                            holder.context = context;
                            // Listeners are attached once, at creation, not during binding. Each
                            // receives the holder, the adapter's clickHandler and a numeric code.
                            root.setOnClickListener(new ClickListener(holder, false, clickHandler, 7));
                            return holder;
                        }
                    }
                }
                // Reached only when one of the nested lookups returned null. getResourceName turns
                // the int id into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Family 1 builds playlist_add_cell rows with a MixCardHolder. Their width and bottom
            // margin are set later, in onBindViewHolder.
            case 1: {
                Context context = this.context;
                View card = LayoutInflater.from(context).inflate(R.layout.playlist_add_cell, parent, false);
                int missingId = R.id.content_layout;
                // content_layout and ic_irrow are only checked for presence and are not kept in
                // the binding, yet creation still fails without them.
                if ((LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.content_layout, card) != null) {
                    missingId = R.id.ic_irrow;
                    if ((AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.ic_irrow, card) != null) {
                        missingId = R.id.playlist_count;
                        AppCompatTextView firstTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.playlist_count, card);
                        if (firstTextView != null) {
                            missingId = R.id.playlist_icon;
                            AppCompatImageView imageView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.playlist_icon, card);
                            if (imageView != null) {
                                missingId = R.id.playlist_name;
                                AppCompatTextView secondTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.playlist_name, card);
                                if (secondTextView != null) {
                                    ConstraintLayout root = (ConstraintLayout) card;
                                    CardBinding binding = new CardBinding(root, firstTextView, imageView, secondTextView);
                                    MixCardHolder mixCardHolder = new MixCardHolder(root);
                                    mixCardHolder.item = binding;
                                    mixCardHolder.context = context;
                                    root.setOnClickListener(new ClickListener(mixCardHolder, false, clickHandler, 28));
                                    return mixCardHolder;
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(card.getResources().getResourceName(missingId)));
            }
            // Family 2 picks layout and holder by row code. Every inner case returns a holder or
            // throws, so control never falls through into case 3.
            case 2: {
                Context context = this.context;
                // This is the method parameter (the row code from getItemViewType), not the family
                // field.
                switch (viewType) {
                    // Row code 4 comes from MusicType.artist.
                    case 4: {
                        View artist = LayoutInflater.from(context).inflate(R.layout.music_result_item_artist, parent, false);
                        int missingId = R.id.cover;
                        AppCompatImageView imageView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.cover, artist);
                        if (imageView != null) {
                            AppCompatTextView titleView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.title, artist);
                            if (titleView != null) {
                                ConstraintLayout root = (ConstraintLayout) artist;
                                ItemAlbumBinding binding4 = new ItemAlbumBinding(root, imageView, titleView);
                                ArtistGridHolder holder1 = new ArtistGridHolder(root);
                                holder1.item = binding4;
                                holder1.context = context;
                                root.setOnClickListener(new ClickListener(holder1, clickHandler, binding4, 17));
                                return holder1;
                            }
                            // Set only after the cover was found. A null title is therefore
                            // reported as title, while a null cover keeps the starting value,
                            // cover.
                            missingId = R.id.title;
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(artist.getResources().getResourceName(missingId)));
                    }
                    // Row code 6 (MusicType.radio) builds a YoutubeHomeMusicHolder from
                    // music_radio_cell. Its row is then filled by the YoutubeHomeMusicHolder
                    // branch of onBindViewHolder.
                    case 6: {
                        View youtubeHome = LayoutInflater.from(context).inflate(R.layout.music_radio_cell, parent, false);
                        // Here ids are recorded in else branches instead of before each lookup.
                        // The starting audio_more covers the only lookup without an else,
                        // saveView, so every failing step still reports its own id.
                        int missingId = R.id.audio_more;
                        AppCompatImageView containerView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.audio_download, youtubeHome);
                        if (containerView != null) {
                            ImageView imageView = (ImageView) AppHelpers.findViewByIdDeep(R.id.audio_icon, youtubeHome);
                            if (imageView != null) {
                                AppCompatImageView saveView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.audio_more, youtubeHome);
                                if (saveView != null) {
                                    AppCompatTextView firstTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.audios_description, youtubeHome);
                                    if (firstTextView != null) {
                                        AppCompatTextView secondTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.audios_title, youtubeHome);
                                        if (secondTextView != null) {
                                            // icon_radio and title_layout must exist but are not
                                            // passed into the binding.
                                            if ((AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.icon_radio, youtubeHome) != null) {
                                                if ((LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.title_layout, youtubeHome) != null) {
                                                    ConstraintLayout root = (ConstraintLayout) youtubeHome;
                                                    ImageTextBinding youtubeHomeBinding = new ImageTextBinding(imageView,
                                                            containerView, saveView, firstTextView, secondTextView, root);
                                                    YoutubeHomeMusicHolder youtubeHomeMusicHolder = new YoutubeHomeMusicHolder(root);
                                                    youtubeHomeMusicHolder.context = context;
                                                    youtubeHomeMusicHolder.binding = youtubeHomeBinding;
                                                    // Three targets get separate handlers: the row, the
                                                    // audio_download image and the audio_more image. The
                                                    // audio_more handler is given the Context instead of
                                                    // the adapter's clickHandler.
                                                    root.setOnClickListener(new ClickHandler(5, youtubeHomeMusicHolder, clickHandler));
                                                    containerView.setOnClickListener(new ClickDispatcher(youtubeHomeMusicHolder, 14));
                                                    saveView.setOnClickListener(new ClickHandler(6, youtubeHomeMusicHolder, context));
                                                    return youtubeHomeMusicHolder;
                                                }
                                                missingId = R.id.title_layout;
                                            } else {
                                                missingId = R.id.icon_radio;
                                            }
                                        } else {
                                            missingId = R.id.audios_title;
                                        }
                                    } else {
                                        missingId = R.id.audios_description;
                                    }
                                }
                            } else {
                                missingId = R.id.audio_icon;
                            }
                        } else {
                            missingId = R.id.audio_download;
                        }
                        // The message carries whichever id the else chain last recorded.
                        throw new NullPointerException("Missing required view with ID: ".concat(youtubeHome.getResources().getResourceName(missingId)));
                    }
                    // Row code 8 (MusicType.small_audio) uses music_favrite_song_cell with a
                    // RecommendRadioHolder. Unlike code 6 it also requires icon_liked, which
                    // becomes the like indicator that binding shows or hides.
                    case 8: {
                        View radioView = LayoutInflater.from(context).inflate(R.layout.music_favrite_song_cell, parent, false);
                        int missingId = R.id.audio_more;
                        AppCompatImageView containerView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.audio_download, radioView);
                        if (containerView != null) {
                            ImageView imageView = (ImageView) AppHelpers.findViewByIdDeep(R.id.audio_icon, radioView);
                            if (imageView != null) {
                                AppCompatImageView saveView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.audio_more, radioView);
                                if (saveView != null) {
                                    AppCompatTextView firstTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.audios_description, radioView);
                                    if (firstTextView != null) {
                                        AppCompatTextView secondTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.audios_title, radioView);
                                        if (secondTextView != null) {
                                            // Set before the lookup because the icon_liked null
                                            // case has no else branch of its own.
                                            missingId = R.id.icon_liked;
                                            AppCompatImageView indicatorView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.icon_liked, radioView);
                                            if (indicatorView != null) {
                                                if ((AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.icon_radio, radioView) != null) {
                                                    if ((LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.title_layout, radioView) != null) {
                                                        ConstraintLayout root = (ConstraintLayout) radioView;
                                                        // The download image, cover, more button, both texts
                                                        // and the like indicator all go into one
                                                        // ItemCoverBinding. These are the fields the
                                                        // RecommendRadioHolder bind branch writes.
                                                        ItemCoverBinding itemCoverBinding = new ItemCoverBinding(root, containerView, imageView,
                                                                saveView, firstTextView, secondTextView, indicatorView);
                                                        RecommendRadioHolder recommendRadioHolder = new RecommendRadioHolder(root);
                                                        recommendRadioHolder.context = context;
                                                        recommendRadioHolder.item = itemCoverBinding;
                                                        root.setOnClickListener(new ClickListener(recommendRadioHolder, false, clickHandler, 13));
                                                        containerView.setOnClickListener(new ClickDispatcher(recommendRadioHolder, 9));
                                                        saveView.setOnClickListener(new ClickListener(recommendRadioHolder, false, context, 14));
                                                        return recommendRadioHolder;
                                                    }
                                                    missingId = R.id.title_layout;
                                                } else {
                                                    missingId = R.id.icon_radio;
                                                }
                                            }
                                        } else {
                                            missingId = R.id.audios_title;
                                        }
                                    } else {
                                        missingId = R.id.audios_description;
                                    }
                                }
                            } else {
                                missingId = R.id.audio_icon;
                            }
                        } else {
                            missingId = R.id.audio_download;
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(radioView.getResources().getResourceName(missingId)));
                    }
                    // Row code 11 comes from MusicType.home_rank_top. The holder is a
                    // DetailActionHolder, whose cover is later chosen from bundled images.
                    case 11: {
                        View detailView = LayoutInflater.from(context).inflate(R.layout.rank_home_cell, parent, false);
                        ConstraintLayout root = (ConstraintLayout) detailView;
                        int missingId = R.id.artist_icon;
                        AppCompatImageView imageView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.artist_icon, detailView);
                        if (imageView != null) {
                            missingId = R.id.artist_name;
                            // artist_name must exist but is not bound. The binding gets the icon,
                            // sub_title and title views.
                            if ((AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.artist_name, detailView) != null) {
                                missingId = R.id.sub_title;
                                AppCompatTextView firstTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.sub_title, detailView);
                                if (firstTextView != null) {
                                    AppCompatTextView secondTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.title, detailView);
                                    if (secondTextView != null) {
                                        CardHeaderBinding binding7 = new CardHeaderBinding(root, imageView, firstTextView, secondTextView);
                                        DetailActionHolder holder2 = new DetailActionHolder(root);
                                        holder2.binding = binding7;
                                        holder2.context = context;
                                        root.setOnClickListener(new ClickHandler(holder2, clickHandler, binding7, 7));
                                        return holder2;
                                    }
                                    missingId = R.id.title;
                                }
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(detailView.getResources().getResourceName(missingId)));
                    }
                    // Row code 12 comes from MusicType.home_playlist. missingId starts at title
                    // because only the icon lookup has an else branch.
                    case 12: {
                        View chartView = LayoutInflater.from(context).inflate(R.layout.home_playlist_cell, parent, false);
                        int missingId = R.id.title;
                        AppCompatImageView imageView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.icon, chartView);
                        if (imageView != null) {
                            AppCompatTextView titleView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.title, chartView);
                            if (titleView != null) {
                                ConstraintLayout root = (ConstraintLayout) chartView;
                                ItemAlbumBinding binding8 = new ItemAlbumBinding(root, imageView, titleView);
                                ChartCardHolder holder3 = new ChartCardHolder(root);
                                holder3.item = binding8;
                                holder3.context = context;
                                root.setOnClickListener(new ClickListener(holder3, clickHandler, binding8, 15));
                                return holder3;
                            }
                        } else {
                            missingId = R.id.icon;
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(chartView.getResources().getResourceName(missingId)));
                    }
                    // Row code 2 (MusicType.video) adds an audio_more button with its own listener
                    // beside the row click.
                    case 2: {
                        View statsView = LayoutInflater.from(context).inflate(R.layout.music_result_item_video, parent, false);
                        int missingId = R.id.audio_more;
                        AppCompatImageView saveView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.audio_more, statsView);
                        if (saveView != null) {
                            AppCompatImageView imageView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.cover, statsView);
                            if (imageView != null) {
                                AppCompatTextView firstTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.subtitle, statsView);
                                if (firstTextView != null) {
                                    AppCompatTextView secondTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.title, statsView);
                                    if (secondTextView != null) {
                                        ConstraintLayout root = (ConstraintLayout) statsView;
                                        CardHeaderBinding binding5 = new CardHeaderBinding(root, saveView, imageView, firstTextView, secondTextView);
                                        TrackItemHolder trackItemHolder = new TrackItemHolder(root);
                                        trackItemHolder.item = binding5;
                                        trackItemHolder.context = context;
                                        root.setOnClickListener(new ClickListener(trackItemHolder, clickHandler, binding5, 26));
                                        saveView.setOnClickListener(new ClickListener(trackItemHolder, false, context, 27));
                                        return trackItemHolder;
                                    }
                                    missingId = R.id.title;
                                } else {
                                    missingId = R.id.subtitle;
                                }
                            } else {
                                missingId = R.id.cover;
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(statsView.getResources().getResourceName(missingId)));
                    }
                    // Playlists (3) and albums (5) share one layout and one holder class.
                    case 3:
                    case 5: {
                        View otherCard = LayoutInflater.from(context).inflate(R.layout.music_result_item_album, parent, false);
                        int missingId = R.id.subtitle;
                        AppCompatImageView imageView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.cover, otherCard);
                        if (imageView != null) {
                            AppCompatTextView firstTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.subtitle, otherCard);
                            if (firstTextView != null) {
                                AppCompatTextView secondTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.title, otherCard);
                                if (secondTextView != null) {
                                    ConstraintLayout root = (ConstraintLayout) otherCard;
                                    CardHeaderBinding binding2 = new CardHeaderBinding(root, imageView, firstTextView, secondTextView);
                                    AlbumGridHolder otherCardHolder = new AlbumGridHolder(root);
                                    otherCardHolder.item = binding2;
                                    otherCardHolder.context = context;
                                    root.setOnClickListener(new ClickListener(otherCardHolder, clickHandler, binding2, 16));
                                    return otherCardHolder;
                                }
                                missingId = R.id.title;
                            }
                        } else {
                            missingId = R.id.cover;
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(otherCard.getResources().getResourceName(missingId)));
                    }
                    // Codes 0, 1, 7, 13 and 14 all arrive here and get the big-radio layout with a
                    // SongCardHolder.
                    default: {
                        View songCardView = LayoutInflater.from(context).inflate(R.layout.music_result_item_big_radio, parent, false);
                        int missingId = R.id.subtitle;
                        AppCompatImageView imageView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.cover, songCardView);
                        if (imageView != null) {
                            AppCompatTextView firstTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.subtitle, songCardView);
                            if (firstTextView != null) {
                                AppCompatTextView secondTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.title, songCardView);
                                if (secondTextView != null) {
                                    ConstraintLayout root = (ConstraintLayout) songCardView;
                                    CardBinding binding3 = new CardBinding(root, imageView, firstTextView, secondTextView);
                                    SongCardHolder songCard = new SongCardHolder(root);
                                    songCard.item = binding3;
                                    songCard.context = context;
                                    root.setOnClickListener(new ClickListener(songCard, clickHandler, binding3, 6));
                                    return songCard;
                                }
                                missingId = R.id.title;
                            }
                        } else {
                            missingId = R.id.cover;
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(songCardView.getResources().getResourceName(missingId)));
                    }
                }
            }
            // Family 3 builds subscription rows. The AdContainer binding keeps original_price,
            // price, purcharse_type, root_layout and save_percent. sub_title must exist but is not
            // kept.
            case 3: {
                Context context = this.context;
                View view = LayoutInflater.from(context).inflate(R.layout.purcharse_item_cell, parent, false);
                int missingId = R.id.original_price;
                TextView firstTextView = (TextView) AppHelpers.findViewByIdDeep(R.id.original_price, view);
                if (firstTextView != null) {
                    missingId = R.id.price;
                    TextView secondTextView = (TextView) AppHelpers.findViewByIdDeep(R.id.price, view);
                    if (secondTextView != null) {
                        missingId = R.id.purcharse_type;
                        TextView thirdTextView = (TextView) AppHelpers.findViewByIdDeep(R.id.purcharse_type, view);
                        if (thirdTextView != null) {
                            missingId = R.id.root_layout;
                            LinearLayoutCompat compat = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.root_layout, view);
                            if (compat != null) {
                                missingId = R.id.save_percent;
                                TextView fourthTextView = (TextView) AppHelpers.findViewByIdDeep(R.id.save_percent, view);
                                if (fourthTextView != null) {
                                    missingId = R.id.sub_title;
                                    // This lookup is a presence check only; its result is not
                                    // stored.
                                    if ((TextView) AppHelpers.findViewByIdDeep(R.id.sub_title, view) != null) {
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        AdContainer itemCardBinding = new AdContainer(root, firstTextView, secondTextView,
                                                thirdTextView, compat, fourthTextView);
                                        SubscriptionViewHolder viewHolder = new SubscriptionViewHolder(root);
                                        viewHolder.itemBinding = itemCardBinding;
                                        viewHolder.context = context;
                                        root.setOnClickListener(new ClickHandler(22, viewHolder, clickHandler));
                                        return viewHolder;
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Family 4 uses verify_offline_cell. The row and its audio_more image each get a
            // ClickHandler; the image's handler receives the Context.
            case 4: {
                Context context = this.context;
                View view = LayoutInflater.from(context).inflate(R.layout.verify_offline_cell, parent, false);
                int missingId = R.id.audio_more;
                AppCompatImageView downloadView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.audio_more, view);
                if (downloadView != null) {
                    missingId = R.id.music_icon;
                    ImageView imageView = (ImageView) AppHelpers.findViewByIdDeep(R.id.music_icon, view);
                    if (imageView != null) {
                        missingId = R.id.music_subtitle;
                        AppCompatTextView firstTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.music_subtitle, view);
                        if (firstTextView != null) {
                            missingId = R.id.music_title;
                            AppCompatTextView secondTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.music_title, view);
                            if (secondTextView != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                ItemArtistBinding binding2 = new ItemArtistBinding(root, downloadView, imageView, firstTextView, secondTextView);
                                MusicViewHolder musicViewHolder = new MusicViewHolder(root);
                                musicViewHolder.context = context;
                                musicViewHolder.binding = binding2;
                                root.setOnClickListener(new ClickHandler(24, musicViewHolder, clickHandler));
                                downloadView.setOnClickListener(new ClickHandler(25, musicViewHolder, context));
                                return musicViewHolder;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default: {
                // Any other family gets a MusicViewHolder2 with no required-view checks in this
                // method. Its view comes from AdContainer.inflate, and the holder receives the
                // click handler and context directly.
                MusicViewHolder2 default_view = new MusicViewHolder2(AdContainer.inflate(LayoutInflater.from(this.context), parent), clickHandler, this.context, false, false);
                return default_view;
            }
        }
    }

    /**
     * Binding switches on the same family as creation, so each branch's cast matches the holder
     * built for that family. Image loads sit in try blocks that swallow exceptions, so a failing
     * Glide call never stops the text steps that follow.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            // Family 0: each item must be a PlaylistData and each holder an AlbumCardHolder.
            case 0: {
                AlbumCardHolder albumHolder = (AlbumCardHolder) holder;
                PlaylistData playlistDataItem = (PlaylistData) items.get(position);
                Context context = albumHolder.context;
                CardHeaderBinding cardHeaderBinding = albumHolder.item;
                // Loads coverUrl with a 30000 ms timeout, center-crops it, then rounds the corners
                // by 2 dp. While loading the view shows home_card_error, and on failure
                // home_card_placeholder_b.
                try {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                            .load(playlistDataItem.coverUrl).timeout(30000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0F)))).error(R.mipmap.home_card_placeholder_b))
                            .placeholder(R.drawable.home_card_error)).into(cardHeaderBinding.icon);
                } catch (Exception ignored) {
                }
                // The title view shows the playlist's description field.
                cardHeaderBinding.title.setText(playlistDataItem.description);
                // syncState is turned into a string and substituted into the home_sync_count
                // format. For example, 12 fills that format's placeholder with "12".
                String formatString = String.format(context.getString(R.string.home_sync_count), String.valueOf(playlistDataItem.syncState));
                cardHeaderBinding.subtitle.setText(formatString);
                return;
            }
            case 1: {
                MixCardHolder mixHolder = (MixCardHolder) holder;
                // -1 is match_parent width and -2 is wrap_content height.
                ViewGroup.MarginLayoutParams marginLayoutParams = new RecyclerView.LayoutParams(-1, -2);
                // Only the last card of a list with two or more items gets the extra bottom
                // margin. Every card gets fresh params, so a recycled card drops it again.
                if (items.size() > 1 && position == items.size() - 1) {
                    marginLayoutParams.setMargins(0, 0, 0, ScreenMetrics.dpToPx(88.0F));
                }
                mixHolder.itemView.setLayoutParams(marginLayoutParams);
                PlaylistData playlistDataItem2 = (PlaylistData) items.get(position);
                Context context2 = mixHolder.context;
                CardBinding cardBinding = mixHolder.item;
                // Same load as family 0, but with 4 dp corners.
                try {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context2)
                            .load(playlistDataItem2.coverUrl).timeout(30000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(4.0F)))).error(R.mipmap.home_card_placeholder_b))
                            .placeholder(R.drawable.home_card_error)).into(cardBinding.icon);
                } catch (Exception ignored) {
                }
                cardBinding.title.setText(playlistDataItem2.description);
                String formatString2 = String.format(context2.getString(R.string.home_sync_count), String.valueOf(playlistDataItem2.syncState));
                cardBinding.subtitle.setText(formatString2);
                return;
            }
            // All family-2 row codes share this case. Which block runs depends on the holder class
            // onCreateViewHolder built for the row's code.
            case 2:
                // These are independent if statements, not else-if. Each block casts only after
                // its own instanceof test passes.
                if (holder instanceof TrackItemHolder) {
                    // Gives the horizontal card its first, middle or last margins before any
                    // content is set.
                    applyItemMargins(holder, position);
                    TrackItemHolder holder22 = (TrackItemHolder) holder;
                    MusicData music = (MusicData) items.get(position);
                    Context context3 = holder22.context;
                    CardHeaderBinding binding5 = holder22.item;
                    // The item is stored on the holder, and the highlight check below reads it
                    // back from there.
                    holder22.music = music;
                    try {
                        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context3)
                                .load(music.getThumbnail()).timeout(60000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(4.0F)))).error(R.mipmap.home_list_placeholder))
                                .placeholder(R.drawable.home_card_error)).into(binding5.icon);
                    } catch (Exception ignored) {
                    }
                    // The title is highlighted when this row's id equals the id of PlayManager's
                    // current music. With nothing playing it gets the primary color. Both paths
                    // set a color, so a recycled view never keeps the highlight of a previous
                    // item.
                    if (PlayManager.getInstance().currentMusic != null && holder22.music.getId().equals(PlayManager.getInstance().currentMusic.getId())) {
                        binding5.title.setTextColor(context3.getColor(R.color.home_text_highlight));
                    } else {
                        binding5.title.setTextColor(context3.getColor(R.color.home_text_primary));
                    }
                    binding5.title.setText(music.getTitle());
                    binding5.subtitle.setText(music.getDescription());
                }
                // Artist covers use a 64 dp corner radius after center-crop, with a round
                // placeholder on error.
                if (holder instanceof ArtistGridHolder) {
                    applyItemMargins(holder, position);
                    ArtistGridHolder artistGridHolder = (ArtistGridHolder) holder;
                    MusicData musicData = (MusicData) items.get(position);
                    ItemAlbumBinding itemAlbumBinding = artistGridHolder.item;
                    try {
                        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(artistGridHolder.context)
                                .load(musicData.getThumbnail()).timeout(60000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(64.0F)))).error(R.mipmap.home_cover_placeholder_round))
                                .placeholder(R.drawable.home_album_error)).into(itemAlbumBinding.image);
                    } catch (Exception ignored) {
                    }
                    itemAlbumBinding.title.setText(musicData.getTitle());
                }
                // Covers rows from row codes 3 and 5, which share a layout. The title and the
                // description are both shown.
                if (holder instanceof AlbumGridHolder) {
                    applyItemMargins(holder, position);
                    AlbumGridHolder albumGridHolder = (AlbumGridHolder) holder;
                    MusicData musicData = (MusicData) items.get(position);
                    CardHeaderBinding cardHeaderBinding = albumGridHolder.item;
                    try {
                        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(albumGridHolder.context)
                                .load(musicData.getThumbnail()).timeout(60000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(4.0F)))).error(R.mipmap.home_card_placeholder))
                                .placeholder(R.drawable.home_card_error)).into(cardHeaderBinding.icon);
                    } catch (Exception ignored) {
                    }
                    cardHeaderBinding.title.setText(musicData.getTitle());
                    cardHeaderBinding.subtitle.setText(musicData.getDescription());
                }
                // Covers every code that fell to the default layout in onCreateViewHolder. Its
                // loading placeholder is home_mix_error.
                if (holder instanceof SongCardHolder) {
                    applyItemMargins(holder, position);
                    SongCardHolder songCardHolder = (SongCardHolder) holder;
                    MusicData musicData = (MusicData) items.get(position);
                    CardBinding cardBinding = songCardHolder.item;
                    try {
                        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(songCardHolder.context)
                                .load(musicData.getThumbnail()).timeout(60000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(4.0F)))).error(R.mipmap.home_card_placeholder))
                                .placeholder(R.drawable.home_mix_error)).into(cardBinding.icon);
                    } catch (Exception ignored) {
                    }
                    cardBinding.title.setText(musicData.getTitle());
                    cardBinding.subtitle.setText(musicData.getDescription());
                }
                // Chart cards can show one of three bundled images instead of a downloaded
                // thumbnail.
                if (holder instanceof ChartCardHolder) {
                    applyItemMargins(holder, position);
                    ChartCardHolder chartCardHolder = (ChartCardHolder) holder;
                    MusicData musicData = (MusicData) items.get(position);
                    ItemAlbumBinding itemAlbumBinding = chartCardHolder.item;
                    // The title is set before the try, so a failure in the image code cannot skip
                    // it.
                    itemAlbumBinding.title.setText(musicData.getTitle());
                    try {
                        // mapOrderCode results 3, 2 and 1 select the three bundled images; any
                        // other result loads the thumbnail through Glide, here without a timeout.
                        // The later tests call mapOrderCode again instead of reusing type.
                        int type = PlaylistData.mapOrderCode(musicData.getPlaylistType());
                        AppCompatImageView image = itemAlbumBinding.image;
                        if (type == 3) {
                            image.setImageResource(R.mipmap.home_playlist_type_3);
                        } else if (PlaylistData.mapOrderCode(musicData.getPlaylistType()) == 2) {
                            image.setImageResource(R.mipmap.home_playlist_type_2);
                        } else if (PlaylistData.mapOrderCode(musicData.getPlaylistType()) == 1) {
                            image.setImageResource(R.mipmap.home_playlist_type_1);
                        } else {
                            ((RequestBuilder) ((RequestBuilder) Glide.with(chartCardHolder.context)
                                    .load(musicData.getThumbnail()).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(4.0F)))).error(R.mipmap.home_card_placeholder))
                                    .placeholder(R.drawable.home_card_error)).into(image);
                        }
                    } catch (Exception ignored) {
                    }
                }
                // The cover here never comes from the item's thumbnail; it is always a bundled
                // image.
                if (holder instanceof DetailActionHolder) {
                    applyItemMargins(holder, position);
                    DetailActionHolder detailActionHolder = (DetailActionHolder) holder;
                    MusicData musicData = (MusicData) items.get(position);
                    CardHeaderBinding cardHeaderBinding = detailActionHolder.binding;
                    try {
                        RequestManager requestManager = Glide.with(detailActionHolder.context);
                        // The cover is a bundled mipmap chosen by matching the item id against two
                        // fixed ids; every other id gets home_chart_cover_default. It still goes
                        // through Glide, so the same crop and 4 dp corners apply.
                        int imageRes =
                                switch (musicData.getId()) {
                                    case "PLgzTt0k8mXzEk586ze4BjvDXR7c-TUSnx" -> R.mipmap.home_chart_cover_b;
                                    case "PLOHoVaTp8R7dqEEhhaOG7yfDoj_y2BrZ4" -> R.mipmap.home_chart_cover_a;
                                    default -> R.mipmap.home_chart_cover_default;
                                };
                        ((RequestBuilder) ((RequestBuilder) requestManager.load(imageRes).timeout(30000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(4.0F)))).placeholder(R.drawable.home_card_error)).into(cardHeaderBinding.icon);
                    } catch (Exception ignored) {
                    }
                    cardHeaderBinding.title.setText(musicData.getTitle());
                    cardHeaderBinding.subtitle.setText(musicData.getDescription());
                }
                // This branch sets its own margins instead of calling applyItemMargins.
                if (holder instanceof RecommendRadioHolder) {
                    ViewGroup.MarginLayoutParams layoutParams1 = new RecyclerView.LayoutParams(-2, -2);
                    // position > size - 2 holds only for the last index, and position > 2 limits
                    // that to lists of four or more items. With five items, position 4 gets 20 dp
                    // on both sides. With three items, position 2 is last but gets only the 20 dp
                    // left margin like the others.
                    if (position > 2 && position > items.size() - 2) {
                        layoutParams1.setMargins(ScreenMetrics.dpToPx(20.0F), 0, ScreenMetrics.dpToPx(20.0F), 0);
                    } else {
                        layoutParams1.setMargins(ScreenMetrics.dpToPx(20.0F), 0, 0, 0);
                    }
                    holder.itemView.setLayoutParams(layoutParams1);
                    RecommendRadioHolder holder2 = (RecommendRadioHolder) holder;
                    MusicData data2 = (MusicData) items.get(position);
                    Context context2 = holder2.context;
                    ItemCoverBinding binding3 = holder2.item;
                    holder2.music = data2;
                    // Stops any rotation left from the item this recycled view showed before. The
                    // download state below then decides whether to start it again.
                    if (holder2.rotationAnimator != null) {
                        holder2.rotationAnimator.cancel();
                    }
                    try {
                        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context2)
                                .load(data2.getThumbnail()).timeout(30000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0F)))).error(R.mipmap.home_cover_placeholder))
                                .placeholder(R.drawable.home_cover_error)).into(binding3.cover);
                    } catch (Exception ignored) {
                    }
                    binding3.title.setText(data2.getTitle());
                    // A like record in DbController both shows the indicator and sets the collect
                    // flag on the item itself. The MusicData therefore reflects the database after
                    // each bind.
                    MyLikeInfo likeInfo = DbController.getInstance().getMyLikeInfo(data2);
                    if (likeInfo != null) {
                        holder2.music.setCollect(true);
                        binding3.collectIndicator.setVisibility(View.VISIBLE);
                    } else {
                        holder2.music.setCollect(false);
                        binding3.collectIndicator.setVisibility(View.GONE);
                    }
                    // The download record drives the status icon and the rotation animation.
                    DownloadInfo downloadInfo = DbController.getInstance().getDownloadInfo(data2);
                    if (downloadInfo != null) {
                        // Statuses -1 and 2 end the animation and set a fixed icon
                        // (home_ic_play_state or home_ic_play_state_b). Statuses 0 and 1 start
                        // rotating. Any other status leaves icon and animator as they were after
                        // the cancel above. No record at all is handled like -1.
                        switch (downloadInfo.status) {
                            case -1:
                                if (holder2.rotationAnimator != null) {
                                    holder2.rotationAnimator.end();
                                }
                                binding3.statusIcon.setImageResource(R.mipmap.home_ic_play_state);
                                break;
                            case 0:
                            case 1:
                                holder2.startRotation();
                                break;
                            case 2:
                                if (holder2.rotationAnimator != null) {
                                    holder2.rotationAnimator.end();
                                }
                                binding3.statusIcon.setImageResource(R.mipmap.home_ic_play_state_b);
                                break;
                        }
                    } else {
                        if (holder2.rotationAnimator != null) {
                            holder2.rotationAnimator.end();
                        }
                        binding3.statusIcon.setImageResource(R.mipmap.home_ic_play_state);
                    }
                    // This check only hides the status icon; no step in this method makes it
                    // visible again.
                    if (DownloadUtils.isDownloadBlockedInCountry()) {
                        binding3.statusIcon.setVisibility(View.GONE);
                    }
                    MusicData playingMusic = PlayManager.getInstance().currentMusic;
                    if (playingMusic != null && holder2.music.getId().equals(PlayManager.getInstance().currentMusic.getId())) {
                        binding3.title.setTextColor(context2.getColor(R.color.home_text_highlight));
                    } else {
                        binding3.title.setTextColor(context2.getColor(R.color.home_text_primary));
                    }
                    // A null or empty description clears the subtitle text.
                    if (!StringUtils.isNullOrEmpty(data2.getDescription())) {
                        binding3.subtitle.setText(data2.getDescription());
                    } else {
                        binding3.subtitle.setText("");
                    }
                }
                // Uses the same margins, cancel and download-state handling as the
                // RecommendRadioHolder block, applied to rotateAnimator and the thumbnail view. It
                // has no like lookup.
                if (holder instanceof YoutubeHomeMusicHolder) {
                    ViewGroup.MarginLayoutParams layoutParams1 = new RecyclerView.LayoutParams(-2, -2);
                    if (position > 2 && position > items.size() - 2) {
                        layoutParams1.setMargins(ScreenMetrics.dpToPx(20.0F), 0, ScreenMetrics.dpToPx(20.0F), 0);
                    } else {
                        layoutParams1.setMargins(ScreenMetrics.dpToPx(20.0F), 0, 0, 0);
                    }
                    holder.itemView.setLayoutParams(layoutParams1);
                    YoutubeHomeMusicHolder holder2 = (YoutubeHomeMusicHolder) holder;
                    MusicData data2 = (MusicData) items.get(position);
                    Context context2 = holder2.context;
                    ImageTextBinding binding3 = holder2.binding;
                    holder2.music = data2;
                    if (holder2.rotateAnimator != null) {
                        holder2.rotateAnimator.cancel();
                    }
                    try {
                        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context2)
                                .load(data2.getThumbnail()).timeout(30000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0F)))).error(R.mipmap.home_cover_placeholder))
                                .placeholder(R.drawable.home_cover_error)).into(binding3.avatar);
                    } catch (Exception ignored) {
                    }
                    binding3.title.setText(data2.getTitle());
                    // The statuses map the same way as in the block above: -1 or no record gives
                    // home_ic_play_state, 0 and 1 rotate, 2 gives home_ic_play_state_b.
                    DownloadInfo downloadInfo = DbController.getInstance().getDownloadInfo(data2);
                    if (downloadInfo != null) {
                        switch (downloadInfo.status) {
                            case -1:
                                if (holder2.rotateAnimator != null) {
                                    holder2.rotateAnimator.end();
                                }
                                binding3.thumbnail.setImageResource(R.mipmap.home_ic_play_state);
                                break;
                            case 0:
                            case 1:
                                holder2.startRotation();
                                break;
                            case 2:
                                if (holder2.rotateAnimator != null) {
                                    holder2.rotateAnimator.end();
                                }
                                binding3.thumbnail.setImageResource(R.mipmap.home_ic_play_state_b);
                                break;
                        }
                    } else {
                        if (holder2.rotateAnimator != null) {
                            holder2.rotateAnimator.end();
                        }
                        binding3.thumbnail.setImageResource(R.mipmap.home_ic_play_state);
                    }
                    // Like the block above, this only hides the icon and never restores it.
                    if (DownloadUtils.isDownloadBlockedInCountry()) {
                        binding3.thumbnail.setVisibility(View.GONE);
                    }
                    MusicData playingMusic = PlayManager.getInstance().currentMusic;
                    if (playingMusic != null && holder2.music.getId().equals(PlayManager.getInstance().currentMusic.getId())) {
                        binding3.title.setTextColor(context2.getColor(R.color.home_text_highlight));
                    } else {
                        binding3.title.setTextColor(context2.getColor(R.color.home_text_primary));
                    }
                    // A null or empty description clears the subtitle, so recycled rows don't keep
                    // old text.
                    if (!StringUtils.isNullOrEmpty(data2.getDescription())) {
                        binding3.subtitle.setText(data2.getDescription());
                    } else {
                        binding3.subtitle.setText("");
                    }
                }
                return;
            // Family 3: each item must be a SubscriptionItem and each holder a
            // SubscriptionViewHolder.
            case 3: {
                SubscriptionViewHolder subscriptionViewHolder = (SubscriptionViewHolder) holder;
                SubscriptionItem item = (SubscriptionItem) items.get(position);
                Context context = subscriptionViewHolder.context;
                AdContainer binding = subscriptionViewHolder.itemBinding;
                // The selected flag swaps the card background and the title color. Both paths set
                // both values, so a recycled row drops the previous selection look.
                if (item.selected) {
                    ((LinearLayoutCompat) binding.card).setBackground(context.getDrawable(R.drawable.home_card_bg_b));
                    ((TextView) binding.title).setTextColor(context.getColor(R.color.home_card_title));
                } else {
                    ((LinearLayoutCompat) binding.card).setBackground(context.getDrawable(R.drawable.home_card_bg_a));
                    ((TextView) binding.title).setTextColor(context.getColor(R.color.home_text_primary));
                }
                // The period label is chosen by substring tests on item.product.c, run in order:
                // weekly sets home_period_year, monthly sets home_period_week, yearly sets
                // home_period_unit and permanent sets home_period_month. When several match, the
                // label from the last matching test remains.
                if (item.product.c.contains("weekly")) {
                    ((TextView) binding.period).setText(context.getString(R.string.home_period_year));
                }
                if (item.product.c.contains("monthly")) {
                    ((TextView) binding.period).setText(context.getString(R.string.home_period_week));
                }
                // Only this block makes the discount badge and the price view visible. For other
                // products those views keep whatever visibility they already had.
                if (item.product.c.contains("yearly")) {
                    ((TextView) binding.discountBadge).setVisibility(View.VISIBLE);

                    String periodStr = context.getString(R.string.home_period_unit);
                    ((TextView) binding.period).setText(periodStr);
                    // discountPercent gets a percent sign appended and is passed as the format
                    // argument of home_discount; 40 becomes "40%".
                    String discount = context.getString(R.string.home_discount, item.discountPercent + "%");
                    ((TextView) binding.discountBadge).setText(discount);
                    String currency;
                    long micro;
                    // When item.product.h is non-null, the first pricing phase of its first offer
                    // supplies the currency and micro values; otherwise item.product.a() supplies
                    // them.
                    if (item.product.h != null) {
                        currency = ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) item.product.h.get(0)).b.a.get(0)).c;
                        micro = ((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) item.product.h.get(0)).b.a.get(0)).b;
                    } else {
                        currency = item.product.a().c;
                        micro = item.product.a().b;
                    }
                    // Yearly price in micros shown as a monthly amount
                    float price = ((float) micro / 12_000_000);
                    TextView priceView = (TextView) binding.price;
                    priceView.setVisibility(View.VISIBLE);
                    // BigDecimal with FLOOR at scale 2 turns 3.9992 into "3.99", never rounding
                    // up. The text is currency, the amount, a slash, then the home_period_week
                    // string.
                    String priceText = currency + (new BigDecimal(price).setScale(2, RoundingMode.FLOOR)).toString() + "/" + context.getString(R.string.home_period_week);
                    priceView.setText(priceText);
                }

                // Runs after the yearly block, so when discounts are off the badge that block
                // showed is hidden again.
                if (!MainApplication.discountEnabled) {
                    ((TextView) binding.discountBadge).setVisibility(View.GONE);
                }
                // A product id that also contained an earlier keyword ends with this label, since
                // this test runs last.
                if (item.product.c.contains("permanent")) {
                    ((TextView) binding.period).setText(context.getString(R.string.home_period_month));
                }
                // The title text comes from the same source as the yearly price: the first phase
                // of the first offer when h is non-null, otherwise a().
                if (item.product.h != null) {
                    ((TextView) binding.title).setText(((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) item.product.h.get(0)).b.a.get(0)).a);
                } else {
                    ((TextView) binding.title).setText(item.product.a().a);
                }
                return;
            }
            // Family 4 binds the cover, the title with its playing highlight, and the subtitle. It
            // uses the MusicViewHolder wired in onCreateViewHolder.
            case 4: {
                MusicViewHolder musicViewHolder = (MusicViewHolder) holder;
                MusicData payload = (MusicData) items.get(position);
                Context context = musicViewHolder.context;
                ItemArtistBinding data2 = musicViewHolder.binding;
                // The item is stored on the holder, and the highlight check below reads its id
                // from there.
                musicViewHolder.musicData = payload;
                try {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                            .load(payload.getThumbnail()).timeout(30000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0F)))).error(R.mipmap.home_cover_placeholder))
                            .placeholder(R.drawable.home_cover_error)).into(data2.cover);
                } catch (Exception ignored) {
                }
                data2.title.setText(payload.getTitle());
                MusicData playMusic = PlayManager.getInstance().currentMusic;

                // Like the family-2 cards, the title turns home_text_highlight for the currently
                // playing id and home_text_primary otherwise.
                if (playMusic != null && musicViewHolder.musicData.getId().equals(PlayManager.getInstance().currentMusic.getId())) {
                    data2.title.setTextColor(context.getColor(R.color.home_text_highlight));
                } else {
                    data2.title.setTextColor(context.getColor(R.color.home_text_primary));
                }
                // An empty or null description clears the subtitle text instead of leaving the
                // recycled value.
                if (!StringUtils.isNullOrEmpty(payload.getDescription())) {
                    data2.subtitle.setText(payload.getDescription());
                } else {
                    data2.subtitle.setText("");
                }
                return;
            }
            // MusicViewHolder2 fills its own views through bind; this branch only sets size and
            // margins.
            default:
                if (holder != null && holder instanceof MusicViewHolder2) {
                    ((MusicViewHolder2) holder).bind((MusicData) items.get(position));

                    // Full width with a fixed 72 dp height. With three items, positions 0 and 1
                    // get 20 dp side margins and no bottom margin, and position 2 also gets 104 dp
                    // at the bottom. A one-item list gets no bottom margin, because the last-item
                    // test needs at least two items.
                    ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(-1, ScreenMetrics.dpToPx(72));
                    if (items.size() > 1 && position == items.size() - 1) {
                        layoutParams.setMargins(ScreenMetrics.dpToPx(20.0F), 0, ScreenMetrics.dpToPx(20.0F), ScreenMetrics.dpToPx(104.0F));
                        holder.itemView.setLayoutParams(layoutParams);
                    } else {
                        layoutParams.setMargins(ScreenMetrics.dpToPx(20.0F), 0, ScreenMetrics.dpToPx(20.0F), 0);
                        holder.itemView.setLayoutParams(layoutParams);
                    }
                }
                return;
        }
    }

}
