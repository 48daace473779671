package com.belvodex.ths.base.utils;

import java.io.IOException;

import kotlin.Metadata;

import annotations.NonNull2;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u0004H&\u00a8\u0006\b"}, d2 = {"Lcom/belvodex/ths/base/utils/g0;", "", "", "progress", "", "filePath", "Lkotlin/u1;", "a", "app_release"}, k = 1, mv = {1, 5, 1})
public interface DownloadProgressListener {
    void onProgress(int progress, @NonNull2 String filePath) throws IOException;
}
