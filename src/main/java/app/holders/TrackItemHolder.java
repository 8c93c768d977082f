/*
 * Holds the view for one track item with a Context, a CardHeaderBinding and the MusicData shown in
 * the row. The constructor leaves all three fields null.
 */
package app.holders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

import app.music.binding.CardHeaderBinding;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class TrackItemHolder extends RecyclerView.ViewHolder implements Serializable {
    public Context context;
    public CardHeaderBinding item;
    public MusicData music;

    public TrackItemHolder(View view) {
        super(view);
    }
}
