/*
 * Writes a crash report for an uncaught exception, then passes the exception on to the handler
 * that was installed before this one. uncaughtException builds a text block from the exception
 * class name and its full stack trace, plus a small device-info JSON object. It wraps both in a
 * two-element JSON array and appends it through appendToFile to a timestamp-named file in the
 * error_log cache directory. Any failure while writing is logged and swallowed, so the previous
 * handler is still reached.
 */
package com.belvodex.ths.exception.handler;

import android.content.Context;

import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashLogHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler; // 系统默认的UncaughtException处理类
    private Context context;

    /**
     * defaultHandler is called unconditionally at the end of uncaughtException, so callers must
     * pass a non-null handler.
     */
    public CrashLogHandler(Context context, Thread.UncaughtExceptionHandler defaultHandler) {
        this.context = context;
        this.defaultHandler = defaultHandler;
    }

    /**
     * The stream opens in append mode, so a second call with the same name adds to the existing
     * file. A null message writes zero bytes, and the bytes use the platform default charset.
     */
    public static void appendToFile(String dir, String filePath, String message) {
        String filePathStr = dir + File.separator + filePath;
        try (OutputStream os = new FileOutputStream(filePathStr, true)) {
            if (message == null) {
                message = "";
            }
            byte[] data = message.getBytes();
            os.write(data);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public synchronized void uncaughtException(Thread thread, Throwable ex) {
        try {
            File file = CommonUtils.getShareCacheFile(context, "error_log");
            if (!file.exists()) {
                file.mkdir();
            }
            Date date = new Date();
            // The stamp has one-second resolution, so two crashes within the same second append
            // both arrays to the same _log.txt file.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.SIMPLIFIED_CHINESE);
            JSONObject hdInfo = new JSONObject();
            StringBuffer buffer = new StringBuffer();
            buffer.append(ex.getClass().getName()).append("\r\n");
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            buffer.append(writer.toString());
            hdInfo.put("hdInfo", "Android");
            JSONObject error = new JSONObject();
            JSONObject errorLog = new JSONObject();
            errorLog.put("deviceInfo", hdInfo.toString());
            error.put("error", buffer.toString());
            JSONArray array = new JSONArray();
            array.put(errorLog);
            array.put(error);
            appendToFile(file.getPath(), sdf.format(date) + "_log.txt", array.toString());
        } catch (Exception logException) {
            LogUtils.printStackTrace(logException);
        }
        // This call sits outside the try so the previous handler still runs when building or
        // writing the report threw.
        defaultHandler.uncaughtException(thread, ex);
    }

}
