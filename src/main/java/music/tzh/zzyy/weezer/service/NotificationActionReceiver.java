/*
 * Turns each incoming broadcast action into one PlayManager call. The like action also adds or
 * removes the current track's saved like, then makes PlayManager redraw its listeners. Null or
 * unknown actions are ignored.
 */
package music.tzh.zzyy.weezer.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.db.DbController;
import app.music.player.PlayManager;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

/**
 * Receives the media notification's buttons (the broadcasts MusicNotificationManager puts in its
 * PendingIntents) and does what each names through PlayManager.
 */
public class NotificationActionReceiver extends BroadcastReceiver {
    /**
     * These strings must equal the actions the notification puts in its PendingIntents; if one
     * differs, a tap on that button does nothing.
     */
    public static final String ACTION_PREV = "musica.musicfree.snaptube.weezer.mp3app.notify.prev";
    public static final String ACTION_NEXT = "musica.musicfree.snaptube.weezer.mp3app.notify.next";
    public static final String ACTION_PLAY_PAUSE = "musica.musicfree.snaptube.weezer.mp3app.notify.play_pause";
    public static final String ACTION_LIKE = "musica.musicfree.snaptube.weezer.mp3app.notify.like";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Dropped before the switch, because a switch on a null String throws
        // NullPointerException.
        if (action == null) {
            return;
        }
        Log.i("weezer_music", "notification action " + action);
        PlayManager playManager = PlayManager.getInstance();
        switch (action) {
            case ACTION_PREV:
                playManager.playPrevious();
                break;
            case ACTION_NEXT:
                playManager.skipToNext();
                break;
            case ACTION_PLAY_PAUSE:
                playManager.togglePlayPause();
                break;
            case ACTION_LIKE:
                MusicData music = playManager.currentMusic;
                // With no current track there is nothing to like, so the method returns without
                // notifying any listener.
                if (music == null) {
                    return;
                }
                // The database row decides the state, as the notification's like icon does.
                if (DbController.getInstance().getMyLikeInfo(music) != null) {
                    DbController.getInstance().removeMyLike(music);
                    // Keeps the in-memory MusicData flag in step with the row, so views reading
                    // the object show the same state.
                    music.setCollect(false);
                } else {
                    DbController.getInstance().saveMyLike(music);
                    music.setCollect(true);
                }
                // Rebuilds the notification (listener kind 1) and the other views with the new icon.
                playManager.notifyUiChanged();
                break;
            // Any other action is ignored.
            default:
                break;
        }
    }
}
