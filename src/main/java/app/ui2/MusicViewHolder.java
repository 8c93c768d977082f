/*
 * RecyclerView holder for a MusicData row; the constructor only wraps the view, so the context,
 * ItemArtistBinding and music fields stay null until callers assign them.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.music.binding.ItemArtistBinding;

import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class MusicViewHolder extends RecyclerView.ViewHolder {

    public Context context;

    public ItemArtistBinding binding;

    public MusicData musicData;

    public MusicViewHolder(View view) {
        super(view);
    }
}
