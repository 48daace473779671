/*
 * A one-method hook that receives a PushResponse and reports the outcome as a boolean.
 */
package com.evtanix.push.core.action;

import com.evtanix.push.core.base.PushResponse;

/**
 * Handles a push message; true when it handled it.
 */
public interface Action {
    boolean process(PushResponse pushResponse);
}
