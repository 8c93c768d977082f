/*
 * Queues event strings in a concurrent set that is mirrored to persistent storage through SpUtils,
 * and uploads them in batches. A Timer started by the constructor calls startReportEvent after one
 * second and then every ten seconds. Each run reads the persisted set, joins it into a bracketed,
 * comma-separated body and posts it on an I/O thread. When the result is "200", the success
 * callback removes exactly the sent events from the in-memory set and saves the remainder, so
 * events added during an upload wait for a later run.
 */
package music.tzh.zzyy.weezer.event;

import android.util.ArrayMap;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import music.tzh.zzyy.weezer.myinterface.RxCallback;
import music.tzh.zzyy.weezer.net.OkhttpDownloader;
import music.tzh.zzyy.weezer.net.Response;
import music.tzh.zzyy.weezer.utils.LogUtil;
import music.tzh.zzyy.weezer.utils.SpUtils;
import music.tzh.zzyy.weezer.utils.StringUtils;
import music.tzh.zzyy.weezer.utils.Utils;

public class EventReportManager {
    private static EventReportManager instance;
    private static final String SERVER_URL = "https://events.example/report";

    /**
     * The set is concurrent because addEvent, the timer thread and the main-thread callback all
     * touch it. Duplicates collapse, so the same string added twice is sent once.
     */
    private Set<String> eventSet = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    /**
     * Events saved by earlier runs are restored before the timer starts, and the timer is never
     * cancelled here.
     */
    public EventReportManager() {
        Set<String> saved = SpUtils.getEventSet();
        if (saved != null) {
            eventSet.addAll(saved);
        }
        final Timer timer = new Timer();
        // periodically upload the stored events
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                startReportEvent();
            }
        }, 1000, 10000);
    }

    /**
     * Creates the shared instance on the first call, which also starts the upload timer.
     */
    public static EventReportManager getInstance() {
        if (instance == null) {
            instance = new EventReportManager();
        }
        return instance;
    }

    /**
     * The lock covers only building the body and subscribing; the network call and the callback
     * run later on other threads.
     */
    private void startReportEvent() {
        synchronized (this) {
            Set<String> buffer = SpUtils.getEventSet();
            if (buffer == null || buffer.size() <= 0) {
                return;
            }
            int size = buffer.size();
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            int i = 0;
            // Events are appended as they are, so the body is a JSON array only if each event is
            // itself JSON. For {a, b} the loop writes "[a,b]"; no comma follows the last item,
            // where i = size − 1.
            for (String event : buffer) {
                sb.append(event);
                if (i < size - 1) {
                    sb.append(",");
                }
                i++;
            }
            sb.append("]");
            LogUtil.i("weezer_event", "startReportEvent");
            Disposable reportEventDisposable = reportEvent(new RxCallback() {
                @Override
                public void onSuccess(Object code) {
                    // postEvent returns "200" only for HTTP 200, so any other result leaves the
                    // events queued for the next timer tick.
                    if (!StringUtils.isEmpty((String) code) && code.equals("200")) {
                        LogUtil.i("weezer_event", "ReportEvent success");
                        eventSet.removeAll(buffer);
                        SpUtils.saveEventData(eventSet);
                    } else {
                        LogUtil.i("weezer_event", "ReportEvent Fail");
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            }, sb.toString()).subscribe(result -> { }, throwable -> { });
            CompositeDisposable dg = new CompositeDisposable();
            dg.add(reportEventDisposable);
        }
    }

    /**
     * Adds two query parameters: the URL-encoded Android ID and a new random UUID on each call. An
     * encoding failure is logged and yields an empty string.
     */
    private String getServerUrl() {
        String androidId = "";
        String sessionId = "";
        try {
            androidId = URLEncoder.encode(Utils.getAndroidId(), "UTF-8");
            sessionId = URLEncoder.encode(UUID.randomUUID().toString(), "UTF-8");
            StringBuilder sb = new StringBuilder();
            sb.append(SERVER_URL);
            sb.append("?vintage=");
            sb.append(androidId);
            sb.append("&suicide=");
            sb.append(sessionId);
            return sb.toString();
        } catch (Exception e) {
            LogUtil.e("weezer_event", e);
        }
        return "";
    }

    /**
     * Sends one header whose value is a new random UUID for each request.
     */
    private Map<String, List<String>> getHeaders() {
        Map<String, List<String>> headers = new ArrayMap<>();
        headers.put("briggs", Collections.singletonList(UUID.randomUUID().toString()));
        return headers;
    }

    /**
     * Maps the response to "200" for HTTP 200 and to "" otherwise, logging the body on failure.
     * Exceptions from the post reach the Maybe as errors.
     */
    private String postEvent(String data) throws Exception {
        String serverUrl = getServerUrl();
        Response response = OkhttpDownloader.getInstance().postClock(serverUrl, getHeaders(), data.getBytes());
        String responseCode = "";
        if (response.responseCode() == 200) {
            responseCode = String.valueOf(response.responseCode());
        } else {
            responseCode = "";
            LogUtil.e("weezer_event", "reponse code = " + response.responseBody());
        }
        return responseCode;

    }

    public void addEvent(String e) {
        LogUtil.i("weezer_event", "addEvent");
        eventSet.add(e);
        SpUtils.saveEventData(eventSet);
    }

    /**
     * Returns a cold Maybe, so nothing is sent until it is subscribed. The post runs on an I/O
     * thread, and the callback's onSuccess or onError runs on the main thread before the
     * downstream subscriber gets the result.
     */
    public Maybe<String> reportEvent(RxCallback reportEventCallback, String data) {
        Maybe<String> reportEventMayb = Maybe.fromCallable(() -> postEvent(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> onReportError(reportEventCallback, throwable))
                .doOnSuccess(eventReportResult -> onReportSuccess(reportEventCallback, eventReportResult))
                .doOnTerminate(() -> doNothing());
        return reportEventMayb;
    }

    private static void onReportError(RxCallback reportEventCallback, Throwable throwable) {
        LogUtil.e("weezer_event", throwable);
        reportEventCallback.onError(throwable);
    }

    private static void onReportSuccess(RxCallback reportEventCallback, String res) {
        reportEventCallback.onSuccess(res);
    }

    private static void doNothing() {

    }
}
