/*
 * Passes a DiRegistry, together with the stored module, to one of two static methods of
 * RichMediaLightModuleInterface: kind 0 calls o, and every other kind calls l. Each call receives
 * the argument cast to DiRegistry, so any other object throws ClassCastException.
 */
package richmedia.di;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;

public final class DiRegistryConsumer implements Consumer {
    public final int kind;
    public final RichMediaLightModuleInterface module;

    public DiRegistryConsumer(RichMediaLightModuleInterface m, int kind) {
        this.kind = kind;
        this.module = m;
    }

    @Override
    public final void accept(Object diRegistry) {
        switch (this.kind) {
            case 0:
                RichMediaLightModuleInterface.o(this.module, (DiRegistry) diRegistry);
                return;
            default:
                RichMediaLightModuleInterface.l(this.module, (DiRegistry) diRegistry);
                return;
        }
    }
}
