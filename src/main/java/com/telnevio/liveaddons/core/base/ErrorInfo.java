/*
 * Immutable pair of error code and message.
 */
package com.telnevio.liveaddons.core.base;

/**
 * An error code and its message, handed to failure callbacks.
 */
public class ErrorInfo {

    private final int code;

    private final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // E.g. code 404 with message "x" prints ErrorInfo{code=404, message='x'}; a null message
        // prints as null.
        return "ErrorInfo{code=" + code + ", message='" + message + "'}";
    }
}
