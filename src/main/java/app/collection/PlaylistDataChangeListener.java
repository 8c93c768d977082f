/*
 * Forwards data-change notifications to the library tab's playlist fragment, reloading the list
 * only while the fragment still has a binding.
 */
package app.collection;

import app.playlist.PlaylistFragment;
import listener.DataChangeListener;

/**
 * The library tab's playlist-table listener, built as {@code new PlaylistDataChangeListener(fragment, 1)} and kept
 * in DbController's data change listeners while the tab exists: a playlist created, renamed, filled or deleted
 * reloads the tab's playlist list.
 */
public final class PlaylistDataChangeListener implements DataChangeListener {
    public final PlaylistFragment fragment;
    public final int kind;

    public PlaylistDataChangeListener(PlaylistFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onDataChanged() {
        // A null binding means there are no views to fill, so the change is skipped and nothing
        // reloads until the next notification.
        if (fragment.binding != null) {
            fragment.loadPlaylists();
        }
    }
}
