/*
 * Holds the view for one chart card with a Context and an ItemAlbumBinding. The constructor leaves
 * both fields null.
 */
package app.holders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.music.binding.ItemAlbumBinding;

import java.io.Serializable;

public final class ChartCardHolder extends RecyclerView.ViewHolder implements Serializable {
    public Context context;
    public ItemAlbumBinding item;

    public ChartCardHolder(View view) {
        super(view);
    }
}
