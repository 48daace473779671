/*
 * Holds the list of pending update files, decides when to show the upgrade prompt, and starts and
 * tracks their downloads. AppUpdateManager appends entries to fileStructs and calls
 * showFriendlyUpgrade, which throttles the dialog with shared preferences and shows it on the main
 * thread. startUpdateDownload downloads every entry with this object as listener.
 * startFirstDownload downloads only the first entry, with a DownloadNotification holding the
 * handler. The downloading flag, set by progress callbacks and cleared on stop, is what
 * AppUpdateManager checks before starting a new version check.
 */
package com.belvodex.ths.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.manager.MainThreadRunner;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.base.utils.manager.ActivityStackManager;

import java.util.List;
import java.util.Vector;

import toast.ToastUtil;

public class UpdateFileListManager implements DownloadListener {

    public static final String TYPE_EXE = "exe";
    public static final String TYPE_TXT = "txt";
    public static final String TYPE_IMG = "img";
    public static final String TYPE_SQL = "sql";
    public static final String OPERATION_ADD = "add";
    public static final String OPERATION_MODIFY = "modify";
    public static final String OPERATION_DELETE = "del";
    public static final String TYPE_UPGRADE_FORCED = "upgrade_f";
    public static final String TYPE_UPGRADE = "upgrade";
    public static final String TYPE_UPGRADE_UNTRACKED = "upgrade_untra";
    public static final String FLAG_NO = "0";
    public static final String FLAG_YES = "1";
    public static final String VALUE_ONE = "1";

    public static final String TYPE_DOWNLOAD = "download";

    public static final String TYPE_MSG = "msg";

    protected int currentState;

    private String cacheDirPath = "";

