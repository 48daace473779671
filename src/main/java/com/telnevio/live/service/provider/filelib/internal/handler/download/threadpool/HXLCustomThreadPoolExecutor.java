/*
 * Wraps a ThreadPoolExecutor for download tasks, with up to five threads named download_task#0,
 * download_task#1 and so on. After shutDownNow the pool reference is null, and execute and remove
 * then do nothing.
 */
package com.telnevio.live.service.provider.filelib.internal.handler.download.threadpool;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class HXLCustomThreadPoolExecutor {
    /**
     * 核心线程池的数量，同时能够执行的线程数量
     */
    public int CORE_POOL_SIZE = 5;
    /**
     * 最大线程数量
     */
    public int MAX_POOL_SIZE = 5;
    /**
     * 存活时间
     */
    public long KEEP_ALIVE = 60L;
    public ThreadPoolExecutor mThreadPoolExecutor;

    /**
     * 线程工厂
     */
    public ThreadFactory sThreadFactory = new ThreadFactory() {
        //原子类
        public final AtomicInteger mCount = new AtomicInteger();

        @Override
        public Thread newThread(@NonNull Runnable r) {
            return new Thread(r, "download_task#" + mCount.getAndIncrement());
        }
    };


    public HXLCustomThreadPoolExecutor() {
        // Field initializers run before this body, so the sizes and the factory are already set.
        // The deque is unbounded, so extra tasks queue instead of adding threads.
        mThreadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE,
                TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), sThreadFactory);
        // Idle core threads also end after KEEP_ALIVE seconds, so an unused pool keeps no threads.
        mThreadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    public void execute(Runnable run) {
        if (mThreadPoolExecutor != null) {
            mThreadPoolExecutor.execute(run);
        }
    }


    /**
     * This only drops a task still waiting in the queue; a task that is already running goes on.
     */
    public void remove(Runnable runnable) {
        if (mThreadPoolExecutor != null) {
            mThreadPoolExecutor.remove(runnable);
        }
    }


    public void shutDownNow() {
        if (mThreadPoolExecutor != null) {
            mThreadPoolExecutor.shutdownNow();
            mThreadPoolExecutor = null;
        }
    }
}
