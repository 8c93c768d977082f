// Stand-in for the AppLovin SDK's ad view controller (shrunk name com.applovin.impl.adview.a_2): the touch, web view and ad it last received.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

public class a_2 {
    public MotionEvent lastTouch;
    public WebView webView;
    public AppLovinAd ad;

    public static void a(a_2 controller, MotionEvent event) {
        controller.lastTouch = event;
    }

    public static void t(a_2 controller, WebView webView) {
        controller.webView = webView;
    }

    public static void o(a_2 controller, String url, String data) {
        // The SDK does not run here: nothing is loaded.
        android.util.Log.d("stand-in", "adview.a_2.o " + url);
    }

    public static void p(a_2 controller, AppLovinAd ad) {
        controller.ad = ad;
    }
}
