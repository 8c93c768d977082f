/*
 * Turns user drags on the player's seek bar into seeks on the shared PlayManager, and swaps the
 * thumb drawable while a touch is in progress.
 */
package app.player.sheet;

import music.tzh.zzyy.weezer.R;
import app.music.player.PlayManager;

import android.widget.SeekBar;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final PlayerSheetDialog view;

    public ProgressSeekListener(PlayerSheetDialog playerSheetDialog) {
        view = playerSheetDialog;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Only user-driven changes seek, so setting the progress from code never triggers a seek.
        if (b) {
            PlayManager.getInstance();
            // Progress is a percentage of the track duration
            float j = (float) PlayManager.getDuration();
            // Example: progress 25 with a duration of 200000 gives 0.25 × 200000 = 50000.
            float f = i / 100.0f;
            long seekTo = (long) (f * j);
            PlayManager.getInstance().seekTo(seekTo);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        seekBar.setThumb(view.getContext().getDrawable(R.drawable.bg_progress_thumb));
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.setThumb(view.getContext().getDrawable(R.mipmap.progress_thumb));
    }
}
