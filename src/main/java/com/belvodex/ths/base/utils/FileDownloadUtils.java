/*
 * Downloads a URL into app-specific external storage while reporting percent progress, and records
 * failures as JSON log files. downloadFile builds an OkHttp client with the SslUtils socket
 * factory, enqueues the request and streams the body in 2 KB reads into the file chosen by
 * getDownloadFile, which names it by the MD5 of the URL. Because the name depends only on the URL,
 * getDownloadFile and isDownloaded find the same file later. Each failure path shows a toast and
 * calls writeErrorLog with a tag naming where it failed.
 */
package com.belvodex.ths.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.net.SslUtils;
import com.belvodex.ths.exception.handler.CrashLogHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;

import org.json.JSONArray;
import org.json.JSONObject;

import toast.ToastUtil;

//下载带进度回调
public class FileDownloadUtils {

    /**
     * 下载最大进度值
     */
    public static final int MAX_PROGRESS = 100;
    /**
     * Bytes taken per read; progress is reported once per read, so a smaller buffer means more
     * listener calls.
     */
    private static final int BUFFER_SIZE = 2 * 1024;

    private FileDownloadUtils() {
    }

    public static void downloadFile(String url, DownloadProgressListener progressListener,
                                    Context ctx) throws IOException {
        // A null url throws NullPointerException here; an empty one only shows a toast and
        // returns.
        if (url.isEmpty()) {
            showToast("url不可为空");
            return;
        }
        // Without a socket factory the method returns silently: no toast, no listener call and no
        // log.
        if (SslUtils.getSslSocketFactory() == null) {
            return;
        }
        OkHttpClient mClient = new OkHttpClient().newBuilder()
                .sslSocketFactory(SslUtils.getSslSocketFactory(), Platform.get().platformTrustManager())
                .build();
        Request request = new Request.Builder()
                .url(url)
                .build();

        Call mCall = mClient.newCall(request);
        // Both callbacks run on an OkHttp worker thread, so the listener is invoked off the main
        // thread.
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
                showToast("下载失败");
                writeErrorLog(e, "fail");
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[BUFFER_SIZE];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // A non-2xx status jumps to the catch block before the file is opened, so fos
                    // stays null and no existing file is deleted.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    File file = FileDownloadUtils.getDownloadFile(url, ctx);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Example: total 10000 bytes and sum 2048 after the first read gives 2048
                        // / 10000 * 100 = 20.48, truncated to 20.
                        int progress = (int) (sum * 1.0f / total * MAX_PROGRESS);
                        progressListener.onProgress(progress, file.getPath());
                    }
                    // Sent after the loop so a completed read always ends on MAX_PROGRESS.
                    progressListener.onProgress(MAX_PROGRESS, file.getPath());
                    fos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("下载失败");
                    writeErrorLog(e, "catch");
                    // A partial file would pass isDownloaded, so it goes once writing began.
                    if (fos != null) FileDownloadUtils.getDownloadFile(url, ctx).delete();
                } finally {
                    try {
                        if (is != null) is.close();
                        if (fos != null) fos.close();

                    } catch (IOException e) {
                        e.printStackTrace();
                        showToast("下载失败");
                        writeErrorLog(e, "finally");
                    }
                }
            }
        });
    }

    /**
     * Maps a URL to the YSFinance folder under the external files dir with the URL's MD5 as file
     * name; the same URL always yields the same path, and the folder is created on first use.
     */
    public static File getDownloadFile(String url, Context context) {
        File externalFile = context.getExternalFilesDir(null);
        File customFile = new File(externalFile.getPath() + File.separator + "YSFinance");
        if (!customFile.exists()) {
            customFile.mkdir();
        }
        String fileName = Md5Utils.md5String(url);
        return new File(customFile.getPath(), fileName);
    }

    /**
     * Only checks that the file exists; a failed download deletes its partial file.
     */
    public static Boolean isDownloaded(String url, Context context) {
        return getDownloadFile(url, context).exists();
    }

    /**
     * Appends one JSON array to a file in the error_log share cache folder, named by the current
     * time as yyyyMMddHHmmss followed by _log, isNat and .txt, so a network failure ends in
     * _logfail.txt. The array holds a deviceInfo entry whose value is the device object as a
     * string, then an error entry with the exception class name, CRLF and stack trace. Any
     * exception here is only printed through LogUtils, so logging never reaches the caller.
     */
    private static void writeErrorLog(Throwable ex, String isNat) {
        try {
            File filePath = CommonUtils.getShareCacheFile(YSApplication.getApplication(), "error_log");
            if (!filePath.exists()) {
                filePath.mkdir();
            }
            Date now = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss",
                    Locale.SIMPLIFIED_CHINESE);
            // 创建设备信息
            JSONObject deviceInfo = new JSONObject();
            // 创建错误信息
            StringBuffer error = new StringBuffer();
            error.append(ex.getClass().getName()).append("\r\n");
            Writer writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            error.append(writer.toString());
            // 设置设备信息
            deviceInfo.put("hdInfo", "Android");
            // 创建错误日志
            JSONObject infoJSON = new JSONObject();
            // 创建设备信息JSON
            JSONObject deviceInfoJSON = new JSONObject();
            deviceInfoJSON.put("deviceInfo", deviceInfo.toString());
            infoJSON.put("error", error.toString());
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(deviceInfoJSON);
            jsonArray.put(infoJSON);
            CrashLogHandler.appendToFile(filePath.getPath(),
                    dateFormat.format(now) + "_log" + isNat + ".txt", jsonArray.toString());
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    private static void showToast(String str) {
        ToastUtil.showToast(YSApplication.getApplication(), str, 1000);
    }

}
