package app.music.player;

import B1.S_2;
import B1.T_2;
import B1.b0_2;

import K1.L_2;
import K1.e0_2;
import K1.j0_2;

import X1.f0_2;

import adapters.ChildAdapter;
import adapters.GroupAdapter;
import adapters.GroupItem;
import adapters.YoutubeMusicAdapter;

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

import androidx.media3.exoplayer.ExoPlayer;

import cache.CacheChecker;
import cache.CacheTaskState;

import callbacks.RadioResultConsumer;

import common.CommonUtils;

import control.ServiceNotifier;
import control.ShieldManager;

import app.db.CacheFileInfo;
import database.DbManager;
import app.db.DownloadInfo;

import defaults.DefaultSongs;

import favorite.FavoriteFragment;

import helper.PlaybackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import library.CreatedPlaylistFragment;
import library.HistoryFragment;

import mapping.ResultMapper;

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

import net.NetworkUtils;

import o7.w0_2;

import pager.PlayQueueAdapter;
import pager.SongPagerAdapter;

import persist.PlaylistStorage;

import playerui.PlayerFragment;

import radio.YoutubeMusicRadioListAdapter;

import related.RelatedSearchFragment;

import app.holders.YoutubeSearchResultAdapter;

import searchresult.YtbSearchResultFragment;

import storage.FileUtils;

import stream.StreamInfoCallback;

import app.tasks.TaskDispatcher;

import app.util2.StringUtils;
import app.util2.ToastUtils;

import youtube.StreamInfoLoader;
import youtube.YoutubeRequest;

/**
 * Central playback state: the queue, the current index and track, the player and the media
 * session. Listeners are refreshed by type whenever the queue or the play state changes.
 */
public final class PlayManager {

    public static PlayManager instance;

    public boolean playing = false;
    public boolean paused = false;
    /**
     * Volatile because it is read outside the synchronized methods.
     */
    public volatile boolean started;
    public ArrayList<PlayListener> listeners = new ArrayList();
    public ArrayList<MusicData> playlist;
    /**
     * Index into playlist of the current track. The queue methods keep it within range while they
     * change the list.
     */
    public int currentIndex;
    public MusicData currentMusic;
    public ExoPlayer exoPlayer;
    public MediaSessionCompat mediaSession;
    public Handler mainHandler;
    public PlaybackHelper audioFocusHelper;
    public String lastSearchKey = "";
    public boolean isRadioMode = false;
    public int mode = 0;
    public int playbackSpeed = 1;
    public YoutubeMusicRadioPlaylistData radioPlaylist;
    public int loadState = 0;
    public boolean playStarted = false;
    public TaskDispatcher onPlayRunnable = new TaskDispatcher(this, 5);

