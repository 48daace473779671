/*
 * Callback for an asynchronous operation: background work on a worker thread, a start notice, then
 * success or a coded failure.
 */
package com.evtanix.social.core;

import androidx.annotation.WorkerThread;


import org.jetbrains.annotations.NotNull;

public interface ResultCallback<T> {
    @WorkerThread
    void onBackground();

    void onStart();

    void onSuccess(T data);

    void onFailure(int code, @NotNull String desc);
}
