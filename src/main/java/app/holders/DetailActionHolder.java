/*
 * Serializable recycler view holder that wraps one item view and exposes a CardHeaderBinding and a
 * Context as public fields, both null until the creating code assigns them.
 */
package app.holders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

import app.music.binding.CardHeaderBinding;

public final class DetailActionHolder extends RecyclerView.ViewHolder implements Serializable {
   public CardHeaderBinding binding;
   public Context context;

   public DetailActionHolder(View v) {
      super(v);
   }
}
