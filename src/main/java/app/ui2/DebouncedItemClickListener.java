/*
 * Passes a tap on a song row to the ClickHandler, with the row's current adapter position. Taps
 * that come within one second of the last accepted tap are dropped. Each listener keeps its own
 * lastClickTime, so each row is debounced on its own.
 */
package app.ui2;

import app.listener.ClickHandler;
import app.binding.AdContainer;

import android.view.View;

import java.util.Calendar;

public final class DebouncedItemClickListener implements View.OnClickListener {
    public final MusicViewHolder2 holder;
    public final ClickHandler callback;
    /**
     * Starts at 0, so the first tap always gets past the one-second check.
     */
    public long lastClickTime = 0;

    public DebouncedItemClickListener(MusicViewHolder2 holder, ClickHandler callback, AdContainer binding) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        long currentClickTime = Calendar.getInstance().getTimeInMillis();
        // Ignore clicks that follow the previous one within a second
        if (currentClickTime - lastClickTime > 1000) {
            lastClickTime = currentClickTime;
            // The position is read at click time rather than at bind time, so it follows the row
            // if items moved after binding.
            int position = holder.getBindingAdapterPosition();
            callback.onItemClick(position);
        }
    }
}
