/*
 * Converts between dp and pixels and reads screen, status bar and navigation bar sizes from the
 * default display's metrics. The dp getters reuse the pixel getters and round the result through
 * px2dp.
 */
package com.belvodex.ths.base.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.belvodex.ths.base.R;

import java.lang.reflect.Method;

public class DisplayUtils {


    /**
     * If resources cannot be read, the dp value is returned unscaled. Otherwise, adding 0.5 before
     * truncation rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, truncated to
     * 28px.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dpValue;
        }
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取当前屏幕的dp高
     */
    public static int getScreenHeightDp(Context context) {
        return px2dp(context, getScreenHeightPixels(context));
    }

    /**
     * 获取当前屏幕的高
     */
    public static int getScreenHeightPixels(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Without a WindowManager the metrics keep their zeroed defaults, so 0 is returned.
        if (wm != null)
            wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取当前屏幕的dp宽
     */
    public static int getScreenWidthDp(Context context) {
        return px2dp(context, getScreenWidthPixels(context));
    }

    /**
     * 获取当前屏幕的宽
     */
    public static int getScreenWidthPixels(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null)
            wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取statusbar高度的方法
     *
     * @return statusbar的高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        // getIdentifier returns 0 when the system has no such resource, which selects the app's
        // own fallback dimension.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            // 取不到系统值时使用默认高度
            result = context.getResources().getDimensionPixelSize(R.dimen.dp_26);
        }
        return result;
    }

    /**
     * Returns the real display height minus the app-usable height of the same display, e.g. 2400 -
     * 2280 = 120px. getRealMetrics is reached by reflection.
     */
    public static int getNavigationBarHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm != null ? wm.getDefaultDisplay() : null;
        DisplayMetrics metrics = new DisplayMetrics();
        int height = 0;
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, metrics);
            if (wm != null) {
                height = metrics.heightPixels - wm.getDefaultDisplay().getHeight();
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return height;
    }

    /**
     * Uses the same rounding as dp2px in reverse: 1080px at density 2.75 is 392.7 + 0.5, truncated
     * to 393dp.
     */
    private static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

}
