/*
 * Fetches a URL on a worker thread, returning its content as a non-null string.
 */
package com.evtanix.social.core;

import androidx.annotation.WorkerThread;


import org.jetbrains.annotations.NotNull;

public interface UrlFetcher {
    @WorkerThread
    @NotNull
    String fetch(@NotNull String url);
}
