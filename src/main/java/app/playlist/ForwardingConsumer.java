/*
 * Ad callback that passes each loaded object to its PlaylistFragment's showNativeAd; the action
 * code only selects among switch branches that all make that same call.
 */
package app.playlist;

import ads.callback.AdCallbacks;

public final class ForwardingConsumer extends AdCallbacks {

    @Override
    public final void onLoaded(Object obj) {
        switch (action) {
            case 0:
                this.delegate.showNativeAd(obj);
                return;
            case 1:
                this.delegate.showNativeAd(obj);
                return;
            default:
                this.delegate.showNativeAd(obj);
                return;
        }
    }

    public ForwardingConsumer(PlaylistFragment fragment, int i) {
        super();
        this.action = i;
        this.delegate = fragment;
    }

    public final int action;
    public final PlaylistFragment delegate;
}
