/*
 * Wraps an internal media player behind the parent class's playback methods. The constructor
 * builds the player once under the lock and registers a listener. d() loads the url held in c,
 * either as a cached progressive source or as a plain media item, and prepares it. The getters,
 * seek, volume, play and pause reach the player only while d is set, and otherwise return zero or
 * false or do nothing. release() stops the playback thread with a timeout, detaches listeners and
 * analytics, resets the playback state and frees the owned surface before calling j().
 */
package exoplayer;

import analytics.AnalyticsCollector;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import bandwidth.BandwidthMeter;
import bandwidth.BandwidthMeterImpl;
import bandwidth.ListenerEntry;

import cache.ExtractorProvider;

import caching.CacheSourceFactory;

import com.kwai.network.neo.bc;
import com.kwai.network.neo.dp;
import com.kwai.network.neo.ep;
import com.kwai.network.neo.fp;
import com.kwai.network.neo.r7_2;
import com.kwai.network.library.video.ExoMediaPlayer$ExoPlayerListener;

import common.MediaItem;
import common.Tags;

import datasource.DataSourceFactory;
import datasource.DataSourceOptions;
import datasource.ExtractorsFactory;

import drm.MusicUtils;

import events.PlayerErrorEvent;

import extraction.Config;

import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import loading.RetryPolicy;

import media.Extractor;

import player.InternalPlayer;
import player.PlaybackHandler;
import player.PlaybackState;
import player.PlaybackTask;
import player.PlayerBuilder;
import player.VolumeEvent;

import source.ProgressiveSource;

import util.Build2;
import util.Log2;

import video.VideoSize;

public final class ExoMediaPlayerImpl extends dp {
    /**
     * Monitor shared by the constructor and a(Surface), so a surface swap never runs while the
     * player is being built.
     */
    public final Object lock;
    public final InternalPlayer player;

    public ExoMediaPlayerImpl(Context context) {
        super(context);
        this.lock = new Object();
        synchronized (this.lock) {
            PlayerBuilder builder = new PlayerBuilder(context);
            // Checking built and then setting it to true makes this builder single-use, so each
            // builder yields at most one player.
            Log2.checkState(!builder.built);
            builder.built = true;
            this.player = new InternalPlayer(builder);
        }
        // The listener is added after player is assigned, so it is registered on the finished
        // player.
        ExoMediaPlayer$ExoPlayerListener listener = new ExoMediaPlayer$ExoPlayerListener(this, null);
        this.player.listeners.add(listener);
    }

    @Override
    public final boolean a() {
        // Reports playing only while d is set; otherwise it returns false without touching the
        // player.
        if (this.d) {
            return this.player.isPlaying();
        }
        return false;
    }

    // Builds a cached progressive source for the url; returns null if that fails.
    public final ProgressiveSource buildMediaSource(String str) {
        try {
            bc.a("ExoMediaPlayerCache", "buildMediaSource " + str);
            MediaItem fromUri = MediaItem.fromUri(Uri.parse(str));
            DataSourceOptions dataSourceOptions = new DataSourceOptions();
            dataSourceOptions.enabled = true;
            Context context = this.a;
            DataSourceFactory dataSourceFactory = new DataSourceFactory(context, dataSourceOptions);
            CacheSourceFactory cacheSourceFactory = new CacheSourceFactory();
            cacheSourceFactory.cacheReadFactory = new ExtractorsFactory();
            // requireNonNull throws if r7_2 yields no cache; the catch below then returns null,
            // and d() falls back to an uncached media item.
            ExtractorProvider provide = r7_2.a(this.a);
            Objects.requireNonNull(provide);
            cacheSourceFactory.cache = provide;
            cacheSourceFactory.upstreamFactory = dataSourceFactory;
            cacheSourceFactory.flags = 2;
            return new ProgressiveSource(fromUri, cacheSourceFactory, new Config(new Extractor(), 12), MusicUtils.dispatcher, new RetryPolicy(0), 1048576, null);
        } catch (Exception e) {
            bc.d("ExoMediaPlayer", e.getMessage());
        }
        return null;
    }

