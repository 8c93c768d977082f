package sequences;

import kotlin.jvm.functions.Function1;

/**
 * Returns TRUE only for null input, boxed because Function1 returns Object.
 */
public final class NullCheckPredicate implements Function1 {

    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj == null);
    }
}
