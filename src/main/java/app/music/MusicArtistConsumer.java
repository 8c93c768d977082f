/*
 * Turns the result of an artist lookup into ResultHandler calls and logs each outcome under the
 * music tag. The selector chosen at construction decides whether an instance handles the error
 * path or the success path.
 */
package app.music;

import android.util.Log;

import app.log.ErrorLogger;
import app.player.sheet.ResultHandler;
import io.reactivex.rxjava3.functions.Consumer;
import music.tzh.zzyy.weezer.bean.MusicArtistData;

// Selector 0 reports an error to the handler; any other selector delivers the result.
public final class MusicArtistConsumer implements Consumer {
    public final int selector;

    public final ResultHandler delegate;

    public MusicArtistConsumer(ResultHandler delegate, int selectorIn) {
        this.selector = selectorIn;
        this.delegate = delegate;
    }

    @Override
    public void accept(Object obj) {
        // A value of the wrong type fails with ClassCastException before anything is logged or
        // delivered.
        switch (selector) {
            default:
                MusicArtistData obj2 = (MusicArtistData) obj;
                Log.i("weezer_music", "getMusicArtist doOnSuccess ");
                delegate.onSuccess(obj2);
                break;

            case 0:
                Throwable obj1 = (Throwable) obj;
                Log.e("weezer_music", "getMusicArtist doOnError = " + obj1);
                delegate.onError(obj1);
                // Error recording runs after onError, so it is skipped if the handler throws.
                ErrorLogger.log("weezer_music", obj1);
                break;
        }
    }
}
