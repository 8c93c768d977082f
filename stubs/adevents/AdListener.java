// Stand-in for the app's R8 ad-callback lambda group (new AdListener(kind)) handed to AdManager.showPlayAd by TaskDispatcher kind 1; keeps AdCallbacks' default callbacks.
package adevents;

public class AdListener extends ads.callback.AdCallbacks {
    public final int kind;

    public AdListener(int kind) {
        this.kind = kind;
    }
}
