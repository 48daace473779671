/*
 * Shows a progress notification for one download and reports its outcome to a Handler. The
 * constructor posts the first notification and registers the instance as upgrade listener with
 * AppUpdateManager's file list manager. Progress callbacks redraw the bar in steps. An error
 * cancels the notification and sends what -1, and finishing sends what 0 with the file name and
 * folder once the file parses as an APK. onFileReady detaches the instance and stops the manager's
 * file handler.
 */
package com.belvodex.ths.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.belvodex.ths.R;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.LogUtils;

import java.io.File;

/**
 * Download Notification Information
 */
public class DownloadNotification implements DownloadListener, UpdateFileListManager.UpgradeListener{

    /**
     * The constructor sets this to 101, so every instance posts and cancels the same notification,
     * and a newer one replaces an older one's.
     */
    private int notificationId = 100;

    // invalid value
    public static final int INVALID_VALUE = -1;
    // is default_value
    public static final int DEFAULT_VALUE = 0;
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_PATH = "path";

    public static final int MAX_PROGRESS = 100;
    public static final int PROGRESS_STEP = 5;
    /**
     * Starting at -1 means the first redraw needs at least 4 percent, since the threshold is -1
     * plus PROGRESS_STEP.
     */
    int lastProgress = INVALID_VALUE;

    NotificationCompat.Builder builder = null;
    private NotificationManager notificationManager = null;

    // callback function
    private Handler handler;
    private Context context;
    // site information
    private SiteInfoBean siteInfo;

    public DownloadNotification(Handler mHandler, Context mContext, SiteInfoBean info){
        handler = mHandler;
        context = mContext;
        siteInfo = info;
        notificationId = 100 + 1;
        initNotification();
    }

    private void initNotification() {
        int nId = notificationId;

        builder = new NotificationCompat.Builder(context);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Drawable drawable = context.getResources().getDrawable(R.drawable.downloadicon);
        builder.setSmallIcon(R.drawable.download24)
                .setTicker(context.getResources().getString(R.string.app_start_loading))
                .setContentTitle(context.getText(R.string.app_name))
                .setLargeIcon(((BitmapDrawable) drawable).getBitmap())
                .setProgress(MAX_PROGRESS, DEFAULT_VALUE, false).build();

        // Without site info nothing is posted and no upgrade listener is registered, though later
        // callbacks still notify with this builder.
        if (siteInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(siteInfo.getNotificationName())) {
            String name = siteInfo.getNotificationName();
            builder.setContentTitle(name);
        }
        if (!TextUtils.isEmpty(siteInfo.getNotificationPic())) {
            // decodeFile returns null for a file it cannot decode, which leaves the bundled large
            // icon in place.
            Bitmap bitmap = BitmapFactory.decodeFile(siteInfo.getNotificationPic());
            if (bitmap != null) {
                builder.setLargeIcon(bitmap);
            }
        }

        // this intent can launch an activity
        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(pendingIntent);

        // API 26 and later require a channel. Its id is the package name, and recreating an
        // existing channel does not add another.
        if (Build.VERSION.SDK_INT >= 26) {
            //设置CHANNLEID
            String channelId = CommonUtils.getPackageName();
            builder.setChannelId(channelId);
            String name = context.getResources().getString(R.string.app_name);
            NotificationChannel notificationChannel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(nId, builder.build());

        UpdateFileListManager manager = AppUpdateManager.getInstance().getFileListManager();
        if(manager!=null){
            manager.setUpgradeListener(this);
        }

    }

    @Override
    public void onFileReady(String path, String newVersion) {
        UpdateFileListManager manager = AppUpdateManager.getInstance().getFileListManager();
        if(manager!=null){
            manager.setUpgradeListener(null);
            manager.stopFileHandler();
        }
    }

    /**
     * Returns true only when the package manager can parse the archive at this path. A null
     * result, or any exception (which is logged), gives false.
     */
    public boolean isValidApk(String apkFilePath) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apkFilePath,
                    PackageManager.GET_ACTIVITIES);
            if (info != null) {
                return true;
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return false;
    }

    @Override
    public void onNotifyDownLoadError(int errorType, SiteInfoBean siteInfoBean) {
        // The error code is boxed into msg.obj as an Integer, and the notification is cancelled
        // before the handler sees what -1.
        Message msg = handler.obtainMessage();
        msg.what = -1;
        msg.obj = errorType;
        notificationManager.cancel(notificationId);
        handler.sendMessage(msg);
    }

    @Override
    public void onNotifyFinish(SiteInfoBean siteInfoBean) {
        String path = siteInfoBean.getFilePath();
        String apkname = siteInfoBean.getFileName();
        // The notification is reposted with sound, then cancelled at the end of this method
        // whether or not the file checks pass.
        builder.setDefaults(Notification.DEFAULT_SOUND);
        notificationManager.notify(notificationId, builder.build());
        String filePath = path + File.separator + apkname;
        File file = new File(filePath);
        // The handler gets what 0, with the name under "filename" and the folder under EXTRA_PATH,
        // only if the file exists, is a regular file and parses as a package; otherwise no message
        // is sent.
        if (file.exists() && file.isFile() && isValidApk(file.getPath())) {
            Message msg = handler.obtainMessage();
            msg.what = 0;
            Bundle bundle = new Bundle();
            bundle.putString("filename",apkname);
            bundle.putString(EXTRA_PATH,path);
            msg.setData(bundle);
            handler.sendMessage(msg);

        }
        notificationManager.cancel(notificationId);
    }

    @Override
    public void onNotifyStoped(boolean isCallback) {

    }

    @Override
    public void onNotifyProgress(String url, boolean update, long curPosition, long endPosition) {
        // For example, 512 of 2048 bytes gives 0.25 times 100, which is 25. With endPosition 0 the
        // division is done in double, so a positive curPosition gives infinity, which casts to
        // Integer.MAX_VALUE, and a zero one gives NaN, which casts to 0.
        final int percent = (int) (curPosition * 1.0 / endPosition * 100);
        // Repaints only after a rise of at least PROGRESS_STEP since the last repaint; after 25
        // the next repaint needs 30 or more.
        if (percent >= lastProgress + PROGRESS_STEP) {
            builder.setProgress(MAX_PROGRESS, percent, false);
            notificationManager.notify(notificationId, builder.build());
            lastProgress = percent;
        }
    }

    @Override
    public void onDownloadProgress(String fileName, long progress, long max) {
    }
}
