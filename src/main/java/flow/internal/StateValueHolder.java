package flow.internal;

/**
 * A ValueSource that also exposes its current value on demand.
 */
public interface StateValueHolder extends ValueSource {
    Object getValue();
}
