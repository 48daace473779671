/*
 * Holds one Handler bound to the main Looper, created when the class loads, so Runnables posted
 * through it run on the UI thread.
 */
package com.telnevio.hxlbullet.utils;

import android.os.Handler;
import android.os.Looper;

public class MainThread2 {

    private static Handler handler = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return handler;
    }
}
