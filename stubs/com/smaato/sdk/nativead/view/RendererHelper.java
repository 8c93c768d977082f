// Stand-in for the Smaato SDK's native RendererHelper; a() puts the rich media view into its frame.
package com.smaato.sdk.nativead.view;

import android.widget.FrameLayout;

import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class RendererHelper {
    private RendererHelper() {
    }

    public static void a(FrameLayout frame, RichMediaAdContentView view) {
        frame.removeAllViews();
        frame.addView(view);
    }
}
