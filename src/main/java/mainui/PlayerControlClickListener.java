/*
 * One listener class serves both mini-player buttons; the kind fixed at construction picks the
 * action, which goes to the PlayManager singleton.
 */
package mainui;

import android.view.View;

import app.music.player.PlayManager;

/**
 * Buttons of the mini player bar: kind 0 toggles play / pause, kind 1 skips to the next track.
 */
public final class PlayerControlClickListener implements View.OnClickListener {
    public final int kind;

    public PlayerControlClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Every kind other than 0 skips, not just 1.
        if (kind == 0) {
            PlayManager.getInstance().togglePlayPause();
        } else {
            PlayManager.getInstance().skipToNext();
        }
    }
}
