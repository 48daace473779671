/*
 * Holds one shared set of executors for the app: a single worker thread, a three-thread pool, a
 * five-thread scheduler, a main-thread executor that posts to the main looper, and named executors
 * created on first request and kept by name. getInstance builds the set lazily, once, under a
 * lock. Threads in the pools get names from NamedThreadFactory, made of the prefix, a counter and
 * "-Thread". postToMainThreadDelayed uses its own main-looper Handler, created on its first call.
 */
package com.telnevio.liveaddons.core.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

public class AppExecutors {

    /**
     * 全局单例
     */
    private static AppExecutors instance;
    /**
     * Monitor used only for the one-time construction in getInstance.
     */
    private static Object LOCK = new Object();
    /**
     * 单个线程的线程池
     */
    private final Executor singleExecutor;
    /**
     * 固定数量的线程池
     */
    private final Executor fixedExecutor;
    /**
     * 主线程的线程池
     */
    private final Executor mainExecutor;
    /**
     * 定时任务的线程池
     */
    private final ScheduledThreadPoolExecutor scheduledExecutor;
    /**
     * 切换到主线程的Handler
     */
    private Handler mainHandler;
    /**
     * 线程池管理
     */
    private Map<String, Executor> executorMap = new HashMap<>();


    private AppExecutors() {
        singleExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("single"));
        fixedExecutor = Executors.newFixedThreadPool(3, new NamedThreadFactory("fixed"));
        mainExecutor = new MainThreadExecutor();
        // Core size 5; AbortPolicy makes a rejected submission throw RejectedExecutionException
        // rather than run or vanish.
        scheduledExecutor = new ScheduledThreadPoolExecutor(5, new NamedThreadFactory("sc"), new ThreadPoolExecutor.AbortPolicy());
    }

    public static boolean isMainThread(){
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Checks twice: the outer check skips the lock once the instance exists, and the inner one
     * stops two threads that both saw null from each building a set.
     */
    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppExecutors();
                }
            }
        }
        return instance;
    }

    public Executor getSingleExecutor() {
        return singleExecutor;
    }

    /**
     * Returns the executor cached under name and creates it on the first request; isSingleThread
     * matters only then, so a later call with the same name and the other flag still gets the
     * first executor. Threads are named after name, e.g. "upload" gives "upload-1-Thread".
     */
    public Executor getNamedExecutor(String name, boolean isSingleThread) {
        Executor executor = executorMap.get(name);
        if (executor == null) {
            if (isSingleThread) {
                executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(name));
            } else {
                executor = Executors.newFixedThreadPool(3, new NamedThreadFactory(name));
            }
            executorMap.put(name, executor);
        }
        return executor;
    }

    public Executor getMainExecutor() {
        return mainExecutor;
    }

    public Executor getFixedExecutor() {
        return fixedExecutor;
    }

    /**
     * delayMs counts from now, and the task runs on the main thread.
     */
    public void postToMainThreadDelayed(Runnable task, long delayMs){
        if(mainHandler == null){

            mainHandler = new Handler(Looper.getMainLooper());
        }

        mainHandler.postDelayed(task, delayMs);
    }

    public ScheduledThreadPoolExecutor getScheduledExecutor() {
        return scheduledExecutor;
    }


    private static class MainThreadExecutor implements Executor {
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            handler.post(command);
        }
    }

    class NamedThreadFactory implements ThreadFactory {
        private final String namePrefix;
        private int threadCount = 0;

        NamedThreadFactory(String prefix) {
            namePrefix = prefix;
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            // The counter starts at 0 and is incremented before use, so the first thread of the
            // "fixed" pool is "fixed-1-Thread".
            threadCount++;
            return new Thread(r, namePrefix + "-" + threadCount + "-Thread");
        }
    }
}
