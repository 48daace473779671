/*
 * Supplies ToastImpl, the HxToastView backed by the platform Toast, and passes the requested
 * gravity and vertical offset to it unchanged.
 */
package com.evtanix.android.view;

import android.content.Context;

import androidx.annotation.NonNull;

public class DefaultToastFactory implements HxToastFactory {

    @Override
    public HxToastView createToast(@NonNull Context context, int gravity, int yOffset) {
        return new ToastImpl(context, gravity, yOffset);
    }
}
