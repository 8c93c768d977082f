// Stand-in for the Smaato SDK's BannerView.
package com.smaato.sdk.banner.widget;

public class BannerView {
}
