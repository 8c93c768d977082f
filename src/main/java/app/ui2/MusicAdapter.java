/*
 * Song list adapter that creates MusicViewHolder2 rows and, on each bind, highlights the row whose
 * id matches PlayManager's current music before handing the item to the holder.
 */
package app.ui2;

import app.util2.ScreenMetrics;
import music.tzh.zzyy.weezer.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.music.player.PlayManager;

import base.BaseAdapter;


import app.binding.AdContainer;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView.LayoutParams;

import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class MusicAdapter extends BaseAdapter {

    /**
     * Passed unchanged, together with secondaryFlag, into every MusicViewHolder2 this adapter
     * creates.
     */
    public boolean primaryFlag;

    public boolean secondaryFlag;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Rows of any other holder type are left untouched.
        if (viewHolder == null || !(viewHolder instanceof MusicViewHolder2)) {
            return;
        }
        // Width -1 is MATCH_PARENT; height is 72dp converted to pixels.
        ViewGroup.MarginLayoutParams marginLayoutParams = new LayoutParams(-1, ScreenMetrics.dpToPx(72.0f));
        MusicData musicData = PlayManager.getInstance().currentMusic;
        ArrayList arrayList = this.items;
        // Both branches set margins, padding and background, because a recycled row keeps the
        // previous item's values; the playing row moves its 20dp inset from margin to padding, so
        // its content stays inset while the row itself spans the width.
        if (musicData != null && ((MusicData) arrayList.get(position)).getId().equals(PlayManager.getInstance().currentMusic.getId())) {
            marginLayoutParams.setMargins(0, 0, 0, 0);
            viewHolder.itemView.setLayoutParams(marginLayoutParams);
            viewHolder.itemView.setPadding(ScreenMetrics.dpToPx(20.0f), 0, ScreenMetrics.dpToPx(20.0f), 0);
            viewHolder.itemView.getRootView().setBackgroundColor(this.context.getColor(R.color.pb2_playing_row));
        } else {
            marginLayoutParams.setMargins(ScreenMetrics.dpToPx(20.0f), 0, ScreenMetrics.dpToPx(20.0f), 0);
            viewHolder.itemView.setLayoutParams(marginLayoutParams);
            viewHolder.itemView.setPadding(0, 0, 0, 0);
            // Color 0 is fully transparent, clearing any earlier highlight.
            viewHolder.itemView.getRootView().setBackgroundColor(0);
        }
        ((MusicViewHolder2) viewHolder).bind((MusicData) arrayList.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MusicViewHolder2(AdContainer.inflate(LayoutInflater.from(this.context), viewGroup), this.clickHandler, this.context, this.primaryFlag, this.secondaryFlag);
    }

    public MusicAdapter(Context context) {
        super(context);
    }
}
