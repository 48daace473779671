/*
 * Holds one process-wide cached thread pool, created when the class loads, which starts threads on
 * demand and reuses idle ones.
 */
package com.belvodex.ths.base.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared background pool for small disk and cache jobs.
 */
public final class ThreadPoolManager {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadPoolManager() {
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
