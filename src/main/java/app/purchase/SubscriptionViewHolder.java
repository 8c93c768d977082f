/*
 * RecyclerView view holder that carries a Context and an AdContainer binding next to its item
 * view; the constructor sets neither field.
 */
package app.purchase;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

import app.binding.AdContainer;

public final class SubscriptionViewHolder extends RecyclerView.ViewHolder implements Serializable {
    public Context context;
    public AdContainer itemBinding;

    public SubscriptionViewHolder(View view) {
        super(view);
    }
}
