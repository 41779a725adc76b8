/*
 * Retry policy: each retry call counts an attempt and grows the timeout, rethrowing the error once
 * the count passes maxRetries.
 */
package app.network;

public class DefaultRetryPolicy implements RetryPolicy{

    public int currentRetryCount;
    public int currentTimeout;
    public final int maxRetries;
    public final float backoffMultiplier;

    public DefaultRetryPolicy(int timeout,int maxRetries,float backoffMultiplier){
        this.currentTimeout = timeout;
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
    public void retry(VolleyError error) throws VolleyError {
        currentRetryCount++;
        // Growth is truncated to int: 2500 ms with multiplier 1.0 becomes 5000, and with 0 it
        // stays 2500.
        currentTimeout += (int) (currentTimeout * backoffMultiplier);

        boolean hasAttemptRemaining = currentRetryCount <= maxRetries;

        // Count and timeout are bumped even on the call that throws; with maxRetries 1, the first
        // retry passes and the second rethrows.
        if(!hasAttemptRemaining){
            throw error;
        }
    }
}
