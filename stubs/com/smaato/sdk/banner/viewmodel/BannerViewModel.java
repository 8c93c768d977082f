// Stand-in for the Smaato SDK's BannerViewModel; n() hands the banner view to a consumer.
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.util.fi.Consumer;

public class BannerViewModel {
    public static void n(Consumer<BannerView> consumer, BannerView view) {
        consumer.accept(view);
    }
}
