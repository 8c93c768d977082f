/*
 * Delivers a PlaylistPage from a playlist-detail request, or the error that replaced it, to the
 * delegate. It logs the same message text as the other playlist consumers, so log lines alone do
 * not tell them apart. The selector fixes the role of each instance.
 */
package app.music;

import android.util.Log;

import app.log.ErrorLogger;
import app.model.PlaylistPage;
import io.reactivex.rxjava3.functions.Consumer;

// Selector 0 reports an error to the handler; any other selector delivers the result.
public final class MusicPlaylistDetailConsumer implements Consumer {
    public final int selector;

    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j delegate;

    public MusicPlaylistDetailConsumer(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j delegate, int selectorIn) {
        this.selector = selectorIn;
        this.delegate = delegate;
    }

    @Override
    public void accept(Object obj) {
        switch (selector) {
            default:
                // Success values must be PlaylistPage instances; a List here would throw
                // ClassCastException.
                PlaylistPage obj2 = (PlaylistPage) obj;
                Log.i("weezer_music", "getMusicPlaylist doOnSuccess ");
                delegate.onSuccess(obj2);
                break;

            case 0:
                Throwable obj1 = (Throwable) obj;
                Log.e("weezer_music", "getMusicPlaylist doOnError = " + obj1);
                // onError runs before the ErrorLogger call, so a throw from the delegate skips the
                // recording.
                delegate.onError(obj1);
                ErrorLogger.log("weezer_music", obj1);
                break;
        }
    }
}
