package com.belvodex.ths.base.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen measures in pixels.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Height of the system status bar, 0 when the system has none. */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** The part of a screen height that the app can use: the height less the status bar. */
    public static int getHeightOffset(Context context, int screenHeight) {
        return screenHeight - getStatusBarHeight();
    }
}
