/*
 * Lifecycle observer that shuts down a NativeAdViewModel's ad tracking and timer when the observed
 * lifecycle is destroyed.
 */
package ads.smaato;

import callbacks.RendererCallback;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.nativead.NativeAdRenderer;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;

public final class NativeAdLifecycleObserver implements Lifecycle.Observer {
    public final NativeAdViewModel viewModel;

    public NativeAdLifecycleObserver(NativeAdViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void onDestroy(Lifecycle owner) {
        NativeAdViewModel vm = viewModel;
        vm.nativeAdRepository.stopOMTracking(vm.omViewabilityTracker);
        Objects.onNotNull(vm.nativeAdRendererRef.get(), new RendererCallback(this, 3));
        vm.stopTTLTimer();
    }
}
