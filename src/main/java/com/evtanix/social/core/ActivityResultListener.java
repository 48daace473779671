package com.evtanix.social.core;

import android.content.Intent;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

@Metadata(mv = {1, 5, 1}, bv = {1, 0, 3}, k = 1, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\"\u0010\b\u001a\u00020\u00072\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0004\u001a\u00020\u00022\b\u0010\u0006\u001a\u0004\u0018\u00010\u0005H&\u00a8\u0006\t", d2 = {"Lcom/evtanix/social/core/l;", "", "", "requestCode", "resultCode", "Landroid/content/Intent;", "data", "Lkotlin/u1;", "d", "lib-core_release"})
public interface ActivityResultListener {
    /**
     * Activity 回调
     *
     * @param requestCode 请求code
     * @param resultCode  结果code
     * @param data        结果
     */
    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
}
