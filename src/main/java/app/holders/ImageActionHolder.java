/*
 * Serializable recycler view holder that wraps one item view and exposes a CardBinding and a
 * Context as public fields, both null until the creating code assigns them.
 */
package app.holders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

import app.music.binding.CardBinding;

public final class ImageActionHolder extends RecyclerView.ViewHolder implements Serializable {
   public CardBinding binding;
   public Context context;

   public ImageActionHolder(View v) {
      super(v);
   }
}
