/*
 * Writes to logcat under the tag "social". d and log make the same debug call, i and info make the
 * same info call, and e logs a throwable together with its stack trace.
 */
package com.evtanix.social.core

import android.util.Log

/**
 * The social SDK's log.
 */
object Logger {
    private const val TAG = "social"

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun i(message: String) {
        Log.i(TAG, message)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun e(t: Throwable) {
        Log.e(TAG, t.toString(), t)
    }
}
