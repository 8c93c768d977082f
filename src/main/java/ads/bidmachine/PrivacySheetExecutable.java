/*
 * Applies stored PrivacySheetParams to the object passed to execute, implementing both the
 * io.bidmachine.util and io.bidmachine Executable interfaces. With kind 0 the target is treated as
 * an AdView and passed to AdView.a_2.a. Kinds 1 to 3, and any other value, treat it as a Context
 * and call the b_2, d_2, c_2 or e_2 helper in the adaptiverendering and mraid packages.
 */
package ads.bidmachine;

import android.content.Context;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.Executable;

public final class PrivacySheetExecutable implements Executable, io.bidmachine.Executable {
    public final int kind;
    public final PrivacySheetParams params;

    public PrivacySheetExecutable(PrivacySheetParams isEnabled, int taskKind) {
        this.kind = taskKind;
        this.params = isEnabled;
    }

    @Override
    public final void execute(Object target) {
        switch (kind) {
            // The target's runtime type must match the kind. For example, passing a non-Context
            // target with kind 1 makes the cast throw ClassCastException.
            case 0: {
                PrivacySheetParams params = this.params;
                AdView.a_2.a((AdView) target, params);
                return;
            }
            case 1:
                io.bidmachine.ads.networks.adaptiverendering.b_2.a(params, (Context) target);
                return;
            case 2:
                io.bidmachine.ads.networks.adaptiverendering.d_2.a(params, (Context) target);
                return;
            case 3:
                io.bidmachine.ads.networks.mraid.c_2.b(params, (Context) target);
                return;
            default:
                io.bidmachine.ads.networks.mraid.e_2.b(params, (Context) target);
                return;
        }
    }
}
