/*
 * Click handler that hides part of the player sheet, chosen by index. Index 0 hides the media
 * frame and logs the ad_close_pagebanner event; any other value hides the container.
 */
package app.player.sheet;

import android.view.View;

import analytics.Analytics;

public final class HideClickListener implements View.OnClickListener {
    public final int index;
    public final PlayerSheetDialog owner;

    public HideClickListener(PlayerSheetDialog playerSheetDialog, int n) {
        this.index = n;
        this.owner = playerSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // GONE rather than INVISIBLE, so the frame also stops taking up layout space.
                owner.binding.mediaFrame.setVisibility(View.GONE);
                Analytics.logEvent("ad_close_pagebanner");
                return;
            default:
                owner.binding.container.setVisibility(View.GONE);
                return;
        }
    }
}
