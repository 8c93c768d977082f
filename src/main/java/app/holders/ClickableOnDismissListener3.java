/*
 * Dialog dismiss callback that makes a SearchMusicHolder2's icon clickable again. It keeps the
 * holder and an int position given at construction, and for every position value dismissing
 * re-enables clicks on the binding's icon, cast to AppCompatImageView.
 */
package app.holders;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatImageView;

public final class ClickableOnDismissListener3 implements DialogInterface.OnDismissListener {
   public final int position;
   public final SearchMusicHolder2 holder;

   public ClickableOnDismissListener3(SearchMusicHolder2 holder, int position) {
      this.position = position;
      this.holder = holder;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      switch(this.position) {
      case 0:
         ((AppCompatImageView)this.holder.binding.icon).setClickable(true);
         break;
      default:
         ((AppCompatImageView)this.holder.binding.icon).setClickable(true);
      }

   }
}
