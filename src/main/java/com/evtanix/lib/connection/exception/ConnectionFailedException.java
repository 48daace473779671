/*
 * Unchecked exception for a failed connection that can carry an integer error code beside its
 * cause; it extends RuntimeException directly, so a handler catching ConnectionException does not
 * catch it.
 */
package com.evtanix.lib.connection.exception;

import android.annotation.TargetApi;

public class ConnectionFailedException extends RuntimeException {

    /**
     * Set only by the (Throwable, int) constructor; every other constructor leaves it at 0, so
     * getErrorCode cannot tell "no code" from a real code of 0.
     */
    private int mErrorCode;

    public ConnectionFailedException() {
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public ConnectionFailedException(String message) {
        super(message);
    }

    public ConnectionFailedException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConnectionFailedException(Throwable cause) {
        super(cause);
    }

    public ConnectionFailedException(Throwable cause, int errorCode) {
        super(cause);
        mErrorCode = errorCode;
    }

    @TargetApi(24)
    protected ConnectionFailedException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
