/*
 * Builds the outer rows of a search result list, where each row is one YoutubeSearchData section
 * holding its own nested grid. onCreateViewHolder inflates search_youtube_item, checks that each
 * required child view exists, and wires a holder whose ChildRecyclerView uses a GridLayoutManager.
 * onBindViewHolder then sets the row's spacing, styling and text from the item and attaches that
 * row's nested adapter. The items list inherited from BaseAdapter and childAdapters are read at
 * the same position, so the two must stay aligned.
 */
package app.callback;

import app.util2.ScreenMetrics;
import music.tzh.zzyy.weezer.R;
import base.BaseAdapter;

import app.music.player.ClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.player.sheet.ResultHandler;

import app.holders.ClickHandler;
import app.holders.ChildRecyclerHolder;


import media.MusicType;

import app.util2.AppHelpers;

import java.util.ArrayList;
import java.util.List;

import music.tzh.zzyy.weezer.bean.YoutubeSearchData;
import music.tzh.zzyy.weezer.view.ChildRecyclerView;

import org.libpag.PAGView;

public final class SearchSectionAdapter extends BaseAdapter {
    public ResultHandler sectionListener;
    /** Told the loaded sections after each result page (search.SearchFragment shows its empty view on none). */
    public listener.ListResultListener loadMoreListener;

   /**
    * Nested adapters indexed like items. onBindViewHolder hands the one at each position to that
    * row's grid, so this list needs at least as many entries as items or binding throws
    * IndexOutOfBoundsException.
    */
   public ArrayList childAdapters;
   public List childData;
    public String sectionTitle;
    public boolean hasMore;
    public PAGView loadingView;
    public String continuationToken;

    public SearchSectionAdapter(Context context) {
        super(context);
    }

    @Override
    public final void refresh() {
        super.refresh();
        if (items != null) {
            items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildRecyclerHolder childHolder = (ChildRecyclerHolder) holder;
        ViewGroup.MarginLayoutParams marginParams = new RecyclerView.LayoutParams(-1, -2);
        // Every row gets a 20dp top margin, and only the last row also gets an 88dp bottom margin.
        // With 3 items, position 2 gets 88dp below it and positions 0 and 1 get none.
        if (position == items.size() - 1) {
            marginParams.setMargins(0, ScreenMetrics.dpToPx(20.0f), 0, ScreenMetrics.dpToPx(88.0f));
            childHolder.itemView.setLayoutParams(marginParams);
        } else {
            marginParams.setMargins(0, ScreenMetrics.dpToPx(20.0f), 0, 0);
            childHolder.itemView.setLayoutParams(marginParams);
        }
        // Video sections take the full screen height. This edits the params object already handed
        // to itemView, so it applies along with the margins set above.
        if (((YoutubeSearchData) items.get(position)).type == MusicType.video) {
            marginParams.height = ScreenMetrics.screenHeight;
        }
        YoutubeSearchData childData = (YoutubeSearchData) items.get(position);
        // Audio sections cast binding field v to LinearLayoutCompat, give it the home_section_bg
        // drawable and set its top margin to 12dp, keeping its other three margins.
        if (childData.type == MusicType.audio) {
            ((LinearLayoutCompat) childHolder.binding.v).setBackground(childHolder.context.getDrawable(R.drawable.home_section_bg));
            LinearLayoutCompat bgLayout = (LinearLayoutCompat) childHolder.binding.v;
            LinearLayoutCompat.LayoutParams bgParams = (LinearLayoutCompat.LayoutParams) bgLayout.getLayoutParams();
            bgParams.setMargins(bgParams.leftMargin, ScreenMetrics.dpToPx(12.0f), bgParams.rightMargin, bgParams.bottomMargin);
            bgLayout.setLayoutParams(bgParams);
        }
        ((TextView) childHolder.binding.w).setText(childData.artistName);
        // Binding field u is visible only when isExplicit is set and GONE otherwise, so a recycled
        // row does not keep the previous item's state.
        if (childData.isExplicit) {
            ((LinearLayoutCompat) childHolder.binding.u).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayoutCompat) childHolder.binding.u).setVisibility(View.GONE);
        }
        // Swapping the adapter on the reused ChildRecyclerView makes each recycled row show the
        // nested list for its current position.
        childHolder.recyclerView.setAdapter((RecyclerView.Adapter) childAdapters.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = this.context;
        View sectionView = LayoutInflater.from(context).inflate(R.layout.search_youtube_item, viewGroup, false);
        // missingId always holds the ID looked up next, so a null lookup makes the exception below
        // name the absent resource. For example, a layout with footer_layout but no
        // recycle_container reports recycle_container.
        int missingId = R.id.footer_layout;
        LinearLayoutCompat headerContainer = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.footer_layout, sectionView);
        if (headerContainer != null) {
            missingId = R.id.recycle_container;
            LinearLayoutCompat actionsContainer = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.recycle_container, sectionView);
            if (actionsContainer != null) {
                missingId = R.id.songs_more;
                TextView sectionNameText = (TextView) AppHelpers.findViewByIdDeep(R.id.songs_more, sectionView);
                if (sectionNameText != null) {
                    missingId = R.id.songs_recycle;
                    ChildRecyclerView childRecyclerView = (ChildRecyclerView) AppHelpers.findViewByIdDeep(R.id.songs_recycle, sectionView);
                    if (childRecyclerView != null) {
                        missingId = R.id.songs_title;
                        TextView moreText = (TextView) AppHelpers.findViewByIdDeep(R.id.songs_title, sectionView);
                        if (moreText != null) {
                            LinearLayoutCompat sectionRoot = (LinearLayoutCompat) sectionView;
                            com.smaato.sdk.core.remoteconfig.publisher.b_2 sectionBinding = new com.smaato.sdk.core.remoteconfig.publisher.b_2(sectionRoot, headerContainer, actionsContainer, sectionNameText, childRecyclerView, moreText);
                            childRecyclerView.setLayoutManager(new GridLayoutManager(context, context.getResources().getInteger(R.integer.home_grid_span)));
                            // Clicks on footer_layout go to a ClickListener given this adapter,
                            // false, the row's binding and 3.
                            headerContainer.setOnClickListener(new ClickListener(this, false, sectionBinding, 3));
                            ChildRecyclerHolder sectionHolder = new ChildRecyclerHolder(sectionRoot);
                            sectionHolder.context = context;
                            sectionHolder.binding = sectionBinding;
                            sectionHolder.recyclerView = childRecyclerView;
                            // Clicks on songs_more go to a ClickHandler given 19, the holder and
                            // the adapter's clickHandler. The holder keeps context, binding and
                            // the nested RecyclerView so binding needs no further lookups.
                            sectionNameText.setOnClickListener(new ClickHandler(19, sectionHolder, clickHandler));
                            return sectionHolder;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(sectionView.getResources().getResourceName(missingId)));
    }

}
