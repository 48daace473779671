package com.evtanix.social.core;

import androidx.annotation.WorkerThread;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 5, 1}, bv = {1, 0, 3}, k = 1, d1 = "\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0004\u001a\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0002H'\u00a8\u0006\u0005", d2 = {"Lcom/evtanix/social/core/y;", "", "", "url", "a", "lib-core_release"})
public interface UrlFetcher {
    @WorkerThread
    @NotNull
    String fetch(@NotNull String url);
}
