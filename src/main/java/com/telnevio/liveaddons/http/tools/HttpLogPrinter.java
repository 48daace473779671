/*
 * Lets the host take HttpLogger's output instead of android.util.Log.
 */
package com.telnevio.liveaddons.http.tools;

public interface HttpLogPrinter {
    /**
     * Receives the android.util.Log priority, the tag, the message and an optional throwable.
     */
    void println(int priority, String tag, String message, Throwable t);
}
