// Stand-in for media3-ui's TrackSelectionView under its shrunk member names (the real androidx.media3.ui.TrackSelectionView keeps them private): the track rows' overrides and selection flags that ClickDispatcher kind 4 edits.
package media;

import android.view.View;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackSelectionView {
    /** The "disabled" row. */
    public View v;
    /** The "default" row. */
    public View w;
    /** The track groups shown. */
    public final List<TrackGroupInfo> y = new ArrayList<>();
    /** The overrides per track group, edited in place by the click handler. */
    public final HashMap<TrackGroup, TrackSelectionOverride> z = new HashMap<>();
    /** Adaptive selection allowed. */
    public boolean A;
    /** Overrides of several groups allowed. */
    public boolean B;
    /** The renderer is disabled. */
    public boolean E;
    /** The overrides as last shown by a(). */
    public Map<TrackGroup, TrackSelectionOverride> shownOverrides = new HashMap<>();

    /** Shows the current overrides (the real view re-checks its rows here). */
    public void a() {
        shownOverrides = new HashMap<>(z);
    }
}
