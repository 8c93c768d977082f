/*
 * Receives the album page's app bar state changes and writes each state number to the log under
 * "weezer_music"; nothing else reacts.
 */
package album;

import android.util.Log;

import app.ui3.AppBarStateListener;

/**
 * The album page's app bar listener: it holds no view of the page, so a change between open (1), collapsed (2) and
 * in between (3) is only logged.
 */
public final class AppBarOffsetListener extends AppBarStateListener {
    @Override
    public final void onStateChanged(int state) {
        Log.i("weezer_music", "album appbar state = " + state);
    }
}
