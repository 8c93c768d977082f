/*
 * RecyclerView holder for a LocalMusicSet row; the constructor only wraps the view, so the
 * context, ItemArtistBinding and set fields stay null until callers assign them.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.music.binding.ItemArtistBinding;

import music.tzh.zzyy.weezer.bean.LocalMusicSet;

public final class LocalSetHolder extends RecyclerView.ViewHolder {

    public Context context;

    public ItemArtistBinding binding;

    public LocalMusicSet musicSet;

    public LocalSetHolder(View view) {
        super(view);
    }
}
