/*
 * Subtype of ConnectionException for pipeline errors, so any handler that catches
 * ConnectionException also catches this one; every constructor only forwards its arguments to the
 * matching parent constructor.
 */
package com.evtanix.lib.connection.exception;

import android.annotation.TargetApi;

public class ConnectionPipelineException extends ConnectionException {

    private static final long serialVersionUID = 7347983809790951553L;

    public ConnectionPipelineException() {
    }

    public ConnectionPipelineException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConnectionPipelineException(String message) {
        super(message);
    }

    public ConnectionPipelineException(Throwable cause) {
        super(cause);
    }

    /**
     * Forwards suppression and stack-trace flags through ConnectionException to RuntimeException;
     * tagged for API level 24.
     */
    @TargetApi(24)
    protected ConnectionPipelineException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
