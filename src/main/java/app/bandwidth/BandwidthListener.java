/*
 * Forwards network-type change callbacks to one of two bandwidth meters, so one listener class can
 * serve both meter types.
 */
package app.bandwidth;

import io.bidmachine.media3.common.util.NetworkTypeObserver;
import io.bidmachine.media3.exoplayer.upstream.DefaultBandwidthMeter;
import io.bidmachine.media3.exoplayer.upstream.experimental.ExperimentalBandwidthMeter;

public final class BandwidthListener implements NetworkTypeObserver.Listener {

    public final Object instance;
    public final int kind;

    public BandwidthListener(Object obj, int i) {
        this.kind = i;
        this.instance = obj;
    }

    @Override
    public final void onNetworkTypeChanged(int i) {
        // Kind 0 routes to the experimental meter and any other value to the default meter;
        // instance must match the chosen type or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ExperimentalBandwidthMeter.a((ExperimentalBandwidthMeter) this.instance, i);
                return;
            default:
                DefaultBandwidthMeter.a((DefaultBandwidthMeter) this.instance, i);
                return;
        }
    }
}
