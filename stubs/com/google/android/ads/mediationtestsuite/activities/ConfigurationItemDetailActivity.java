// Stand-in for the Google Mobile Ads mediation test suite's configuration detail screen (shrunk names): the checked rows (y), the two toolbars (w, x) and the list adapter (z).
package com.google.android.ads.mediationtestsuite.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

import app.adtest.ui.CheckableItem;

/**
 * A plain holder of these fields here, not an activity like the test suite's detail screen.
 */
public class ConfigurationItemDetailActivity {
    public final HashSet<CheckableItem> y = new HashSet<>();
    public View w;
    public View x;
    public RecyclerView.Adapter<?> z;

    /** Shows the first toolbar and hides the second. */
    public static void f(View shown, View hidden) {
        shown.setVisibility(View.VISIBLE);
        hidden.setVisibility(View.GONE);
    }
}
