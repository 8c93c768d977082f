/*
 * Runnable that makes one static AdView call on the stored view, with kind choosing the method.
 * Each instance is fixed to a single call, so one class can stand for several AdView actions that
 * are handed to anything that runs a Runnable.
 */
package ads.bidmachine;

import io.bidmachine.rendering.ad.view.AdView;

public final class AdViewActionTask implements Runnable {
    public final int kind;
    public final AdView view;

    public AdViewActionTask(AdView receiver, int taskKind) {
        this.kind = taskKind;
        this.view = receiver;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AdView.l(view);
                break;
            case 1:
                AdView.u(view);
                break;
            case 2:
                AdView.q(view);
                break;
            case 3:
                AdView.m(view);
                break;
            case 4:
                AdView.t(view);
                break;
            case 5:
                AdView.s(view);
                break;
            // Any kind outside 0 to 5, negative values included, falls through to AdView.o.
            default:
                AdView.o(view);
                break;
        }
    }
}
