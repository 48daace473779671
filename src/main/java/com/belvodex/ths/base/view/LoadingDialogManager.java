package com.belvodex.ths.base.view;

import android.app.Activity;

import com.belvodex.ths.base.manager.MainThreadRunner;
import com.belvodex.ths.base.utils.manager.ActivityStackManager;

/**
 * Process-wide holder for a single loading dialog shown on the current top activity.
 */
public class LoadingDialogManager {

    private LoadingDialog dialog;
    private long delayMs = 0;

    public static LoadingDialogManager getInstance() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * The holder class defers creation until first use. Class initialisation makes that creation
     * happen exactly once.
     */
    private static class InstanceHolder {
        private static final LoadingDialogManager INSTANCE = new LoadingDialogManager();
    }

    private void dismissDialog() {
        // The reference is cleared whether or not the dialog was showing, so a show still pending
        // finds no dialog and shows nothing.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private void showDialog(Activity activity) {
        // Checked again here because the activity may have started finishing during the post
        // delay.
        if (activity.isFinishing()) {
            return;
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    //延迟delayMs后关闭弹窗
    public void postDismiss() {
        MainThreadRunner.postDelayed(this::dismissDialog,
                delayMs);
    }

    /**
     * Returns the shared instance, so calls can be chained. The delay stays in effect for every
     * later postDismiss.
     */
    public LoadingDialogManager setDelay(long delay) {
        delayMs = delay;
        return getInstance();
    }

    public void show() {
        Activity activity = ActivityStackManager.getInstance().currentActivity();
        if (null == activity || activity.isFinishing()) return;
        // Dismisses any previous dialog before replacing the reference.
        dismissDialog();
        dialog = new LoadingDialog(activity, LoadingDialog.STYLE_NO_MESSAGE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Showing is posted 50 ms later rather than done at once. A dismiss that runs first drops
        // the dialog, so the show comes to nothing.
        MainThreadRunner.postDelayed(() -> showDialog(activity),
				50);
    }

}