    @Override
    public final int c() {
        // Returns 0 while d is false; otherwise the height of the player's current surface size.
        if (this.d) {
            InternalPlayer internalPlayer = this.player;
            internalPlayer.verifyThread();
            return internalPlayer.surfaceSize.height;
        }
        return 0;
    }

    @Override
    public final void d() {
        // The parent's d() runs before the source is chosen.
        super.d();
        try {
            bc.d("ks_ad_video_log", "play video url " + this.c);
            // When fp.a() is true the url goes through the caching source. If that source cannot
            // be built, or fp.a() is false, the url is set directly as a media item.
            if (fp.a()) {
                ProgressiveSource buildMediaSource = buildMediaSource(this.c);
                if (buildMediaSource != null) {
                    this.player.verifyThread();
                    this.player.setMediaSources(Collections.singletonList(buildMediaSource));
                } else {
                    bc.d("ks_ad_video_log", "mediaSource == null url " + this.c);
                    this.player.setMediaSource(MediaItem.fromUri(this.c));
                }
            } else {
                this.player.setMediaSource(MediaItem.fromUri(this.c));
            }
            // prepare runs for both branches and sits inside the try, so a failure here also
            // reaches the catch.
            this.player.prepare();
        } catch (Exception e) {
            // A failure is printed, passed to fp.a with its message and reported through a(...),
            // with the same code for both arguments.
            e.printStackTrace();
            fp.a(ep.b.a, e.getMessage());
            a(ep.b.a, ep.b.a);
        }
    }

    @Override
    public final long e() {
        // Position in milliseconds, or 0 while d is false; g() below follows the same rule for
        // duration.
        return this.d ? this.player.getCurrentPositionMs() : 0;
    }

    @Override
    public final int f() {
        if (this.d) {
            InternalPlayer internalPlayer = this.player;
            internalPlayer.verifyThread();
            return internalPlayer.surfaceSize.width;
        }
        return 0;
    }

    @Override
    public final long g() {
        return this.d ? this.player.getDurationMs() : 0;
    }

