/*
 * Default factory that builds every toast view as an HxToast, passing gravity and the dp offset
 * straight through.
 */
package com.evtanix.android.view;

import android.content.Context;

import androidx.annotation.NonNull;

public class DefaultHxToastFactory implements HxToastFactory {
    @Override
    public HxToastView createToast(@NonNull Context context, int gravity, int yOffset) {
        return new HxToast(context, gravity, yOffset);
    }
}
