/*
 * Adapts search results to a RecyclerView in one of two modes, chosen by viewType at construction.
 * In mode 0 each YoutubeMusicData row becomes either a description card with expandable text (type
 * 6) or a titled carousel whose inner list is a grid for type 1 and horizontal for the other
 * types. In any other mode every row is a titled grid of YoutubeSearchData. onCreateViewHolder
 * builds the holders and layout managers, and onBindViewHolder fills in text, explicit markers and
 * margins and attaches the inner adapter for that position from innerAdapters, which must line up
 * with items.
 */
package app.callback;

import app.util2.ScreenMetrics;
import media.MusicType;
import app.util2.AppHelpers;
import app.music.player.ClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.holders.BannerCardHolder;
import app.holders.CarouselHolder;
import app.holders.CarouselGridHolder;

import app.async.DispatchHolder;

import app.ads2.RemoteConfigHelper;

import base.BaseAdapter;

import java.util.ArrayList;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.YoutubeMusicData;
import music.tzh.zzyy.weezer.bean.YoutubeSearchData;
import music.tzh.zzyy.weezer.view.ExpandTextView;

public final class SearchAdapter extends BaseAdapter {

    /**
     * Fixed at construction: 0 selects the mixed result layout, and any other value the grid-only
     * layout. It switches all three overridden methods.
     */
    public final int viewType;

    /**
     * Inner list adapters indexed like items. Binding reads get(position), so it needs an entry at
     * every bound position or throws IndexOutOfBoundsException, and each entry must be a
     * RecyclerView.Adapter or the cast throws.
     */
    public ArrayList innerAdapters;

