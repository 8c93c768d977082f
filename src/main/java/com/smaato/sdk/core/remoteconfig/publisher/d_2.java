/*
 * Acts as a single adapter class: one int kind tag and one Object value, with each constructor
 * choosing the kind and filling value. Each callback or helper casts value to the one type it
 * needs, so an instance only works with the methods that match what it was built with. The kind-4
 * constructor and addRequest together run a worker-backed request queue. onComplete applies a
 * remote-config fetch to stored ad and purchase settings, while then and parseSettingsResponse
 * serve crash-report sending. readId3Metadata peeks leading ID3 tags, and the track-naming methods
 * build labels for media formats from Resources.
 */
package com.smaato.sdk.core.remoteconfig.publisher;

import app.ads.core.AdDispatcher;

import androidx.media3.common.MimeTypes;

import androidx.media3.common.util.Util;

import crash.CrashController;
import crash.CrashReportTask;

import ads.callback.AdClickListener;
import ads.callback.AdCallbacks;

import app.music.parser.MusicDetailParser;

import drawing.DrawState;
import graphics.DrawCanvas;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import components.ComponentBundle;
import components.ComponentSet;

import app.async.DispatchHolder;

import scaradapter.AdLoadListener;
import scaradapter.AdRequestInfo;

import androidx.media3.extractor.text.Subtitle;

import supply.ValueSupplier;

import factory.InstanceFactory;

import app.dialog.ConfirmListener;
import app.callback.ResultCallback;

import settingsdata.AppDetails;
import settingsdata.AppSettings;

import download.core.DownloadRequest2;
import download.DownloadWorker;

import queue.AdContainer;

import builders.ComponentSetBuilder;

import entries.ComponentEntry;

import network.HttpResult;

import logging.CrashLogger;

import geometry.IntSize;

import sizes.SizeMath;

import app.tasks.DeferredTask;
import app.tasks.ScarAdFactory;

import ads.scar.FullScreenAdLoader;
import ads.scar.RewardedAdHolder;

import app.ads2.RemoteConfigHelper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.util2.StringUtils;

import com.grack.nanojson.JsonParserException;

import com.grack.nanojson.JsonParser;

import binding.ListBinding;

import app.music.player.AddToPlaylistClickListener;
import app.music.player.PurchaseManager;

import billing.BillingConnector;

import androidx.media3.extractor.ExtractorInput;

import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate;

import androidx.media3.common.util.ParsableByteArray;

import app.db.DbController;

import app.callback.HomeItemAdapter;

import contextutil.ContextHelper;


import bytes.ByteStringFactory;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.J_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Z_2;
import androidx.appcompat.widget.Toolbar;
import androidx.media3.ui.TrackNameProvider;

import androidx.media3.common.Metadata;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.EOFException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.ad.FullNativeAdActivity;

import org.json.JSONObject;

/**
 * Any method called on an instance whose value holds a different type fails with
 * ClassCastException at its first cast, so callers must pair each constructor with the interface
 * method meant for it.
 */
