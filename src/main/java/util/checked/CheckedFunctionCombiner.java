/*
 * Combines two checked functions into one. apply hands both functions and the input to a
 * CheckedFunctionUtils helper chosen by mode: b for mode 0, a for any other value.
 */
package util.checked;

import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;

public final class CheckedFunctionCombiner implements CheckedFunction {
    public final CheckedFunction first;
    public final CheckedFunction second;
    public final int mode;

    public CheckedFunctionCombiner(final CheckedFunction first, final CheckedFunction second, final int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(final Object o) throws Exception {
        // Any exception thrown by the chosen helper propagates unchanged to the caller.
        switch (mode) {
            case 0:
                return CheckedFunctionUtils.b(first, second, o);
            default:
                return CheckedFunctionUtils.a(first, second, o);
        }
    }
}
