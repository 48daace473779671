/*
 * Downloads an APK described by a SiteInfoBean from the start intent, shows its progress in a
 * notification, and opens the system installer when the file is a readable package. onStartCommand
 * builds the notification and starts a thread running downloadApk. That method either installs a
 * complete file already on disk or hands the job to DownloadTaskManager, with a DownloadNotifier
 * as listener. The notifier updates progress and posts success or error messages to the handler,
 * which shows a toast and installs the file or cancels the notification. loadApkCount tracks
 * downloads in flight, and stopIfIdle stops the service once it and adCount are both zero or
 * below.
 */
package com.belvodex.ths.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Process;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.belvodex.ths.R;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.LogUtils;

import java.io.File;

import toast.ToastUtil;

public class AppUpgradeService extends Service {
    private static final String TAG = "AppUpgradeService";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_PATH = "path";

    private static final int STATUS_ERROR = -1;
    private static final int STATUS_SUCCESS = 0;
    private static final int MAX_PROGRESS = 100;
    private static final int ICON_SIZE = 24;
    private static final int PROGRESS_STEP = 5;
    /**
     * Incremented before each use, so the first download gets notification id 101 and each start
     * command gets a new id.
     */
    private int nextNotificationId = 100;
    private NotificationManager notificationManager = null;
    private int adCount = 0;

    @Override
    public void onDestroy() {
        // Ends the whole process hosting the service, not only the service.
        Process.killProcess(Process.myPid());
        super.onDestroy();
    }

    private int loadApkCount = 0;

    private void stopIfIdle() {
        //广告和App下载都完成了则停止Service
        if (loadApkCount <= 0 && adCount <= 0) {
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing intent, missing extras or missing bean starts nothing and falls through to the
        // default return value.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        if ((intent.getExtras() == null)) {
            return super.onStartCommand(intent, flags, startId);
        }
        SiteInfoBean mSiteInfoBean = (SiteInfoBean) intent.getExtras()
                .getSerializable("notifacation_id");

        if ((mSiteInfoBean == null)) {
            return super.onStartCommand(intent, flags, startId);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // The cast needs downloadicon to resolve to a bitmap drawable, otherwise a
        // ClassCastException ends the start command.
        Drawable mDraw = getResources()
                .getDrawable(R.drawable.downloadicon);
        builder.setSmallIcon(R.drawable.download24)
                .setTicker(getResources().getString(R.string.app_start_loading)).setContentTitle(getText(R.string.app_name))
                .setLargeIcon(((BitmapDrawable) mDraw).getBitmap())
                .setProgress(MAX_PROGRESS, 0, false)
                .build();

        // An optional name and picture from the bean replace the default title and large icon; a
        // picture path that fails to decode keeps the default icon.
        if (mSiteInfoBean.getNotificationName() != null
                && !"".equals(mSiteInfoBean.getNotificationName())) {
            builder.setContentTitle(mSiteInfoBean.getNotificationName());
        }
        if (mSiteInfoBean.getNotificationPic() != null
                && !"".equals(mSiteInfoBean.getNotificationPic())) {
            Bitmap mBitmap = BitmapFactory
                    .decodeFile(mSiteInfoBean.getNotificationPic());
            if (mBitmap != null) {
                builder.setLargeIcon(mBitmap);
            }
        }
        nextNotificationId++;
        // The notifier keeps the same builder, so later progress updates reuse this title and
        // icon.
        DownloadNotifier downloadNotifier = new DownloadNotifier(nextNotificationId);
        downloadNotifier.setBuilder(builder);
        builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT));
        notificationManager.notify(nextNotificationId, builder.build());
        // The check for a file already downloaded asks the server for its length, off the main thread.
        new Thread(() -> downloadApk(downloadNotifier.notificationId, mSiteInfoBean, downloadNotifier)).start();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 校验apk是否有效并分析apk信息
     */
    public boolean isApkValid(String apkFilePath) {
        boolean isCheckOk = false;
        try {
            // A null PackageInfo means the archive could not be parsed, and any exception is
            // logged and also counts as invalid.
            PackageInfo info = getPackageManager()
                    .getPackageArchiveInfo(apkFilePath,
                            PackageManager.GET_ACTIVITIES);
            if (info != null) {
                isCheckOk = true;
            }
        } catch (Exception ex) {
            LogUtils.printStackTrace(ex);
        }
        return isCheckOk;
    }

    protected void startDownload(SiteInfoBean siteInfoBean, DownloadNotifier notifyDownloadListener) {
        DownloadTaskManager
                .getInstance().startDownload(siteInfoBean, notifyDownloadListener);
    }

    /**
     * 执行安装Apk包
     */
    public void installApk(File apkFile) {
        // A null or missing file is ignored without touching loadApkCount.
        if (apkFile != null && apkFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            // From Android N on, a file URI cannot be handed to another app, so a FileProvider
            // content URI with a temporary read grant is used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                uri = FileProvider.getUriForFile(AppUpgradeService.this, "com.belvodex.ths.yinshi.fileprovider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }else {
                uri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(intent);
            // This decrement balances the increment made in downloadApk, for both the
            // already-downloaded path and the handler's success path.
            loadApkCount--;
            stopIfIdle();
        }
    }

    /**
     * 检查下载文件是否完整
     */
    public boolean isDownloadComplete(File destFile, SiteInfoBean siteInfoBean) {
        long remoteLength = CommonUtils.getRemoteFileLength(siteInfoBean.getSiteURL());
        long localLength = destFile.length();
        // A server that reports zero or a negative length never counts as complete. For example,
        // remote 2048 and local 2048 returns true, while remote 2048 and local 1024 returns false
        // and the download runs again.
        return (remoteLength > 0 && remoteLength == localLength);
    }

