package com.evtanix.social.core;

import androidx.annotation.WorkerThread;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 5, 1}, bv = {1, 0, 3}, k = 1, d1 = "\0 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\bf\u0018\0*\u0004\b\0\u0010\u00012\u00020\u0002J\b\u0010\u0004\u001a\u00020\u0003H'J\b\u0010\u0005\u001a\u00020\u0003H&J\u0017\u0010\u0007\u001a\u00020\u00032\u0006\u0010\u0006\u001a\u00028\0H&\u00a2\u0006\u0004\b\u0007\u0010\bJ\u0018\u0010\r\u001a\u00020\u00032\u0006\u0010\n\u001a\u00020\t2\u0006\u0010\f\u001a\u00020\u000bH&\u00a8\u0006\u000e", d2 = {"Lcom/evtanix/social/core/z;", "T", "", "Lkotlin/u1;", "f", "e", "result", "g", "(Ljava/lang/Object;)V", "", "code", "", "message", "h", "lib-core_release"})
public interface ResultCallback<T> {
    @WorkerThread
    void onBackground();

    void onStart();

    void onSuccess(T data);

    void onFailure(int code, @NotNull String desc);
}
