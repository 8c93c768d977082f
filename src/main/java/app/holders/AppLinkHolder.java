/*
 * Recycler view holder that wraps one item view and carries a public appLinkData field, which
 * stays null until the code using the holder sets it.
 */
package app.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.applinks.a_2;

public final class AppLinkHolder extends RecyclerView.ViewHolder {
   public a_2 appLinkData;

   public AppLinkHolder(View v) {
      super(v);
   }
}
