package app.error;

public final class SilentErrorHandler extends RetryableErrorHandler {
    @Override
    public final boolean handleErrorSilently(Throwable t) {
        // Returns false for every throwable, so this handler never handles one silently.
        return false;
    }

    public SilentErrorHandler(TaskHandle upstream) {
        super(upstream);
    }
}
