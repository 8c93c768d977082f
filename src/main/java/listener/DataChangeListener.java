/*
 * Callback without arguments: a listener learns that data changed, but not what changed.
 */
package listener;

/**
 * Told by DbController after each write to the playlist tables (main rows, playlists and their
 * songs).
 */
public interface DataChangeListener {
    void onDataChanged();
}
