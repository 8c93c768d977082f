/*
 * Forwards a reactive result to a ResultCallback. Kind 0 expects a FavoriteMusicInfo and calls
 * onSuccess; any other kind treats the object as a Throwable, calls onError, then logs it through
 * ErrorLogger.
 */
package app.music;

import io.reactivex.rxjava3.functions.Consumer;
import app.log.ErrorLogger;
import app.callback.ResultCallback;

import app.db.FavoriteMusicInfo;

public final class SingleResultConsumer implements Consumer {
    public final int kind;
    public final ResultCallback observer;

    public SingleResultConsumer(ResultCallback observer, int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                FavoriteMusicInfo favoriteMusicInfo = (FavoriteMusicInfo) obj;
                this.observer.onSuccess(favoriteMusicInfo);
                return;
            default:
                Throwable th = (Throwable) obj;
                // Logging follows onError, so a callback that throws stops the log call.
                this.observer.onError(th);
                String tag = "weezer_music";
                ErrorLogger.log(tag, th);
                return;
        }
    }
}
