/*
 * A one-method hook that receives a PushResult and reports the outcome as a boolean.
 */
package com.evtanix.push.core.action;

import com.evtanix.push.core.base.PushResult;

/**
 * Handles a push stack's error result; true when it handled it.
 */
public interface Error {
    boolean process(PushResult pushResult);
}
