/*
 * Pairs a platform name with a numeric result code, as HwCommandAdapter does for HMS.
 */
package com.evtanix.push.core.base;

/**
 * A push platform's command or error result.
 */
public interface PushResult {
    String fromPlatform();

    long getResultCode();
}
