/*
 * Wraps an OutsideTouchDialog so a caller-supplied view slides up from the bottom of the screen.
 * The dialog is created once in the constructor; setContentView or setContentViewWithFlags must be
 * called before show() to place the view at the bottom and optionally make the window fullscreen.
 * show() and dismiss() skip an Activity that is finishing and log exceptions instead of throwing.
 * The dismiss listener can be set at any time because the dialog always calls an internal listener
 * that forwards to whichever one is current.
 */
package com.telnevio.liveaddons.core.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.telnevio.liveaddons.core.R;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.liveaddons.core.utils.StackTraceUtils;

/**
 * <p>
 * 底部弹出菜单
 */
public class BottomDialog {

    private static final String TAG = "BottomDialog";

    /**
     * Checked in show and dismiss so nothing is done for an Activity that is finishing.
     */
    private Context context;

    private Display display;

    private OutsideTouchDialog dialog;

    private View contentView;

    private DialogInterface.OnDismissListener dismissListener;

    public BottomDialog(Context context) {
        this.context = context;

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

        // Created once here, so the dialog field is never null after construction.
        dialog = new OutsideTouchDialog(this.context, R.style.LfaCoreActionSheetDialogStyle);
        // Registered once; it reads dismissListener at dismiss time, so a later
        // setOnDismissListener call still takes effect and a null listener is skipped.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
            }
        });
    }

    public void dismiss() {
        if (context != null) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;

                // A finishing Activity makes the dismiss a no-op.
                if (activity.isFinishing()) {
                    return;
                }
            }

            // Any exception from dismiss is logged rather than propagated to the caller.
            try {
                dialog.dismiss();
            } catch (Exception e) {
                Logger.log(TAG, StackTraceUtils.getStackTraceString(e));
            }
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public View getContentView() {
        return contentView;
    }

    public boolean isShowing() {
        return dialog == null ? false : dialog.isShowing();
    }

    public void setCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    /**
     * 设置将显示的内容View对象，{@link #setContentViewWithFlags}
     * @param contentView 即将显示的内容View对象
     */
    public void setContentView(View contentView) {
        // Defaults to applying the fullscreen flags.
        setContentViewWithFlags(contentView, true);
    }

    /**
     * 设置将显示的内容View对象
     * @param contentView 即将显示的内容View对象
     * @param useSystemUiFlags true，即修改弹出视窗的显示标志为：
     *                         WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN
     *                            false，不修改显示标志。
     */
    public void setContentViewWithFlags(View contentView, boolean useSystemUiFlags) {
        if (dialog == null) {
            return;
        }

        this.contentView = contentView;

        dialog.setContentView(contentView);

        Window dialogWindow = dialog.getWindow();
        // Bottom gravity with zero x/y offsets pins the window to the screen's bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;

        // This assigns lp.flags outright, so any flags the theme or window had set before are
        // replaced by these two.
        if (useSystemUiFlags) {
            // 全屏显示，显示Dialog的时候不显示状态栏
            lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                       WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }

        // The attributes object is a copy of the window's settings; changes take effect only when
        // written back here.
        dialogWindow.setAttributes(lp);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    /**
     * 显示BottomDialog
     */
    public void show() {
        // 控制dialog的显示，当且仅当dialog没有显示的时候
        if (!dialog.isShowing()) {
            // With a null context nothing is shown; with a finishing Activity the call returns
            // early.
            if (context != null) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;

                    if (activity.isFinishing()) {
                        return;
                    }
                }

                try {
                    dialog.show();
                } catch (Exception e) {
                    // Exceptions from show are logged, so a failed show leaves the dialog hidden
                    // without reaching the caller.
                    Logger.log(TAG, StackTraceUtils.getStackTraceString(e));
                }
            }
        }
    }
}
