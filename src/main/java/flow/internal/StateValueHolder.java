package flow.internal;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * A SharedFlow that also exposes its current value on demand.
 */
public interface StateValueHolder extends SharedFlow {
    Object getValue();
}
