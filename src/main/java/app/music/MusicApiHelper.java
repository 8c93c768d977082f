/*
 * Groups helpers around music requests. Two of them run a blocking task on the io scheduler and
 * hand its result or error to a ResultCallback on the Android main thread. The Completables they
 * return finish normally even on failure, so callers learn of errors only through the callback.
 * Another helper picks one stream format from a sorted list, and the last builds the common
 * request headers.
 */
package app.music;

import android.util.ArrayMap;

import app.adtest.ui.ItemComparator;
import app.callback.ResultCallback;
import app.config.RemoteConfig;
import app.model.StreamFormat;
import app.music.task.MusicFetchTask;
import app.task.ApiTask;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;

public final class MusicApiHelper {

    public final Completable fetchObservable(final ResultCallback callback0, final String str) {
        // Nothing runs until the returned Completable is subscribed. onErrorComplete swallows the
        // error after doOnError has already forwarded it, so subscribers never see a failure.
        return Single.fromCallable(new ApiTask(3, this, str)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(new CallbackResultConsumer(callback0, 16))
            .doOnSuccess(new CallbackResultConsumer(callback0, 17))
            .ignoreElement().onErrorComplete();
    }

    public static Completable searchRequest(String str, String str2, final ResultCallback callback0) {
        // The task receives str2 before str, which is the reverse of this method's parameter
        // order.
        return Single.fromCallable(new MusicFetchTask(str2, str, 3)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(new CallbackResultConsumer(callback0, 14))
            .doOnSuccess(new CallbackResultConsumer(callback0, 15))
            .ignoreElement().onErrorComplete();
    }

    // After sorting, picks the second-to-last entry; with exactly two entries, the last one.
    public static StreamFormat pickTopResult(ArrayList arrayList) {
        // Sorts the caller's list in place, so the caller sees the new order afterwards.
        arrayList.sort(new ItemComparator(10));
        if (arrayList.size() > 0) {
            // Subtracting 2 is clamped at 0. With a single entry, size minus 2 is -1, so index
            // becomes 0 and that one entry is returned. With three entries the index is 1.
            int index = arrayList.size() - 2 < 0 ? 0 : arrayList.size() - 2;
            return (StreamFormat) arrayList.get(arrayList.size() == 2 ? 1 : index);
        }
        // An empty list yields null, so callers must check the result.
        return null;
    }

    public static ArrayMap defaultHeaders() {
        ArrayMap arrayMap = new ArrayMap();
        // Header values are stored as single-element lists rather than plain strings.
        arrayMap.put("Content-Type", Collections.singletonList("application/json"));
        // The region inside the User-Agent comes from this config. It uses countryCode when
        // present, an empty string when the config exists without one, and GB when there is no
        // config at all.
        RemoteConfig remoteConfig = com.smaato.sdk.core.remoteconfig.publisher.b_2.l().m();
        String[] strArr = YoutubeApi.clientConfig;
        arrayMap.put(
            "User-Agent",
            Collections.singletonList(
                "com.google.android.youtube/19.03.35 (Linux; U; Android 12; "
                    + (remoteConfig != null
                        ? remoteConfig.countryCode
                        != null
                        ? remoteConfig.countryCode
                        : ""
                        : "GB")
                    + ") gzip"));
        arrayMap.put("X-Goog-Api-Format-Version", Collections.singletonList("2"));
        return arrayMap;
    }
}
