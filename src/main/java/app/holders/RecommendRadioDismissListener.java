/*
 * Restores clickability of the status icon of a RecommendRadioHolder when a dialog closes. The
 * holder and a type number are fixed at construction.
 */
package app.holders;

import android.content.DialogInterface;

public final class RecommendRadioDismissListener implements DialogInterface.OnDismissListener {

    public final int type;
    public final RecommendRadioHolder holder;

    public RecommendRadioDismissListener(RecommendRadioHolder recommendRadioHolder, int i) {
        this.type = i;
        this.holder = recommendRadioHolder;
    }

    // Makes the download icon clickable again once the dialog is closed.
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Both branches re-enable the same statusIcon, so the type value makes no difference.
        switch (type) {
            case 0:
                holder.item.statusIcon.setClickable(true);
                break;
            default:
                holder.item.statusIcon.setClickable(true);
                break;
        }
    }
}
