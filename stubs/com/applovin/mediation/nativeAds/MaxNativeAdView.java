// Stand-in for AppLovin MAX (com.applovin): MaxNativeAdView — inflates the binder's layout; render fills the asset views with the placeholder.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        if (binder != null && binder.layoutResourceId != 0) {
            LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        }
    }

    /** Without a binder, the view is a plain placeholder saying "Ad". */
    public MaxNativeAdView(Context context) {
        super(context);
        this.binder = null;
    }

    void render(MaxNativeAd ad, Runnable onClicked) {
        if (binder == null) {
            removeAllViews();
            addView(adstandin.PlaceholderAd.view(getContext(), onClicked));
            return;
        }
        // Only the title, body, call-to-action and icon are filled here. The media and options
        // containers stay empty, while the SDK places the ad's media view and its options view in
        // them.
        setText(binder.titleTextViewId, ad.getTitle(), onClicked);
        setText(binder.bodyTextViewId, ad.getBody(), onClicked);
        setText(binder.callToActionButtonId, ad.getCallToAction(), onClicked);
        View icon = binder.iconImageViewId != 0 ? findViewById(binder.iconImageViewId) : null;
        if (icon instanceof ImageView) {
            ((ImageView) icon).setImageDrawable(ad.getIcon().getDrawable());
        }
    }

    private void setText(int id, String text, Runnable onClicked) {
        View view = id != 0 ? findViewById(id) : null;
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        if (view != null) {
            view.setOnClickListener(v -> onClicked.run());
        }
    }
}
