package app.music;

import app.async.function.ResultConsumer;
import app.log.ErrorLogger;
import app.observer.SingleCallback;

import app.db.FavoriteMusicInfo;

/**
 * Kind 0 forwards a FavoriteMusicInfo as success; any other kind treats the value as a Throwable.
 */
public final class SingleResultConsumer implements ResultConsumer {
    public final int kind;
    public final SingleCallback observer;

    public SingleResultConsumer(SingleCallback observer, int kind) {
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
                // The observer is told first; if onError throws, ErrorLogger is never reached.
                this.observer.onError(th);
                String tag = "weezer_music";
                ErrorLogger.log(tag, th);
                return;
        }
    }
}
