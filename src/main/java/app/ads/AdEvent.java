/*
 * A callback object whose only state is the kind number. Nothing is overridden, so every event
 * gets AdCallbacks' own default behaviour whatever the kind.
 */
package app.ads;

import ads.callback.AdCallbacks;

/**
 * Ad callbacks passed to AdManager when an ad is shown (R8 lambda group; kind names the place that showed it).
 * The rows' download interstitials (kinds 17 to 29) need nothing after the ad: the
 * download has already started, so they keep AdCallbacks' defaults, as the older version's download-ad listeners did.
 */
public final class AdEvent extends AdCallbacks {

    public final int kind;

    public AdEvent(int kind) {
        this.kind = kind;
    }
}
