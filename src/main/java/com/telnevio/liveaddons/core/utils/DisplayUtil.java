/*
 * Static helpers for screen geometry: converting between dp and pixels with the display density,
 * reading the real screen size and the status and navigation bar heights, checking orientation and
 * whether a window's navigation bar is shown, and sizing a ListView to fit all its rows. Many
 * methods return -1 (or false in isLandscape) for a null Context instead of throwing. Most
 * conversions round by adding 0.5 before truncating to int.
 */
package com.telnevio.liveaddons.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

@SuppressWarnings("unused")
public class DisplayUtil {

    public final static String TAG = "DisplayUtil";

    /**
     * 获得屏幕的像素密度(dpi)
     * @param context 上下文对象
     * @return 屏幕的densityDpi
     */
    public static int getDensityDpi(Context context) {
        // -1 tells the caller that no context was given.
        if (context == null) {
            return -1;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.densityDpi;
    }

    /**
     * 根据手机的分辨率从dp的单位转成为px(像素)
     *
     * @param context  上下文对象
     * @param dpValue dp
     */
    public static int dp2px(Context context, float dpValue) {
        if (context == null) {
            return -1;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float scale = metrics.density;
        // Adding 0.5 before the cast rounds non-negative values to nearest: at density 2.75, 10 dp
        // gives 27.5 + 0.5 = 28 px, not 27.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从dip的单位转成为px(像素)
     *
     * @param context 上下文对象
     * @param dip     dip
     */
    public static int dip2px(Context context, float dip) {
        if (context == null) {
            return -1;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float scale = metrics.density;
        // Same arithmetic as dp2px.
        return (int) (dip * scale + 0.5f);
    }

    /**
     * 将dp值转换为px
     *
     * @param context  上下文对象
     * @param dpValue  dp值
     */
    public static int dimenToPx(Context context, int dpValue) {
        if (context == null) {
            return -1;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // applyDimension multiplies by the density without rounding, so the cast truncates: at
        // density 2.75, 10 gives 27 where dp2px gives 28.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics);
    }

    /**
     * 获取底部导航栏高度
     */
    public static int getNavigationBarHeight() {
        Resources resources = Resources.getSystem();
        // Looks up the framework dimension by name; id 0 means it does not exist, so 0 is
        // returned. Whether the bar is currently shown is not checked here.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId != 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Returns "" when the id has no resource entry, so callers can compare names without catching.
     */
    private static String getResourceName(Context ctx, int id) {
        try {
            return ctx.getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return "";
        }
    }

    public static int getScreenHeight(@NonNull Context ctx) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager)ctx.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = wm.getDefaultDisplay();
        // getRealMetrics covers the whole physical display, system bar areas included, not only
        // the area the app can use.
        defaultDisplay.getRealMetrics(dm);

        int screenHeightFull = dm.heightPixels;
        return screenHeightFull;
    }

    public static int getScaledHeight(int targetWidth, Bitmap sourceBitmap) {
        // Keeps the aspect ratio: a 400x300 bitmap scaled to width 200 gives 200 * 300 / 400 =
        // 150. Multiplying before the integer division keeps precision.
        return (targetWidth * sourceBitmap.getHeight()) / sourceBitmap.getWidth();
    }

    public static int getScreenWidth(@NonNull Context ctx) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager)ctx.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = wm.getDefaultDisplay();
        defaultDisplay.getRealMetrics(dm);

        int screenWidthFull = dm.widthPixels;
        return screenWidthFull;
    }

    /**
     * Get the height of system status bar
     *
     * @param context the context
     * @return the height of system status bar
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return -1;
        }
        int statusBarHeight = 0;
        try {
            @SuppressLint("PrivateApi")
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object obj = clazz.newInstance();
            @SuppressLint("ResourceType")
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * Returns the top edge, in pixels, of the window's visible display frame.
     */
    public static int getVisibleTop(Context context) {
        if(context == null) {
            return -1;
        }
        Rect rect = new Rect();
        ((Activity)context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

    /**
     * True if the navigation bar of the activity's window is shown, otherwise false.
     */
    @SuppressLint("ObsoleteSdkInt")
    public static boolean hasNavigationBar(@NonNull Activity activity) {
        return hasNavigationBarShown(activity, activity.getWindow());
    }

    /**
     * Works in two stages. First it looks for a visible decor-view child whose resource entry name
     * is navigationBarBackground. Only if one exists does it test whether the bar is hidden. When
     * RomUtil.hasNavigationBarHideSetting() is true and the API level is at least 17 and below 29,
     * the global navigationbar_hide_bar_enabled setting decides, with 0 meaning shown. If reading
     * that setting fails, a bit of the decor view's system UI flags decides instead. In every
     * other case SYSTEM_UI_FLAG_HIDE_NAVIGATION decides.
     */
    public static boolean hasNavigationBarShown(Context ctx, @NonNull Window window) {
            boolean ret = false;

            ViewGroup vp = (ViewGroup) window.getDecorView();
            for (int i = 0; i < vp.getChildCount(); i++) {
                // Children without an id are skipped before their resource name is looked up.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(getResourceName(ctx, vp.getChildAt(i).getId())) && vp.getChildAt(i).getVisibility() == View.VISIBLE) {
                    ret = true;
                    break;
                }
            }

            if (ret) {
                if (RomUtil.hasNavigationBarHideSetting() && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) ) {
                    try {
                        ret = Settings.Global.getInt(ctx.getContentResolver(), "navigationbar_hide_bar_enabled") == 0;
                    } catch (Exception localException1) {
                        ret = (vp.getSystemUiVisibility() & 2) == 0;
                    }
                } else {
                    // SYSTEM_UI_FLAG_HIDE_NAVIGATION：隐藏虚拟按键(导航栏)
                    ret = (vp.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
                }
            }
            return ret;
    }

    /**
     * 检测是否是横向模式
     * @return true：横向
     *         false：非横向
     */
    public static boolean isLandscape(Context context) {
        if (context == null) {
            return false;
        }
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 检测是否竖屏
     * @return true：竖屏
     *         false：非竖屏
     */
    public static boolean isPortrait(Context context) {
        // A configuration that is neither portrait nor landscape makes both isPortrait and
        // isLandscape false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位转成为 dp
     *
     * @param context  上下文对象
     * @param pxValue  px
     */
    public static int px2dp(Context context, float pxValue) {
        if (context == null) {
            return -1;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float departX = metrics.density;
        // Inverse of dp2px with the same rounding: 28 px at density 2.75 is 10.18, plus 0.5 is
        // 10.68, which truncates to 10 dp.
        return (int) (pxValue / departX + 0.5f);
    }


    /**
     * 重新测量listView的高度
     */
    public static void setListViewHeightByChildren(ListView listView) {
        // Sets the list's layout height to the summed measured heights of all rows plus the
        // dividers between them, so every row fits without scrolling the list itself.
        if (listView == null) return;
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height
            // whatever the list's width.
            listItem.measure(0, 0);  //计算子项View的宽高
            totalHeight += listItem.getMeasuredHeight();  //统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // For example, three rows of 50 px with 2 px dividers give 150 + 2 * 2 = 154. The list
        // must already have layout params.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    public static int getRoundedQuotient(float numerator, float denominator) {
        // Rounds half up for non-negative results: 7 / 2 = 3.5 gives 4.
        return (int) ((numerator / denominator) + 0.5f);
    }

    public static int getRoundedProduct(float factor1, float factor2) {
        // Same rounding for products: 2.5 * 1.5 = 3.75 gives 4.
        return (int) ((factor1 * factor2) + 0.5f);
    }
}
