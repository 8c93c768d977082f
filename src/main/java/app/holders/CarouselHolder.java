/*
 * Holds the view for a carousel row with a Context, a DispatchHolder binding and a nested
 * RecyclerView. The constructor leaves all three null.
 */
package app.holders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.async.DispatchHolder;

public final class CarouselHolder extends RecyclerView.ViewHolder {
    public DispatchHolder binding;
    public Context context;
    public RecyclerView recyclerView;

    public CarouselHolder(View view) {
        super(view);
    }
}
