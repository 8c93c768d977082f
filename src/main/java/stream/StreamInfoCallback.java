/*
 * Brings a stream fetch result back to the player. onSuccess writes the address onto the requested
 * track through applyStream, marks the manager loaded and plays the track only if it is still
 * current. A missing address or a failed fetch goes to onError, which logs and marks the load
 * failed. owner and data are the manager and track captured when the request was made.
 */
package stream;

import android.net.Uri;
import android.util.Log;

import app.callback.ResultCallback;
import app.music.player.PlayManager;
import app.model.VideoStreamInfo;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

/**
 * R8 lambda group handed to MusicApiHelper.fetchObservable. Kind 21: PlayManager.loadStreamInfo's
 * result for one track: the stream address is stored on the track and, if the track is still the
 * current one, played.
 */
public final class StreamInfoCallback implements ResultCallback {
    public final int kind;
    public final Object owner;
    public final Object data;

    public StreamInfoCallback(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onSuccess(Object result) {
        PlayManager manager = (PlayManager) owner;
        MusicData music = (MusicData) data;
        // An empty result is routed to onError, so it ends in the same failed state as a fetch
        // error.
        if (!applyStream(music, result)) {
            onError(new IllegalStateException("no stream for " + music.getId()));
            return;
        }
        // loadState is set before the current-track check, so it records success even when the
        // user has moved to another track.
        manager.loadState = 1;
        MusicData current = manager.currentMusic;
        // Tracks are matched by id; a track with a null id is never played from here.
        if (current != null && music.getId() != null && music.getId().equals(current.getId())) {
            manager.playWithPlayer(music);
        }
    }

    /**
     * Stores the fetched stream address (ApiTask kind 3's VideoStreamInfo) on the track with its
     * fetch time and lifetime; false when the result has no address.
     */
    public static boolean applyStream(MusicData music, Object result) {
        VideoStreamInfo info = (VideoStreamInfo) result;
        if (info == null || info.playUrl == null || info.playUrl.isEmpty()) {
            return false;
        }
        // One timestamp serves both as the fetch time and as the base the lifetime is measured
        // from.
        long now = System.currentTimeMillis();
        music.setPlayUri(info.playUrl);
        music.setHttpPlayUri(info.playUrl);
        music.setPlayUrlGetTime(now);
        // The address carries its end of validity as "expire" (seconds); isUrlExpired treats a
        // lifetime of 0 as expired, so a missing value makes the next play fetch again.
        long lifetime = 0;
        try {
            String expire = Uri.parse(info.playUrl).getQueryParameter("expire");
            if (expire != null) {
                // expire is in seconds and now in milliseconds. For example, expire 2000 with now
                // 1,500,000 gives 2,000,000 − 1,500,000 = 500,000 ms; an expire already past
                // clamps to 0.
                lifetime = Math.max(0, Long.parseLong(expire) * 1000 - now);
            }
        } catch (Exception e) {
            // A non-numeric expire is logged and leaves lifetime at 0.
            Log.e("weezer_music", e.getMessage(), e);
        }
        music.setExpireTimeInmileseconds(lifetime);
        return true;
    }

    @Override
    public final void onError(Throwable error) {
        PlayManager manager = (PlayManager) owner;
        MusicData music = (MusicData) data;
        Log.e("weezer_music", "loadYoutubeStreamInfo failed " + music.getId(), error);
        // Only the state changes; the track keeps whatever address it had before.
        manager.loadState = 2;
    }
}