    @Override
    public final void release() {
        InternalPlayer internalPlayer = this.player;
        // The log line names the player by its identity hash in hex, plus device info and the
        // registered names, which are read under the Tags class lock.
        StringBuilder builder = new StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(internalPlayer)))
                .append(" [AndroidXMedia3/1.6.1] [").append(Build2.deviceInfo).append("] [");
        String registeredNames;
        synchronized (Tags.class) {
            registeredNames = Tags.registeredNames;
        }
        Log2.info("ExoPlayerImpl", builder.append(registeredNames).append("]").toString());
        internalPlayer.verifyThread();
        // Audio focus and both locks are let go before the playback thread is stopped.
        internalPlayer.focusManager.reset();
        internalPlayer.wakeLock.setActive(false);
        internalPlayer.wifiLock.setActive(false);
        PlaybackHandler playbackHandler = internalPlayer.playbackHandler;
        boolean released;
        // Under the handler's monitor, message 7 is sent and the call waits up to releaseTimeoutMs
        // for released to become true. If the handler is already released or its looper thread is
        // dead, it counts as released.
        synchronized (playbackHandler) {
            if (!playbackHandler.released && playbackHandler.playbackLooper.getThread().isAlive()) {
                playbackHandler.handler.sendEmptyMessage(7);
                playbackHandler.waitUntil(new PlaybackTask(playbackHandler, 0), playbackHandler.releaseTimeoutMs);
                released = playbackHandler.released;
            } else {
                released = true;
            }
        }
        // On a timeout released stays false, so listeners get event 10 with error 14 before they
        // are shut down.
        if (!released) {
            internalPlayer.listeners.sendEvent(10, new PlayerErrorEvent(14));
        }
        internalPlayer.listeners.release();
        // Pending update messages are cleared so no queued update runs after release.
        internalPlayer.updateHandler.handler.removeCallbacksAndMessages(null);
        // Detach the analytics collector from the bandwidth meter's listeners.
        BandwidthMeter bandwidthMeter = internalPlayer.bandwidthMeter;
        AnalyticsCollector analyticsCollector = internalPlayer.analyticsCollector;
        // Removing while iterating is allowed because a CopyOnWriteArrayList iterator walks a
        // snapshot; each matching entry is marked released before removal.
        CopyOnWriteArrayList entries = (CopyOnWriteArrayList) ((BandwidthMeterImpl) bandwidthMeter).eventDispatcher.listeners;
        for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>) entries) {
            if (entry.listener == analyticsCollector) {
                entry.released = true;
                entries.remove(entry);
            }
        }
        PlaybackState playbackState = internalPlayer.playbackState;
        // A state sleeping for offload is first replaced with one carrying an estimated position.
        if (playbackState.sleepingForOffload) {
            internalPlayer.playbackState = playbackState.withEstimatedPosition();
        }
        // The state is masked to 1 and given a loading period at its own period. Buffered position
        // is set equal to position and total buffered duration to 0, so nothing reads as buffered
        // afterwards.
        PlaybackState idleState = InternalPlayer.maskPlaybackState(internalPlayer.playbackState, 1);
        internalPlayer.playbackState = idleState;
        PlaybackState loadingState = idleState.withLoadingPeriod(idleState.periodId);
        internalPlayer.playbackState = loadingState;
        loadingState.bufferedPositionUs = loadingState.positionUs;
        internalPlayer.playbackState.totalBufferedDurationUs = 0L;
        internalPlayer.analyticsCollector.release();
        internalPlayer.removeSurfaceCallbacks();
        Surface ownedSurface = internalPlayer.ownedSurface;
        // The owned surface is released and the field cleared, so it cannot be released twice.
        if (ownedSurface != null) {
            ownedSurface.release();
            internalPlayer.ownedSurface = null;
        }
        internalPlayer.videoSize = VideoSize.EMPTY;
        j();
    }

    @Override
    public final void start() {
        // e is set even while d is false. playWhenReady is updated only when the player is not
        // already playing.
        this.e = true;
        if (this.d && !this.player.isPlaying()) {
            this.player.verifyThread();
            this.player.updatePlayWhenReady(1, true);
        }
    }

    @Override
    public final void a(long position) {
        if (this.d) {
            InternalPlayer internalPlayer = this.player;
            long min;
            // With a positive duration the target is clamped to 0 through g(). For a 10000 ms
            // clip, -500 becomes 0 and 12000 becomes 10000. Without a positive duration the seek
            // always goes to 0.
            if (internalPlayer.getDurationMs() > 0) {
                min = Math.min(Math.max(0, position), g());
            } else {
                min = 0;
            }
            internalPlayer.seekToInternal(min, 5);
        }
    }

    @Override
    public final void a(Surface surface) {
        synchronized (this.lock) {
            InternalPlayer internalPlayer = this.player;
            internalPlayer.verifyThread();
            // Old surface callbacks are removed before the new surface is set.
            internalPlayer.removeSurfaceCallbacks();
            internalPlayer.setVideoSurface(surface);
            // A missing surface reports an empty size, otherwise the size is unknown.
            int size = surface == null ? 0 : -1;
            internalPlayer.onSurfaceSizeChanged(size, size);
        }
    }

    @Override
    public final void a(float leftVolume, float rightVolume) {
        if (this.d) {
            InternalPlayer internalPlayer = this.player;
            internalPlayer.verifyThread();
            // Only leftVolume is used, clamped to 0..1, so 1.5 becomes 1.0; rightVolume is
            // ignored.
            float volume = Build2.constrain(leftVolume, 0.0f, 1.0f);
            // An unchanged volume sends nothing. A new one goes to the playback thread as message
            // 32, and listeners get event 22.
            if (internalPlayer.volume != volume) {
                internalPlayer.volume = volume;
                internalPlayer.playbackHandler.handler.obtainMessage(32, volume).sendToTarget();
                internalPlayer.listeners.sendEvent(22, new VolumeEvent(volume, 0));
            }
        }
    }

    @Override
    public final void b() {
        // Pauses by clearing playWhenReady, with the same first argument that start() uses.
        if (this.d) {
            this.player.verifyThread();
            this.player.updatePlayWhenReady(1, false);
        }
    }
}
