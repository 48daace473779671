/*
 * Installs itself as the process-wide default handler for uncaught exceptions when constructed,
 * appends a crash report to a log file, and then usually kills the process. A report holds a
 * timestamp, a device line, an app line, the thread description, and the stack traces of the
 * throwable and each of its causes. The report is built in memory and then appended in one write
 * to crashlog.txt. That file sits in a crash folder under the app's external files directory, or
 * under internal files when external storage is not mounted. Once the file grows past 2 MiB, it is
 * deleted and started fresh.
 */
package com.telnevio.liveaddons.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.zenvivo.android.b2c.privacy.plugin.sdk.PrivacyProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;

/**
 * 捕获未处理的异常信息
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    /**
     * 2 MiB. Size is checked before writing, so the file can grow past it by one report and is
     * deleted at the next crash.
     */
    private static final int MAX_LOG_SIZE = 1024 * 1024 * 2;
    private static final String CRASH_DIR = "/crash/";
    public static final String CRASH_LOG_FILE_NAME = "crashlog.txt";

    private Context context;

    /**
     * Replaces the existing default handler; the previous one is not stored or called.
     */
    public CrashHandler(Context context) {
        this.context = context.getApplicationContext();
        //设置该CrashHandler为系统默认的
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    private String formatTime() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return dateFormat.format(new Date()) + "\r\n";
    }

    private String buildAppInfo() {
        StringBuffer appInfo = new StringBuffer();
        PackageManager pm = context.getPackageManager();

        try {
            PackageInfo info = PrivacyProxy.getPackageInfo(pm, context.getPackageName(), 0);

            String version = info.versionName;
            int versionCode = info.versionCode;

            appInfo.append("PackageName=");
            appInfo.append(context.getPackageName());
            appInfo.append("; VersionName=");
            appInfo.append(version);
            appInfo.append("; VersionCode=");
            appInfo.append(versionCode);
            appInfo.append("\r\n");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appInfo.toString();
    }

    /**
     * Builds a line shaped Android_<release>-<versionCode>-<sdk>-<height>*<width>-<model>, for
     * example Android_13-42-33-2400*1080-<model>. Dashes in release and model become underscores
     * so the dash separators stay clear. versionCode stays 1 if the package lookup fails.
     */
    private String buildDeviceInfo() {
        StringBuilder deviceInfo = new StringBuilder();

        int appVersion = 1;
        try {
            PackageInfo info = PrivacyProxy.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0);
            appVersion = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        deviceInfo.setLength(0);
        StringBuilder append = deviceInfo.append("Android_")
                .append(android.os.Build.VERSION.RELEASE.replace('-', '_'))
                .append("-")
                .append(appVersion)
                .append("-")
                .append(android.os.Build.VERSION.SDK_INT)
                .append("-");

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        StringBuilder display = append.append(outMetrics.heightPixels)
                .append("*")
                .append(outMetrics.widthPixels)
                .append("-")
                .append(Build.MODEL.replace('-', '_'))
                .append("\r\n");


        return display.toString();
    }

    /**
     * Runs on a new thread that prepares its own Looper and then enters Looper.loop, which keeps
     * that thread alive after the toast call.
     */
    private void showCrashToast(final Throwable e) {
        String msg = e.getMessage();
        String msgLog = "msg: " + msg;

        new Thread() {

            @Override
            public void run() {
                Looper.prepare();
                ToastUtils.showToast(context, "crash");
                Looper.loop();
            }
        }.start();

    }

    private String saveCrashLog(Thread t, Throwable e) {
        if (e != null) {
            File dir = getCrashDir();
            File logFile = new File(dir, CRASH_LOG_FILE_NAME);
            // A missing file is created up front. An existing file over MAX_LOG_SIZE is deleted,
            // and the append stream below creates it again empty.
            if (!logFile.exists()) {
                try {
                    logFile.createNewFile();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            } else {
                long size = logFile.length(); // 文件实际大小
                if (size > MAX_LOG_SIZE) {
                    logFile.delete();
                }
            }

            try {
                // Append mode keeps the earlier reports.
                FileOutputStream fileOutputStream = new FileOutputStream(logFile, true);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                // Puts a blank line between this report and the one before it, but not at the
                // start of an empty or just-deleted file.
                if (logFile.length() != 0L) {
                    byteArrayOutputStream.write("\r\n\r\n".getBytes("utf-8"));
                }

                byteArrayOutputStream.write(formatTime().getBytes("utf-8"));
                byteArrayOutputStream.write(buildDeviceInfo().getBytes("utf-8"));
                byteArrayOutputStream.write(buildAppInfo().getBytes("utf-8"));
                if (t != null) {
                    byteArrayOutputStream.write(t.toString().getBytes("utf-8"));
                }
                byteArrayOutputStream.write("\r\n".getBytes("utf-8"));

                PrintStream printStream = new PrintStream(byteArrayOutputStream);

                int times = 0;
                // Prints the throwable's trace, then the trace of each cause in turn, following
                // getCause until it is null.
                while (e != null) {
                    String errorCount = "times " + times;
                    e.printStackTrace(printStream);
                    e = e.getCause();
                    times++;
                }

                byteArrayOutputStream.flush();
                byte buf[] = byteArrayOutputStream.toByteArray();
                fileOutputStream.write(buf);
                fileOutputStream.flush();
                fileOutputStream.close();
                byteArrayOutputStream.close();
                printStream.close();

                // Returns the report text just written, or null when e is null or the write fails;
                // uncaughtException ignores the result.
                return new String(buf, "utf-8");
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * Uses the external app files directory when external storage is mounted, otherwise the
     * internal files directory, and creates it if missing.
     */
    public File getCrashBaseDir(Context context) {
        File dir = null;
        String storagePath = Environment.getExternalStorageState();
        if (storagePath.equals(Environment.MEDIA_MOUNTED)) {
            dir = context.getExternalFilesDir(null);
        } else {
            dir = context.getFilesDir();
        }

        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    public File getCrashDir() {
        File dir = getCrashBaseDir(context);
        // File drops the slashes in CRASH_DIR, giving a child folder named crash under the base
        // directory.
        dir = new File(dir, CRASH_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        e.printStackTrace();
        saveCrashLog(t, e);

        try {
            Thread.sleep(2000);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        if (e instanceof JSONException) {
            return;
        }

        if (e instanceof UnsatisfiedLinkError) {
            return;
        }

        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
