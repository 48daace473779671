package com.evtanix.social.core;

import android.content.Intent;


import org.jetbrains.annotations.Nullable;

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
