// Stand-in for Google's native ad templates (com.google.android.ads.nativetemplates.TemplateView): shows an AdMob native ad as a plain "Ad" placeholder with its headline, in a NativeAdView as the real template does.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class TemplateView extends FrameLayout {
    private final TextView label;
    private final NativeAdView adView;
    private NativeTemplateStyle styles;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setText("Ad");
        adView = new NativeAdView(context);
        adView.addView(label);
        adView.setHeadlineView(label);
        addView(adView);
    }

    public void setStyles(NativeTemplateStyle styles) {
        // Kept but never applied, where the real template restyles its views from it.
        this.styles = styles;
    }

    public void setNativeAd(NativeAd nativeAd) {
        String headline = nativeAd == null ? null : nativeAd.getHeadline();
        // Only the headline is shown, as "Ad: " plus the headline or plain "Ad" without one; the
        // real template also fills body, icon and call to action.
        label.setText(headline == null ? "Ad" : "Ad: " + headline);
        adView.setNativeAd(nativeAd);
    }
}
