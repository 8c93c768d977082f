/*
 * l_2 callback whose onRun hands the stored AdView and f_2 pair to AdView.r when kind is 0, and to
 * AdView.x for every other kind.
 */
package ads.bidmachine;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.l_2;

public final class AdViewTask implements l_2 {
    public final int kind;
    public final AdView view;
    public final io.bidmachine.rendering.internal.view.f_2 callback;

    /**
     * Both references are kept exactly as given. The pair is only used when onRun is invoked.
     */
    public AdViewTask(AdView adView, io.bidmachine.rendering.internal.view.f_2 viewCallback, int taskKind) {
        this.kind = taskKind;
        this.view = adView;
        this.callback = viewCallback;
    }

    @Override
    public final void onRun() {
        switch (kind) {
            case 0:
                AdView.r(view, callback);
                break;
            default:
                AdView.x(view, callback);
                break;
        }
    }
}
