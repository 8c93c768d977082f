/*
 * Holds the view for one mix card with a Context and a CardBinding. The constructor leaves both
 * fields null.
 */
package app.holders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

import app.music.binding.CardBinding;

public final class MixCardHolder extends RecyclerView.ViewHolder implements Serializable {
    public Context context;
    public CardBinding item;

    public MixCardHolder(View view) {
        super(view);
    }
}
