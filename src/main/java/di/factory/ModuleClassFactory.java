/*
 * Implements Smaato's ClassFactory by choosing one static provider method from the index fixed at
 * construction and passing the DiConstructor to it. Indices 0 to 2 call
 * RewardedAdsModuleInterface, 3 to 16 call RichMediaLightModuleInterface, 17 to 26 call
 * DiDataCollectorLayer, and 27 and 28 call DiDns. Any other index, including negative ones, falls
 * through to DiDns.a. Each get call invokes the chosen method again, and this class caches
 * nothing.
 */
package di.factory;

import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;

public final class ModuleClassFactory implements ClassFactory {
    /**
     * Chooses the branch in get. It is not range-checked, so out-of-range values reach the default
     * case.
     */
    public final int index;

    public ModuleClassFactory(final int n) {
        this.index = n;
    }

    @Override
    public final Object get(final DiConstructor diConstructor) {
        // Example: an index of 12 returns RichMediaLightModuleInterface.a(diConstructor), while an
        // index of 40 or -1 returns DiDns.a(diConstructor).
        switch (this.index) {
            case 0: {
                return RewardedAdsModuleInterface.a(diConstructor);
            }
            case 1: {
                return RewardedAdsModuleInterface.b(diConstructor);
            }
            case 2: {
                return RewardedAdsModuleInterface.d(diConstructor);
            }
            case 3: {
                return RichMediaLightModuleInterface.n(diConstructor);
            }
            case 4: {
                return RichMediaLightModuleInterface.g(diConstructor);
            }
            case 5: {
                return RichMediaLightModuleInterface.j(diConstructor);
            }
            case 6: {
                return RichMediaLightModuleInterface.p(diConstructor);
            }
            case 7: {
                return RichMediaLightModuleInterface.t(diConstructor);
            }
            case 8: {
                return RichMediaLightModuleInterface.b(diConstructor);
            }
            case 9: {
                return RichMediaLightModuleInterface.c(diConstructor);
            }
            case 10: {
                return RichMediaLightModuleInterface.k(diConstructor);
            }
            case 11: {
                return RichMediaLightModuleInterface.h(diConstructor);
            }
            case 12: {
                return RichMediaLightModuleInterface.a(diConstructor);
            }
            case 13: {
                return RichMediaLightModuleInterface.f(diConstructor);
            }
            case 14: {
                return RichMediaLightModuleInterface.q(diConstructor);
            }
            case 15: {
                return RichMediaLightModuleInterface.e(diConstructor);
            }
            case 16: {
                return RichMediaLightModuleInterface.v(diConstructor);
            }
            case 17: {
                return DiDataCollectorLayer.i(diConstructor);
            }
            case 18: {
                return DiDataCollectorLayer.e(diConstructor);
            }
            case 19: {
                return DiDataCollectorLayer.g(diConstructor);
            }
            case 20: {
                return DiDataCollectorLayer.k(diConstructor);
            }
            case 21: {
                return DiDataCollectorLayer.b(diConstructor);
            }
            case 22: {
                return DiDataCollectorLayer.h(diConstructor);
            }
            case 23: {
                return DiDataCollectorLayer.d(diConstructor);
            }
            case 24: {
                return DiDataCollectorLayer.f(diConstructor);
            }
            case 25: {
                return DiDataCollectorLayer.c(diConstructor);
            }
            case 26: {
                return DiDataCollectorLayer.j(diConstructor);
            }
            case 27: {
                return DiDns.e(diConstructor);
            }
            case 28: {
                return DiDns.b(diConstructor);
            }
            default: {
                return DiDns.a(diConstructor);
            }
        }
    }
}
