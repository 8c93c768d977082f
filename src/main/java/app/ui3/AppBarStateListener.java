/*
 * Turns AppBarLayout offset updates into three coarse states, starting from state 3, and calls
 * onStateChanged only when the state actually changes.
 */
package app.ui3;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
    // 1: offset is zero, 2: fully scrolled, 3: in between
    public int currentState = 3;

    public abstract void onStateChanged(int i);

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            if (this.currentState != 1) {
                onStateChanged(1);
            }
            this.currentState = 1;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (this.currentState != 2) {
                onStateChanged(2);
            }
            this.currentState = 2;
        } else {
            if (this.currentState != 3) {
                onStateChanged(3);
            }
            this.currentState = 3;
        }
    }
}
