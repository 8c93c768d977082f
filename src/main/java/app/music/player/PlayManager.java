/*
 * Keeps one process-wide playback queue and drives a lazily built ExoPlayer and a
 * MediaSessionCompat from it. Queue builders (setPlaylist, shufflePlay, playNow, playRadio,
 * insertNext) fill playlist and currentIndex and then call playMusic. playMusic picks a source: a
 * local or cached file through resolveCachedUri, a stream-info request when the URL is missing or
 * expired, or the stored URL, which playWithPlayer then loads. Navigation (skipToNext,
 * playPrevious, autoPlayNext) follows the value of c_2.repeatMode(). State changes go out to
 * registered listeners through notifyUiChanged and notifyListeners, which also save the queue that
 * restorePlaylist later reads back.
 */
package app.music.player;

import music.tzh.zzyy.weezer.R;
import album.AlbumDetailFragment;
import app.callback.SearchAdapter;
import app.playlist.PlaylistSubFragment;
import app.player.sheet.PlayerSheetDialog;
import app.ui2.MusicAdapter;
import app.ui2.PlayerDialog;
import detail.ArtistDetailFragment;
import detail.SearchDetailFragment;
import search.SearchFragment;

import analytics.Analytics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.util.Pair;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.music.task.DownloadUtils;
import task.CacheDownloader;

import format.MapFormatter;

import app.ads2.RemoteConfigHelper;

import app.ads2.MusicNotificationManager;
import music.tzh.zzyy.weezer.db.CacheFileInfo;
import app.db.DbController;
import music.tzh.zzyy.weezer.db.DownloadInfo;

import defaults.DefaultSongs;

import helper.PlaybackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.bean.YoutubeMusicData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicRadioPlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.db.genarate.CacheFileInfoDao;
import music.tzh.zzyy.weezer.download.DownloadService;
import music.tzh.zzyy.weezer.service.LocalService;
import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.ui.home.HomeFragment;
import music.tzh.zzyy.weezer.verify.VerifyActivity;

import network.NetworkUtils;

import app.tasks2.TaskCallable;

import music.tzh.zzyy.weezer.download.FileUtils;

import stream.StreamInfoCallback;

import app.tasks.TaskDispatcher;

import app.util2.StringUtils;
import app.util2.ToastUtils;

import app.music.MusicApiHelper;
import app.music.MusicRequestTask;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Most queue and transport methods lock on this instance, so calls made from the media session
 * callback and from the UI run one at a time.
 */
public final class PlayManager {

    /**
     * Set only by getInstance. The static helpers getPlaybackPosition and getDuration go through
     * getInstance, so calling them builds the manager if none exists yet.
     */
    public static PlayManager instance;

    /**
     * Set by play and playMusic and cleared by pause. autoPlayNext does nothing while it is false,
     * and notifyUiChanged refreshes listener types 7–9 only while it is true.
     */
    public boolean playing = false;
    /**
     * While true, playMusic leaves playing unchanged, and playWithPlayer calls pause instead of
     * setting play-when-ready and then clears the flag, so it applies to a single load.
     */
    public boolean paused = false;
    /**
     * Cleared by updatePlayerQueue before the player's items are removed. Set again once an item
     * has been prepared in startPlayback or playWithPlayer.
     */
    public volatile boolean started;
    /**
     * Notified in index order. Each entry's type decides what its target is cast to in
     * notifyListeners and notifyUiChanged.
     */
    public ArrayList<PlaybackListener> listeners = new ArrayList();
    /**
     * Created once in getInstance. After that it is only cleared, refilled and edited in place,
     * and no other assignment to it appears in this class.
     */
    public ArrayList<MusicData> playlist;
    /**
     * Index of the current item in playlist. setPlaylist raises a negative value to 0, and
     * restorePlaylist applies a stored value only when it is below the list size.
     */
    public int currentIndex;
    /**
     * playMusic sets this before the shielded check, so it can name a track that never reached the
     * player.
     */
    public MusicData currentMusic;
    public ExoPlayer exoPlayer;
    public MediaSessionCompat mediaSession;
    public Handler mainHandler;
    /**
     * Focus is requested before each start (play, startPlayback, playWithPlayer) and abandoned
     * only in pause.
     */
    public PlaybackHelper audioFocusHelper;
    public String lastSearchKey = "";
    /**
     * Set only by playRadio and cleared by setPlaylist and shufflePlay. Together with a non-null
     * radioPlaylist, it lets playMusic fetch more tracks near the end of the queue.
     */
    public boolean isRadioMode = false;
    public int mode = 0;
    public int playbackSpeed = 1;
    /**
     * playRadio resets this to null. playMusic refills the queue only while it is non-null.
     */
    public YoutubeMusicRadioPlaylistData radioPlaylist;
    /**
     * playMusic resets this to 0 before each stream-info request.
     */
    public int loadState = 0;
    public boolean playStarted = false;
    /**
     * Run after each start in startPlayback, play and playWithPlayer. It is built with this
     * manager and the value 5.
     */
    public TaskDispatcher onPlayRunnable = new TaskDispatcher(this, 5);

