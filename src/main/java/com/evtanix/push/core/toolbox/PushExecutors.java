/*
 * Hands out three shared executors that are created once per process, so callers pick one by the
 * kind of work instead of making threads.
 */
package com.evtanix.push.core.toolbox;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The push library's threads: one serial disk thread (start and stop keep their order), a
 * network pool and the main thread.
 */
public class PushExecutors {
    private static final ExecutorService DISK_IO = Executors.newSingleThreadExecutor();
    /**
     * Up to three network tasks run at once, with no guaranteed order.
     */
    private static final ExecutorService NETWORK_IO = Executors.newFixedThreadPool(3);
    private static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posting to the main Looper queues the command even when the caller is already on the
            // main thread, so it never runs inline.
            handler.post(command);
        }
    };

    public static Executor diskIO() {
        return DISK_IO;
    }

    public static Executor networkIO() {
        return NETWORK_IO;
    }

    public static Executor mainThread() {
        return MAIN_THREAD;
    }
}
