/*
 * Turns user drags on a seek bar into a playback seek, treating progress as a percentage of the
 * track's duration. For example, progress 25 with a duration of 200000 gives 0.25 × 200000 =
 * 50000.
 */
package app.ui2;

import app.music.player.PlayManager;

import android.widget.SeekBar;

public final class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes made by code, for example position updates, are ignored, so they never
        // cause a seek.
        if (fromUser) {
            PlayManager manager = PlayManager.getInstance();
            manager.getClass();
            long totalDuration = PlayManager.getDuration();
            float percentage = ((float) progress) / 100.0f;
            // The product is cast to long, which cuts off any fractional part.
            long position = (long) (percentage * totalDuration);
            PlayManager.getInstance().seekTo(position);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
