/*
 * Runnable that passes the stored Error together with its AdView to a static AdView method: kind 0
 * selects v, and every other kind selects w.
 */
package ads.bidmachine;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.model.Error;

public final class AdViewErrorTask implements Runnable {
    public final int kind;
    public final Error error;
    public final AdView view;

    /**
     * The arguments come as view, error and then kind. Nothing here checks either reference for
     * null.
     */
    public AdViewErrorTask(AdView adView, Error taskError, int taskKind) {
        this.kind = taskKind;
        this.view = adView;
        this.error = taskError;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AdView.v(view, error);
                break;
            default:
                AdView.w(view, error);
                break;
        }
    }
}