    /**
     * Increments the persisted play counter with a synchronous commit, then reads it back. Each
     * analytics milestone fires only on the exact count, so each fires once as long as the counter
     * only grows. Counts 10 and 25 log without a flush.
     */
    public static void recordPlayCount() {
        int count = CommonUtils.getInt(MainApplication.instance, "sp_play_total_count", 0) + 1;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext());
        sp.edit().putInt("sp_play_total_count", count).commit();
        int realCount = CommonUtils.getInt(MainApplication.instance, "sp_play_total_count", 0);
        if (com.bumptech.glide.d_2.B()) {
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
     * Loads uri as a new media item and starts playback. A null uri produces an item with no
     * playback configuration.
     */
    public static void startPlayback(PlayManager manager, String uri) {
        manager.getClass();
        B1.s_2 mediaItem = new B1.s_2();
        new b0_2();
        Uri playUri = uri == null ? null : Uri.parse(uri);
        B1.v_2 liveBuilder = new B1.v_2();
        liveBuilder.e = 1.02F;
        B1.v_2 mediaMetadata = new B1.w_2(liveBuilder).a();
        B1.A_2 mediaItem2 = new B1.A_2("", new B1.u_2(mediaItem), playUri != null ? new B1.x_2(playUri, null, null, Collections.emptyList(), w0_2.x, -9223372036854775807L) : null, new B1.w_2(mediaMetadata), B1.D_2.B, B1.y_2.a);
        ((B1.g_2) manager.getPlayer()).N(mediaItem2);
        ((K1.D_2) manager.getPlayer()).n0();
        manager.audioFocusHelper.requestFocus();
        B1.g_2 exoPlayer = (B1.g_2) manager.getPlayer();
        exoPlayer.getClass();
        K1.D_2 exoPlayerImpl = (K1.D_2) exoPlayer;
        exoPlayerImpl.A0();
        exoPlayerImpl.x0(1, true);
        Analytics.logEvent("play_suc_and");
        if (manager.currentMusic != null && !manager.currentMusic.isAutoPlay()) {
            Analytics.logPlay(manager.currentMusic);
        }
        PlaybackStateCompat state = new PlaybackStateCompat.Builder().setState(3, getPlaybackPosition(), 1.0f).setActions(816L).build();
        manager.mediaSession.setPlaybackState(state);
        // started is set before onPlayRunnable runs, so the task sees the player as started.
        manager.started = true;
        manager.onPlayRunnable.run();
    }

    public static long getPlaybackPosition() {
        if (getInstance().getPlayer() != null) {
            return ((K1.D_2) getInstance().getPlayer()).Y();
        }
        return 0L;
    }

    public static long getDuration() {
        if (getInstance().getPlayer() != null) {
            return ((K1.D_2) getInstance().getPlayer()).d0();
        }
        return 1L;
    }

    /**
     * Creates the singleton lazily without locking. The player listener, media session callback
     * and audio focus helper are all wired up before instance is published.
     */
    public static PlayManager getInstance() {
        if (instance == null) {
            PlayManager manager = new PlayManager();
            manager.playlist = new ArrayList();
            manager.exoPlayer = manager.getPlayer();
            manager.mediaSession = new MediaSessionCompat(MainApplication.instance.getApplicationContext(), PlayManager.class.getSimpleName());
            PlaybackStateCompat state = new PlaybackStateCompat.Builder().setActions(816L).build();
            manager.mediaSession.setPlaybackState(state);
            manager.mediaSession.setCallback(new MediaButtonCallback(manager));
            manager.mediaSession.setActive(true);
            ExoPlayer exoPlayer = manager.exoPlayer;
            PlaybackStateListener listener = new PlaybackStateListener(manager);
            K1.D_2 exoPlayerImpl = (K1.D_2) exoPlayer;
            exoPlayerImpl.getClass();
            exoPlayerImpl.M.addListener(listener);
            manager.mainHandler = new Handler(Looper.getMainLooper());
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
     * An item is local when its type is local_audio, or when its thumbnail is an absolute path
     * starting with "/".
     */
    public static boolean isLocalMusic(MusicData data) {
        if (data == null) {
            return false;
        }
        return data.getType() != null && data.getType() == MusicData.MsicDataType.local_audio || (!StringUtils.isEmpty(data.getThumbnail()) && data.getThumbnail().startsWith("/"));
    }

    /**
     * Returns true when the item can play without a stream lookup. As a side effect it overwrites
     * the item's play URI with the local path. Local items return true and keep their URI as it
     * is.
     */
    public static boolean resolveCachedUri(MusicData data) {
        if (data != null) {
            String localPath;
            if (isLocalMusic(data)) {
                return true;
            }
            if (CacheChecker.isCacheType(data)) {
                // Only cache rows with status 2 count. A row with an empty filePath falls back to
                // the cache path derived from the encoded id.
                CacheFileInfo downloadInfo = (CacheFileInfo) DbManager.getInstance().cacheFileInfoDao.queryBuilder()
                        .where(CacheFileInfoDao.Properties.PId.eq(data.getId()))
                        .where(CacheFileInfoDao.Properties.Status.eq(2)).unique();
                if (downloadInfo != null) {
                    localPath = downloadInfo.filePath;
                    if (StringUtils.isEmpty(localPath)) {
                        data.setPlayUri(FileUtils.getCachePath(StringUtils.encode(data.getId())));
                        return true;
                    }
                    data.setPlayUri(localPath);
                    return true;
                }
            } else if (CacheChecker.isDownloadType(data)) {
                DownloadInfo downloadInfo = DbManager.getInstance().getDownloadInfo(data);
                if (downloadInfo != null) {
                    localPath = downloadInfo.filePath;
                    if (StringUtils.isEmpty(localPath)) {
                        data.setPlayUri(FileUtils.getDownloadPath(StringUtils.encode(data.getId())));
                        return true;
                    }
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
     * A URL counts as expired when its fetch time or its lifetime is 0, or when more than the
     * lifetime in ms has passed since the fetch. For example, with a fetch at 1000 and a lifetime
     * of 500, it is still valid at 1500 and expired at 1501.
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

    public final void playPrevious() {
        synchronized(this) {
            updatePlayerQueue();
            int prevIndex = currentIndex - 1;
            // When c_2.n() returns 1 or 2, stepping back from index 0 wraps to the last item.
            // Otherwise index 0 has no previous item and nothing changes.
            if ((com.bumptech.glide.c_2.n() == 2 || com.bumptech.glide.c_2.n() == 1) && prevIndex < 0) {
                prevIndex = playlist.size() - 1;
            }
            if (hasPrevious()) {
                currentIndex = prevIndex;
                playMusic(playlist.get(prevIndex));
            }
        }
    }

    public final void addListener(PlayListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Matching is by id, and only the first matching entry is removed. data must be non-null.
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
        // currentIndex is adjusted only when the removed item is the one playing. skipToNext then
        // lands on the item that followed it. For example, [A,B,C] at index 1 with B removed
        // becomes [A,C] at index 0, and skipToNext plays C.
        if (currentMusic != null && playing && data.getId().equals(currentMusic.getId())) {
            if (currentIndex >= deleteIndex) {
                currentIndex--;
            }
            if (playlist.size() > 0) {
                skipToNext();
            } else {
                pause();
                currentMusic = null;
                currentIndex = 0;
            }
        }
    }

    /**
     * Clears every entry the player holds, from index 0 to the current size, so the next
     * setMediaItem starts from an empty queue. started is reset first so code watching that flag
     * treats the player as idle while the queue is being torn down. An already empty player is
     * left untouched.
     */
    public final void updatePlayerQueue() {
        started = false;
        B1.g_2 player = (B1.g_2) getInstance().getPlayer();
        player.getClass();
        K1.D_2 playerImpl = (K1.D_2) player;
        playerImpl.A0();
        ArrayList mediaSources = playerImpl.J;
        int fromIndex = 0;
        int toIndex = mediaSources.size();
        int newIndex = Math.min(Integer.MAX_VALUE, toIndex);
        if (toIndex > 0 && newIndex != fromIndex) {
            e0_2 playbackInfo = playerImpl.B0;
            int currentWindowIndex = playerImpl.c0(playbackInfo);
            long currentPositionMs = playerImpl.U(playbackInfo);
            int originalMediaSourcesSize = mediaSources.size();
            playerImpl.c0++;
            playerImpl.o0(newIndex);
            j0_2 shuffleOrder = new j0_2(playerImpl.J, playerImpl.g0);
            T_2 oldTimeline = playbackInfo.a;
            Pair firstWindowIndexPosition;
            int currentWindowIndex2;
            if (oldTimeline.p() || shuffleOrder.p()) {
                currentWindowIndex2 = !oldTimeline.p() && shuffleOrder.p() ? 1 : 0;
                firstWindowIndexPosition = playerImpl.l0(shuffleOrder, currentWindowIndex2 != 0 ? -1 : currentWindowIndex, currentWindowIndex2 != 0 ? -9223372036854775807L : currentPositionMs);
            } else {
                long oldPositionUs = E1.G_2.M(currentPositionMs);
                firstWindowIndexPosition = oldTimeline.i((S_2) playerImpl.u_3, playerImpl.I, currentWindowIndex, oldPositionUs);
                Object periodUid = firstWindowIndexPosition.first;
                if (shuffleOrder.b(periodUid) == -1) {
                    int repeatMode = playerImpl.a0;
                    boolean shuffleModeEnabled = playerImpl.b0;
                    int resolvedWindowIndex = L_2.Q((S_2) playerImpl.u_3, playerImpl.I, repeatMode, shuffleModeEnabled, periodUid, oldTimeline, shuffleOrder);
                    if (resolvedWindowIndex != -1) {
                        S_2 window = (S_2) playerImpl.u_3;
                        shuffleOrder.m(resolvedWindowIndex, window, 0L);
                        long defaultPositionUs = E1.G_2.Y(window.l);
                        firstWindowIndexPosition = playerImpl.l0(shuffleOrder, resolvedWindowIndex, defaultPositionUs);
                    } else {
                        firstWindowIndexPosition = playerImpl.l0(shuffleOrder, -1, -9223372036854775807L);
                    }
                }
            }
            e0_2 newPlaybackInfo = playerImpl.k0(playbackInfo, shuffleOrder, firstWindowIndexPosition);
            // When the removal leaves the current window past the end of the new timeline, and the
            // state is neither 1 nor 4, the state is forced to 4. The player then reports that it
            // has ended rather than staying inside an item that no longer exists.
            if (newPlaybackInfo.e != 1 && newPlaybackInfo.e != 4 && newIndex > 0 && newIndex == originalMediaSourcesSize && currentWindowIndex >= newPlaybackInfo.a.o()) {
                newPlaybackInfo = K1.D_2.j0(newPlaybackInfo, 4);
            }
            f0_2 currentShuffleOrder = playerImpl.g0;
            E1.B_2 internalPlayerHandler = playerImpl.F_3.A;
            internalPlayerHandler.getClass();
            E1.A_2 message = E1.B_2.b();
            message.a = internalPlayerHandler.a.obtainMessage(20, 0, newIndex, currentShuffleOrder);
            message.b();
            playerImpl.y0(newPlaybackInfo, 0, !newPlaybackInfo.b.a.equals(playerImpl.B0.b.a), 4, playerImpl.Z(newPlaybackInfo), -1, false);
        }
    }

    /**
     * The queue is cleared first. Any parse failure drops the whole stored list, not only the bad
     * entry.
     */
    public final void restorePlaylist(boolean fesCheckSongs) {
        playlist.clear();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext());
        ArrayList list = new ArrayList();
        try {
            String listJson = sp.getString("sp_play_playlist", null);
            if (listJson != null) {
                com.google.gson.m_2 gson = new com.google.gson.m_2();
                com.google.gson.p_2 json = com.facebook.appevents.g_2.R(listJson);
                if (!(json instanceof com.google.gson.n_2)) {
                    throw new IllegalStateException("Not a JSON Array: " + json);
                }
                Iterator iter = ((com.google.gson.n_2) json).n.iterator();
                while (iter.hasNext()) {
                    list.add(gson.c((com.google.gson.p_2) iter.next()));
                }
            }
        } catch (Exception e) {
            Log.e("music_app", e.getMessage(), e);
            list.clear();
        }
        // Default songs are used only when asked for and nothing usable was stored.
        if (fesCheckSongs && list.size() == 0) {
            list = DefaultSongs.parse(com.smaato.sdk.core.remoteconfig.publisher.b_2.l().n());
        }
        if (list.size() > 0) {
            playlist.addAll(list);
            int currentPlayIndex = CommonUtils.getInt(MainApplication.instance, "sp_play_cur_position", 0);
            // A stored index that is out of range leaves currentIndex and currentMusic unchanged.
            // An entry with an empty id is kept in the queue but not made current.
            if (currentPlayIndex < playlist.size()) {
                currentIndex = currentPlayIndex;
                MusicData musicData = playlist.get(currentPlayIndex);
                currentMusic = musicData;
                if (StringUtils.isEmpty(musicData.getId())) {
                    currentMusic = null;
                }
                // Reports state 2 (STATE_PAUSED) so media controls show a resumable track without
                // starting playback.
                PlaybackStateCompat state = new PlaybackStateCompat.Builder().setState(2, getPlaybackPosition(), 1.0f).setActions(816L).build();
                mediaSession.setPlaybackState(state);
            }
        }
    }

    /**
     * After seeking, the session state keeps matching the playing flag, with the position read
     * after the seek. A broadcast lets other components update their progress display.
     */
    public final void seekTo(long ms) {
        ((B1.g_2) exoPlayer).J(ms, 5);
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
     * Caches only the item directly after the current one, with no wrap-around. Nothing is started
     * when that item already resolves locally or when another cache task is running, that is, when
     * currentTaskId is not -1.
     */
    public final void startCacheNext() {
        Log.i("download", "startCacheNext");
        int i = currentIndex + 1;
        ArrayList<MusicData> list = playlist;
        MusicData data = list.size() > i ? list.get(i) : null;
        if (data != null && !resolveCachedUri(data) && CacheTaskState.getInstance().currentTaskId == -1) {
            Log.i("download", "startCacheNext name = " + data.getTitle() + " isCache = " + data.isCache());
            if (!data.isCache()) {
                Log.i("download", "startCacheNext 开始缓存 name = " + data.getTitle());
                // The flag is set before the service is started, so a failed start is not retried
                // for this item.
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

    public final void removeListener(PlayListener listener) {
        if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public final void insertNext(MusicData data) {
        // The current track is never inserted as its own next item, and an item with the same id
        // already in the queue is moved rather than duplicated.
        if (data != null && (currentMusic == null || !data.getId().equals(currentMusic.getId()))) {
            // The loop breaks right after remove. Continuing a for-each over the list after
            // removing from it would throw ConcurrentModificationException.
            for (MusicData item : playlist) {
                if (item.getId().equals(data.getId())) {
                    playlist.remove(item);
                    break;
                }
            }
            // On an empty queue the item is played at once instead of only being queued.
            if (playlist.size() == 0) {
                playlist.add(data);
                currentIndex = 0;
                playMusic(data);
            } else {
                // The index of currentMusic is looked up again because the removal above can shift
                // it. For example, [A,B,C] with C current, inserting A gives [B,C] with C at 1, so
                // A is added at 2.
                for (int i = 0; i < playlist.size(); i++) {
                    MusicData currentMusic = this.currentMusic;
                    if (currentMusic != null && currentMusic.getId().equals(playlist.get(i).getId())) {
                        currentIndex = i;
                        break;
                    }
                }
                int i_next = currentIndex + 1;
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
     * Creates the player once and reuses it afterward, so getPlayer never returns null.
     */
    public final ExoPlayer getPlayer() {
        if (this.exoPlayer == null) {
            K1.p_2 builder = new K1.p_2(MainApplication.instance.getApplicationContext());
            E1.b_2.j(!builder.t);
            builder.t = true;
            this.exoPlayer = new K1.D_2(builder);
        }
        return this.exoPlayer;
    }

    /**
     * Fetches the next radio page for musicData. The result is handled through the PlaybackHelper
     * callback, which is created with flag z.
     */
    public final void loadYoutubeNextPlaylist(boolean z, MusicData musicData) {
        Log.i("weezer_music", "getYoutubeMusicNextPlaylist start...");
        String videoId = musicData.getId();
        PlaybackHelper myCallback = new PlaybackHelper(this, z, musicData, 5);
        Fb.f_2 flowableFlatMap = new Fb.d_2(new YoutubeRequest(videoId, 3)).A(Kb.e_2.a);
        yb.d_2 computationScheduler = xb.b_2.a();
        Fb.f_2 flowableObserveOn = new Fb.f_2(flowableFlatMap, computationScheduler, 0);
        X1.c_2 flapMapFile = new X1.c_2(myCallback, 19);
        a8.e_2 emptyAction;
        Fb.h_2 flowableDoOnError = new Fb.h_2(flowableObserveOn, emptyAction = Db.b_2.c, flapMapFile);
        RadioResultConsumer flapMapFile1 = new RadioResultConsumer(myCallback, 20);
        Fb.h_2 flowableDoOnNext = new Fb.h_2(flowableDoOnError, flapMapFile1, emptyAction);
        ResultMapper flapMapFile2 = new ResultMapper(11);
        Fb.c_2 c2 = new Fb.c_2(flowableDoOnNext, flapMapFile2);
        CommonUtils.register(16, c2.x());
    }

    /**
     * For a non-empty list, a next item always exists when c_2.n() returns 1 or 2. When it returns
     * 0, one exists only if an item follows currentIndex. hasPrevious follows the same rule toward
     * index 0.
     */
    public final boolean hasNext() {
        if (playlist.size() == 0) {
            return false;
        }
        return (com.bumptech.glide.c_2.n() == 0 && playlist.size() > currentIndex + 1) || com.bumptech.glide.c_2.n() == 2 || com.bumptech.glide.c_2.n() == 1;
    }

    public final boolean hasPrevious() {
        if (playlist.size() == 0) {
            return false;
        }
        return (com.bumptech.glide.c_2.n() == 0 && (currentIndex - 1) >= 0) || com.bumptech.glide.c_2.n() == 2 || com.bumptech.glide.c_2.n() == 1;
    }

    /**
     * With no network a toast is shown, but the lookup still runs.
     */
    public final void loadStreamInfo(MusicData data) {
        Log.i("Youtube", " loadYoutubeStreamInfo " + data.getId());
        if (!NetworkUtils.isConnected(MainApplication.instance.getApplicationContext())) {
            ToastUtils.show(2132018187);
        }
        synchronized(this) {
            Fb.b_2 disposable = new StreamInfoLoader().load(new StreamInfoCallback(21, this, data), data.getId()).x();
            try {
                new E1.r_2(16).a(disposable);
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final void skipToNext() {
        synchronized(this) {
            updatePlayerQueue();
            int nextIndex = currentIndex + 1;
            if (hasNext()) {
                // Wraps to index 0 past the end only when c_2.n() returns 1 or 2. When it returns
                // 0, hasNext has already ruled out stepping past the end.
                if ((com.bumptech.glide.c_2.n() == 2 || com.bumptech.glide.c_2.n() == 1) && nextIndex >= playlist.size()) {
                    nextIndex = 0;
                }
                currentIndex = nextIndex;
                playMusic(playlist.get(nextIndex));
            }
        }
    }

    /**
     * Both pause and play act only when the playing flag changes. Repeated calls therefore do not
     * request or abandon focus twice or log the play again.
     */
    public final void pause() {
        Log.i("weezer_music", "PlayManager pause");
        synchronized(this) {
            if (playing) {
                playing = false;
                B1.g_2 player = (B1.g_2) getInstance().getPlayer();
                player.getClass();
                K1.D_2 playerImpl = (K1.D_2) player;
                playerImpl.A0();
                playerImpl.x0(1, false);
                PlaybackStateCompat state = new PlaybackStateCompat.Builder().setState(2, getPlaybackPosition(), 1.0f).setActions(816L).build();
                mediaSession.setPlaybackState(state);
                notifyUiChanged();
                audioFocusHelper.abandonFocus();
            }
        }
    }

    public final void play() {
        Log.i("weezer_music", "PlayManager play");
        synchronized(this) {
            if (!playing) {
                playing = true;
                audioFocusHelper.requestFocus();
                B1.g_2 player = (B1.g_2) getInstance().getPlayer();
                player.getClass();
                K1.D_2 playerImpl = (K1.D_2) player;
                playerImpl.A0();
                playerImpl.x0(1, true);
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
     * newIndex is clamped only from below, to 0. An empty list clears the queue, plays nothing and
     * still notifies listeners.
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
            // Writing 0 to play_rand_mode marks the queue as unshuffled. shufflePlay writes 1.
            PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).edit().putInt("play_rand_mode", 0).commit();
            notifyListeners();
        }
    }

    /**
     * currentMusic is assigned before the shield check, so a shielded track still becomes current
     * even though it never plays.
     */
    public final void playMusic(MusicData musicData) {
        synchronized (this) {
            currentMusic = musicData;
            if (ShieldManager.getInstance().isShielded(musicData)) {
                ToastUtils.show(2132018281);
                // With one item, or no next item, a shielded track just stops here. In the mode
                // where c_2.n() returns 1, the index is advanced by hand, because autoPlayNext
                // replays the current index in that mode and would loop on the same shielded
                // track. playing is set to true because autoPlayNext returns at once when it is
                // false.
                if (playlist.size() <= 1 || !hasNext()) {
                    return;
                }
                if (com.bumptech.glide.c_2.n() == 1 && currentIndex < playlist.size() - 1) {
                    currentIndex++;
                }
                if (currentIndex < playlist.size() - 1) {
                    playing = true;
                    autoPlayNext();
                    return;
                }
                return;
            }
            // A pending paused flag keeps playing false. playWithPlayer then loads the track and
            // consumes the flag once.
            if (!paused) {
                playing = true;
            }
            PlaybackStateCompat state = new PlaybackStateCompat.Builder().setState(3, getPlaybackPosition(), 1.0f).setActions(816L).build();
            mediaSession.setPlaybackState(state);
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onMusicChanged();
            }
            int i2 = currentIndex;
            PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext()).edit().putInt("sp_play_cur_position", i2).commit();
            notifyUiChanged();
            Bundle bundle = new Bundle();
            bundle.putString("value", musicData.getId());
            Analytics.trackEvent(bundle, "play_start_all_and");
            Analytics.reportEvent(bundle, "play_start_all_and");
            Analytics.recordEvent(bundle, "play_start_all_and");
            // The source is chosen in this order: a local or finished cached copy, then a fresh
            // stream lookup when there is no URL or it has expired, and last the stored URL. The
            // lookup path plays later from its callback, not here.
            if (resolveCachedUri(currentMusic)) {
                playWithPlayer(currentMusic);
            } else if (StringUtils.isEmpty(currentMusic.getPlayUri()) || isUrlExpired(currentMusic)) {
                loadState = 0;
                loadStreamInfo(currentMusic);
            } else {
                playWithPlayer(currentMusic);
            }
            // Radio refill starts once the index is within the last five items. For example, with
            // 20 items this is index 15 or later, since 15 > 14. It waits until radioPlaylist is
            // non-null, which playRadio clears.
            if (isRadioMode && radioPlaylist != null && currentIndex > playlist.size() - 6) {
                loadYoutubeNextPlaylist(false, currentMusic);
            }
        }
    }

    public final void playWithPlayer(MusicData musicData) {
        synchronized(this) {
            if (musicData != null && !Dd.l_2.k0(musicData.getPlayUri())) {
                B1.A_2 mediaItem = B1.A_2.b(musicData.getPlayUri());
                Log.i("weezer_music", "playExoPlayer play url = " + musicData.getPlayUri());
                ((B1.g_2) getPlayer()).N(mediaItem);
                ((K1.D_2) getPlayer()).n0();
                audioFocusHelper.requestFocus();
                // The paused request is applied once, after the media item is loaded, and then
                // reset so only this track starts paused.
                if (paused) {
                    pause();
                    paused = false;
                } else {
                    B1.g_2 player = (B1.g_2) getPlayer();
                    player.getClass();
                    K1.D_2 playerImpl = (K1.D_2) player;
                    playerImpl.A0();
                    playerImpl.x0(1, true);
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
                // Each successful hand-off to the player counts as one play toward the milestones
                // in recordPlayCount.
                recordPlayCount();
            }
        }
    }

    /**
     * Pushes the queue and the prev/next button state to listeners by type, then saves the queue.
     */
    public final void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            PlayListener listener = listeners.get(i);
            switch (listener.type) {
                case 0:
                    PlayQueueAdapter customPagerAdapter = (PlayQueueAdapter) listener.target;
                    ArrayList<MusicData> arrayList = getInstance().playlist;
                    customPagerAdapter.setData(arrayList);
                    break;
                case 2:
                    ((MainActivity) listener.target).refreshPlayState();
                    break;
                case 3:
                    PlayerFragment fragment = (PlayerFragment) listener.target;
                    if (getInstance().hasPrevious()) {
                        fragment.binding.prevButton.setEnabled(true);
                    } else {
                        fragment.binding.prevButton.setEnabled(false);
                    }
                    if (getInstance().hasNext()) {
                        fragment.binding.nextButton.setEnabled(true);
                    } else {
                        fragment.binding.nextButton.setEnabled(false);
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
            PlaylistStorage.save(playlist);
        }
    }

    public final void autoPlayNext() {
        if (!playing) {
            return;
        }
        // The next index is computed before the player queue is cleared. Clearing does not touch
        // currentIndex.
        int i = currentIndex + 1;
        updatePlayerQueue();
        // When c_2.n() returns 1, the same index is replayed. When it returns 2, the index wraps
        // to 0 at the end. Otherwise playback pauses after the last item.
        if (com.bumptech.glide.c_2.n() == 1) {
            playlist.get(currentIndex = currentIndex).setAutoPlay(true);
            playMusic(playlist.get(currentIndex));
            return;
        }
        if (hasNext()) {
            if (com.bumptech.glide.c_2.n() == 2 && i >= playlist.size()) {
                i = 0;
            }
            currentIndex = i;
            playlist.get(currentIndex).setAutoPlay(true);
            playMusic(playlist.get(currentIndex));
            return;
        }
        pause();
    }

    public final void playNow(MusicData musicData) {
        synchronized(this) {
            try {
                getInstance().lastSearchKey = "";
                updatePlayerQueue();
                if (musicData != null) {
                    for (MusicData next : playlist) {
                        // Here too the loop breaks right after remove, which keeps the for-each
                        // from throwing ConcurrentModificationException.
                        if (next.getId().equals(musicData.getId())) {
                            playlist.remove(next);
                            currentIndex--;
                            break;
                        }
                    }
                    // The item is placed just after the current index and becomes current. If the
                    // queue is empty it becomes the only item, at index 0.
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

    public final void togglePlayPause() {
        Log.i("weezer_music", "PlayManager playPause");
        synchronized(this) {
            if (playing) {
                pause();
            } else {
                B1.g_2 player = (B1.g_2) getInstance().getPlayer();
                player.getClass();
                K1.D_2 playerImpl = (K1.D_2) player;
                T_2 currentTimeline = playerImpl.a0();
                // When the player has no current media item, for example after updatePlayerQueue
                // emptied it or after restorePlaylist, resuming would play nothing. In that case
                // the track at currentIndex is loaded again.
                if ((currentTimeline.p() ? null : currentTimeline.m(playerImpl.X(), (S_2) player.u_3, 0L).c) == null) {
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
     * A seed with a blank id empties the queue and plays nothing. Otherwise the seed goes to index
     * 0, and its first duplicate in list is dropped.
     */
    public final void playRadio(MusicData data, List<MusicData> list) {
        updatePlayerQueue();
        playlist.clear();
        Log.i("weezer_music", "playRadio....");
        if (!StringUtils.isEmpty(data.getId())) {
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
            // Clearing radioPlaylist holds back the refill check in playMusic until the first
            // radio page arrives.
            radioPlaylist = null;
            playMusic(data);
            loadYoutubeNextPlaylist(true, data);
            notifyListeners();
        }
    }

    /**
     * The caller's list is copied before shuffling, so it keeps its own order. A null or empty
     * list leaves the queue as it was, although the player queue is already cleared and radio mode
     * is off.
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
     * 12 are ignored. Any other type is cast to SongPagerAdapter, so a new type must either get
     * its own case or target a SongPagerAdapter.
     */
    public final void notifyUiChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            PlayListener listener = listeners.get(i);
            boolean z = playing;
            switch (listener.type) {
                case 0:
                    ((PlayQueueAdapter) listener.target).notifyDataSetChanged();
                    continue;
                case 1:
                    ServiceNotifier.getInstance().update((LocalService) listener.target, true);
                    continue;
                case 2:
                    ((MainActivity) listener.target).refreshPlayState();
                    continue;
                case 3:
                    ((PlayerFragment) listener.target).updatePlayState();
                    continue;
                case 4:
                    androidx.recyclerview.widget.L_2 favoritePlaylistMusicAdapter = ((FavoriteFragment) listener.target).adapter;
                    if (favoritePlaylistMusicAdapter != null) {
                        favoritePlaylistMusicAdapter.notifyDataSetChanged();
                    }
                    continue;
                case 5:
                    GroupAdapter historyAdapter = ((HistoryFragment) listener.target).adapter;
                    if (historyAdapter != null) {
                        Iterator iterator = historyAdapter.children.iterator();
                        while (iterator.hasNext()) {
                            ((GroupItem) iterator.next()).refresh();
                        }
                    }
                    continue;
                case 6:
                    androidx.recyclerview.widget.L_2 createdAdapter = ((CreatedPlaylistFragment) listener.target).adapter;
                    if (createdAdapter != null) {
                        createdAdapter.notifyDataSetChanged();
                    }
                    break;
                case 7:
                    if (z) {
                        YoutubeMusicRadioListAdapter youtubeMusicRadioListAdapter = ((HomeFragment) listener.target).radioAdapter;
                        if (youtubeMusicRadioListAdapter != null) {
                            Iterator iterator = youtubeMusicRadioListAdapter.items.iterator();
                            while (iterator.hasNext()) {
                                YoutubeMusicData youtubeMusicData = (YoutubeMusicData) iterator.next();
                                youtubeMusicData.holder.refresh();
                            }
                        }
                    }
                    break;
                case 8:
                    if (z) {
                        androidx.recyclerview.widget.L_2 relatedSearchAdapter = ((RelatedSearchFragment) listener.target).adapter;
                        if (relatedSearchAdapter != null) {
                            relatedSearchAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 9:
                    YtbSearchResultFragment ytbSearchResultFragment = (YtbSearchResultFragment) listener.target;
                    if (z) {
                        YoutubeMusicAdapter youtubeMusicAdapter = ytbSearchResultFragment.musicAdapter;
                        if (youtubeMusicAdapter != null && youtubeMusicAdapter.childAdapters != null) {
                            Iterator it2 = youtubeMusicAdapter.childAdapters.iterator();
                            while (it2.hasNext()) {
                                ((YoutubeSearchResultAdapter) it2.next()).notifyDataSetChanged();
                            }
                        }
                    }
                    if (z) {
                        GroupAdapter filesAdapter = ytbSearchResultFragment.filesAdapter;
                        if (filesAdapter != null && filesAdapter.children != null) {
                            Iterator it3 = filesAdapter.children.iterator();
                            while (it3.hasNext()) {
                                ((ChildAdapter) it3.next()).notifyDataSetChanged();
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
                    SongPagerAdapter customPagerAdapter = (SongPagerAdapter) listener.target;
                    customPagerAdapter.refresh();
                    break;
            }
        }
        // The queue is saved after every UI refresh, not only when it changes.
        if (playlist != null) {
            PlaylistStorage.save(playlist);
        }
    }

}
