/*
 * Smaato Consumer that routes an accepted value into a NativeAdViewModel. With kind 0 the value is
 * treated as an AdResponse and passed to h; with any other kind it is treated as a Throwable and
 * passed to g.
 */
package ads.smaato;

import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;

public final class NativeAdConsumer implements Consumer {
    public final int kind;
    public final NativeAdViewModel model;

    public NativeAdConsumer(NativeAdViewModel nativeAdViewModel, int taskKind) {
        this.kind = taskKind;
        this.model = nativeAdViewModel;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                NativeAdViewModel.h(model, (AdResponse) value);
                break;
            default:
                NativeAdViewModel.g(model, (Throwable) value);
                break;
        }
    }
}