    /**
     * Adds one to the stored total under sp_play_total_count, reads the total back, and, when
     * d_2.isNewUser() is true, logs milestone events at the exact totals 1, 4, 6, 10, 11, 15, 20,
     * 25 and 30. Each check is an equality, so a milestone fires only on the play that reaches it.
     * For example, going from 9 to 10 logs Play_count_10 once, and later plays do not repeat it.
     * playWithPlayer calls this after every load.
     */
    public static void recordPlayCount() {
        // The stored value defaults to 0, so the first play stores 1.
        int count = prefs.MapFormatter.getInt(MainApplication.instance, "sp_play_total_count", 0) + 1;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext());
        // commit writes synchronously, so the read below already sees the new total.
        sp.edit().putInt("sp_play_total_count", count).commit();
        int realCount = prefs.MapFormatter.getInt(MainApplication.instance, "sp_play_total_count", 0);
        if (com.bumptech.glide.d_2.isNewUser()) {
            if (realCount == 1) {
                Analytics.logEvent("play_suc_new_1");
                Analytics.logValueEvent("play_suc_new_1", 0.0f);
                Analytics.flush();
            }
            if (realCount == 4) {
                Analytics.logEvent("play_suc_new_4");
                Analytics.logValueEvent("play_suc_new_4", 0.0f);
                Analytics.flush();
            }
            if (realCount == 6) {
                Analytics.logEvent("play_suc_new_6");
                Analytics.logValueEvent("play_suc_new_6", 0.0f);
                Analytics.flush();
            }
            if (realCount == 11) {
                Analytics.logEvent("play_suc_new_11");
                Analytics.logValueEvent("play_suc_new_11", 0.0f);
                Analytics.flush();
            }
            // Totals 10 and 25 log only the Play_count event, with no value event and no flush,
            // unlike the other milestones.
            if (realCount == 10) {
                Analytics.logEvent("Play_count_10");
            }
            if (realCount == 15) {
                Analytics.logEvent("Play_count_15");
                Analytics.logEvent("play_suc_new_15");
                Analytics.logValueEvent("play_suc_new_15", 0.0f);
                Analytics.flush();
            }
            if (realCount == 20) {
                Analytics.logEvent("Play_count_20");
                Analytics.logEvent("play_suc_new_20");
                Analytics.logValueEvent("play_suc_new_20", 0.0f);
                Analytics.flush();
            }
            if (realCount == 25) {
                Analytics.logEvent("Play_count_25");
            }
            if (realCount == 30) {
                Analytics.logEvent("play_suc_new_30");
                Analytics.logValueEvent("play_suc_new_30", 0.0f);
                Analytics.flush();
            }
        }
    }

    /**
     * Plays a raw URI string on the manager's player, with a live configuration that caps playback
     * speed at 1.02, then publishes state 3 on the session and runs onPlayRunnable. Unlike
     * playWithPlayer, it does not look at paused, does not set playing, and calls neither
     * notifyUiChanged nor recordPlayCount.
     */
    public static void startPlayback(PlayManager manager, String uri) {
        // Throws NullPointerException for a null manager before the player is touched.
        manager.getClass();
        // A null string stays a null Uri instead of going to Uri.parse.
        Uri playUri = uri == null ? null : Uri.parse(uri);
        MediaItem.LiveConfiguration.Builder liveBuilder = new MediaItem.LiveConfiguration.Builder();
        liveBuilder.setMaxPlaybackSpeed(1.02F);
        MediaItem mediaItem2 = new MediaItem.Builder().setMediaId("").setUri(playUri).setLiveConfiguration(liveBuilder.build()).build();
        manager.getPlayer().setMediaItem(mediaItem2);
        manager.getPlayer().prepare();
        manager.audioFocusHelper.requestFocus();
        ExoPlayer exoPlayer = manager.getPlayer();
        exoPlayer.setPlayWhenReady(true);
        Analytics.logEvent("play_suc_and");
        // Auto-played items are counted by the generic event only, not by logPlay.
        if (manager.currentMusic != null && !manager.currentMusic.isAutoPlay()) {
            Analytics.logPlay(manager.currentMusic);
        }
        PlaybackStateCompat state = new PlaybackStateCompat.Builder().setState(3, getPlaybackPosition(), 1.0f).setActions(816L).build();
        manager.mediaSession.setPlaybackState(state);
        manager.started = true;
        manager.onPlayRunnable.run();
    }

    /**
     * Returns the singleton player's position in milliseconds, or 0 if there is no player.
     */
    public static long getPlaybackPosition() {
        if (getInstance().getPlayer() != null) {
            return getInstance().getPlayer().getCurrentPosition();
        }
        return 0L;
    }

    /**
     * Falls back to 1 instead of 0 when there is no player, so a ratio of position to duration
     * stays defined.
     */
    public static long getDuration() {
        if (getInstance().getPlayer() != null) {
            return getInstance().getPlayer().getDuration();
        }
        return 1L;
    }

    /**
     * Builds the singleton in a fixed order: queue, player, media session with its initial state
     * and button callback, player listener, main-thread handler, then the audio-focus helper.
     * instance is assigned last, so callers that get it back find every field set.
     */
    public static PlayManager getInstance() {
        if (instance == null) {
            PlayManager manager = new PlayManager();
            manager.playlist = new ArrayList();
            manager.exoPlayer = manager.getPlayer();
            manager.mediaSession = new MediaSessionCompat(MainApplication.instance.getApplicationContext(), PlayManager.class.getSimpleName());
            PlaybackStateCompat state = new PlaybackStateCompat.Builder().setActions(816L).build();
            manager.mediaSession.setPlaybackState(state);
            // Media-button events from the session are routed back into this manager.
            manager.mediaSession.setCallback(new MediaButtonCallback(manager));
            manager.mediaSession.setActive(true);
            ExoPlayer exoPlayer = manager.exoPlayer;
            PlaybackStateListener listener = new PlaybackStateListener(manager);
            exoPlayer.addListener(listener);
            manager.mainHandler = new Handler(Looper.getMainLooper());
            // The helper is given focused=false, its own focus listener and the system audio
            // manager before the manager stores it.
            PlaybackHelper audioFocusHelper = new PlaybackHelper(4, false);
            audioFocusHelper.focused = false;
            audioFocusHelper.focusListener = new AudioFocusListener(audioFocusHelper);
            audioFocusHelper.audioManager = (AudioManager) MainApplication.instance.getApplicationContext().getSystemService("audio");

            manager.audioFocusHelper = audioFocusHelper;
            instance = manager;
        }
        return instance;
    }

    /**
     * && binds tighter than ||, so the test reads (type is local_audio) or (thumbnail is non-empty
     * and starts with "/"). For example, an item with a null type and a thumbnail of "/a" counts
     * as local.
     */
    public static boolean isLocalMusic(MusicData data) {
        if (data == null) {
            return false;
        }
        return data.getType() != null && data.getType() == MusicData.MsicDataType.local_audio || (!StringUtils.isNullOrEmpty(data.getThumbnail()) && data.getThumbnail().startsWith("/"));
    }

    /**
     * Returns true when the item can play from device storage. For cached or downloaded items it
     * also writes the local path into playUri. Local items are accepted first and their playUri is
     * left as it is. Once DownloadUtils reports the item as cached or downloaded, the result is
     * true, and playUri is rewritten only when the matching row is found. Only null items and
     * items that are neither local, cached nor downloaded return false.
     */
    public static boolean resolveCachedUri(MusicData data) {
        if (data != null) {
            String localPath;
            if (isLocalMusic(data)) {
                return true;
            }
            if (DownloadUtils.isCached(data)) {
                // Only cache rows with status 2 count. A row with an empty path (playUri) falls back to
                // the cache path derived from the encoded id.
                CacheFileInfo downloadInfo = DbController.getInstance().cacheFileInfoDao.queryBuilder()
                        .where(CacheFileInfoDao.Properties.PId.eq(data.getId()))
                        .where(CacheFileInfoDao.Properties.Status.eq(2)).unique();
                if (downloadInfo != null) {
                    localPath = downloadInfo.playUri;
                    if (StringUtils.isNullOrEmpty(localPath)) {
                        data.setPlayUri(FileUtils.getCacheFilePath(StringUtils.md5(data.getId())));
                        return true;
                    }
                    data.setPlayUri(localPath);
                    return true;
                }
            } else if (DownloadUtils.isDownloadedFile(data)) {
                DownloadInfo downloadInfo = DbController.getInstance().getDownloadInfo(data);
                if (downloadInfo != null) {
                    localPath = downloadInfo.playUri;
                    if (StringUtils.isNullOrEmpty(localPath)) {
                        data.setPlayUri(FileUtils.getDownloadFilePath(StringUtils.md5(data.getId())));
                        return true;
                    }
                    // No return here: control falls through to the final true.
                    data.setPlayUri(localPath);
                }
            } else {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Treats a URL as expired when no fetch time is stored (0), when no expiry span is stored (0),
     * or when more than the span has passed. For example, fetched at 1000 ms with a span of 600:
     * at 1500 ms the elapsed 500 is within the span, so the URL is valid; at 1700 ms the elapsed
     * 700 exceeds it, so it is expired.
     */
    public static boolean isUrlExpired(MusicData data) {
        long inmileseconds = data.getPlayUrlGetTime();
        if (inmileseconds != 0) {
            inmileseconds = data.getExpireTimeInmileseconds();
            if (inmileseconds != 0 && System.currentTimeMillis() - data.getPlayUrlGetTime() <= data.getExpireTimeInmileseconds()) {
                return false;
            }
        }
        return true;
    }

    /**
     * updatePlayerQueue empties the player before the index moves, so playMusic loads into an
     * empty player. For example, with 3 items at index 0 and c_2.repeatMode() returning 2,
     * prevIndex becomes 2.
     */
    public final void playPrevious() {
        synchronized(this) {
            int prevIndex = currentIndex - 1;
            // When c_2.repeatMode() returns 1 or 2, stepping back from index 0 wraps to the last item.
            // Otherwise index 0 has no previous item and nothing changes.
            if ((com.bumptech.glide.c_2.repeatMode() == 2 || com.bumptech.glide.c_2.repeatMode() == 1) && prevIndex < 0) {
                prevIndex = playlist.size() - 1;
            }
            if (hasPrevious()) {
                updatePlayerQueue();
                currentIndex = prevIndex;
                playMusic(playlist.get(prevIndex));
            }
        }
    }

    /**
     * Ignores null and any listener already present by equals, so registering a screen twice
     * leaves a single entry.
     */
    public final void addListener(PlaybackListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Finds the first item whose id matches and removes it. If no item matches, nothing changes.
     */
    public final void removeMusic(MusicData data) {
        int deleteIndex = -1;
        for (int i = 0; i < playlist.size(); i++) {
            if (data.getId().equals(playlist.get(i).getId())) {
                deleteIndex = i;
                break;
            }
        }
        if (deleteIndex == -1) {
            return;
        }
        MusicData musicData = playlist.get(deleteIndex);
        playlist.remove(musicData);
        // currentIndex shifts down when an earlier item or the playing one is removed. skipToNext then
        // lands on the item that followed it. For example, [A,B,C] at index 1 with B removed
        // becomes [A,C] at index 0, and skipToNext plays C.
        if (currentMusic != null && playing && data.getId().equals(currentMusic.getId())) {
            if (currentIndex >= deleteIndex) {
                currentIndex--;
            }
            if (playlist.size() > 0) {
                skipToNext();
            } else {
                // pause runs while playing is still true, because pause does nothing once playing
                // is false. The current track is cleared only after that.
                pause();
                currentMusic = null;
                currentIndex = 0;
            }
        } else if (deleteIndex < currentIndex) {
            currentIndex--;
        }
    }

    /**
     * Every queue replacement and track switch calls this first. removeMediaItems with
     * Integer.MAX_VALUE as the end index removes every item from index 0 on.
     */
    public final void updatePlayerQueue() {
        started = false;
        ExoPlayer player = getInstance().getPlayer();
        player.removeMediaItems(0, Integer.MAX_VALUE);
    }

    /**
     * Clears the queue and rebuilds it from the JSON array stored under sp_play_playlist, which
     * savePlaylist writes. When fesCheckSongs is true and nothing was read, it fills the queue
     * from DefaultSongs.parse instead. The stored index under sp_play_cur_position is applied only
     * when it is below the new size. For example, a stored 7 with 5 items leaves currentIndex and
     * currentMusic as they were. The restored item is not loaded into the player; the session only
     * gets state 2.
     */
    public final void restorePlaylist(boolean fesCheckSongs) {
        playlist.clear();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext());
        ArrayList list = new ArrayList();
        try {
            String listJson = sp.getString("sp_play_playlist", null);
            if (listJson != null) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                com.google.gson.JsonElement json = com.google.gson.JsonParser.parseString(listJson);
                // A value that is not an array is sent to the catch below, like any other parse
                // failure.
                if (!(json instanceof com.google.gson.JsonArray)) {
                    throw new IllegalStateException("Not a JSON Array: " + json);
                }
                Iterator iter = ((com.google.gson.JsonArray) json).iterator();
                while (iter.hasNext()) {
                    list.add(gson.fromJson((com.google.gson.JsonElement) iter.next(), MusicData.class));
                }
            }
        } catch (Exception e) {
            Log.e("music_app", e.getMessage(), e);
            // Drops items parsed before the failure, so a half-read queue is never used.
            list.clear();
        }
        if (fesCheckSongs && list.size() == 0) {
            list = DefaultSongs.parse(com.smaato.sdk.core.remoteconfig.publisher.b_2.l().n());
        }
        if (list.size() > 0) {
            playlist.addAll(list);
            int currentPlayIndex = prefs.MapFormatter.getInt(MainApplication.instance, "sp_play_cur_position", 0);
            if (currentPlayIndex < playlist.size()) {
                currentIndex = currentPlayIndex;
                MusicData musicData = playlist.get(currentPlayIndex);
                currentMusic = musicData;
                // An item with an empty id stays in the queue but does not become currentMusic.
                if (StringUtils.isNullOrEmpty(musicData.getId())) {
                    currentMusic = null;
                }
                PlaybackStateCompat state = new PlaybackStateCompat.Builder().setState(2, getPlaybackPosition(), 1.0f).setActions(816L).build();
                mediaSession.setPlaybackState(state);
            }
        }
    }

    /**
     * After seeking, republishes state 3 or 2 to match playing, with the new position, then
     * broadcasts the seek action so receivers registered for that action can refresh.
     */
    public final void seekTo(long ms) {
        exoPlayer.seekTo(ms);
        MediaSessionCompat session = mediaSession;
        if (playing) {
            PlaybackStateCompat state = new PlaybackStateCompat.Builder().setState(3, getPlaybackPosition(), 1.0f).setActions(816L).build();
            session.setPlaybackState(state);
        } else {
            PlaybackStateCompat state = new PlaybackStateCompat.Builder().setState(2, getPlaybackPosition(), 1.0f).setActions(816L).build();
            session.setPlaybackState(state);
        }
        Intent intent = new Intent();
        intent.setAction("musica.musicfree.snaptube.weezer.mp3app.notify.seek.to");
        MainApplication.instance.getApplicationContext().sendBroadcast(intent);
    }

    /**
     * Looks only at the item right after currentIndex, with no wrap to the start. It does nothing
     * if that item does not exist, if resolveCachedUri already finds it on the device (which may
     * rewrite its playUri), or while CacheDownloader reports a runningId other than -1.
     */
    public final void startCacheNext() {
        Log.i("download", "startCacheNext");
        int i = currentIndex + 1;
        ArrayList<MusicData> list = playlist;
        MusicData data = list.size() > i ? list.get(i) : null;
        if (data != null && !resolveCachedUri(data) && CacheDownloader.getInstance().runningId == -1) {
            Log.i("download", "startCacheNext name = " + data.getTitle() + " isCache = " + data.isCache());
            if (!data.isCache()) {
                Log.i("download", "startCacheNext 开始缓存 name = " + data.getTitle());
                // The flag is set before the service starts, so this item is not requested a
                // second time even if startService throws.
                data.setCache(true);
                Log.i("download", "startCacheDownload pId = " + data.getId());
                try {
                    Intent intent = new Intent(MainApplication.instance.getApplicationContext(), DownloadService.class);
                    intent.setAction("Action_Cache");
                    intent.putExtra("download_carddata", data);
                    MainApplication.instance.getApplicationContext().startService(intent);
                } catch (Exception e) {
                    Log.e("download", e.getMessage(), e);
                }
            }
        }
    }

    public final void removeListener(PlaybackListener listener) {
        if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Puts data directly after the current item. It ignores null and the current track (matched by
     * id), and it removes any existing copy first so each id appears once. If the queue is empty,
     * the item is played at once. Afterwards every item is renumbered from 1, and notifyListeners
     * refreshes the listeners and saves the queue.
     */
    public final void insertNext(MusicData data) {
        if (data != null && (currentMusic == null || !data.getId().equals(currentMusic.getId()))) {
            for (MusicData item : playlist) {
                if (item.getId().equals(data.getId())) {
                    // The loop breaks right after the removal, so the for-each iterator is never
                    // advanced after the list changes and no ConcurrentModificationException is
                    // thrown.
                    playlist.remove(item);
                    break;
                }
            }
            if (playlist.size() == 0) {
                playlist.add(data);
                currentIndex = 0;
                playMusic(data);
            } else {
                // Finds the current item again by id, because the removal above may have shifted
                // it. For example, [A,B,C] with B current at index 1 and A inserted: removal gives
                // [B,C], B is found at index 0, and the insert gives [B,A,C].
                for (int i = 0; i < playlist.size(); i++) {
                    MusicData currentMusic = this.currentMusic;
                    if (currentMusic != null && currentMusic.getId().equals(playlist.get(i).getId())) {
                        currentIndex = i;
                        break;
                    }
                }
                int i_next = currentIndex + 1;
                // When the current item is last, the new item is appended.
                if (i_next < playlist.size()) {
                    playlist.add(i_next, data);
                } else {
                    playlist.add(data);
                }
            }
            for (int i = 0; i < playlist.size(); i++) {
                playlist.get(i).setOrder(i + 1);
            }
            notifyListeners();
        }
    }

    /**
     * Builds a default player on first use, so this method does not return null.
     */
    public final ExoPlayer getPlayer() {
        if (this.exoPlayer == null) {
            ExoPlayer.Builder builder = new ExoPlayer.Builder(MainApplication.instance.getApplicationContext());
            this.exoPlayer = builder.build();
        }
        return this.exoPlayer;
    }

    /**
     * Requests a follow-up track list for musicData's id with MusicRequestTask(videoId, 3) on the
     * io scheduler. The result is delivered on the Android main thread to a PlaybackHelper built
     * with this manager, the flag z and musicData. The subscription is registered under 16, like
     * the stream-info requests. playRadio passes z as true and playMusic passes false.
     */
    public final void loadYoutubeNextPlaylist(boolean z, MusicData musicData) {
        Log.i("weezer_music", "getYoutubeMusicNextPlaylist start...");
        String videoId = musicData.getId();
        PlaybackHelper myCallback = new PlaybackHelper(this, z, musicData, 5);
        Flowable<Object> flowableFlatMap = Flowable.fromCallable(new MusicRequestTask(videoId, 3)).subscribeOn(Schedulers.io());
        Scheduler computationScheduler = AndroidSchedulers.mainThread();
        Flowable<Object> flowableObserveOn = flowableFlatMap.observeOn(computationScheduler);
        Flowable<Object> flowableDoOnError = flowableObserveOn.doOnError(myCallback::onRadioError);
        Flowable<Object> flowableDoOnNext = flowableDoOnError.doOnNext(myCallback::onRadioResult);
        // A failed request ends the stream quietly; doOnError above has already reported it.
        Flowable<Object> c2 = flowableDoOnNext.onErrorComplete();
        MapFormatter.register(16, c2.subscribe());
    }

    /**
     * For a non-empty list, a next item always exists when c_2.repeatMode() returns 1 or 2. When it returns
     * 0, one exists only if an item follows currentIndex. hasPrevious follows the same rule toward
     * index 0.
     */
    public final boolean hasNext() {
        if (playlist.size() == 0) {
            return false;
        }
        // For example, with 3 items at index 2, a return value of 0 gives false, and a return
        // value of 2 gives true.
        return (com.bumptech.glide.c_2.repeatMode() == 0 && playlist.size() > currentIndex + 1) || com.bumptech.glide.c_2.repeatMode() == 2 || com.bumptech.glide.c_2.repeatMode() == 1;
    }

    public final boolean hasPrevious() {
        if (playlist.size() == 0) {
            return false;
        }
        return (com.bumptech.glide.c_2.repeatMode() == 0 && (currentIndex - 1) >= 0) || com.bumptech.glide.c_2.repeatMode() == 2 || com.bumptech.glide.c_2.repeatMode() == 1;
    }

    /**
     * Having no network shows a toast, but the request is still made. StreamInfoCallback(21, this,
     * data) receives the result for data's id. playMusic calls this when the URL is missing or
     * expired.
     */
    public final void loadStreamInfo(MusicData data) {
        Log.i("Youtube", " loadYoutubeStreamInfo " + data.getId());
        if (!NetworkUtils.isNetworkAvailable(MainApplication.instance.getApplicationContext())) {
            ToastUtils.showToastResource(R.string.pb_stream_no_network);
        }
        synchronized(this) {
            Object disposable = new MusicApiHelper().fetchObservable(new StreamInfoCallback(21, this, data), data.getId()).subscribe();
            try {
                MapFormatter.register(16, disposable);
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final void skipToNext() {
        synchronized(this) {
            // For example, with 4 items at index 3 and c_2.repeatMode() returning 2, nextIndex 4
            // wraps to 0.
            int nextIndex = currentIndex + 1;
            if (hasNext()) {
                updatePlayerQueue();
                // Wraps to index 0 past the end only when c_2.repeatMode() returns 1 or 2. When it returns
                // 0, hasNext has already ruled out stepping past the end.
                if ((com.bumptech.glide.c_2.repeatMode() == 2 || com.bumptech.glide.c_2.repeatMode() == 1) && nextIndex >= playlist.size()) {
                    nextIndex = 0;
                }
                currentIndex = nextIndex;
                playMusic(playlist.get(nextIndex));
            }
        }
    }

    /**
     * Does nothing unless playing is true, so repeated calls are harmless. The order is: clear the
     * flag, stop play-when-ready, publish state 2 with the current position, refresh the UI, and
     * only then give up audio focus.
     */
    public final void pause() {
        Log.i("weezer_music", "PlayManager pause");
        synchronized(this) {
            if (playing) {
                playing = false;
                ExoPlayer player = getInstance().getPlayer();
                player.setPlayWhenReady(false);
                PlaybackStateCompat state = new PlaybackStateCompat.Builder().setState(2, getPlaybackPosition(), 1.0f).setActions(816L).build();
                mediaSession.setPlaybackState(state);
                notifyUiChanged();
                audioFocusHelper.abandonFocus();
            }
        }
    }

    /**
     * Resumes the item already in the player without reloading it. togglePlayPause calls it only
     * when the player has a current media item. Like pause, it does nothing if the flag already
     * matches.
     */
    public final void play() {
        Log.i("weezer_music", "PlayManager play");
        synchronized(this) {
            if (!playing) {
                playing = true;
                audioFocusHelper.requestFocus();
                ExoPlayer player = getInstance().getPlayer();
                player.setPlayWhenReady(true);
                Analytics.logEvent("play_suc_and");
                if (currentMusic != null && !currentMusic.isAutoPlay()) {
                    Analytics.logPlay(currentMusic);
                }
                PlaybackStateCompat state = new PlaybackStateCompat.Builder().setState(3, getPlaybackPosition(), 1.0f).setActions(816L).build();
                mediaSession.setPlaybackState(state);
                notifyUiChanged();
                onPlayRunnable.run();
            }
        }
    }

    /**
     * Replaces the queue with the items of list, numbers them from 1, and starts the item at
     * newIndex, raising a negative index to 0. When the list is non-empty, newIndex must be below
     * its size, or playlist.get throws. An empty list leaves the queue empty and nothing plays,
     * but the listeners are still notified. play_rand_mode is stored as 0 here and as 1 by
     * shufflePlay.
     */
    public final void setPlaylist(int newIndex, List<MusicData> list) {
        synchronized(this) {
            updatePlayerQueue();
            isRadioMode = false;
            playlist.clear();
            playlist.addAll(list);
            for (int i = 0; i < playlist.size(); i++) {
                playlist.get(i).setOrder(i + 1);
            }
            currentIndex = newIndex;
            if (playlist.size() > 0) {
                if (currentIndex < 0) {
                    currentIndex = 0;
                }
                playMusic(playlist.get(currentIndex));
            }
            PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).edit().putInt("play_rand_mode", 0).commit();
            notifyListeners();
        }
    }

    /**
     * Makes musicData the current track and starts it, or, for a shielded track, hands over to the
     * next one. The caller sets currentIndex first; this method does not search the queue.
     */
    public final void playMusic(MusicData musicData) {
        synchronized (this) {
            currentMusic = musicData;
            if (RemoteConfigHelper.isShielded(musicData)) {
                ToastUtils.showToastResource(R.string.pb_song_unavailable);
                // With one item, or no next item, a shielded track just stops here. In the mode
                // where c_2.repeatMode() returns 1, the index is advanced by hand, because autoPlayNext
                // replays the current index in that mode and would loop on the same shielded
                // track. playing is set to true because autoPlayNext returns at once when it is
                // false.
                if (playlist.size() <= 1 || !hasNext()) {
                    return;
                }
                if (com.bumptech.glide.c_2.repeatMode() == 1 && currentIndex < playlist.size() - 1) {
                    currentIndex++;
                }
                // With 3 items and c_2.repeatMode() returning 0: a shielded item at index 1 leads
                // autoPlayNext to index 2, and a shielded item at index 2 already stopped at the
                // check above because hasNext is false.
                if (currentIndex < playlist.size() - 1) {
                    playing = true;
                    autoPlayNext();
                    return;
                }
                return;
            }
            // While paused is set, playing stays false, so playWithPlayer prepares the item
            // without starting it.
            if (!paused) {
                playing = true;
            }
            // State 3 is published before the source is resolved, so the session reports playing
            // even while stream info is still loading.
            PlaybackStateCompat state = new PlaybackStateCompat.Builder().setState(3, getPlaybackPosition(), 1.0f).setActions(816L).build();
            mediaSession.setPlaybackState(state);
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onMusicChanged();
            }
            int i2 = currentIndex;
            // Saves the index so that restorePlaylist can put the same item back later.
            PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).edit().putInt("sp_play_cur_position", i2).commit();
            notifyUiChanged();
            Bundle bundle = new Bundle();
            bundle.putString("value", musicData.getId());
            Analytics.trackEvent(bundle, "play_start_all_and");
            Analytics.reportEvent(bundle, "play_start_all_and");
            Analytics.recordEvent(bundle, "play_start_all_and");
            // Files found by resolveCachedUri play at once. A missing or expired URL triggers a
            // new stream-info request. Otherwise the stored URL is reused. For example, a URL
            // fetched 600000 ms ago with a span of 3600000 is still within its span and is reused.
            if (resolveCachedUri(currentMusic)) {
                playWithPlayer(currentMusic);
            } else if (StringUtils.isNullOrEmpty(currentMusic.getPlayUri()) || isUrlExpired(currentMusic)) {
                loadState = 0;
                loadStreamInfo(currentMusic);
            } else {
                playWithPlayer(currentMusic);
            }
            // Refills the radio queue once currentIndex passes size minus 6. For example, with 20
            // items, index 15 triggers a fetch (15 > 14) and index 14 does not.
            if (isRadioMode && radioPlaylist != null && currentIndex > playlist.size() - 6) {
                loadYoutubeNextPlaylist(false, currentMusic);
            }
        }
    }

    /**
     * Ignores null items and blank URLs. Otherwise it replaces the player's item, prepares it,
     * takes audio focus, and either applies a pending pause or starts playback. It then logs
     * analytics, publishes state 3, sets started, runs onPlayRunnable, refreshes the UI and counts
     * the play through recordPlayCount, so each load adds to the total.
     */
    public final void playWithPlayer(MusicData musicData) {
        synchronized(this) {
            if (musicData != null && !kotlin.text.StringsKt.isBlank(musicData.getPlayUri())) {
                MediaItem mediaItem = MediaItem.fromUri(musicData.getPlayUri());
                Log.i("weezer_music", "playExoPlayer play url = " + musicData.getPlayUri());
                getPlayer().setMediaItem(mediaItem);
                getPlayer().prepare();
                audioFocusHelper.requestFocus();
                if (paused) {
                    pause();
                    paused = false;
                } else {
                    ExoPlayer player = getPlayer();
                    player.setPlayWhenReady(true);
                }
                Analytics.logEvent("play_suc_and");
                if (!musicData.isAutoPlay()) {
                    Analytics.logPlay(musicData);
                }
                playStarted = true;
                PlaybackStateCompat state = new PlaybackStateCompat.Builder().setState(3, getPlaybackPosition(), 1.0f).setActions(816L).build();
                mediaSession.setPlaybackState(state);
                started = true;
                onPlayRunnable.run();
                notifyUiChanged();
                recordPlayCount();
            }
        }
    }

    /**
     * Refreshes listeners after the queue's contents change. Type 0 gets the queue as new data,
     * types 2 and 10 refresh their views, and type 3 enables its rewind and forward icons
     * according to hasPrevious and hasNext. Other types are skipped. The queue is saved at the
     * end.
     */
    public final void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            PlaybackListener listener = listeners.get(i);
            switch (listener.type) {
                case 0:
                    MusicAdapter customPagerAdapter = (MusicAdapter) listener.target;
                    ArrayList<MusicData> arrayList = getInstance().playlist;
                    customPagerAdapter.setData(arrayList);
                    break;
                case 2:
                    ((MainActivity) listener.target).refreshPlayerBar();
                    break;
                case 3:
                    PlayerSheetDialog fragment = (PlayerSheetDialog) listener.target;
                    if (getInstance().hasPrevious()) {
                        fragment.binding.rewindIcon.setEnabled(true);
                    } else {
                        fragment.binding.rewindIcon.setEnabled(false);
                    }
                    if (getInstance().hasNext()) {
                        fragment.binding.progressIcon.setEnabled(true);
                    } else {
                        fragment.binding.progressIcon.setEnabled(false);
                    }
                    break;
                case 10:
                    ((VerifyActivity) listener.target).refreshPlayState();
                    break;
                default:
                    break;
            }
        }
        if (playlist != null) {
            savePlaylist(playlist);
        }
    }

    /**
     * Called to move on automatically. It returns at once unless playing is true, which is why the
     * shielded branch of playMusic sets playing before calling it.
     */
    public final void autoPlayNext() {
        if (!playing) {
            return;
        }
        int i = currentIndex + 1;
        updatePlayerQueue();
        // When c_2.repeatMode() returns 1, the same index is replayed. When it returns 2, the index wraps
        // to 0 at the end. Otherwise playback pauses after the last item.
        if (com.bumptech.glide.c_2.repeatMode() == 1) {
            // The item is flagged as auto-played, so play, startPlayback and playWithPlayer skip
            // logPlay for it. Nothing in this class clears the flag.
            playlist.get(currentIndex = currentIndex).setAutoPlay(true);
            playMusic(playlist.get(currentIndex));
            return;
        }
        if (hasNext()) {
            if (com.bumptech.glide.c_2.repeatMode() == 2 && i >= playlist.size()) {
                i = 0;
            }
            currentIndex = i;
            playlist.get(currentIndex).setAutoPlay(true);
            playMusic(playlist.get(currentIndex));
            return;
        }
        // updatePlayerQueue has already emptied the player, so after this pause togglePlayPause
        // finds no media item and reloads the track at currentIndex through playMusic.
        pause();
    }

    /**
     * Moves or inserts musicData directly after the current item and plays it. A copy already in
     * the queue is removed and currentIndex is lowered by one wherever the copy was. For example,
     * [A,B,C] at index 1 with A gives [B,A,C] at index 1, and [A,B,C] at index 1 with B itself
     * gives [A,B,C] at index 1 again. Only the inserted item gets a new order number. Exceptions
     * are logged and not rethrown.
     */
    public final void playNow(MusicData musicData) {
        synchronized(this) {
            try {
                getInstance().lastSearchKey = "";
                updatePlayerQueue();
                if (musicData != null) {
                    for (MusicData next : playlist) {
                        if (next.getId().equals(musicData.getId())) {
                            playlist.remove(next);
                            currentIndex--;
                            break;
                        }
                    }
                    if (playlist.size() > 0) {
                        playlist.add(currentIndex + 1, musicData);
                        musicData.setOrder(currentIndex + 2);
                        currentIndex++;
                        playMusic(musicData);
                    } else {
                        playlist.add(musicData);
                        currentIndex = 0;
                        playMusic(musicData);
                    }
                    notifyListeners();
                }
            } catch (Exception e) {
                Log.e("weezer_music", e.getMessage(), e);
            }
        }
    }

    /**
     * When not playing and the player holds no item (after autoPlayNext emptied it, or after
     * restorePlaylist), the track at currentIndex is loaded again through playMusic. When an item
     * is present, play resumes it. An empty queue does nothing.
     */
    public final void togglePlayPause() {
        Log.i("weezer_music", "PlayManager playPause");
        synchronized(this) {
            if (playing) {
                pause();
            } else {
                ExoPlayer player = getInstance().getPlayer();
                if (player.getCurrentMediaItem() == null) {
                    if (playlist.size() > 0) {
                        playMusic(playlist.get(currentIndex));
                    }
                } else {
                    play();
                }
            }
        }
    }

    /**
     * Starts a radio queue: data first, then list without its first entry that has data's id. A
     * seed with an empty id leaves the queue empty, and the player has already been cleared.
     * radioPlaylist is reset to null, so the refill check in playMusic is skipped until it is set
     * again. The follow-up list is requested with z true.
     */
    public final void playRadio(MusicData data, List<MusicData> list) {
        updatePlayerQueue();
        playlist.clear();
        Log.i("weezer_music", "playRadio....");
        if (!StringUtils.isNullOrEmpty(data.getId())) {
            playlist.add(data);
            if (list != null) {
                List<MusicData> removedRepeatData = new ArrayList<>();
                removedRepeatData.addAll(list);
                for (int i = 0; i < removedRepeatData.size(); i++) {
                    if (removedRepeatData.get(i).getId().equals(data.getId())) {
                        removedRepeatData.remove(i);
                        break;
                    }
                }
                playlist.addAll(removedRepeatData);
            }
            currentIndex = 0;
            isRadioMode = true;
            radioPlaylist = null;
            playMusic(data);
            loadYoutubeNextPlaylist(true, data);
            notifyListeners();
        }
    }

    /**
     * For a null or empty list, only the player is cleared and radio mode is turned off; the
     * existing queue is kept. Otherwise a shuffled copy is numbered from 1 and played from index
     * 0, and play_rand_mode is stored as 1.
     */
    public final void shufflePlay(List<MusicData> list) {
        synchronized(this) {
            updatePlayerQueue();
            isRadioMode = false;
            if (list != null && list.size() > 0) {
                playlist.clear();
                playlist.addAll(list);
                Collections.shuffle(playlist);
                for (int i = 0; i < playlist.size(); i++) {
                    playlist.get(i).setOrder(i + 1);
                }
                if (playlist.size() > 0) {
                    currentIndex = 0;
                    playMusic(playlist.get(0));
                }
                PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).edit().putInt("play_rand_mode", 1).commit();
                notifyListeners();
            }
        }
    }

    /**
     * Listener types 0–5 and 10 always refresh. Types 7–9 refresh only while playing, and 11 and
     * 12 are ignored. Any other type is cast to PlayerDialog, so a new type must either get
     * its own case or target a PlayerDialog.
     */
    public final void notifyUiChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            PlaybackListener listener = listeners.get(i);
            // playing is read once per listener, so types 7–9 see the value as of that listener's
            // turn.
            boolean z = playing;
            switch (listener.type) {
                case 0:
                    ((MusicAdapter) listener.target).notifyDataSetChanged();
                    continue;
                case 1:
                    MusicNotificationManager.getInstance().showNotification((LocalService) listener.target, true);
                    continue;
                case 2:
                    ((MainActivity) listener.target).refreshPlayerBar();
                    continue;
                case 3:
                    ((PlayerSheetDialog) listener.target).bindPlayerState();
                    continue;
                case 4:
                    RecyclerView.Adapter favoritePlaylistMusicAdapter = ((AlbumDetailFragment) listener.target).adapter;
                    if (favoritePlaylistMusicAdapter != null) {
                        favoritePlaylistMusicAdapter.notifyDataSetChanged();
                    }
                    continue;
                case 5:
                    SearchAdapter historyAdapter = ((ArtistDetailFragment) listener.target).adapter;
                    if (historyAdapter != null && historyAdapter.innerAdapters != null) {
                        Iterator iterator = historyAdapter.innerAdapters.iterator();
                        while (iterator.hasNext()) {
                            ((RecyclerView.Adapter) iterator.next()).notifyDataSetChanged();
                        }
                    }
                    continue;
                case 6:
                    RecyclerView.Adapter createdAdapter = ((SearchDetailFragment) listener.target).adapter;
                    if (createdAdapter != null) {
                        createdAdapter.notifyDataSetChanged();
                    }
                    // This break ends only the switch. The switch is the last statement in the
                    // loop, so break acts the same as continue here.
                    break;
                case 7:
                    if (z) {
                        RecyclerView.Adapter youtubeMusicRadioListAdapter = ((HomeFragment) listener.target).musicAdapter;
                        if (youtubeMusicRadioListAdapter != null) {
                            youtubeMusicRadioListAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 8:
                    if (z) {
                        RecyclerView.Adapter relatedSearchAdapter = ((PlaylistSubFragment) listener.target).songAdapter;
                        if (relatedSearchAdapter != null) {
                            relatedSearchAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 9:
                    SearchFragment ytbSearchResultFragment = (SearchFragment) listener.target;
                    if (z) {
                        ConcatAdapter youtubeMusicAdapter = ytbSearchResultFragment.concatAdapter;
                        if (youtubeMusicAdapter != null) {
                            Iterator it2 = youtubeMusicAdapter.getAdapters().iterator();
                            while (it2.hasNext()) {
                                ((RecyclerView.Adapter) it2.next()).notifyDataSetChanged();
                            }
                        }
                    }
                    break;
                case 10:
                    ((VerifyActivity) listener.target).refreshPlayState();
                    continue;
                case 11:
                case 12:
                    continue;
                default:
                    PlayerDialog customPagerAdapter = (PlayerDialog) listener.target;
                    customPagerAdapter.updateUi();
                    break;
            }
        }
        // The queue is saved after every UI refresh as well, not only after queue changes.
        if (playlist != null) {
            savePlaylist(playlist);
        }
    }

    /** Stores the queue under sp_play_playlist through TaskCallable kind 10, which restorePlaylist reads. */
    private static void savePlaylist(ArrayList<MusicData> list) {
        try {
            // The save runs on the calling thread through call(). Exceptions are logged and not
            // rethrown, so a failed save does not stop the notification that triggered it.
            new TaskCallable(list, 10).call();
        } catch (Exception e) {
            Log.e("music_app", e.getMessage(), e);
        }
    }
}
