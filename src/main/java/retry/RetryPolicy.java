/*
 * Tracks the retry state of one request: each call to retry changes the timeout and the retry
 * count, and the getters expose both through the FileSink interface.
 */
package retry;

import storage.FileSink;

/**
 * The default retry policy: attempts time out after 5000 ms, each retry grows the timeout by the
 * back-off multiplier, and at most maxRetries retries are made.
 */
public final class RetryPolicy implements FileSink {
    public static final int DEFAULT_TIMEOUT_MS = 5000;
    /**
     * A multiplier of 1.0 doubles the timeout on each retry: 5000, then 10000, then 20000 ms.
     */
    public static final float DEFAULT_BACKOFF_MULT = 1.0f;

    public int currentTimeout;
    public int currentRetryCount;
    public final int maxRetries;
    public final float backoffMultiplier;

    public RetryPolicy(int maxRetries) {
        this(DEFAULT_TIMEOUT_MS, maxRetries, DEFAULT_BACKOFF_MULT);
    }

    public RetryPolicy(int initialTimeoutMs, int maxRetries, float backoffMultiplier) {
        this.currentTimeout = initialTimeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    @Override
    public int getCurrentTimeout() {
        return currentTimeout;
    }

    @Override
    public int getCurrentRetryCount() {
        return currentRetryCount;
    }

    @Override
    public float getBackOffMultiplier() {
        return backoffMultiplier;
    }

    @Override
    public void retry() throws FileSink.RetryError {
        currentRetryCount++;
        // The count and timeout grow before the check, so the call that throws RetryError still
        // leaves them advanced; with maxRetries 2, the third call throws.
        currentTimeout += (int) (currentTimeout * backoffMultiplier);
        if (currentRetryCount > maxRetries) {
            throw new FileSink.RetryError();
        }
    }
}
