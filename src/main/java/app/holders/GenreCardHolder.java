/*
 * Holds the view for one genre card with a Context and a HeaderBinding. The constructor leaves
 * both fields null.
 */
package app.holders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.music.binding.HeaderBinding;

import java.io.Serializable;

public final class GenreCardHolder extends RecyclerView.ViewHolder implements Serializable {
    public Context context;
    public HeaderBinding item;

    public GenreCardHolder(View view) {
        super(view);
    }
}