public class d_2 implements AdLoadListener, Subtitle, OnUserEarnedRewardListener, SuccessContinuation, ValueSupplier,
        AdClickListener, OnCompleteListener, OnApplyWindowInsetsListener, ConfirmListener, ResultCallback, InstanceFactory, Toolbar.OnMenuItemClickListener, Z_2, TrackNameProvider {
    /**
     * Set once by every constructor; only the int and Context constructors and onUserEarnedReward
     * branch on it, and the other methods rely on value alone.
     */
    public final int kind;
    /**
     * Public and mutable, and its runtime type is fixed by the constructor used; the single-int
     * constructor leaves it null for any kind it does not handle.
     */
    public Object value;

    @Override
    public void onAdLoaded() {
        // The DeferredTask must hold the factory in first, the loader in second and the request
        // info in third; the loader is put into the factory's cache under the request id.
        DeferredTask tuple = (DeferredTask) this.value;
        ScarAdFactory scarAdFactory = (ScarAdFactory) tuple.first;
        FullScreenAdLoader adLoader;

        scarAdFactory.cache.put(((AdRequestInfo) tuple.third).id, adLoader = (FullScreenAdLoader) tuple.second);
    }

    /**
     * Keeps an unmodifiable copy of the given values.
     */
    public d_2(com.smaato.sdk.core.remoteconfig.global.e_2 values) {
        this.kind = 27;
        // Copying into a new HashMap before wrapping means later changes to values.a are not seen
        // through the stored map.
        this.value = Collections.unmodifiableMap(new HashMap<>(values.a));
    }

    public d_2(Context application, String applicationId) {
        this.kind = 28;
        // Kind 28 is also built by the Context-and-kind constructor, which passes a null
        // application id instead.
        value = new com.facebook.appevents.k_2(application, applicationId);
    }

    /** Kind 10: holds a view of a binding (the search page's empty view), read back as value. */
    /** The held value under the name app.media.TaskDispatcher reads it by. */
    public Object getU() {
        return value;
    }

    public d_2(android.view.View view, int kind) {
        this.kind = kind;
        this.value = view;
    }

    public d_2(Context context, int kind) {
        this.kind = kind;
        // Only kind 28 gets the event logger (with a null id); every other kind wraps the context
        // in a ContextHelper.
        switch (kind) {
            case 28: {
                com.facebook.appevents.k_2 logger = new com.facebook.appevents.k_2(context, null);
                value = logger;
                break;
            }
            default:
                value = new ContextHelper(context);
        }

    }


    public d_2(AdDispatcher dispatcher) {
        this.kind = 26;
        // The cast throws ClassCastException at construction if the dispatcher's target holds any
        // other type.
        this.value = (zzco) dispatcher.target;
    }

    /**
     * value must be the AdContainer built by the kind-4 constructor, and a null value is treated
     * as a released manager. Ids come from incrementAndGet on a counter that starts at zero, so
     * the first request gets 1 and the next 2.
     */
    public int addRequest(DownloadRequest2 request) {
        AdContainer manager = (AdContainer) this.value;
        if (manager == null) {
            throw new IllegalStateException("add(...) called on a released ThinDownloadManager.");
        }

        int downloadId = ((AtomicInteger) manager.counter).incrementAndGet();
        request.queue = manager;

        // HashSet is not thread-safe, so the add is made under the set's own monitor; any other
        // code touching the set has to lock the same object.
        synchronized ((HashSet) manager.activeRequests) {
            ((HashSet) manager.activeRequests).add(request);
        }

        // The sequence is set before the request is offered, because a worker may take it off the
        // queue as soon as offer returns.
        request.sequence = downloadId;
        ((PriorityBlockingQueue) manager.dispatchQueue).offer(request);
        return downloadId;
    }

    public d_2(RemoteConfigHelper remoteConfigHelper, long time) {
        this.kind = 9;
        // onComplete reads this helper's source and writes its extra field.
        this.value = remoteConfigHelper;
    }

    public d_2(String url, ByteStringFactory byteStringFactory) {
        this.kind = 12;
        // Rejecting null here means parseSettingsResponse always has a url to put in its log
        // messages.
        if (url == null) {
            throw new IllegalArgumentException("url must not be null.");
        }
        this.value = url;
    }

    public void logAppEvent(Bundle bundle, String str) {
        Object o2 = com.facebook.o_2.a;
        // Nothing is logged unless that check passes; value must be the logger built for kind 28.
        if (com.facebook.C_2.c()) {
            com.facebook.appevents.k_2 eventNumInfo = (com.facebook.appevents.k_2) value;
            eventNumInfo.g(bundle, str);
        }
    }

    public d_2(CrashReportTask reportTask, String str) {
        this.kind = 5;
        // then reads this task's controller when the settings arrive.
        this.value = reportTask;
    }

    @Override
    public void onComplete(Task task) {
        System.currentTimeMillis();

        // value must be the RemoteConfigHelper of kind 9. On a failed fetch only an error is
        // logged and the stored settings stay as they were.
        if (task.isSuccessful()) {
            Log.i("RemoteConfig", "Fetch remote config success");
            RemoteConfigHelper remoteConfigHelper = (RemoteConfigHelper) value;

            FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) remoteConfigHelper.source;
            String adConfig = remoteConfig.getString("ab_config_android_new");
            Log.i("RemoteConfig", "updateAdConfig adConfig = " + adConfig);
            // extra records which key the chosen ad config came from; each later override replaces
            // both the config and this label together.
            remoteConfigHelper.extra = "ab_config_android_new--老用户推广量";

            String organicAdConfig = remoteConfig.getString("ad_json_organic");
            Log.i("RemoteConfig", "getAdConfigForNewerOrganic = " + remoteConfig.getString("ab_config_organic_newer"));
            String organicAdConfigForNewer = remoteConfig.getString("ab_config_organic_newer");
            Log.i("RemoteConfig", "getAdConfigForNewerCampain = " + remoteConfig.getString("ab_config_newer"));
            String adConfigForNewer = remoteConfig.getString("ab_config_newer");

            // The organic config is used only for users that MusicDetailParser does not report as
            // new, and only within the first-open window below.
            if (!StringUtils.isNullOrEmpty(organicAdConfig) && !MusicDetailParser.isNewUser()) {
                long openAppGap = System.currentTimeMillis() - MusicDetailParser.getInstallTime();
                Log.i("RemoteConfig", "getFirstOpenInternalTime = " + remoteConfig.getLong("organic_first_open_intertime"));
                // The remote value is in minutes: with organic_first_open_intertime 30 the window
                // is 1,800,000 ms after install time, and a gap of exactly that length still
                // counts as inside it.
                if (openAppGap <= remoteConfig.getLong("organic_first_open_intertime") * 60000L) {
                    adConfig = organicAdConfig;
                    remoteConfigHelper.extra = "ad_json_organic--老用户自然量";
                    Log.i("mixad", "广告配置--老用户自然量广告配置。。。");
                } else {
                    Log.i("mixad", "广告配置--老用户推广量广告配置。。。");
                }
            }

            // This check runs after the organic one, so when it applies and its chosen key is
            // non-empty it wins over any earlier choice.
            if (com.bumptech.glide.d_2.isNewUser()) {
                if (MusicDetailParser.isNewUser() && !StringUtils.isNullOrEmpty(adConfigForNewer)) {
                    adConfig = adConfigForNewer;
                    remoteConfigHelper.extra = "ab_config_newer--新用户推广量";
                    Log.i("mixad", "广告配置--新用户推广量广告配置。。。");
                } else if (!MusicDetailParser.isNewUser() && !StringUtils.isNullOrEmpty(organicAdConfigForNewer)) {
                    adConfig = organicAdConfigForNewer;
                    remoteConfigHelper.extra = "ab_config_organic_newer--新用户自然量";
                    Log.i("mixad", "广告配置--新用户自然量广告配置。。。");
                }
            }

            // The outer catch also covers bad Base64 input, which throws IllegalArgumentException;
            // then nothing is saved, but the purchase config below is still handled.
            try {
                if (!StringUtils.isNullOrEmpty(adConfig)) {
                    // Flag 2 is Base64.NO_WRAP, and the decoded bytes are turned into text with
                    // the platform default charset.
                    byte[] decode = Base64.decode(adConfig, 2);
                    adConfig = new String(decode);
                    Log.i("RemoteConfig", "updateAdConfig decode adConfig = " + adConfig);
                    SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext());
                    // commit writes synchronously, so the new config is stored before the
                    // dispatcher's target is rebuilt on the next lines.
                    sharedPreferences2.edit().putString("sp_ad_config", adConfig).commit();
                    AdDispatcher dispatcher = AdDispatcher.getPrimaryInstance();
                    try {
                        // If parsing fails, only an error is logged and the dispatcher keeps its
                        // previous target.
                        dispatcher.target = JsonParser.object().from(MusicDetailParser.getAdConfigJson());
                    } catch (JsonParserException requestException) {
                        Log.e("mixad", requestException.getMessage(), requestException);
                    }
                }
            } catch (Exception e) {
                Log.e("RemoteConfig", e.getMessage(), e);
            }

            // Handled whether or not the ad config step worked; an empty value leaves the stored
            // purchase config and billing client unchanged.
            String config = ((FirebaseRemoteConfig) remoteConfigHelper.source).getString("purcharse_config");
            Log.i("RemoteConfig", "updatePurcharseConfig config = " + config);
            if (!StringUtils.isNullOrEmpty(config)) {
                SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext());
                sharedPreferences2.edit().putString("sp_purcharse_config", config).commit();
                ListBinding.getInstance().refresh();
                PurchaseManager purchaseManager = PurchaseManager.getInstance();
                BillingConnector session;
                // A new BillingConnector is built under the class lock and installed as the shared
                // static billing client.
                synchronized (BillingConnector.class) {
                    session = new BillingConnector(purchaseManager);
                }
                PurchaseManager.billingClient = session;
            }
        } else {
            Log.e("RemoteConfig", "Fetch remote config fail");
        }

    }

    public d_2(Resources resources) {
        this.kind = 24;
        // getClass() is called only to throw NullPointerException at construction when resources
        // is null.
        resources.getClass();
        this.value = resources;
    }

    public d_2(int kind) {
        this.kind = kind;
        // Kinds 4, 13, 17, 18 and 20 build their own value; any other kind leaves value null until
        // it is assigned directly.
        switch (kind) {
            case 4: {
                AdContainer manager = new AdContainer(3, false);
                manager.activeRequests = new HashSet<>();
                manager.dispatchQueue = new PriorityBlockingQueue<>();
                manager.counter = new AtomicInteger();
                Handler handler = new Handler(Looper.getMainLooper());
                // One slot per available processor, so a device reporting 8 processors gets 8
                // workers sharing one queue.
                manager.workers = new DownloadWorker[Runtime.getRuntime().availableProcessors()];
                // Delivery is built around a Handler on the main looper.
                manager.delivery = new AdDispatcher(handler);
                this.value = manager;
                int started = 0;
                // Stop any workers still in the slots, then start one worker per processor.
                int stopped = 0;
                while (true) {
                    DownloadWorker[] workers = (DownloadWorker[]) manager.workers;
                    if (stopped >= workers.length) {
                        break;
                    }
                    DownloadWorker worker = workers[stopped];
                    if (worker != null) {
                        worker.quit = true;
                        worker.interrupt();
                    }
                    stopped++;
                }
                for (; started < ((DownloadWorker[]) manager.workers).length; started++) {
                    // Every worker takes requests from the same dispatchQueue that addRequest
                    // offers to.
                    DownloadWorker worker = new DownloadWorker((PriorityBlockingQueue) manager.dispatchQueue, (AdDispatcher) manager.delivery);
                    ((DownloadWorker[]) manager.workers)[started] = worker;
                    worker.start();
                }
                return;
            }
            case 13: {
                // Initial capacity 5 with load factor 1.0 and accessOrder false, so entries
                // iterate in insertion order and the table grows only once a sixth entry is added.
                this.value = new java.util.LinkedHashMap(5, 1.0F, false);
                return;
            }
            case 17: {
                this.value = new ConcurrentHashMap<>();
                return;
            }
            case 18: {
                this.value = new DrawState();
                return;
            }
            case 20: {
                // Ten bytes is exactly the ID3 header size that readId3Metadata peeks into this
                // buffer.
                this.value = new ParsableByteArray(10);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // value must be the J_2; the click is forwarded to its b field's onMenuItemSelected with 0
        // as the first argument.
        J_2 actionBar = (J_2) this.value;
        return actionBar.b.onMenuItemSelected(0, menuItem);
    }


    @Override
    public Object createSnapshot() {
        Object snapshottedData = ComponentSet.DEFAULT;
        // Each call builds a new ComponentSet from the builder's current fields, so a later
        // snapshot reflects any changes made to the builder in between.
        ComponentSetBuilder builder = (ComponentSetBuilder) this.value;
        ComponentSet set = new ComponentSet((ComponentEntry) builder.firstEntry, (ComponentEntry) builder.secondEntry, (ComponentEntry) builder.thirdEntry, (ComponentEntry) builder.fourthEntry, (ComponentBundle) builder.firstBundle, (ComponentBundle) builder.secondBundle, (com.moloco.sdk.acm.services.d_2) builder.services);
        snapshottedData = set;

        return snapshottedData;
    }

    @Override
    public Object get() {
        // Returns the held value unchanged, exactly as getU does.
        return value;
    }

    @Override
    public List getCues(long positionUs) {
        // The same cue list is returned for every position; together with the single event time at
        // 0 below, the cues stay shown for the whole stream.
        return (List) value;
    }

    @Override
    public long getEventTime(int index) {
        return 0L;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // -1 tells the caller that no event time comes after timeUs.
        return -1;
    }


    /**
     * Sends the pending reports once app settings are available.
     *
     * @param settings the app settings, or null if none were received
     * @return a task that completes when both report tasks are done
     */
    @Override
    public Task then(Object settings) {

        AppSettings appSettingsData = (AppSettings) settings;
        if (appSettingsData == null) {
            Log.w(
                    "FirebaseCrashlytics",
                    "Received null app settings, cannot send reports at crash time.",
                    null);

            // A successful task with a null result lets the caller's task chain go on without
            // failing.
            return Tasks.forResult(null);
        }

        // value must be the CrashReportTask held by the kind-5 constructor.
        CrashReportTask reportTask = (CrashReportTask) this.value;
        CrashController controller = reportTask.controller;

        // Run both in parallel; the result completes once both tasks are done.
        return Tasks.whenAll(
                CrashController.createReportTask(controller),
                controller.reportSender.sendReports(null, controller.executors.common));


    }

    /**
     * value must be the url held by kind 12. Only codes 200 through 203 are parsed; a body that is
     * not a JSON object is logged and gives null. Any other code, such as 404, also gives null,
     * with the error logged only when level 6 (Log.ERROR) is loggable.
     */
    public JSONObject parseSettingsResponse(HttpResult response) {
        int code = response.code;
        String message = "Settings response code was: " + code;
        CrashLogger logger = CrashLogger.instance;
        logger.debug(message);
        String url = (String) this.value;
        if (code == 200 || code == 201 || code == 202 || code == 203) {
            String body = response.body;
            try {
                return new JSONObject(body);
            } catch (Exception e) {
                logger.error("Failed to parse settings JSON from " + url, e);
                logger.error("Settings response " + body, null);
                return null;
            }
        }
        String failure = com.anythink.basead.exoplayer.f.f_2.n(code, "Settings request failed; (status: ", ") from ", url);
        if (logger.isLoggable(6)) {
            Log.e("FirebaseCrashlytics", failure, null);
            return null;
        }
        return null;
    }


    public static HashMap buildMetadataMap(AppDetails appData) {
        HashMap metaDataMap = new HashMap<>();
        metaDataMap.put("build_version", appData.buildVersion);
        metaDataMap.put("display_version", appData.displayVersion);
        // source is an int and is stored as its decimal string.
        metaDataMap.put("source", Integer.toString(appData.source));
        String installId = appData.instance;
        // An empty or null install instance leaves the instance key out rather than mapping it to
        // an empty value.
        if (!TextUtils.isEmpty(installId)) {
            metaDataMap.put("instance", installId);
        }
        return metaDataMap;
    }

    /**
     * Client type, client version and Accept are always set, while each optional header is added
     * only when its value is non-null.
     */
    public static void applyHeaders(b_2 request, AppDetails appData) {
        String googleAppId = appData.googleAppId;
        if (googleAppId != null) {
            request.p("X-CRASHLYTICS-GOOGLE-APP-ID", googleAppId);
        }
        request.p("X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        request.p("X-CRASHLYTICS-API-CLIENT-VERSION", "19.4.2");
        request.p("Accept", "application/json");
        String deviceModel = appData.deviceModel;
        if (deviceModel != null) {
            request.p("X-CRASHLYTICS-DEVICE-MODEL", deviceModel);
        }
        String osBuildVersion = appData.osBuildVersion;
        if (osBuildVersion != null) {
            request.p("X-CRASHLYTICS-OS-BUILD-VERSION", osBuildVersion);
        }
        String osDisplayVersion = appData.osDisplayVersion;
        if (osDisplayVersion != null) {
            request.p("X-CRASHLYTICS-OS-DISPLAY-VERSION", osDisplayVersion);
        }
        String installationId = appData.installIdProvider.getInstallIds().crashlyticsInstallId;
        if (installationId != null) {
            request.p("X-CRASHLYTICS-INSTALLATION-ID", installationId);
        }
    }

    /**
     * value must be the 10-byte scratch array of kind 20. Consecutive ID3 tags at the current
     * position are peeked, but only the first is decoded; later ones are skipped by size. For
     * example, two tags with frame sizes 100 and 50 give a totalSize of 110 + 60 = 170.
     */
    public Metadata readId3Metadata(ExtractorInput input, FramePredicate framePredicate) throws java.io.IOException {
        ParsableByteArray scratch = (ParsableByteArray) this.value;

        Metadata metadata = null;
        int totalSize = 0;
        while (true) {
            try {
                // peekFully does not declare EOFException, but may throw it at the end of input
                if (false) {
                    throw (EOFException) null;
                }
                // The header is three id bytes, two version bytes, one flags byte and a four-byte
                // size.
                input.peekFully(scratch.getData(), 0, 10, false);
            } catch (EOFException e) {
                break;
            }
            scratch.setPosition(0);
            int id = scratch.readUnsignedInt24();
            // 0x494433 is "ID3"
            if (id != 4801587) {
                break;
            }
            scratch.skipBytes(3); // version, flags
            // The size is synchsafe, holding 7 bits per byte, and excludes the 10-byte header,
            // which is why 10 is added to get the whole tag.
            int framesSize = scratch.readSynchSafeInt();
            int tagSize = 10 + framesSize;
            if (metadata == null) {
                byte[] id3Data = new byte[tagSize];
                System.arraycopy(scratch.getData(), 0, id3Data, 0, 10);
                input.peekFully(id3Data, 10, framesSize, false);
                metadata = new Id3Decoder(framePredicate).decode(id3Data, tagSize);
            } else {
                input.advancePeekPosition(framesSize, false);
            }
            totalSize += tagSize;
        }

        // Resetting and then advancing leaves the peek position just past every tag found, while
        // the read position is not moved.
        input.resetPeekPosition();
        input.advancePeekPosition(totalSize, false);
        return metadata;

    }

    @Override
    public void onPositionChanged(int selectedPosition) {

    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void onVolumeChanged(int index, float volume) {

    }

    /** Kind 15: confirm of AddToPlaylistClickListener's dialog. */
    @Override
    public void onConfirm() {
        sendPendingReports();
    }

    /**
     * value must be the AddToPlaylistClickListener. Its musicData is saved first; the menu item at
     * its position is removed and the menu refreshed only when a menu is attached.
     */
    public void sendPendingReports() {
        DbController.getInstance().saveLocalAudio(
                ((AddToPlaylistClickListener) this.value).musicData);
        if (((AddToPlaylistClickListener) this.value).menu != null) {
            ((AddToPlaylistClickListener) this.value).menu.removeItem(((AddToPlaylistClickListener) this.value).position);
            ((AddToPlaylistClickListener) this.value).menu.refresh();
        }
    }

    @Override
    public void onSuccess(Object o) {
        ((HomeItemAdapter) value).setData((List) o);
    }

    /**
     * value must be Resources. Empty items are skipped, the first non-empty item is used as is,
     * and each later one is merged with the text so far through a two-argument format string; ("",
     * "x") gives "x". A null item throws NullPointerException.
     */
    public String joinNonEmpty(String... items) {
        String string = "";
        for (String item : items) {
            if (item.length() > 0) {
                if (TextUtils.isEmpty(string)) {
                    string = item;
                } else {
                    string = ((Resources) value).getString(2132017843, new Object[]{string, item});
                }
            }
        }
        return string;
    }

    public void onAdClicked() {
        // value must be the FullNativeAdActivity; showing the close image and hiding the timer and
        // cover changes views, so this must run on the UI thread.
        FullNativeAdActivity activity = (FullNativeAdActivity) this.value;
        activity.binding.closeImage.setVisibility(View.VISIBLE);
        activity.binding.timerText.setVisibility(View.GONE);
        activity.binding.coverImage.setVisibility(View.GONE);
    }


    /**
     * Shrinks the drawing area by the given insets and moves the origin to the top-left inset.
     */
    public void applyLayoutBounds(float left, float top, float right, float bottom) {
        DispatchHolder viewLayout = (DispatchHolder) value;
        DrawCanvas bounds = viewLayout.getCanvas();
        // For example, a 100 by 50 area with left and right 10 and top and bottom 5 becomes 80 by
        // 40.
        long size = IntSize.of(SizeMath.getWidth(viewLayout.getSize()) - (right + left), SizeMath.getHeight(viewLayout.getSize()) - (bottom + top));
        // The check comes before setSize, so insets larger than the area throw without changing
        // the size or the canvas.
        if (!(SizeMath.getWidth(size) >= 0.0f && SizeMath.getHeight(size) >= 0.0f)) {
            throw new IllegalArgumentException("Width and height must be greater than or equal to zero");
        }

        viewLayout.setSize(size);
        bounds.translate(left, top);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // value must be the CollapsingToolbarLayout. Insets are kept only when the layout fits
        // system windows, and otherwise null is stored.
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.value;
        WindowInsetsCompat insets = null;
        if (collapsingToolbarLayout.getFitsSystemWindows()) {
            insets = windowInsets;
        }
        // A relayout is requested only when the stored insets actually change.
        if (!Objects.equals(lastInsets(collapsingToolbarLayout, null, false), insets)) {
            lastInsets(collapsingToolbarLayout, insets, true);
            collapsingToolbarLayout.requestLayout();
        }
        // The system window insets are consumed, so views handled after this do not get them.
        return windowInsets.consumeSystemWindowInsets();
    }

    // Material keeps the stored insets in the package-private field lastInsets; read or write it reflectively.
    private static Object lastInsets(CollapsingToolbarLayout layout, WindowInsetsCompat value, boolean write) {
        // After a write the field is read back, so the returned value is the one just stored; a
        // missing or inaccessible field becomes an IllegalStateException.
        try {
            java.lang.reflect.Field field = CollapsingToolbarLayout.class.getDeclaredField("lastInsets");
            field.setAccessible(true);
            if (write) {
                field.set(layout, value);
            }
            return field.get(layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onError(Throwable t) {

    }

    public String buildRoleLabel(androidx.media3.common.Format format) {
        int i = format.roleFlags;

        String a2;
        // Each role bit adds its own label through joinNonEmpty, so for example roleFlags 12 (bits
        // 4 and 8) gives two labels joined by the format string.
        if ((i & 2) != 0) {
            a2 = ((Resources) this.value).getString(2132017847);
        } else {
            a2 = "";
        }
        if ((i & 4) != 0) {
            a2 = joinNonEmpty(a2, ((Resources) this.value).getString(2132017850));
        }
        if ((i & 8) != 0) {
            a2 = joinNonEmpty(a2, ((Resources) this.value).getString(2132017849));
        }
        // 1088 is the 1024 and 64 bits together, so either bit adds the last label.
        return (i & 1088) != 0 ? joinNonEmpty(a2, ((Resources) this.value).getString(2132017848)) : a2;
    }

    public d_2(Object val, int kind) {
       this.kind = kind;
       this.value = val;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Kind 3 expects a RewardedAdHolder and calls its handler; every other kind expects
        // AdCallbacks and calls onReward.
        switch (kind) {
            case 3: {
                ((RewardedAdHolder) value).handler.onUserEarnedReward();
                break;
            }
            default: {
                Log.d("mixad", "admob Ad onUserEarnedReward.");
                AdCallbacks callback = (AdCallbacks) value;
                callback.onReward();
            }
        }

    }

        /**
         * The language becomes its display name in the display locale with the first letter
         * upper-cased, and an empty or "und" language gives "". That name is joined with the role
         * label, and format.label is used only when both are empty.
         */
        public String buildTrackLabel(androidx.media3.common.Format format) {
            String d;
            String languageTag = format.language;
            if (!TextUtils.isEmpty(languageTag) && !"und".equals(languageTag)) {
                Locale forLanguageTag = Locale.forLanguageTag(languageTag);
                Locale displayLocale;
                // On API 24 and above the locale for displaying text is used rather than the
                // general default.
                if (Util.SDK_INT >= 24) {
                    displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
                } else {
                    displayLocale = Locale.getDefault();
                }
                d = forLanguageTag.getDisplayName(displayLocale);
                if (!TextUtils.isEmpty(d)) {
                    try {
                        // Splitting at a code point offset keeps a surrogate pair whole when the
                        // first character lies outside the basic plane; if splitting fails, the
                        // name is kept unchanged.
                        int firstCharLength = d.offsetByCodePoints(0, 1);
                        d = d.substring(0, firstCharLength).toUpperCase(displayLocale) + d.substring(firstCharLength);
                    } catch (IndexOutOfBoundsException unused) {
                    }
                } else {
                    d = "";
                }

            } else {
                d = "";
            }

            String a2 = joinNonEmpty(d, buildRoleLabel(format));
            if (TextUtils.isEmpty(a2)) {
                a2 = !TextUtils.isEmpty(format.label) ? format.label : "";
            }
            return a2;
        }

    @Override
    public String getTrackName(androidx.media3.common.Format format) {
        return buildTrackDescription(format);
    }

    /**
     * value must be Resources. When the MIME type gives no track type, the codecs are tried first,
     * then width or height (taken as video, 2), then channels or sample rate (taken as audio, 1).
     * The label is built from the parts that match the chosen type.
     */
    public String buildTrackDescription(androidx.media3.common.Format format) {
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        int channelCount = format.channelCount;
        int height = format.height;
        int width = format.width;
        if (trackType == -1) {
            String codecs = format.codecs;
            if (MimeTypes.getVideoMediaMimeType(codecs) != null) {
                trackType = 2;
            } else if (MimeTypes.getAudioMediaMimeType(codecs) != null) {
                trackType = 1;
            } else if (width != -1 || height != -1) {
                trackType = 2;
            } else if (channelCount != -1 || format.sampleRate != -1) {
                trackType = 1;
            } else {
                trackType = -1;
            }
        }
        Resources resources = (Resources) value;
        String str = "";
        int bitrate = format.bitrate;
        String label;
        if (trackType == 2) {
            String roleLabel = buildRoleLabel(format);
            String dimensions;
            if (width != -1 && height != -1) {
                dimensions = resources.getString(2132017846, new Object[]{Integer.valueOf(width), Integer.valueOf(height)});
            } else {
                dimensions = "";
            }
            // The bitrate is turned from bits per second into megabits, so 2,500,000 is formatted
            // from 2.5.
            String bitrateText = bitrate != -1
                    ? resources.getString(2132017844, new Object[]{Float.valueOf(((float) bitrate) / 1000000.0f)})
                    : str;
            label = joinNonEmpty(roleLabel, dimensions, bitrateText);
        } else if (trackType == 1) {
            String trackLabel = buildTrackLabel(format);
            // channel layout: mono, stereo, surround 5.1 / 7.1, or generic
            String channels;
            // Counts below 1 add no channel text; 1, 2, 6 or 7, and 8 each get their own string,
            // and every other count gets the generic one.
            if (channelCount == -1 || channelCount < 1) {
                channels = "";
            } else if (channelCount == 1) {
                channels = resources.getString(2132017845);
            } else if (channelCount == 2) {
                channels = resources.getString(2132017856);
            } else if (channelCount == 6 || channelCount == 7) {
                channels = resources.getString(2132017858);
            } else if (channelCount != 8) {
                channels = resources.getString(2132017857);
            } else {
                channels = resources.getString(2132017859);
            }
            String bitrateText = bitrate != -1
                    ? resources.getString(2132017844, new Object[]{Float.valueOf(((float) bitrate) / 1000000.0f)})
                    : str;
            label = joinNonEmpty(trackLabel, channels, bitrateText);
        } else {
            label = buildTrackLabel(format);
        }
        // If every part came out empty, the label falls back to the raw language inside a format
        // string, or to a fixed string when there is no language.
        if (label.length() != 0) {
            return label;
        }

        String language = format.language;
        if (language != null && !language.trim().isEmpty()) {
            return resources.getString(2132017861, new Object[]{language});
        } else {
            return resources.getString(2132017860);
        }
    }

}
