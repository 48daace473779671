/*
 * Supplies the toast view for a gravity and vertical offset, so custom toast implementations can
 * be swapped in.
 */
package com.evtanix.android.view;

import android.content.Context;

import androidx.annotation.NonNull;

public interface HxToastFactory {

    /**
     * 创建ToastView
     */
    HxToastView createToast(@NonNull Context context, int gravity, int yOffset);

}
