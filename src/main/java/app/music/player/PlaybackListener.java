/*
 * Pairs a registered object with an int type, and onMusicChanged casts the object according to
 * that type. Types 11 and 12 must hold a SectionFragment and a LocalMusicFragment; any other
 * pairing throws ClassCastException there.
 */
package app.music.player;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.LocalMusicFragment;
import app.ui2.SectionFragment;

/**
 * One registration in PlayManager's listener list: the object to refresh and its kind. PlayManager
 * switches on type in notifyListeners / notifyUiChanged; onMusicChanged is called before those when
 * a new track becomes current.
 */
public final class PlaybackListener {
    public final Object target;
    public final int type;

    public PlaybackListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    /**
     * notifyUiChanged refreshes every kind except 11 and 12 right after this call, so only the two
     * verify lists (whose rows mark the current track) are refreshed here.
     */
    public final void onMusicChanged() {
        Object adapter = null;
        if (type == 11) {
            // Reads the fragment's current adapter field, which may still be null before its list
            // is set up.
            adapter = ((SectionFragment) target).musicAdapter;
        } else if (type == 12) {
            adapter = ((LocalMusicFragment) target).songAdapter;
        }
        // Other types, or a null adapter, leave this call with no effect.
        if (adapter != null) {
            ((RecyclerView.Adapter) adapter).notifyDataSetChanged();
        }
    }
}
