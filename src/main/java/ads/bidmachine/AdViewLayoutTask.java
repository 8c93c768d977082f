/*
 * Implements the renderer's l_2 callback. When onRun is called, it applies a static method to the
 * stored FrameLayout: AdView.k for kind 0 and f_2.e for any other kind.
 */
package ads.bidmachine;

import android.widget.FrameLayout;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.l_2;

public final class AdViewLayoutTask implements l_2 {
    public final int kind;
    public final FrameLayout view; // an AdView for kind 0, otherwise an io.bidmachine.rendering.internal.view.f_2

    public AdViewLayoutTask(FrameLayout frameLayout, int taskKind) {
        this.kind = taskKind;
        this.view = frameLayout;
    }

    @Override
    public final void onRun() {
        switch (kind) {
            case 0:
                AdView.k((AdView) view);
                break;
            default:
                // If a view that isn't an f_2 is paired with a non-zero kind, this cast throws
                // ClassCastException.
                io.bidmachine.rendering.internal.view.f_2.e((io.bidmachine.rendering.internal.view.f_2) view);
                break;
        }
    }
}
