package com.belvodex.ths.base.manager;

import android.os.Handler;
import android.os.Looper;

/**
 * Static helpers that run or schedule work on the main looper through one shared Handler.
 */
public class MainThreadRunner {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private MainThreadRunner() {
    }

    /**
     * Simply run the specified runnable.
     * If running on the main thread, the runnable will be executed and completed before this method finishes.
     * If running on any other thread than the main one, the runnable will be posted to the UI thread and will be executed later.
     *
     * @param runnable the task to run on the main thread
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            //we are already on the main thread, execute
            runnable.run();
        } else {
            //we are on a background thread, post it to the mainHandler
            mainHandler.post(runnable);
        }
    }

    /**
     * @deprecated Use {@link #postDelayed(Runnable, long)} instead.
     */
    @Deprecated
    public static void postDelayedLegacy(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    /**
     * Always posts, even from the main thread, so the runnable never runs before this returns.
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    /**
     * Identical to removeCallbacks; only pending posts of this exact runnable instance are
     * dropped.
     */
    public static void removePendingCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }
}
