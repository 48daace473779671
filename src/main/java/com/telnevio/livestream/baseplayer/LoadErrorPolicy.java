/*
 * Host-supplied rule the player consults after a load error to decide whether and when to retry.
 */
package com.telnevio.livestream.baseplayer;

/**
 * How the player retries after a load error: how many times, and after what delay for the n-th
 * retry (n from 1).
 */
public interface LoadErrorPolicy {

    int getMaxRetryTimes();

    long getRetryDelay(int retryTimes);
}
