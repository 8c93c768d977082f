/*
 * Links PlayManager's playback state to a running Android service. The listener is registered in
 * onCreate and removed in onDestroy. onCreate and every onStartCommand ask
 * MusicNotificationManager to show the notification. onBind returns the single LocalBinder,
 * through which a bound client reaches this instance.
 */
package music.tzh.zzyy.weezer.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import app.ads2.MusicNotificationManager;
import app.music.player.PlayManager;
import app.music.player.PlaybackListener;

/**
 * The playback service MainActivity binds (BIND_AUTO_CREATE). It registers itself with PlayManager
 * as listener type 1, so every notifyUiChanged rebuilds the media notification through
 * MusicNotificationManager, which also keeps this service in the foreground while a track is set.
 */
public class LocalService extends Service {

    /** Listener kind 1: PlayManager.notifyUiChanged casts its target to LocalService. */
    public final PlaybackListener playListener = new PlaybackListener(this, 1);
    /**
     * One binder, created with the service, is returned from every onBind.
     */
    public final LocalBinder binder = new LocalBinder();

    /** Binder handed to the bound activity; it gives back this service. */
    public final class LocalBinder extends Binder {
        public LocalService getService() {
            return LocalService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("weezer_music", "LocalService onCreate");
        // From here until onDestroy, PlayManager's UI changes reach this service.
        PlayManager.getInstance().addListener(playListener);
        // A track restored before the service started gets its notification at once; without a
        // current track showNotification does nothing.
        MusicNotificationManager.getInstance().showNotification(this, true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i("weezer_music", "LocalService onBind");
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MusicNotificationManager.getInstance().showNotification(this, true);
        // START_NOT_STICKY: if the process is killed the system does not restart the service with
        // a null intent, so it comes back only when bound or started again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.i("weezer_music", "LocalService onDestroy");
        // Unregistered first, so that no notification rebuild reaches a service that is going
        // away; stopForeground(true) also removes the notification.
        PlayManager.getInstance().removeListener(playListener);
        stopForeground(true);
        super.onDestroy();
    }
}
