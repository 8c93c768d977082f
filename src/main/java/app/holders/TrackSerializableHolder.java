/*
 * Holds the view for one track card with a Context, a CardBinding, the row's MusicData and a tag
 * string. The constructor leaves all four fields null, so they are assigned after construction.
 */
package app.holders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

import app.music.binding.CardBinding;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class TrackSerializableHolder extends RecyclerView.ViewHolder implements Serializable {
    public Context context;
    public CardBinding item;
    public MusicData music;
    public String tag;

    public TrackSerializableHolder(View view) {
        super(view);
    }
}
