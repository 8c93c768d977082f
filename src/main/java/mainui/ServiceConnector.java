/*
 * Keeps the binder of one bound service and logs its connects and disconnects, naming the service
 * by kind.
 */
package mainui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

/**
 * Connection of MainActivity's bindService calls: kind 0 is LocalService, kind 1 DownloadService.
 * Binding keeps the service alive while MainActivity lives; the connection keeps the binder.
 */
public final class ServiceConnector implements ServiceConnection {
    public final int kind;
    /**
     * Null before the first connection and after a disconnect, so readers must check it before
     * use.
     */
    public IBinder binder;

    public ServiceConnector(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
        Log.i("weezer_music", (kind == 0 ? "LocalService" : "DownloadService") + " connected " + name);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Android calls this when the service's process dies; the binding itself stays, and a
        // later restart delivers onServiceConnected again, which refills binder.
        binder = null;
        Log.i("weezer_music", (kind == 0 ? "LocalService" : "DownloadService") + " disconnected " + name);
    }
}
