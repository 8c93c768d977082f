/*
 * Forwards a reactive result to a ByteStringFactory callback. Kind 0 logs a Throwable through
 * ErrorLogger and then calls onError; any other kind casts the value to String for onSuccess.
 */
package app.music;

import io.reactivex.rxjava3.functions.Consumer;
import app.log.ErrorLogger;
import app.text.ByteStringFactory;

public final class StringResultConsumer implements Consumer {
    public final int kind;
    public final ByteStringFactory callback;

    /**
     * Unlike the other consumers in this package, this constructor takes the kind first.
     */
    public StringResultConsumer(int kind, ByteStringFactory callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                String tag = "weezer_music";
                ErrorLogger.log(tag, th);
                this.callback.onError(th);
                return;
            default:
                String str = (String) obj;
                this.callback.onSuccess(str);
                return;
        }
    }
}