    /**
     * Bridges DownloadTaskManager callbacks to this service's notification and handler, one
     * instance per notification id.
     */
    private class DownloadNotifier implements DownloadListener {

        int notificationId;
        int lastProgress = -1;
        NotificationCompat.Builder builder = null;

        public DownloadNotifier(int notificationId) {
            this.notificationId = notificationId;
        }

        public void setBuilder(NotificationCompat.Builder builder) {
            this.builder = builder;
        }

        @Override
        public void onNotifyDownLoadError(int errorCode, SiteInfoBean siteInfoBean) {
            // Posting to the handler moves failure handling onto the thread that created the
            // service, where toasts and activity starts run.
            Message msg = handler.obtainMessage();
            msg.what = STATUS_ERROR;
            msg.arg1 = notificationId;
            handler.sendMessage(msg);
        }

        @Override
        public void onNotifyStoped(boolean isCanceled) {

        }

        @Override
        public void onNotifyFinish(SiteInfoBean mSiteInfoBean) {
            if (mSiteInfoBean == null){
                return;
            }
            String filePath = mSiteInfoBean.getFilePath();
            String fileName = mSiteInfoBean.getFileName();
            // The notification is reissued with a sound to signal the end, then cancelled at the
            // end of this method whether or not the file passed validation.
            builder.setDefaults(
                    Notification.DEFAULT_SOUND);
            notificationManager.notify(notificationId, builder.build());

            //下载完成执行安装apk
            String filePathNew = filePath + File.separator + fileName;
            File fileNew = new File(filePathNew);
            // A success message is only sent when the finished file exists and parses as a
            // package, so installation never starts on a broken download.
            if (fileNew.exists() && fileNew.isFile() && isApkValid(fileNew.getPath())) {
                Message msg = handler.obtainMessage();
                msg.what = STATUS_SUCCESS;
                Bundle bundle = new Bundle();
                bundle.putInt(EXTRA_ID, notificationId);
                bundle.putString(EXTRA_PATH, filePathNew);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
            notificationManager.cancel(notificationId);
        }

        @Override
        public void onNotifyProgress(String filePath, boolean isContinued, long size,
                                     long totalSize) {
            // Example: size 512 of totalSize 1024 gives 50. Because lastProgress starts at -1, the
            // first update shows at 4 percent or more, and later ones at steps of at least 5
            // points, which limits how often notify is called.
            int progress = (int) ((size * 1d / totalSize) * 100d);
            if (progress >= lastProgress + PROGRESS_STEP) {
                builder.setProgress(MAX_PROGRESS, progress, false);
                notificationManager.notify(notificationId, builder.build());
                lastProgress = progress;
            }
        }
    }

    /**
     * 启动下载任务
     */
    public void downloadApk(int mThreadNotificationId, SiteInfoBean mSiteInfoBean, DownloadNotifier notifyDownloadListener) {
        // Returns before incrementing loadApkCount, so stopIfIdle here can stop the service when
        // nothing else is running.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            //没有挂载SD卡，无法下载文件
            stopIfIdle();
            return;
        }
        File mFile = new File(mSiteInfoBean.getFilePath());
        if ((!mFile.exists()) && (!mFile.mkdirs())) {
            stopIfIdle();
            return;
        }

        // Counted before the existing-file check, because both the direct install and the
        // handler's success or error path decrement it.
        loadApkCount++;

        //先判断文件是否存在，已经下载的文件不再下载
        File destFile = new File(mFile.getPath() + File.separator + mSiteInfoBean.getFileName());
        // Conditions run in order, so the network length check in isDownloadComplete only happens
        // for a local file that already parses as a package.
        if (destFile.exists() && destFile.isFile() && isApkValid(destFile.getPath()) && isDownloadComplete(destFile, mSiteInfoBean)) {
            //下载文件完整则直接执行安装，同时取消通知。
            installApk(destFile);
            // installApk may already have stopped the service, but the notification is still
            // removed here.
            notificationManager.cancel(mThreadNotificationId);
            return;
        }

        try {
            startDownload(mSiteInfoBean, notifyDownloadListener);
        } catch (Exception ex) {
            // Uses the same error path as the listener, so a failure to start the download still
            // decrements the counter and clears the notification.
            Message msg = handler.obtainMessage();
            msg.what = STATUS_ERROR;
            msg.arg1 = mThreadNotificationId;
            handler.sendMessage(msg);
            LogUtils.printStackTrace(ex);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }

    /**
     * Created with no explicit looper, so it binds to the looper of the thread constructing the
     * service and runs these callbacks there.
     */
    private Handler handler = new Handler() {
        private void onDownloadFailed(Message msg) {
            ToastUtil.showToastRes(AppUpgradeService.this.getApplicationContext(), R.string.app_upgrade_download_fail, Toast.LENGTH_LONG);
            notificationManager.cancel(msg.arg1);
            loadApkCount--;
            stopIfIdle();
        }

        private void onDownloadSucceeded(Message msg) {
            ToastUtil.showToastRes(AppUpgradeService.this.getApplicationContext(), R.string.app_upgrade_download_success, Toast.LENGTH_LONG);
            // The path comes from the bundle built in onNotifyFinish under EXTRA_PATH, while
            // errors carry their notification id in arg1 instead.
            String filePathNew = msg.getData().getString(EXTRA_PATH);
            File fileNew = new File(filePathNew);
            installApk(fileNew);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STATUS_ERROR: {
                    onDownloadFailed(msg);
                    break;
                }
                case STATUS_SUCCESS: {
                    onDownloadSucceeded(msg);
                    break;
                }
                default:
                    break;
            }
        }
    };
}
