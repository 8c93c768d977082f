/*
 * Turns the outcome of an album-info request into calls on a ResultHandler, logging each outcome
 * under the music tag. One class can serve as both the error consumer and the success consumer of
 * a reactive chain, and the selector passed at construction fixes which role an instance takes.
 */
package app.music;

import android.util.Log;

import app.log.ErrorLogger;
import app.player.sheet.ResultHandler;
import io.reactivex.rxjava3.functions.Consumer;
import music.tzh.zzyy.weezer.bean.YoutubeMusicAlbumData;

// Selector 0 reports an error to the handler; any other selector delivers the result.
public final class MusicAlbumInfoConsumer implements Consumer {
    public final int selector;

    // Keep a reference to the handler
    public final ResultHandler delegate;

    public MusicAlbumInfoConsumer(ResultHandler delegate, int selectorIn) {
        this.selector = selectorIn;
        this.delegate = delegate;
    }

    @Override
    public void accept(Object obj) {
        // The value is cast according to the selector and never type-checked. A selector-0
        // instance given a non-Throwable, or any other instance given a non-album object, throws
        // ClassCastException.
        switch (selector) {
            default:
                YoutubeMusicAlbumData obj2 = (YoutubeMusicAlbumData) obj;
                Log.i("weezer_music", "getMusicAlbumInfo doOnSuccess ");
                delegate.onSuccess(obj2);
                break;

            case 0:
                Throwable obj1 = (Throwable) obj;
                Log.e("weezer_music", "getMusicAlbumInfo doOnError = " + obj1);
                delegate.onError(obj1);
                // The error is recorded only after the handler has been told, so a throw from
                // onError skips this recording.
                ErrorLogger.log("weezer_music", obj1);
                break;
        }
    }
}
