/*
 * Error consumer for an RxJava 3 chain: every Throwable it receives is logged at error level under
 * the weezer_music tag, with its stack trace. The kind field is stored but never read.
 */
package playlist;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error side of SplashActi's main playlist data initialisation (kind 14): the failure is logged.
 */
public final class PlaylistDataConsumer implements Consumer<Throwable> {
    public final int kind;

    public PlaylistDataConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable throwable) {
        Log.e("weezer_music", "initMainPlaylistData failed", throwable);
    }
}
