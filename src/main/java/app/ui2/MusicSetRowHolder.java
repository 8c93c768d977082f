/*
 * Plain RecyclerView holder for folder rows. MusicSetAdapter sets context and binding when
 * creating it, and sets musicSet on every bind.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.async.DispatchHolder;
import music.tzh.zzyy.weezer.bean.LocalMusicSet;

public final class MusicSetRowHolder extends RecyclerView.ViewHolder {
    public Context context;
    public LocalMusicSet musicSet;
    public DispatchHolder binding;

    public MusicSetRowHolder(View itemView) {
        super(itemView);
    }
}
