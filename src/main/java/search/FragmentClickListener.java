/*
 * Each instance handles one kind. The switch has no default, so any other kind ignores the click.
 */
package search;

import android.view.View;

import analytics.Analytics;
import containers.AdContainer;

/**
 * The search screen's click listeners: kind 0 is the network panel's retry button, which runs the current query
 * again; kind 1 is the close icon over the page banner in the history panel, which hides the banner.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final SearchFragment fragment;
    public final int kind;

    public FragmentClickListener(SearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Runs the fragment's stored query again rather than the field's current text.
                SearchFragment.applyQuery(fragment, fragment.query);
                return;
            case 1:
                Analytics.logEvent("ad_close_pagebanner");
                ((AdContainer) fragment.binding.eighth).adFrame.setVisibility(View.GONE);
                return;
        }
    }
}
