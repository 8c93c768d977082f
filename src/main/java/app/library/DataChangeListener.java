/*
 * Turns DbController's change notice into a screen refresh chosen by kind. Only kind 0, the home
 * feed, does anything.
 */
package app.library;

import music.tzh.zzyy.weezer.ui.home.HomeFragment;

/**
 * The screens' listeners for DbController's data-change notices (R8 lambda group; kind picks the screen).
 * Kind 0, the home feed: reloads its "me" section (favourites and recommendations).
 */
public final class DataChangeListener implements listener.DataChangeListener {

    public final Object target;
    public final int kind;

    public DataChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDataChanged() {
        switch (kind) {
            case 0: {
                HomeFragment fragment = (HomeFragment) target;
                // Skipped while the fragment has no adapter, so a notice that arrives before its
                // list exists does nothing.
                if (fragment.musicAdapter != null) {
                    fragment.loadData(true);
                }
                return;
            }
            default:
                return;
        }
    }
}