    /**
     * A Vector because AppUpdateManager appends to it from the network callback thread. The
     * download methods replace it with the list returned by saveFileInfo.
     */
    protected List<UpdateFileInfo> fileStructs = new Vector<>();
    private UpdateFileStore fileHandler;
    private boolean downloading = false;
    /**
     * Starts true, so until setBackGround(false) is called, storage errors stay silent and the
     * prompt is subject to throttling.
     */
    private boolean backGround = true;
    protected UpgradeListener upgradeListener;
    protected String upgradeFlag = FLAG_NO;
    protected String currentVersion;
    private String updateId = "";
    protected int retryCount;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 0 expects a Bundle with "path" and "filename" and hands the file to
            // copyAndNotify. Code -1 expects an Integer error code in obj. Other codes are
            // ignored.
            switch (msg.what) {
                case 0:
                    Bundle data = msg.getData();
                    String path = (String) data.get("path");
                    String fileName = (String) data.get("filename");
                    fileHandler.copyAndNotify(path, fileName, upgradeListener);
                    break;
                case -1:
                    int error = (Integer) msg.obj;
                    showDownloadError(error);
                    break;
                default:
                    break;
            }
        }
    };

    public UpdateFileListManager() {
        initFields();
        currentVersion = CommonUtils.getVersionName();
    }

    /**
     * Maps the code to text through DownloadErrors; shared by handler code -1 and
     * onNotifyDownLoadError.
     */
    private void showDownloadError(int error) {
        String errorTip = DownloadListener.DownloadErrors.getErrorMessage(error);
        showToast(errorTip);
    }

    /**
     * Builds on the top activity and must run on the main thread, which is why it is posted from
     * showFriendlyUpgrade. The inflated root must be an UpdateDialog or the cast fails. A forced
     * update turns off back-key cancel; touching outside never cancels.
     */
    private void showUpdateDialog(UpdateFileInfo updateInfo) {
        Activity activity = ActivityStackManager.getInstance().currentActivity();
        Dialog dialog = new Dialog(activity);
        UpdateDialog view = (UpdateDialog) LayoutInflater.from(activity).inflate(R.layout.dialog_update_friendly, null);
        view.bindUpdateInfo(updateInfo);
        // The view's cancel only dismisses; the stored shown-version and timestamp stay as
        // written.
        view.setOnCancelListener(() -> cancelDialog(dialog));
        // -1 is MATCH_PARENT, so the view fills the dialog in both directions.
        dialog.setContentView(view, new WindowManager.LayoutParams(-1, -1));
        dialog.setTitle("升级提示");
        configureDialogWindow(dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(!updateInfo.isCompelUpdate());
        dialog.show();
    }

    private void configureDialogWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Zero padding and a transparent decor let the inflated view's own background define the
        // dialog's edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
    }

    private void showStorageError() {
        Activity activity = ActivityStackManager.getInstance().currentActivity();
        new AlertDialog.Builder(activity).setMessage("储存访问失败").setTitle("提示").setNeutralButton(R.string.label_ok_key, null).create().show();
    }

    private void cancelDialog(Dialog dialog) {
        dismissDialog(dialog);
    }

    /**
     * Exact, case-sensitive match against the version saved under "sp_key_ignored_update_version".
     */
    private boolean isIgnoredVersion(String version) {
        String ingoredVersion = SharedPrefsUtils.getString("sp_key_ignored_update_version", "");
        return ingoredVersion.equals(version);
    }

    private void dismissDialog(Dialog dialog) {
        dialog.dismiss();
    }

    private void initFields() {
        cacheDirPath = YSApplication.getApplication().getCacheDir().getPath();
        fileHandler = new UpdateFileStore();
    }

    /**
     * Java binds && tighter than ||, so the dialog shows when (the version differs from the last
     * shown one, or a day has passed) and the version is not ignored, or the update is forced, or
     * the check is in the foreground. For example, a background check of "3.2", already shown two
     * hours ago and not forced, shows nothing. getAppVersion must not be null here.
     */
    public void showFriendlyUpgrade(UpdateFileInfo info) {
        long showUpdateTime = SharedPrefsUtils.getLong("sp_key_show_update_dialog", 0);
        boolean shouldShowForced = false;
        long currTime = System.currentTimeMillis();
        if (currTime - showUpdateTime >= AppUpdateManager.ONE_DAY_MS) {
            shouldShowForced = true;
        }
        String vsersion = SharedPrefsUtils.getString("sp_key_friendly_update_version", "");
        // 是否需要强制升级
        boolean compelUpdateFlag = info.isCompelUpdate();
        if ((!info.getAppVersion().equals(vsersion) || shouldShowForced) && !isIgnoredVersion(info.getAppVersion()) || compelUpdateFlag || !isBackGround()) {
            SharedPrefsUtils.putLong("sp_key_show_update_dialog", System.currentTimeMillis());
            SharedPrefsUtils.putString("sp_key_friendly_update_version", info.getAppVersion());
            MainThreadRunner.runOnMainThread(() -> showUpdateDialog(info));
        }
        // A forced update zeroes both timestamps, so the next background check passes the
        // five-minute gate and the next prompt passes the one-day gate.
        if (info.isCompelUpdate()) {
            SharedPrefsUtils.putLong("sp_key_show_update_dialog", 0);
            SharedPrefsUtils.putLong("sp_key_auto_update", 0);
        }
    }

    public void stopFileHandler() {
        fileHandler.installPendingFile();
    }

    /*
     * 开始下载文件列表里面的文件
     */
    public void startUpdateDownload() {
        // Needs an external cache directory and mounted storage. Otherwise only a foreground check
        // shows the error; an empty list does nothing.
        boolean canSaveFiles = CommonUtils.getExternalCacheDir() != null && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (canSaveFiles) {
            if (fileStructs != null && !fileStructs.isEmpty()) {
                // Running downloads are stopped first so old threads do not write alongside the
                // new ones. The list is then replaced by saveFileInfo's result, whose paths
                // downloadFiles uses.
                DownloadTaskManager.getInstance().stopAll();
                fileHandler.clearFiles();
                fileStructs = fileHandler.saveFileInfo(fileStructs, cacheDirPath);
                downloadFiles(fileStructs, this);
            }
        } else {
            if (!backGround)
                showStorageError();
        }
    }

    public void startFirstDownload() {
        boolean canSaveFiles = CommonUtils.getExternalCacheDir() != null && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (canSaveFiles) {
            if (fileStructs != null && !fileStructs.isEmpty()) {
                DownloadTaskManager.getInstance().stopAll();
                fileHandler.clearFiles();
                fileStructs = fileHandler.saveFileInfo(fileStructs, cacheDirPath);
                // Only index 0 is considered, and only for "add" or "modify"; AppUpdateManager
                // always sets "modify".
                UpdateFileInfo updateInfo = fileStructs.get(0);
                if (updateInfo != null && (OPERATION_ADD.equalsIgnoreCase(updateInfo.getOption()) || OPERATION_MODIFY.equalsIgnoreCase(updateInfo.getOption()))) {
                    String fileName = fileStructs.get(0).getFileName();
                    String fileUrl = fileStructs.get(0).getUrl();
                    // If no SiteInfoBean is built, nothing starts. Otherwise the file goes under
                    // cacheDirPath, the app cache directory read in initFields.
                    SiteInfoBean site = CommonUtils.createApkDownloadInfo(fileUrl, fileName);
                    if (site != null) {
                        site.setFilePath(cacheDirPath);
                        // This download gets the handler, whose codes 0 and -1 are handled above,
                        // instead of this object as listener.
                        startDownload(site, new DownloadNotification(handler, ActivityStackManager.getInstance().currentActivity(), site));
                    }
                }
            }
        } else {
            if (!backGround)
                showStorageError();
        }
    }

    /**
     * A null bean is ignored.
     */
    public void startDownload(SiteInfoBean siteInfoBean, DownloadListener listener) {
        if (siteInfoBean != null) {
            DownloadTaskManager.getInstance().startDownload(siteInfoBean, listener);
        }
    }

    public void showToast(String msg) {
        ToastUtil.showToast(YSApplication.getApplication(), msg, Toast.LENGTH_LONG);
    }

    /**
     * Starts one thread per entry, in list order, each through DownloadTaskManager and with the
     * path assigned by saveFileInfo.
     */
    public void downloadFiles(List<UpdateFileInfo> fileList, DownloadListener listener) {
        for (int i = 0; i < fileList.size(); i++) {
            UpdateFileInfo file = fileList.get(i);
            SiteInfoBean siteInfoBean = new SiteInfoBean();
            siteInfoBean.setFilePath(file.getPath());
            siteInfoBean.setSiteURL(file.getUrl());
            siteInfoBean.setFileName(file.getFileName());
            DownloadTaskManager.getInstance().startDownload(siteInfoBean, listener);
        }
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public int getCurrentState() {
        return currentState;
    }

    public String getUpdateId() {
        return updateId;
    }

    public static String getDefaultValue() {
        return VALUE_ONE;
    }

    /**
     * True after the first progress callback and false after a stop;
     * AppUpdateManager.checkForUpdate returns early while it is true.
     */
    public boolean isDownloading() {
        return downloading;
    }

    /*
     * listener for download state
     */
    @Override
    public void onNotifyDownLoadError(int error, SiteInfoBean site) {
        showDownloadError(error);
    }

    @Override
    public void onNotifyFinish(SiteInfoBean site) {
        fileHandler.copyAndNotify(site.getFilePath(), site.getFileName(), upgradeListener);
    }

    @Override
    public void onNotifyProgress(String info, boolean infoType, long blockSize, long fileSize) {
        // Any progress callback marks a download as running.
        downloading = true;
        // Forwarded only when infoType is false or blockSize is at most 0. For example, infoType
        // true with blockSize 4096 is dropped, while infoType true with blockSize 0 is passed on.
        if (!infoType || blockSize <= 0) {
            if (upgradeListener != null) {
                upgradeListener.onDownloadProgress(info, blockSize, fileSize);
            }
        }
    }

    @Override
    public void onNotifyStoped(boolean interrupted) {
        // Interrupted and normal stops both clear the flag.
        downloading = false;
    }

    public boolean isBackGround() {
        return backGround;
    }

    /**
     * Stops and forgets every thread of the DownloadTaskManager singleton, then closes the file
     * store; AppUpdateManager.cancelDownloads arrives here.
     */
    public void releaseDownloads() {
        DownloadTaskManager.releaseInstance();
        fileHandler.close();
    }

    public void setBackGround(boolean backGround) {
        this.backGround = backGround;
    }

    public void setUpgradeListener(UpgradeListener upgradeListener) {
        this.upgradeListener = upgradeListener;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    /**
     * onDownloadProgress receives the info string and the two sizes from onNotifyProgress.
     */
    public interface UpgradeListener {
        void onDownloadProgress(String path, long over, long total);

        void onFileReady(String path, String name);
    }
}
