/*
 * Static helper that sends two RxException kinds to a BaseObserver's error callback with the
 * exception's message and reports whether it did so.
 */
package com.belvodex.ths.base.net.work;

/**
 * Errors the server explained (a failing status code, an expired token) reach the observer with
 * the server's message; any other error is left to the observer's generic message.
 */
public final class RxErrorHandler {
    private RxErrorHandler() {
    }

    /** True when the error was handed to the observer. */
    public static boolean handleError(Throwable e, BaseObserver<?> observer) {
        if (e instanceof RxException.TokenExpireException || e instanceof RxException.ServerException) {
            observer.dealOnError(e.getMessage());
            return true;
        }
        // False lets the caller fall back to its own handling for network and other errors.
        return false;
    }
}
