/*
 * Forwards a loaded ad to SearchFragment.showNativeAd; kind is stored but does not change what
 * onLoaded does.
 */
package search;

import ads.callback.AdCallbacks;

/**
 * The search screen's page banner callbacks (kind 0: waiting on a load already running; 1 and 2: a load this
 * screen started): a loaded ad is placed in the history panel while the screen is shown.
 */
public final class AdListener2 extends AdCallbacks {
    public final SearchFragment fragment;
    public final int kind;

    public AdListener2(SearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onLoaded(Object ad) {
        // The ad can arrive after the fragment was detached or its view destroyed; it is then
        // dropped rather than touching a null binding.
        if (fragment.isAdded() && fragment.binding != null) {
            fragment.showNativeAd(ad);
        }
    }
}
