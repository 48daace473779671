/*
 * Looks up the platform's status_bar_height dimension by name at runtime, through either the given
 * context's resources or the system resources.
 */
package com.belvodex.ths.base.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen measures.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /**
     * The given screen height less the status bar, i.e. the height the app's windows can use.
     */
    public static int getHeightOffset(Context context, int height) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the id is not found (0) the height is returned unchanged; e.g. 2340 less a 96-pixel
        // bar gives 2244.
        return id > 0 ? height - context.getResources().getDimensionPixelSize(id) : height;
    }

    /** Height of the system status bar, 0 when the system has none. */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Resources.getSystem needs no context, but it gives only platform resources, without the
        // app's configuration.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
