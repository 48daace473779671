/*
 * Single-method callback that is given an Exception to deal with.
 */
package com.evtanix.ums.polaris.base;

public interface ExceptionHandler {
    void handle(Exception exception);
}
