/*
 * Dialog dismiss callback that makes a YoutubeHomeMusicHolder's thumbnail clickable again. It
 * keeps the holder and an int position given at construction, and for every position value
 * dismissing re-enables clicks on that thumbnail.
 */
package app.holders;

import android.content.DialogInterface;

public final class ClickableOnDismissListener implements DialogInterface.OnDismissListener {
   public final int position;
   public final YoutubeHomeMusicHolder holder;

   public ClickableOnDismissListener(YoutubeHomeMusicHolder holder, int position) {
      this.position = position;
      this.holder = holder;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      switch(this.position) {
      case 0:
         this.holder.binding.thumbnail.setClickable(true);
         break;
      default:
         this.holder.binding.thumbnail.setClickable(true);
      }

   }
}
