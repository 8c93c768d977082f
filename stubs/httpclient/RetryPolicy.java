// Stand-in for Volley's DefaultRetryPolicy (invented name httpclient.RetryPolicy): current timeout and retry count.
package httpclient;

/**
 * No retry step exists; DefaultRetryPolicy.retry raises the timeout and count.
 */
public class RetryPolicy {
    public int currentTimeoutMs = 2500;
    public int currentRetryCount;
}
