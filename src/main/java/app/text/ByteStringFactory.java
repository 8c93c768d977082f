/*
 * Logs the outcome of copying a cached file into downloads: the result value on success, and the
 * throwable with its stack trace on error. Nothing is passed on, so the caller gets no signal
 * either way.
 */
package app.text;

import android.util.Log;

import app.callback.ResultCallback;

/**
 * R8 lambda group of result callbacks, built as {@code new ByteStringFactory(kind)} with nothing
 * captured. Kind 28: DownloadService.startDownload's copy of a finished cache file into the
 * downloads folder (MusicRequestFactory.loadMusicInfo, true when copied); the result is only logged.
 */
public final class ByteStringFactory implements ResultCallback {
    public final int kind;

    public ByteStringFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        Log.i("download", "copyCacheFileToDownload result = " + result);
    }

    @Override
    public final void onError(Throwable error) {
        Log.e("download", "copyCacheFileToDownload failed", error);
    }
}
