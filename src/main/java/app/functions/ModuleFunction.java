/*
 * Maps one input object to a result through NullableFunction, choosing among three conversions by
 * the kind fixed at construction.
 */
package app.functions;

import com.smaato.sdk.core.framework.BaseModuleInterface;
import com.smaato.sdk.core.util.fi.NullableFunction;
import com.smaato.sdk.video.vast.buildlight.WrapperResolver;
import com.smaato.sdk.video.vast.parser.ParseError;

public final class ModuleFunction implements NullableFunction {
    /** Selects which function apply() performs. */
    public final int kind;

    public ModuleFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 reads moduleDiRegistry from the module, kind 1 defers to NullableFunction.a, and
     * every other kind, negatives included, casts the input to ParseError for WrapperResolver.c.
     */
    @Override // com.smaato.sdk.core.util.fi.NullableFunction
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((BaseModuleInterface) obj).moduleDiRegistry();
            case 1:
                return NullableFunction.a(obj);
            default:
                return WrapperResolver.c((ParseError) obj);
        }
    }
}
