/*
 * Unchecked exception for read errors, extending RuntimeException directly rather than
 * ConnectionException; its constructors only forward message, cause and flags to the parent.
 */
package com.evtanix.lib.connection.exception;

import android.annotation.TargetApi;

public class ReadException extends RuntimeException{
    public ReadException() {
    }

    public ReadException(String message) {
        super(message);
    }

    public ReadException(String message, Throwable cause) {
        super(message, cause);
    }

    public ReadException(Throwable cause) {
        super(cause);
    }

    @TargetApi(24)
    protected ReadException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
