/*
 * WebView client that logs page events, records one analytics event the first time a page reaches
 * full progress, and forwards results to an optional MultiTypeCallback. A finished page passes its
 * URL to onSuccess, and a load error calls onError with null. Decisions about loading a URL are
 * left to the default WebViewClient.
 */
package app.ui3;

import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.callback.MultiTypeCallback;

import analytics.Analytics;

public final class AdWebViewClient extends WebViewClient {

    public MultiTypeCallback pageListener;
    public boolean pageLoaded;

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        Log.i("weezer_music", "onPageFinished。。。" + webView.getProgress());
        // report the page once, the first time it is fully loaded
        if (webView.getProgress() == 100 && !this.pageLoaded) {
            Analytics.logEvent("adwinWeb_show");
            // Nothing in this class clears pageLoaded, so later pages loaded through the same
            // client do not log the event again.
            this.pageLoaded = true;
        }
        // The listener is optional and null-checked; it receives every finished page, not only the
        // first one.
        MultiTypeCallback multiTypeCallback = this.pageListener;
        if (multiTypeCallback != null) {
            multiTypeCallback.onSuccess(str);
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        Log.i("weezer_music", "onReceivedError。。。" + webResourceError.getDescription());
        // Any error the WebView reports for a request triggers onError; the error description goes
        // only to the log.
        MultiTypeCallback multiTypeCallback = this.pageListener;
        if (multiTypeCallback != null) {
            multiTypeCallback.onError(null);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Log.i("weezer_music", "shouldOverrideUrlLoading url = " + webResourceRequest.getUrl());
        // Logging only; the result comes from the default implementation.
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
