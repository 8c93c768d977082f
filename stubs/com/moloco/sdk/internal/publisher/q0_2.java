// Stand-in for the Moloco SDK (shrunk name com.moloco.sdk.internal.publisher.q0_2): the AdShowListener tracker, which forwards show results to the publisher's listener.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.internal.t_2;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdError;

public class q0_2 {
    public final AdShowListener listener;

    public q0_2(AdShowListener listener, Object appLifecycleTracker, Object userEventBuilder, Object onShow, Object onClick,
            Object sdkEventUrlTracker, Object urlTracker, Object adFormatType) {
        this.listener = listener;
    }

    /** Show failed. */
    public void a(t_2 error) {
        if (listener != null) {
            listener.onAdShowFailed(new MolocoAdError(error == null ? null : error.a));
        }
    }

    /** Show succeeded. */
    public void c(MolocoAd ad) {
        if (listener != null) {
            listener.onAdShowSuccess(ad);
        }
    }
}
