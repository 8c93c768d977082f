/*
 * Serves PlayManager in two modes chosen at construction. As the focus helper, it tracks whether
 * music focus is held: it requests focus before play and gives it up on a user pause, but not when
 * the pause came from a focus loss. The focus-change listener sets pausedByFocusLoss. As a
 * radio-page receiver, it merges a fetched page into manager.playlist under the manager's lock,
 * skipping tracks already queued, and then notifies listeners outside the lock.
 */
package helper;

import android.media.AudioManager;
import android.util.Log;

import java.util.ArrayList;

import app.music.player.PlayManager;
import music.tzh.zzyy.weezer.bean.YoutubeMusicRadioPlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

/**
 * R8-merged helper of PlayManager with two roles chosen by kind.
 * Kind 4: the audio-focus helper (PlayManager.audioFocusHelper; AudioFocusListener reads and
 * writes pausedByFocusLoss). Kind 5: the receiver of a radio page fetched by
 * PlayManager.loadYoutubeNextPlaylist (seed track musicData, first page when firstPage is true).
 */
public final class PlaybackHelper {
    public final int kind;
    /**
     * True while a granted focus request is outstanding; it stops requestFocus from asking again
     * and tells abandonFocus there is something to give up.
     */
    public boolean focused;
    /**
     * Cleared at the start of every requestFocus.
     */
    public boolean pausedByFocusLoss;
    public AudioManager audioManager;
    public AudioManager.OnAudioFocusChangeListener focusListener;

    public final PlayManager manager;
    public final boolean firstPage;
    public final MusicData musicData;

    /**
     * Focus-helper form: the radio fields stay null or false. audioManager and focusListener must
     * be set before the focus methods do anything.
     */
    public PlaybackHelper(int kind, boolean focused) {
        this.kind = kind;
        this.focused = focused;
        this.manager = null;
        this.firstPage = false;
        this.musicData = null;
    }

    /**
     * Radio form: audioManager stays null, so requestFocus and abandonFocus return early.
     */
    public PlaybackHelper(PlayManager manager, boolean firstPage, MusicData musicData, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.firstPage = firstPage;
        this.musicData = musicData;
    }

    /** Requests music focus once; a later focus change reaches focusListener. */
    public final void requestFocus() {
        // Cleared before the early return, so even an already-focused helper forgets an earlier
        // focus-loss pause, and a later abandonFocus can release focus.
        pausedByFocusLoss = false;
        if (focused || audioManager == null) {
            return;
        }
        int result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // A failed request leaves focused false, so the next requestFocus asks again.
        focused = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * Gives focus back when the user pauses. A pause caused by a focus loss keeps the request, so
     * the gain that follows can resume playback.
     */
    public final void abandonFocus() {
        if (!focused || pausedByFocusLoss || audioManager == null) {
            return;
        }
        // The same listener the request registered is passed here; that is how the system matches
        // the abandon to the request.
        audioManager.abandonAudioFocus(focusListener);
        focused = false;
    }

    /** Kind 5: a radio page arrived. Its tracks not yet queued are appended to the queue. */
    public final void onRadioResult(Object result) {
        if (!(result instanceof YoutubeMusicRadioPlaylistData)) {
            return;
        }
        YoutubeMusicRadioPlaylistData data = (YoutubeMusicRadioPlaylistData) result;
        Log.i("weezer_music", "getYoutubeMusicNextPlaylist result first = " + firstPage);
        // Synchronizing on the manager makes the duplicate scan and the append one step with
        // respect to other code that locks the manager.
        synchronized (manager) {
            manager.radioPlaylist = data;
            ArrayList<MusicData> playlist = manager.playlist;
            if (data.tracks != null) {
                for (MusicData track : data.tracks) {
                    // Tracks without a usable id are dropped, because the id is what the duplicate
                    // check compares.
                    if (track == null || track.getId() == null || track.getId().isEmpty()) {
                        continue;
                    }
                    boolean queued = false;
                    // Also catches duplicates within the same page, since tracks appended earlier
                    // in this loop are already in playlist.
                    for (MusicData item : playlist) {
                        if (track.getId().equals(item.getId())) {
                            queued = true;
                            break;
                        }
                    }
                    if (queued) {
                        continue;
                    }
                    // Order is one-based: with 4 tracks queued, the appended track gets order 5.
                    track.setOrder(playlist.size() + 1);
                    playlist.add(track);
                }
            }
        }
        // Called outside the lock, even when the page added nothing.
        manager.notifyListeners();
    }

    /** Kind 5: the radio request failed; the queue stays as it is. */
    public final void onRadioError(Throwable error) {
        // A null seed track logs an empty id instead of failing.
        Log.e("weezer_music", "getYoutubeMusicNextPlaylist failed for " + (musicData == null ? "" : musicData.getId()), error);
    }
}
