/*
 * Pauses and resumes playback as audio focus changes, by posting player commands to PlayManager's
 * main handler. It records in the shared PlaybackHelper whether a focus loss caused the pause, so
 * the later regain knows whether to resume.
 */
package app.music.player;

import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;

import app.common.PlayerCommand;
import helper.PlaybackHelper;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Shared with the rest of playback; its pausedByFocusLoss flag is the only state this listener
     * reads or writes.
     */
    public final PlaybackHelper playback;

    public AudioFocusListener(PlaybackHelper playback) {
        this.playback = playback;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        Log.i("weezer_music", "onAudioFocusChange focusChange = " + focusChange);
        PlaybackHelper playback = this.playback;
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                // Pause while playing and remember it, so playback resumes when focus comes back
                PlayManager.getInstance();
                // Only a loss during active playback sets the flag, so a user who had already
                // paused is not resumed when focus returns.
                if (PlayManager.getInstance().playing) {
                    playback.pausedByFocusLoss = true;
                    PlayerCommand command = new PlayerCommand(3);
                    PlayManager.getInstance().mainHandler.post(command);
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                // This listener never clears the flag, so every gain while it is set posts command
                // 4 again. Focus values not listed here, such as the duck variants, match no case
                // and do nothing.
                if (playback.pausedByFocusLoss) {
                    PlayerCommand command = new PlayerCommand(4);
                    PlayManager.getInstance().mainHandler.post(command);
                }
                break;
        }
    }
}
