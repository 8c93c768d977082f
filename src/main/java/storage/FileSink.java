/*
 * A caller reads the current timeout and count. After a failure it calls retry(), which either
 * advances to another attempt or throws RetryError, ending the request.
 */
package storage;

/**
 * The retry policy of a download request: the timeout of the current attempt, how many retries
 * were made, and retry(), which moves to the next attempt or throws once the retries are used up.
 */
public interface FileSink {
    int getCurrentTimeout();

    int getCurrentRetryCount();

    float getBackOffMultiplier();

    void retry() throws RetryError;

    /** Thrown by retry() when no attempt is left. */
    final class RetryError extends Exception {
        public RetryError() {
            super("Maximum retry exceeded");
        }
    }
}
