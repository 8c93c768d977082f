package app.music;

import android.util.ArrayMap;

import app.adtest.ui.ItemComparator;
import app.callback.ResultCallback;
import app.config.RemoteConfig;
import app.media.bundle.MediaHandler;
import app.model.StreamFormat;
import app.music.task.MusicFetchTask;
import app.rx.android.Schedulers;
import app.rx.internal.EmptyCallbacks;
import app.rx.schedulers.IoDispatcher;
import app.rx.single.Completable;
import app.rx.single.EventObservable;
import app.rx.single.Observable;
import app.rx.single.Source;
import app.task.ApiTask;

import java.util.ArrayList;
import java.util.Collections;

public final class MusicApiHelper {

    /**
     * The task runs on the IO scheduler and its results are observed on the main thread. Both
     * callback consumers wrap the same callback, with selectors 16 and 17.
     */
    public final Completable fetchObservable(final ResultCallback callback0, final String str) {
        return new Completable(
            new EventObservable(
                new EventObservable(
                    new Observable(
                        new Source(new ApiTask(3, this, str)).subscribeOn(IoDispatcher.IO),
                        Schedulers.mainThread(),
                        0),
                    EmptyCallbacks.NOOP,
                    new CallbackResultConsumer(callback0, 16)),
                new CallbackResultConsumer(callback0, 17),
                EmptyCallbacks.NOOP),
            new MediaHandler(11));
    }

    /**
     * The arguments reach MusicFetchTask in reverse order, str2 before str. The callback is wired
     * the same way, with selectors 14 and 15.
     */
    public static Completable searchRequest(String str, String str2, final ResultCallback callback0) {
        return new Completable(
            new EventObservable(
                new EventObservable(
                    new Observable(
                        new Source(new MusicFetchTask(str2, str, 3)).subscribeOn(IoDispatcher.IO),
                        Schedulers.mainThread(),
                        0),
                    EmptyCallbacks.NOOP,
                    new CallbackResultConsumer(callback0, 14)),
                new CallbackResultConsumer(callback0, 15),
                EmptyCallbacks.NOOP),
            new MediaHandler(11));
    }

    // After sorting, picks the second-to-last entry; with exactly two entries, the last one.
    public static StreamFormat pickTopResult(ArrayList arrayList) {
        // Sorts the caller's list in place, so its order changes after this call.
        arrayList.sort(new ItemComparator(10));
        // An empty list returns null.
        if (arrayList.size() > 0) {
            // Examples: size 1 gives index 0, size 2 gives 1 (the last entry), and size 5 gives 3.
            int index = arrayList.size() - 2 < 0 ? 0 : arrayList.size() - 2;
            return (StreamFormat) arrayList.get(arrayList.size() == 2 ? 1 : index);
        }
        return null;
    }

    public static ArrayMap defaultHeaders() {
        ArrayMap arrayMap = new ArrayMap();
        // Every header value is a single-element list.
        arrayMap.put("Content-Type", Collections.singletonList("application/json"));
        // With no remote config the region is "GB". A config with a null country gives an empty
        // region.
        RemoteConfig remoteConfig = com.smaato.sdk.core.remoteconfig.publisher.b_2.l().m();
        String[] strArr = YoutubeApi.clientConfig;
        arrayMap.put(
            "User-Agent",
            Collections.singletonList(
                "com.google.android.youtube/19.03.35 (Linux; U; Android 12; "
                    + (remoteConfig != null
                        ? remoteConfig.country
                        != null
                        ? remoteConfig.country
                        : ""
                        : "GB")
                    + ") gzip"));
        arrayMap.put("X-Goog-Api-Format-Version", Collections.singletonList("2"));
        return arrayMap;
    }
}
