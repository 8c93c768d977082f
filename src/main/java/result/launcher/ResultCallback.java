package result.launcher;

/**
 * Receives a result delivered for a registered key.
 */
public interface ResultCallback {
    void deliver(final Object result);
}
