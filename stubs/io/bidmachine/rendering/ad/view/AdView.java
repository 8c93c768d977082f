// Stand-in for BidMachine rendering's AdView (io.bidmachine.rendering.ad.view.AdView) and the static event hooks its posted tasks call; a BidMachine ad never renders here, so each hook only logs.
package io.bidmachine.rendering.ad.view;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import io.bidmachine.rendering.internal.view.f_2;
import io.bidmachine.rendering.model.Error;
import io.bidmachine.rendering.model.PrivacySheetParams;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    private static void event(String name) {
        Log.d("BidMachine", "AdView " + name);
    }

    public static void k(AdView view) { view.requestLayout(); }
    public static void l(AdView view) { event("loaded"); }
    public static void m(AdView view) { event("shown"); }
    public static void o(AdView view) { event("closed"); }
    public static void q(AdView view) { event("clicked"); }
    public static void s(AdView view) { event("expired"); }
    public static void t(AdView view) { event("impression"); }
    public static void u(AdView view) { event("finished"); }
    public static void v(AdView view, Error error) { event("load failed: " + error); }
    public static void w(AdView view, Error error) { event("show failed: " + error); }
    public static void r(AdView view, f_2 container) { event("container attached"); }
    public static void x(AdView view, f_2 container) { event("container detached"); }

    /** Privacy sheet hook. */
    public static final class a_2 {
        public static void a(AdView view, PrivacySheetParams params) {
            event("privacy sheet " + (params != null && params.enabled));
        }
    }

    /** Privacy sheet hook called from posted tasks. */
    public static void n(AdView view, PrivacySheetParams params) {
        a_2.a(view, params);
    }
}
