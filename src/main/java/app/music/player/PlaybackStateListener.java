/*
 * Listens to the media3 player on behalf of the PlayManager. It starts caching the next track when
 * loading stops or when a cached track becomes ready, and advances to the next track when playback
 * ends after a start. It also publishes the duration to the media session and reports playback
 * errors by code.
 */
package app.music.player;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import analytics.Analytics;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class PlaybackStateListener implements Player.Listener {
    public final PlayManager player;

    public PlaybackStateListener(PlayManager playManager) {
        this.player = playManager;
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        // Only the end of a load (isLoading false) counts as completed.
        if (isLoading) {
            return;
        }
        Log.i("download", "onLoadCompleted ");
        this.player.startCacheNext();
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        Log.i("weezer_music", "onPlaybackStateChanged state = " + state);
        PlayManager service = this.player;
        // State 4: playback ended.
        if (service.started && state == 4) {
            service.autoPlayNext();
        }
        // State 3: ready to play.
        if (state == 3) {
            MediaSessionCompat mediaSession = service.mediaSession;
            MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
            // The duration comes from the PlayManager singleton, not the stored player, and the
            // metadata holds only this one key.
            long duration = PlayManager.getInstance().getDuration();
            mediaSession.setMetadata(builder.putLong("android.media.metadata.DURATION", duration).build());
            if (PlayManager.resolveCachedUri(service.currentMusic)) {
                service.startCacheNext();
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        String num = String.valueOf(error.errorCode);
        Analytics.reportEvent("play_fail_and", num);
    }
}
