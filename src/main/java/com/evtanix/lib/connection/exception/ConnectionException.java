/*
 * Unchecked exception for connection errors, and the base type of ConnectionPipelineException;
 * each constructor only forwards its message and cause to RuntimeException.
 */
package com.evtanix.lib.connection.exception;

import android.annotation.TargetApi;

public class ConnectionException extends RuntimeException{

    private static final long serialVersionUID = 4491241768979455874L;

    public ConnectionException() {
    }

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(Throwable cause) {
        super(cause);
    }

    /**
     * The four-argument RuntimeException constructor also sets whether suppressed exceptions are
     * recorded and whether a stack trace is captured; it is tagged for API level 24.
     */
    @TargetApi(24)
    protected ConnectionException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
