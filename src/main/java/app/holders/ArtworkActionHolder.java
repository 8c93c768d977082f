/*
 * Recycler view holder that wraps one item view and exposes a binding and a Context as public
 * fields; both stay null until the code creating the holder assigns them.
 */
package app.holders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

import adapter.AdsAdapter;

public final class ArtworkActionHolder extends RecyclerView.ViewHolder implements Serializable {
   public AdsAdapter binding;
   public Context context;

   public ArtworkActionHolder(View v) {
      super(v);
   }
}
