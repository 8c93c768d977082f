package sequences;

import functions.UnaryFunction;

/**
 * Returns TRUE only for null input, boxed because UnaryFunction returns Object.
 */
public final class NullCheckPredicate implements UnaryFunction {

    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj == null);
    }
}
