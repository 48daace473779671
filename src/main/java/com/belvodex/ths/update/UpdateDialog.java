/*
 * Update prompt view, inflated from a layout, that shows an update's tip text and lets the user
 * install now, skip this version or, for a compulsory update, quit the app. After inflation,
 * onFinishInflate looks up the child views, sends their clicks to onClick and registers this view
 * as the file list manager's upgrade listener. bindUpdateInfo must then be called to choose
 * between the compulsory and optional layouts. Download progress callbacks are posted through
 * handler to swap the button bar for a progress row, and onFileReady detaches the listener again.
 * The owner must set a CancelListener before any button is clicked, since confirm and cancel both
 * call it.
 */
package com.belvodex.ths.update;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvodex.ths.R;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.GrayManager;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.base.utils.manager.ActivityStackManager;
import com.belvodex.ths.view.dialog.ConfirmDialog;

public class UpdateDialog extends LinearLayout implements View.OnClickListener, UpdateFileListManager.UpgradeListener {

    private TextView tipsView;
    private TextView detailView;
    private LinearLayout bottomBar;
    private LinearLayout progressBar;
    private TextView processTip;
    private ProgressBar processBar;

    private String updateDetail;
    /**
     * Created only by the two-argument constructor, which is the one layout inflation uses; it
     * binds to the looper of the thread that builds the view, so posted work runs on that thread.
     */
    private Handler handler;
    /**
     * Set by bindUpdateInfo; saveIgnoredVersion reads its version, so a cancel click needs a bind
     * first.
     */
    private UpdateFileInfo updateInfo;
    /**
     * Called after both confirm and cancel clicks to dismiss the prompt, so it must be set before
     * the view is clickable.
     */
    private CancelListener cancelListener;

    public UpdateDialog(Context context) {
        super(context);
    }

    public UpdateDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();
    }

    public UpdateDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    private void saveIgnoredVersion() {
        // Stores this update's version under the ignored-version preferences key when the user
        // skips it.
        SharedPrefsUtils.putString("sp_key_ignored_update_version", updateInfo.getAppVersion());
    }

    private void updateProgress(double value, String text) {
        // Swaps the button bar for the progress row; the cast truncates the percentage, so 37.9
        // shows as 37.
        bottomBar.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        processBar.setProgress((int) value);
        processTip.setText(text);
    }

    private void showTips() {
        tipsView.setText(updateDetail);
    }

    private void showDetailDialog(View view) {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.show();
        dialog.setContentGravity(Gravity.START);
        dialog.setTitleAndContent(getResources().getString(R.string.update_detail), updateDetail);
    }

    /**
     * Shown instead of downloading when external storage is not mounted; its single OK button just
     * dismisses it.
     */
    private void showSdcardError() {
        new AlertDialog.Builder(getContext()).setMessage(getContext().getResources().getString(R.string.needSdcard))
                .setTitle(getContext().getResources().getString(R.string.notice)).setNeutralButton(R.string.label_ok_key, null).create().show();
    }

    private void confirmUpdate() {
        // The first download starts only when external storage is mounted; otherwise the user gets
        // the storage notice.
        if (CommonUtils.isExternalStorageMounted()) {
            AppUpdateManager.getInstance().getFileListManager().startFirstDownload();
        } else {
            showSdcardError();
        }
        // The prompt is dismissed through the listener in both branches.
        cancelListener.cancel();
    }

    @Override
    public void onFileReady(String filePath, String fileName) {
        // Once the file is ready, this view stops listening and the manager's file handler is
        // stopped; nothing here installs the file.
        UpdateFileListManager fmanager = AppUpdateManager.getInstance().getFileListManager();
        if (fmanager != null) {
            fmanager.setUpgradeListener(null);
            fmanager.stopFileHandler();
        }
    }


    /**
     * Compulsory updates show the tip inline with update-now and close buttons; optional ones show
     * the friendly bar and a detail link that opens the tip in a ConfirmDialog. A null argument
     * leaves the view unchanged.
     */
    public void bindUpdateInfo(UpdateFileInfo version) {
        if (version != null) {
            updateInfo = version;
            updateDetail = version.getTip();
            boolean require = version.isCompelUpdate();
            if (require) {
                if (!TextUtils.isEmpty(updateDetail)) {
                    // The tip is set through handler, so it appears on that looper's next pass; an
                    // empty tip keeps the current text.
                    handler.post(this::showTips);
                }
                tipsView.setGravity(Gravity.START);
                findViewById(R.id.ll_Friendly).setVisibility(GONE);
                findViewById(R.id.tv_update_now).setVisibility(VISIBLE);
                findViewById(R.id.iv_close).setVisibility(VISIBLE);
                detailView.setVisibility(GONE);
            } else {
                detailView.setOnClickListener(this::showDetailDialog);
                findViewById(R.id.ll_Friendly).setVisibility(VISIBLE);
                findViewById(R.id.tv_update_now).setVisibility(GONE);
                findViewById(R.id.iv_close).setVisibility(GONE);
                detailView.setVisibility(VISIBLE);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // iv_close quits the whole app, tv_ok and tv_update_now both start the update, and
        // tv_cancel records the skipped version and then dismisses.
        switch (v.getId()) {
            case R.id.iv_close:
                ActivityStackManager.getInstance().exitApp();
                break;
            case R.id.tv_ok:
            case R.id.tv_update_now:
                confirmUpdate();
                break;
            case R.id.tv_cancel:
                saveIgnoredVersion();
                cancelListener.cancel();
                break;
            default:
                break;
        }
    }

    public interface CancelListener {
        void cancel();
    }

    public void setOnCancelListener(CancelListener l) {
        cancelListener = l;
    }

    @Override
    public void onDownloadProgress(String filename, long current, long total) {
        // Callbacks before any bytes arrive are ignored. Example: current 512 of total 2048 gives
        // 25.0, shown as 25%.
        if (current > 0) {
            double value = current / ((double) total) * 100;
            String text = "正在升级(" + (int) value + "%)";
            // Posted so the views change on the handler's thread, not on the thread that delivered
            // the callback.
            handler.post(() -> {
                updateProgress(value, text);
            });
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tipsView = findViewById(R.id.tv_tips);
        TextView tvConfirm = findViewById(R.id.tv_ok);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvUpdatenow = findViewById(R.id.tv_update_now);
        detailView = findViewById(R.id.tv_detail);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvUpdatenow.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);

        bottomBar = findViewById(R.id.bottom_bar);
        // Starting state: buttons visible and the progress row hidden until the first progress
        // callback.
        bottomBar.setVisibility(VISIBLE);
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(GONE);
        processTip = findViewById(R.id.process_tip);
        processBar = findViewById(R.id.processbar);
        // Progress and file-ready callbacks reach this view only if the manager already exists
        // when inflation finishes.
        UpdateFileListManager fmanager = AppUpdateManager.getInstance().getFileListManager();
        if (fmanager != null) {
            fmanager.setUpgradeListener(this);
        }
        GrayManager manager = GrayManager.INSTANCE;
        if (manager.isGrayEnabled()) {
            // getRootView is the top of the window's hierarchy, so the effect covers the whole
            // window, not just this view.
            manager.applyGray(getRootView());
        }
    }
}
