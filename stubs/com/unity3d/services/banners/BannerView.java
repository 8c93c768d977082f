// Stand-in for Unity Ads' BannerView (com.unity3d.services.banners.BannerView): the container a SCAR banner's AdView is put in.
package com.unity3d.services.banners;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }
}
