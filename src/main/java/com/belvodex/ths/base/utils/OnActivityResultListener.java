/*
 * Callback that receives an activity result code and its Intent, which may be null.
 */
package com.belvodex.ths.base.utils;

import android.content.Intent;


import androidx.annotation.Nullable;

public interface OnActivityResultListener {
    void onResult(int resultCode, @Nullable Intent data);
}
