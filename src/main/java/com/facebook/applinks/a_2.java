/*
 * One class fills several unrelated roles, chosen by its kind and by the constructor that built
 * it. It can hold three views or objects in u_3, v and w, act as a download stream-lookup
 * callback, build a transport context, or listen for ad revenue. The callbacks cast u_3, v and w
 * to the types their kind implies. An instance built for one kind and used as another throws a
 * ClassCastException. The static b and d do not depend on any instance.
 */
package com.facebook.applinks;

import music.tzh.zzyy.weezer.R;

/**
 * R8-merged app class placed in the Facebook package (not a Facebook SDK class). Built with
 * (root, first, second, flag, kind) it is a view-binding holder: SplashActi's binding (kind 12:
 * the ConstraintLayout root in u_3, the ContentLoadingProgressBar in v, the TextView in w) and the
 * header holders that other screens read u_3 / v / w from. Other roles of the merged class are added
 * by the areas whose callers need them.
 */
public class a_2 implements app.callback.ResultCallback, com.google.android.gms.ads.OnPaidEventListener {
    /**
     * Set once at construction; it tells callers which role this instance plays.
     */
    public final int kind;
    public Object u_3;
    public Object v;
    public Object w;
    /**
     * It is only stored; no member shown here reads it.
     */
    public boolean x;

    public a_2(Object root, Object first, Object second, boolean flag, int kind) {
        this.u_3 = root;
        this.v = first;
        this.w = second;
        this.x = flag;
        this.kind = kind;
    }

    /**
     * Kind 17, DownloadService.loadStreamInfo's result: u_3 the DownloadService, v the track (MusicData),
     * w its DownloadInfo row. A fresh address restarts the download; no address fails it.
     */
    public a_2(Object service, Object track, Object info, int kind) {
        this(service, track, info, false, kind);
    }

    /**
     * A builder role with empty fields. Kind 18: media3 RequestMetadata builder (u_3 the media URI, v the search
     * query, w the extras). Kind 19: data-transport TransportContext builder (u_3 the backend name, v the extras
     * bytes, w the priority); t sets the backend name and h builds the context.
     */
    public a_2(int kind, boolean flag) {
        // u_3, v and w start null, so h fails until t has set the backend name and w holds a
        // priority.
        this.kind = kind;
        this.x = flag;
    }

    public a_2 t(String backendName) {
        // A null name is rejected here, so the error shows up at the setter rather than later in
        // h.
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.u_3 = backendName;
        return this;
    }

    public transport.TransportContext h() {
        // Every missing required field is listed. With both unset the message is "Missing required
        // properties: backendName priority". The extras in v may stay null.
        String missing = (this.u_3 == null ? " backendName" : "") + (this.w == null ? " priority" : "");
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new transport.TransportContext((String) this.u_3, (byte[]) this.v, (priority.PriorityMapping) this.w);
    }

    @Override
    public void onSuccess(Object result) {
        music.tzh.zzyy.weezer.bean.keep.MusicData track = (music.tzh.zzyy.weezer.bean.keep.MusicData) this.v;
        // An address without a lifetime would be fetched again at once, so it counts as a failure.
        if (!stream.StreamInfoCallback.applyStream(track, result) || app.music.player.PlayManager.isUrlExpired(track)) {
            onError(new IllegalStateException("no stream for " + track.getId()));
            return;
        }
        ((music.tzh.zzyy.weezer.download.DownloadService) this.u_3).startRealDownload(track);
    }

    @Override
    public void onError(Throwable error) {
        music.tzh.zzyy.weezer.download.DownloadService service = (music.tzh.zzyy.weezer.download.DownloadService) this.u_3;
        music.tzh.zzyy.weezer.db.DownloadInfo info = (music.tzh.zzyy.weezer.db.DownloadInfo) this.w;
        android.util.Log.e("download", "loadDownloadStreamInfo failed " + info.pId, error);
        // -1 marks the row as failed. A null error message is stored as the text "null".
        info.status = -1;
        info.failReason = String.valueOf(error.getMessage());
        app.db.DbController.getInstance().updateDownload(info);
        // The service's current-download state is cleared before processQueue, so it picks the
        // next queued item instead of treating one as still running.
        service.downloading = false;
        service.currentDownloadId = 0;
        service.currentData = null;
        service.processQueue();
    }

    /**
     * The album page's play actions (album.AlbumDetailFragment): the included row in u_3, the shuffle button
     * (id R.id.player_random) in v and the play-all button (id R.id.play_all) in w.
     */
    /**
     * Facebook's deferred app link fetch from its server (merged here; DeferredTask kind 13 runs it): the Graph API
     * can't be reached here, so the handler is told there is no deferred link.
     */
    public static void b(android.content.Context context, String applicationId, com.google.android.material.button.f_2 handler) {
        // The answer is null and comes at once on the calling thread; f_2 ignores a null answer,
        // so no link is opened.
        handler.onDeferredAppLinkDataFetched(null);
    }

    /**
     * Both buttons are searched for anywhere under view. id keeps the last id looked up, so the
     * exception names the view that was missing.
     */
    public static a_2 d(android.view.View view) {
        int id = R.id.player_random;
        android.view.View shuffle = app.util2.AppHelpers.findViewByIdDeep(id, view);
        if (shuffle != null) {
            id = R.id.play_all;
            android.view.View play = app.util2.AppHelpers.findViewByIdDeep(id, view);
            if (play != null) {
                return new a_2(view, shuffle, play, false, 18);
            }
        }
        // Reached when either lookup finds nothing; getResourceName gives the full resource name
        // of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Kind 6 (premium2), AdManager2's AdMob banner: u_3 the AdManager2, v the position's PriorityAdLoader.
     * Revenue is reported only when the loaded adapter's response info is available.
     */
    @Override
    public void onPaidEvent(com.google.android.gms.ads.AdValue adValue) {
        // A null value is ignored and nothing is reported.
        if (adValue == null) {
            return;
        }
        ads.callback.AdManager2 holder = (ads.callback.AdManager2) this.u_3;
        android.util.Log.i("mixad", "admob onPaidEvent adValue.getValueMicros()= " + adValue.getValueMicros());
        com.google.android.gms.ads.AdapterResponseInfo info = holder.bannerAd.getResponseInfo().getLoadedAdapterResponseInfo();
        if (info != null) {
            ((ads.callback.PriorityAdLoader) this.v).reportAdRevenue("admob", info.getAdSourceName(), (double) adValue.getValueMicros(),
                    adValue.getCurrencyCode(), adValue.getPrecisionType(), "banner", "24.4.0");
        }
    }
}
