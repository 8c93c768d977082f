/*
 * Hands a search result list, or the failure of that search, to the delegate and logs the outcome
 * under the music tag. One instance serves as the success consumer, and another, built with
 * selector 0, as the error consumer.
 */
package app.music;

import android.util.Log;

import app.log.ErrorLogger;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

// Selector 0 reports an error to the handler; any other selector delivers the result.
public final class MusicSearchConsumer implements Consumer {
    public final int selector;

    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j delegate;

    public MusicSearchConsumer(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j delegate, int selectorIn) {
        this.selector = selectorIn;
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object obj) {
        // The value is cast according to the selector and never checked, so a value of the wrong
        // type throws ClassCastException.
        switch (selector) {
            default:
                List obj2 = (List) obj;
                Log.i("weezer_music", "getMusicSearch doOnSuccess ");
                delegate.onSuccess(obj2);
                break;

            case 0:
                Throwable obj1 = (Throwable) obj;
                Log.e("weezer_music", "getMusicSearch doOnError = " + obj1);
                delegate.onError(obj1);
                // The error is recorded after the delegate's onError returns.
                ErrorLogger.log("weezer_music", obj1);
                break;
        }
    }
}
