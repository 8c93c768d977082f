package result.launcher;

/**
 * Receives a result delivered for a registered key.
 */
public interface ResultCallback extends androidx.activity.result.ActivityResultCallback {
    void deliver(final Object result);

    /** The activity-result API delivers here; the result goes to deliver. */
    @Override
    default void onActivityResult(Object result) {
        deliver(result);
    }
}
