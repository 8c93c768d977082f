/*
 * Supplies objects to the dependency-injection container. The kind fixed at construction picks
 * which of three static methods of RichMediaLightModuleInterface builds the object from the given
 * DiConstructor: 0 chooses d, 1 chooses s, and every other value chooses r.
 */
package richmedia.di;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;

public final class DiClassFactory implements ClassFactory {
    public final int kind;
    public final RichMediaLightModuleInterface module;

    public DiClassFactory(RichMediaLightModuleInterface m, int kind) {
        this.kind = kind;
        this.module = m;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.kind) {
            case 0:
                return RichMediaLightModuleInterface.d(this.module, diConstructor);
            case 1:
                return RichMediaLightModuleInterface.s(this.module, diConstructor);
            default:
                return RichMediaLightModuleInterface.r(this.module, diConstructor);
        }
    }
}
