/*
 * Turns media session callbacks and hardware media button events into calls on the shared
 * PlayManager, and reports play analytics for some of them. onMediaButtonEvent decodes the key
 * itself and acts only on key release. The other overrides handle the session's transport control
 * callbacks.
 */
package app.music.player;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.KeyEvent;

import analytics.Analytics;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class MediaButtonCallback extends MediaSessionCompat.Callback {
    public final PlayManager player;

    public MediaButtonCallback(PlayManager playManager) {
        this.player = playManager;
    }

    /**
     * Returns true for every event, including key presses and keys not listed, so each one is
     * reported as handled and the base class's own dispatch from this method is never reached.
     */
    @Override
    public final boolean onMediaButtonEvent(Intent intent) {
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        Log.i("weezer_music", "onMediaButtonEvent keyCode = " + event.getKeyCode());
        int keyCode = event.getKeyCode();
        PlayManager service = this.player;
        if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK && event.getAction() == KeyEvent.ACTION_UP) {
            // The headset button toggles playback on every second press.
            service.mode++;
            if (service.mode >= 2) {
                service.togglePlayPause();
                service.mode = 0;
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT && event.getAction() == KeyEvent.ACTION_UP) {
            // Analytics are reported after the skip, so they describe the track that became
            // current. Nothing is reported when there is no current track.
            service.skipToNext();
            MusicData currentMusic = service.currentMusic;
            if (currentMusic != null) {
                Analytics.reportPlay(currentMusic, "bluetooth", "notif");
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PREVIOUS && event.getAction() == KeyEvent.ACTION_UP) {
            service.playPrevious();
            MusicData currentMusic2 = service.currentMusic;
            if (currentMusic2 != null) {
                Analytics.reportPlay(currentMusic2, "bluetooth", "notif");
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE && event.getAction() == KeyEvent.ACTION_UP) {
            service.pause();
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY && event.getAction() == KeyEvent.ACTION_UP) {
            service.play();
            MusicData currentMusic3 = service.currentMusic;
            if (currentMusic3 != null) {
                Analytics.reportPlay(currentMusic3, "bluetooth", "notif");
            }
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE && event.getAction() == KeyEvent.ACTION_UP) {
            service.togglePlayPause();
        }
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.i("weezer_music", "onPause ");
        // Like onPlay, this toggles instead of setting a fixed state, so the result depends on
        // whether the player is playing at the time.
        this.player.togglePlayPause();
    }

    @Override
    public final void onPlay() {
        super.onPlay();
        Log.i("weezer_music", "onPlay ");
        PlayManager service = this.player;
        service.togglePlayPause();
        Analytics.reportPlay(service.currentMusic, "notification", "notif");
    }

    @Override
    public final void onSeekTo(long pos) {
        super.onSeekTo(pos);
        Log.i("weezer_music", "onSeekTo pos = " + pos);
        this.player.seekTo(pos);
    }

    @Override
    public final void onSkipToNext() {
        super.onSkipToNext();
        Log.i("weezer_music", "onSkipToNext ");
        PlayManager service = this.player;
        // The report is sent after skipping, so it carries the new current track with a
        // notification source.
        service.skipToNext();
        Analytics.reportPlay(service.currentMusic, "notification", "notif");
    }

    @Override
    public final void onSkipToPrevious() {
        super.onSkipToPrevious();
        Log.i("weezer_music", "onSkipToPrevious ");
        PlayManager service = this.player;
        service.playPrevious();
        Analytics.reportPlay(service.currentMusic, "notification", "notif");
    }
}
