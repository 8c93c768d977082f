/*
 * Dialog dismiss callback that makes a SearchMusicHolder's download icon clickable again. It keeps
 * the holder and an int position given at construction, and for every position value dismissing
 * re-enables clicks on that icon.
 */
package app.holders;

import android.content.DialogInterface;

public final class ClickableOnDismissListener2 implements DialogInterface.OnDismissListener {
   public final int position;
   public final SearchMusicHolder holder;

   public ClickableOnDismissListener2(SearchMusicHolder holder, int position) {
      this.position = position;
      this.holder = holder;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      switch(this.position) {
      case 0:
         this.holder.binding.downloadIcon.setClickable(true);
         break;
      default:
         this.holder.binding.downloadIcon.setClickable(true);
      }

   }
}
