/*
 * Checks a remote endpoint for a newer app build and passes what it finds to an
 * UpdateFileListManager. checkForUpdate decides whether to call requestUpdateInfo, using the
 * background mode, the downloading flag and a five-minute throttle. requestUpdateInfo arms a
 * one-shot 30-second timer and sends an asynchronous OkHttp GET. On HTTP 200, handleUpdateResponse
 * parses data.list, caches it in shared preferences, builds an UpdateFileInfo and asks the manager
 * to show the upgrade prompt. If the request is still pending when the timer fires in foreground
 * mode, UpdateCheckTask shows a notice dialog on the main thread. The downloading flag is read and
 * written by callers, the OkHttp callback thread and the timer thread.
 */
package com.belvodex.ths.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.manager.MainThreadRunner;
import com.belvodex.ths.base.net.RetrofitClient;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.base.utils.manager.ActivityStackManager;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class AppUpdateManager implements DialogInterface.OnCancelListener {
    /**
     * All four values fit in an int; the largest is ONE_DAY_MS, at 86,400,000 ms.
     */
    public static final int ONE_DAY_MS = 1000 * 60 * 60 * 24;
    public static final int FIVE_MINUTES_MS = 1000 * 60 * 5;
    public static final int ONE_SECOND_MS = 1000 * 1;
    public static final int TIMER_DELAY_MS = ONE_SECOND_MS * 30;

    private static final int HTTP_OK = 200;
    private static final String TAG = "APP_UPDATE";
    public static final String KEY_UPDATE_VERSION_INFO = "key_update_version_info";

    private UpdateFileListManager fileListManager;
    /**
     * True from the moment a request is enqueued until either OkHttp callback or the timer task
     * clears it; while it is true, checkForUpdate starts no new request.
     */
    private boolean downloading = false;
    private boolean inBackground = false;
    private Timer timer = null;
    private UpdateCheckTask timerTask = null;
    private static AppUpdateManager instance;
    private String dialogTitle;
    private String dialogMessage;
    private String dialogButtonText;

    private AppUpdateManager() {
        // Prepares a Looper when the constructing thread has none, so later Looper-bound work on
        // this thread can run.
        try {
            Looper currentLooper = Looper.myLooper();
            if (currentLooper == null) {
                Looper.prepare();
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        setFileListManager(new UpdateFileListManager());
        timer = new Timer("timer_AutoUpdateManager");
        // Dialog texts are resolved once here, so the timer thread never has to touch Resources.
        Resources resources = YSApplication.getApplication().getResources();
        dialogTitle = resources.getString(R.string.notice);
        dialogMessage = resources.getString(R.string.btn_request_no_message);
        dialogButtonText = resources.getString(R.string.label_ok_key);
    }

    public static AppUpdateManager getInstance() {
        if (instance == null) {
            instance = new AppUpdateManager();
        }
        return instance;
    }

    /**
     * Reads the whole body as one string, which consumes it, so the response cannot be read again
     * afterwards.
     */
    private void handleUpdateResponse(Response response) throws IOException {
        String responseString = response.body().string();
        LogUtils.printInfo(TAG, "responseString:" + responseString);
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            // getJSONObject throws when "data" or "list" is missing, and the catch below then
            // clears the cached info.
            JSONObject updateInfoObj = jsonObject.getJSONObject("data").getJSONObject("list");
            if (updateInfoObj != null) {
                UpdateFileInfo fileInfo = null;
                // The raw list JSON is cached before the individual fields are read, so it is
                // stored even if a later getString fails; that failure then overwrites it with an
                // empty string.
                SharedPrefsUtils.putString(KEY_UPDATE_VERSION_INFO, updateInfoObj.toString());
                //解析到最新版本
                String updateId = updateInfoObj.getString("id");
                String latestVersion = updateInfoObj.getString("latestVersion");
                LogUtils
                    .printInfo(TAG, "版本情况: low:" + updateInfoObj.getString("lowestVersion") + "  ->curr:" + CommonUtils.getVersionName() + "  ->latest:" + latestVersion);
                String apkUrl = updateInfoObj.getString("apkUrl");
                boolean compelUpdateFlag = updateInfoObj.getBoolean("compelUpdateFlag");
                String upgradeCopy = updateInfoObj.getString("upgradeCopy");
                fileInfo = new UpdateFileInfo();
                // The file name comes from the server id, so an id of "42" gives "42.apk".
                fileInfo.setFileName(updateId + ".apk");
                fileInfo.setUrl(apkUrl);
                fileInfo.setType(UpdateFileListManager.TYPE_EXE);
                fileInfo.setOption(UpdateFileListManager.OPERATION_MODIFY);
                fileInfo.setCompelUpdate(compelUpdateFlag);
                fileInfo.setTip(upgradeCopy);
                // Strips one leading V or v, so "V2.3.1" and "v2.3.1" both become "2.3.1"; an
                // empty or null version is stored as it is.
                if (!TextUtils.isEmpty(latestVersion) && latestVersion.toUpperCase().startsWith("V")) {
                    latestVersion = latestVersion.substring(1);
                }
                fileInfo.setAppVersion(latestVersion);
                // The entry is added to the manager's list before the prompt is shown, so the
                // manager can find it when the prompt is handled.
                fileListManager.fileStructs.add(fileInfo);
                getFileListManager().showFriendlyUpgrade(fileInfo);
            } else {
                SharedPrefsUtils.putString(KEY_UPDATE_VERSION_INFO, "");
            }
        } catch (Exception e) {
            SharedPrefsUtils.putString(KEY_UPDATE_VERSION_INFO, "");
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Run on the caller's thread, but its network result arrives later on an OkHttp thread.
     */
    private void requestUpdateInfo() {
        // cancelTimers nulls the timer, so it is recreated here on the next request.
        if (timer == null) {
            timer = new Timer("AutoUpdateManager1");
        }
        // The watchdog is scheduled only when no task is held, and the field is cleared only in
        // cancelTimers. After the first run, later requests get no new 30-second check until
        // onCancel clears it.
        if (timerTask == null) {
            timerTask = new UpdateCheckTask();
            timer.schedule(timerTask, TIMER_DELAY_MS);
        }
        downloading = true;
        try {
            String url = YSApplication.getApplication().getString(R.string.app_update_url);
            // The URL resource is a format string whose placeholder receives the current version
            // name.
            url = String.format(url, CommonUtils.getVersionName());
            Request request = new Request.Builder().url(url).get().build();
            RetrofitClient.getHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    downloading = false;
                    LogUtils.printDebug(TAG, "onFailure");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    downloading = false;
                    // Non-200 responses are dropped after the flag has been cleared, so nothing is
                    // parsed or cached for them.
                    if (response.code() == HTTP_OK) {
                        handleUpdateResponse(response);
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Cancelling the Timer ends its thread, so both fields are nulled to let requestUpdateInfo
     * build fresh ones.
     */
    private void cancelTimers() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void checkForUpdate(boolean inBackground) {
        // While the file list manager reports an active download, no check is started and the
        // stored mode stays unchanged.
        if (fileListManager.isDownloading()) {
            return;
        }
        // With no stored time the default 0 makes the elapsed time huge, so checkNow is true. With
        // a time stored 2 minutes ago, 120,000 < 300,000 and a background check is skipped.
        long lastTime = SharedPrefsUtils.getLong("sp_key_auto_update", 0);
        boolean checkNow = System.currentTimeMillis() - lastTime >= FIVE_MINUTES_MS;
        if (inBackground) {
            if (!downloading) {
                fileListManager.setBackGround(true);
                if (checkNow) {
                    requestUpdateInfo();
                }
            }
        } else {
            // Foreground checks ignore the five-minute throttle and request as soon as no request
            // is pending.
            fileListManager.setBackGround(false);
            if (!downloading) {
                requestUpdateInfo();
            }
        }
        // Stored last, so the timer task reads the mode of the most recent call when it decides
        // whether to show its dialog.
        this.inBackground = inBackground;
    }

    public UpdateFileListManager getFileListManager() {
        return fileListManager;
    }

    public void stop() {
        cancelDownloads();
    }

    public void cancelDownloads() {
        if (fileListManager != null) {
            fileListManager.releaseDownloads();
        }
    }

    public void setFileListManager(UpdateFileListManager fileListManager) {
        this.fileListManager = fileListManager;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        downloading = false;
        cancelTimers();
    }

    class UpdateCheckTask extends TimerTask {
        @Override
        public void run() {
            // Fires TIMER_DELAY_MS after scheduling; if the request is still pending, the flag is
            // cleared so a later check may start a new request.
            if (downloading) {
                downloading = false;
                if (!inBackground) {
                    // currentActivity is read on the timer thread and passed on; the dialog itself
                    // is built and shown on the main thread.
                    showDialogOnUiThread(ActivityStackManager.getInstance().currentActivity());
                }
            }
        }

        private void showDialogOnUiThread(final Context context) {
            MainThreadRunner.runOnMainThread(() -> showUpdateDialog(context));
        }

        private void showUpdateDialog(Context context) {
            // A neutral button with a null listener only dismisses the dialog.
            new AlertDialog.Builder(context).setMessage(dialogMessage).setTitle(dialogTitle).setNeutralButton(dialogButtonText, null).create().show();
        }
    }

    /**
     * Gson binding type whose serialized names match the keys that handleUpdateResponse reads by
     * hand from data.list; compelUpdateFlag stays false when the key is absent.
     */
    public static class UpdateInfo {
        @SerializedName(value = "id")
        private String updateId;
        @SerializedName(value = "latestVersion")
        private String latestVersion;
        @SerializedName(value = "lowestVersion")
        private String lowestVersion;
        @SerializedName(value = "upgradeCopy")
        private String upgradeCopy;
        @SerializedName(value = "apkUrl")
        private String apkUrl;
        @SerializedName(value = "compelUpdateFlag")
        private boolean compelUpdateFlag;

        public String getApkUrl() {
            return apkUrl;
        }

        public String getUpdateId() {
            return updateId;
        }

        public String getLatestVersion() {
            return latestVersion;
        }

        public String getLowestVersion() {
            return lowestVersion;
        }

        public String getUpgradeCopy() {
            return upgradeCopy;
        }

        public boolean isCompelUpdateFlag() {
            return compelUpdateFlag;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        public void setCompelUpdateFlag(boolean compelUpdateFlag) {
            this.compelUpdateFlag = compelUpdateFlag;
        }

        public void setUpdateId(String updateId) {
            this.updateId = updateId;
        }

        public void setLatestVersion(String latestVersion) {
            this.latestVersion = latestVersion;
        }

        public void setLowestVersion(String lowestVersion) {
            this.lowestVersion = lowestVersion;
        }

        public void setUpgradeCopy(String upgradeCopy) {
            this.upgradeCopy = upgradeCopy;
        }
    }
}
