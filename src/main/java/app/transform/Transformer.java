/*
 * Consumes a pipeline value and logs it by kind: an error from the download copy, a playlist's
 * song count together with its owner, or an error from counting.
 */
package app.transform;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import app.log.ErrorLogger;

/**
 * R8 lambda group of pipeline steps; kind picks the step. 10: the error of copying a cached song to downloads is
 * logged. 16: a playlist's song rows were counted (the list is logged with its owner). 17: counting them failed.
 */
public final class Transformer implements Consumer<Object> {
    public final int kind;
    public final Object owner;

    /**
     * Leaves owner null; only kind 16 prints owner, so in that case it would show as null.
     */
    public Transformer(int kind) {
        this(null, kind);
    }

    public Transformer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 10:
                Log.e("download", "copyCacheFileToDownload fail");
                ErrorLogger.log("download", (Throwable) value);
                return;
            case 16:
                // A null list counts as 0. Any other value must be a List or the cast fails; a
                // list of three rows logs a count of 3.
                Log.i("weezer_music", "playlist song count = " + (value == null ? 0 : ((List) value).size()) + " for " + owner);
                return;
            case 17:
                ErrorLogger.log("weezer_music", (Throwable) value);
                return;
            default:
                throw new IllegalStateException("Transformer has no step for kind " + kind);
        }
    }
}
