/*
 * Recycler view holder that wraps one item view and exposes an ItemArtistBinding and a Context as
 * public fields, both left for the creating code to fill.
 */
package app.holders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.music.binding.ItemArtistBinding;

public final class PlainItemHolder extends RecyclerView.ViewHolder {
   public ItemArtistBinding binding;
   public Context context;

   public PlainItemHolder(View v) {
      super(v);
   }
}
