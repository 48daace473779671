/*
 * Shows toasts through one shared Toast object and cancels the previous one, so a new message
 * replaces the old at once instead of queueing behind it. Each show call ends in makeAndShowToast
 * on the main thread: postToastOnMain runs it directly there and posts it to the main Looper from
 * any other thread.
 */
package com.telnevio.liveaddons.core.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    private static final String TAG = "CommonToast";
    /**
     * The most recent toast; the public show methods replace it on the main thread, and
     * cancelToast cancels it.
     */
    private static Toast toast;
    static void showToastDirect(Context context, String message, int duration) {
        makeAndShowToast(context, message, duration);
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    private static void makeAndShowToast(Context context, String message, int duration) {
        if (message == null) {
            message = "";
        }
        try {
            if (toast != null) {
                toast.cancel();
            }
            // Uses the application context and passes 0, which is Toast.LENGTH_SHORT, as the
            // duration. The text is set afterwards, and a null message was replaced by an empty
            // string above.
            toast = Toast.makeText(context.getApplicationContext(), null, 0);
            toast.setText(message);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void showToastRes(Context context, int resId) {
        // getString throws Resources.NotFoundException for an unknown resId, before any thread
        // switch.
        showToast(context, context.getResources().getString(resId));
    }

    public static void showToast(Context context, String message) {
        showToastWithDuration(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToastWithDuration(Context context, String message, int duration) {
        postToastOnMain(context, message, duration);
    }

    private static void postToastOnMain(Context context, String message, int duration) {
        if (isMainThread()) {
            makeAndShowToast(context, message, duration);
        } else {
            // The runnable captures context, message and duration and hands them to
            // showToastDirect on the main thread.
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToastDirect(context, message, duration);
                }
            });
        }
    }

    public static void showLongToastRes(Context context, int resId) {
        showLongToast(context, context.getResources().getString(resId));
    }

    public static void showLongToast(Context context, String message) {
        showToastWithDuration(context, message, Toast.LENGTH_LONG);
    }

}
