/*
 * Holds the view for a carousel grid with a Context, a RemoteConfigHelper item and a nested
 * RecyclerView. The constructor leaves all three fields null.
 */
package app.holders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.RemoteConfigHelper;

public final class CarouselGridHolder extends RecyclerView.ViewHolder {
    public Context context;
    public RemoteConfigHelper item;
    public RecyclerView recyclerView;

    public CarouselGridHolder(View view) {
        super(view);
    }
}
