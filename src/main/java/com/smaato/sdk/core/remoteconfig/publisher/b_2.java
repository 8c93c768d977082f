package com.smaato.sdk.core.remoteconfig.publisher;

import music.tzh.zzyy.weezer.R;
import java.util.Locale;

import app.config.RemoteConfig;

/**
 * R8-merged app class with two roles. Built with (a, b, c, kind) it is a view-binding holder whose three views sit
 * in u, v and w. The shared instance from {@link #l()} is the locale holder for web requests: the country the geo
 * lookup found ({@link #n()}, sent as gl), the localization ({@link #m()}, language as hl) and, in v, the public
 * address the lookup reported.
 */
public final class b_2 implements com.anythink.nativead.api.ATNativeNetworkListener {

    private static b_2 instance;

    public final int kind;
    public Object u;
    public Object v;
    public Object w;

    /** Country code found by the geo lookup; until then the device locale's. */
    private String country;
    private RemoteConfig localization;

    public b_2(Object u, Object v, Object w, int kind) {
        this.u = u;
        this.v = v;
        this.w = w;
        this.kind = kind;
    }

    /**
     * The verify playlist row binding (app/ui2/MusicSetAdapter, kind 12): root, the cover in u, the
     * title in w and the subtitle in v.
     */
    public b_2(android.view.View root, Object u, Object w, Object v) {
        this.u = u;
        this.v = v;
        this.w = w;
        this.kind = 12;
    }

    /**
     * A search result section row (app/callback/SearchSectionAdapter, layout R.layout.search_youtube_item): the footer
     * (footer_layout) in u, the list container (recycle_container) in v and the section title (songs_title)
     * in w; the "more" text and the list are held by the row itself.
     */
    public b_2(android.view.View root, Object footer, Object container, Object more, Object list, Object title) {
        this.u = footer;
        this.v = container;
        this.w = title;
        this.kind = 19;
    }

    private b_2() {
        this.kind = 0;
    }

    /**
     * TopOn native load listener of a PriorityAdLoader (premium2): u the loader's topon.AdContainer, w the
     * placement id, v the PriorityAdLoader (ads.callback.NativeAdListener reads it there).
     */
    public b_2(Object u, Object w, Object v) {
        this.u = u;
        this.v = v;
        this.w = w;
        this.kind = 15;
    }

    @Override
    public void onNativeAdLoaded() {
        ads.callback.PriorityAdLoader loader = (ads.callback.PriorityAdLoader) this.v;
        com.anythink.nativead.api.NativeAd ad = ((com.anythink.nativead.api.ATNative) ((topon.AdContainer) this.u).nativeAd).getNativeAd();
        android.util.Log.i("mixad", "topon NativeAd onNativeAdLoaded " + this.w);
        if (ad == null) {
            loader.onFailed(0);
            return;
        }
        ad.setNativeEventListener(new ads.callback.NativeAdListener(this));
        loader.onLoaded(ad);
    }

    @Override
    public void onNativeAdLoadFail(com.anythink.core.api.AdError error) {
        android.util.Log.i("mixad", "topon NativeAd onNativeAdLoadFail " + error.getFullErrorInfo());
        ((ads.callback.PriorityAdLoader) this.v).onFailed(0);
    }

    /** The settings-request role (publisher.d_2.applyHeaders): the request headers p() sets. */
    public final java.util.Map<String, String> headers = new java.util.HashMap<>();

    /** Sets one request header. */
    public b_2 p(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** A settings request (app.tasks2.TaskCallable kind 1): the URL in u and its query parameters in v. */
    public b_2(String url, java.util.Map<?, ?> queryParams) {
        this.u = url;
        this.v = queryParams;
        this.kind = 0;
    }

    /** Sends the settings request as a GET with the query parameters and headers set; returns status and body. */
    public network.HttpResult e() throws java.io.IOException {
        okhttp3.HttpUrl.Builder url = okhttp3.HttpUrl.get((String) this.u).newBuilder();
        if (this.v != null) {
            for (java.util.Map.Entry<?, ?> entry : ((java.util.Map<?, ?>) this.v).entrySet()) {
                url.addQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(url.build()).get();
        for (java.util.Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(adapter.ServerOverride.rewrite(request.build())).execute()) {
            return new network.HttpResult(response.code(), response.body() != null ? response.body().string() : null);
        }
    }

    public static synchronized b_2 l() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** The localization requests are made for; its country follows {@link #n()}. */
    public synchronized RemoteConfig m() {
        if (localization == null) {
            localization = new RemoteConfig(Locale.getDefault().getLanguage(), n());
        }
        return localization;
    }

    /** The country code requests are made for (upper case, may be empty when nothing is known). */
    public synchronized String n() {
        if (country == null || country.isEmpty()) {
            return Locale.getDefault().getCountry();
        }
        return country;
    }

    /** Keeps the country the geo lookup answered; blank answers leave the current one. */
    public synchronized void setCountry(String code) {
        if (code == null || code.trim().isEmpty()) {
            return;
        }
        country = code.trim().toUpperCase(Locale.ROOT);
        if (localization != null) {
            localization.countryCode = country;
        }
    }
}