    public SearchAdapter(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType(int position) {
        int itemType = 0;
        // In mode 0 the type comes from the item's MusicType: audio gives 1, video 2, playlist 3,
        // album 5, description 6, and any other type 0. Other modes use BaseAdapter's type.
        switch (this.viewType) {
            case 0:
                if (((YoutubeMusicData) this.items.get(position)).type == MusicType.audio) {
                    itemType = 1;
                } else if (((YoutubeMusicData) this.items.get(position)).type == MusicType.video) {
                    itemType = 2;
                } else if (((YoutubeMusicData) this.items.get(position)).type == MusicType.playlist) {
                    itemType = 3;
                } else if (((YoutubeMusicData) this.items.get(position)).type == MusicType.video) {
                    itemType = 4;
                } else if (((YoutubeMusicData) this.items.get(position)).type == MusicType.album) {
                    itemType = 5;
                } else if (((YoutubeMusicData) this.items.get(position)).type == MusicType.description) {
                    return 6;
                }
                return itemType;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Mode 0 picks the bind path from the holder's class, not the item type. A CarouselHolder
        // is a result row, and any other holder is cast to BannerCardHolder as a description card.
        switch (this.viewType) {
            case 0:
                if (holder instanceof CarouselHolder) {
                    CarouselHolder carouselHolder = (CarouselHolder) holder;
                    YoutubeMusicData musicData = (YoutubeMusicData) this.items.get(position);
                    carouselHolder.getClass();
                    ((TextView) carouselHolder.binding.secondary).setText(musicData.artistName);
                    // primary is shown only for explicit items; otherwise INVISIBLE keeps its
                    // space.
                    if (musicData.isExplicit) {
                        ((TextView) carouselHolder.binding.primary).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) carouselHolder.binding.primary).setVisibility(View.INVISIBLE);
                    }
                    carouselHolder.recyclerView.setAdapter((RecyclerView.Adapter) this.innerAdapters.get(position));
                    ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(-1, -2);
                    // Every row gets fresh params. Only the last row of two or more has margins: a
                    // top gap of 20 and a bottom gap of 88.
                    if (this.items.size() > 1 && position == this.items.size() - 1) {
                        params.setMargins(0, ScreenMetrics.dpToPx(20.0f), 0, ScreenMetrics.dpToPx(88.0f));
                    }
                    carouselHolder.itemView.setLayoutParams(params);
                    return;
                }
                BannerCardHolder cardHolder = (BannerCardHolder) holder;
                YoutubeMusicData descriptionData = (YoutubeMusicData) this.items.get(position);
                ((TextView) cardHolder.item.titleView).setText(descriptionData.artistName);
                // The expandable text view is stored in the binding's asRxObservable field.
                ExpandTextView expandTextView = (ExpandTextView) cardHolder.item.asRxObservable;
                // Text is replaced only while the view is collapsed, so rebinding an expanded
                // description leaves it open. The text comes from the item's thumbnail field.
                if (!expandTextView.expanded) {
                    expandTextView.setOriginalText(descriptionData.thumbnail);
                }
                ViewGroup.MarginLayoutParams params1 = new RecyclerView.LayoutParams(-1, -2);
                // Only the last of two or more rows gets margins: here a left gap of 20 as well as
                // a top gap of 20 and a bottom gap of 88.
                if (this.items.size() > 1 && position == this.items.size() - 1) {
                    params1.setMargins(ScreenMetrics.dpToPx(20.0f), ScreenMetrics.dpToPx(20.0f), 0, ScreenMetrics.dpToPx(88.0f));
                }
                cardHolder.itemView.setLayoutParams(params1);
                return;
            default:
                // Every other mode binds rows to CarouselGridHolder. Each row gets a top gap of
                // 20, and the last of two or more rows also a bottom gap of 88. Example: with 3
                // rows, row 2 gets 20 and 88, and rows 0 and 1 get only 20.
                CarouselGridHolder carouselGridHolder = (CarouselGridHolder) holder;
                ViewGroup.MarginLayoutParams params2 = new RecyclerView.LayoutParams(-1, -2);
                if (this.items.size() > 1 && position == this.items.size() - 1) {
                    params2.setMargins(0, ScreenMetrics.dpToPx(20.0f), 0, ScreenMetrics.dpToPx(88.0f));
                    carouselGridHolder.itemView.setLayoutParams(params2);
                } else {
                    params2.setMargins(0, ScreenMetrics.dpToPx(20.0f), 0, 0);
                    carouselGridHolder.itemView.setLayoutParams(params2);
                }
                // Items must be YoutubeSearchData in this mode, or the cast throws
                // ClassCastException.
                YoutubeSearchData searchData = (YoutubeSearchData) this.items.get(position);
                ((TextView) carouselGridHolder.item.titleView).setText(searchData.artistName);
                // The explicit marker is shown only for explicit items; otherwise INVISIBLE keeps
                // its space.
                if (searchData.isExplicit) {
                    ((TextView) carouselGridHolder.item.asRxObservable).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) carouselGridHolder.item.asRxObservable).setVisibility(View.INVISIBLE);
                }
                carouselGridHolder.recyclerView.setAdapter((RecyclerView.Adapter) this.innerAdapters.get(position));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        int missingId;
        // The second argument is the view type from getItemViewType. missingId records which
        // required view was not found, so the thrown message names it.
        switch (this.viewType) {
            case 0:
                // Type 6 builds the description card from music_decription_item.
                if (position == 6) {
                    View view = LayoutInflater.from(this.context).inflate(R.layout.music_decription_item, parent, false);
                    ExpandTextView expandTextView = (ExpandTextView) AppHelpers.findViewByIdDeep(R.id.description, view);
                    if (expandTextView != null) {
                        TextView textView = (TextView) AppHelpers.findViewByIdDeep(R.id.songs_title, view);
                        if (textView != null) {
                            LinearLayoutCompat rootLayout = (LinearLayoutCompat) view;
                            RemoteConfigHelper itemSearchDescriptionBinding = new RemoteConfigHelper(rootLayout, expandTextView, textView);
                            // The text is laid out for the screen width minus dpToPx(40), limited
                            // to 6 lines and without animation. The open and close suffix strings
                            // come from resources and share one color.
                            expandTextView.viewWidth = ScreenMetrics.screenWidth - ScreenMetrics.dpToPx(40.0f);
                            expandTextView.setMaxLines(6);
                            expandTextView.setHasAnimation(false);
                            expandTextView.setCloseSuffix(this.context.getString(R.string.home_expand_close));
                            expandTextView.setOpenSuffix(this.context.getString(R.string.home_expand_open));
                            expandTextView.setOpenSuffixColor(this.context.getColor(R.color.home_expand_suffix));
                            expandTextView.setCloseSuffixColor(this.context.getColor(R.color.home_expand_suffix));

                            BannerCardHolder holder = new BannerCardHolder(rootLayout);
                            holder.context = this.context;
                            holder.item = itemSearchDescriptionBinding;
                            return holder;
                        }
                        missingId = R.id.songs_title;
                    } else {
                        missingId = R.id.description;
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                // Every mode 0 type other than 6 builds a carousel row from artist_music_item.
                View playlistView = LayoutInflater.from(this.context).inflate(R.layout.artist_music_item, parent, false);
                TextView textView2 = (TextView) AppHelpers.findViewByIdDeep(R.id.songs_more, playlistView);
                if (textView2 != null) {
                    RecyclerView recyclerView = (RecyclerView) AppHelpers.findViewByIdDeep(R.id.songs_recycle, playlistView);
                    if (recyclerView != null) {
                        TextView textView3 = (TextView) AppHelpers.findViewByIdDeep(R.id.songs_title, playlistView);
                        if (textView3 != null) {
                            LinearLayoutCompat playlistLayout = (LinearLayoutCompat) playlistView;
                            DispatchHolder itemSearchPlaylistBinding = new DispatchHolder(playlistLayout, textView2, recyclerView, textView3);
                            CarouselHolder holder2 = new CarouselHolder(playlistLayout);
                            holder2.context = this.context;
                            holder2.binding = itemSearchPlaylistBinding;
                            holder2.recyclerView = recyclerView;
                            recyclerView.setNestedScrollingEnabled(false);

                            // Type 1 (audio) lays out its inner list as a grid whose span count
                            // comes from R.integer.home_grid_span. Other types get a horizontal
                            // linear list.
                            if (position == 1) {
                                int spanCount = this.context.getResources().getInteger(R.integer.home_grid_span);
                                recyclerView.setLayoutManager(new GridLayoutManager(this.context, spanCount));
                            } else {
                                // The manager is built vertical and then switched, so it ends up
                                // horizontal.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false);
                                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                                recyclerView.setLayoutManager(linearLayoutManager);
                            }
                            // clickHandler is read now and handed to the listener, so setting it
                            // after holders exist does not change those holders' listeners.
                            textView2.setOnClickListener(new ClickListener(holder2, false, this.clickHandler, 24));
                            return holder2;
                        }
                        missingId = R.id.songs_title;
                    } else {
                        missingId = R.id.songs_recycle;
                    }
                } else {
                    missingId = R.id.songs_more;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(playlistView.getResources().getResourceName(missingId)));
            default:
                // Modes other than 0 always inflate search_music_item and build a grid row,
                // whatever the view type.
                View artistView = LayoutInflater.from(this.context).inflate(R.layout.search_music_item, parent, false);
                TextView textView4 = (TextView) AppHelpers.findViewByIdDeep(R.id.songs_more, artistView);
                if (textView4 != null) {
                    RecyclerView recyclerView2 = (RecyclerView) AppHelpers.findViewByIdDeep(R.id.songs_recycle, artistView);
                    if (recyclerView2 != null) {
                        TextView textView5 = (TextView) AppHelpers.findViewByIdDeep(R.id.songs_title, artistView);
                        if (textView5 != null) {
                            LinearLayoutCompat artistLayout = (LinearLayoutCompat) artistView;
                            RemoteConfigHelper itemSearchArtistBinding = new RemoteConfigHelper(artistLayout, textView4, recyclerView2, textView5);
                            CarouselGridHolder holder3 = new CarouselGridHolder(artistLayout);
                            holder3.context = this.context;
                            holder3.item = itemSearchArtistBinding;
                            holder3.recyclerView = recyclerView2;
                            recyclerView2.setNestedScrollingEnabled(false);
                            int spanCount = this.context.getResources().getInteger(R.integer.home_grid_span);
                            recyclerView2.setLayoutManager(new GridLayoutManager(this.context, spanCount));
                            // The same clickHandler rule applies here, with 25 in place of 24.
                            textView4.setOnClickListener(new ClickListener(holder3, false, this.clickHandler, 25));
                            return holder3;
                        }
                        missingId = R.id.songs_title;
                    } else {
                        missingId = R.id.songs_recycle;
                    }
                } else {
                    missingId = R.id.songs_more;
                }
                // Reached only when a lookup returned null; missingId names that view.
                throw new NullPointerException("Missing required view with ID: ".concat(artistView.getResources().getResourceName(missingId)));
        }
    }
}
