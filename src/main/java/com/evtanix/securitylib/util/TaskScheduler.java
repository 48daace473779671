/*
 * Gives the process a single scheduler thread, created when the class loads. Tasks scheduled on it
 * run one at a time, in order of their due times. cancel accepts a null future and does nothing
 * with it.
 */
package com.evtanix.securitylib.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * One background thread for the SDK's delayed checks.
 */
public class TaskScheduler {
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor();

    public static ScheduledExecutorService getScheduler() {
        return SCHEDULER;
    }

    public static void cancel(ScheduledFuture<?> future, boolean mayInterruptIfRunning) {
        if (future != null) {
            future.cancel(mayInterruptIfRunning);
        }
    }
}
