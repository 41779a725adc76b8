/*
 * Contract for a retry policy: current timeout, retry count, and a retry step that may throw.
 */
package app.network;

public interface RetryPolicy {

    int getCurrentTimeout();

    int getCurrentRetryCount();

    void retry(VolleyError volleyError) throws VolleyError;
}
