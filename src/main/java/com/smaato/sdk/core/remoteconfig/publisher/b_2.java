package com.smaato.sdk.core.remoteconfig.publisher;

import java.util.Locale;

import app.config.RemoteConfig;

/**
 * R8-merged app class with two roles. Built with (a, b, c, kind) it is a view-binding holder whose three views sit
 * in u, v and w. The shared instance from {@link #l()} is the locale holder for web requests: the country the geo
 * lookup found ({@link #n()}, sent as gl), the localization ({@link #m()}, language as hl) and, in v, the public
 * address the lookup reported.
 */
public final class b_2 {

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

    private b_2() {
        this.kind = 0;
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
