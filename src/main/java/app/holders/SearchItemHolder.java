/*
 * Recycler view holder that wraps one item view and exposes a FooterBinding and a Context as
 * public fields, both set by the creating code.
 */
package app.holders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.async.FooterBinding;

public final class SearchItemHolder extends RecyclerView.ViewHolder {
   public FooterBinding binding;
   public Context context;

   public SearchItemHolder(View v) {
      super(v);
   }
}
