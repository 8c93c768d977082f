/*
 * Holds the view for one album card together with a Context and a CardHeaderBinding. The
 * constructor leaves both public fields null, so they are assigned after construction.
 */
package app.holders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.music.binding.CardHeaderBinding;

import java.io.Serializable;

public final class AlbumCardHolder extends RecyclerView.ViewHolder implements Serializable {
    public Context context;
    public CardHeaderBinding item;

    public AlbumCardHolder(View view) {
        super(view);
    }
}
