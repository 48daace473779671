/*
 * Uncaught-exception handler that saves each crash to a timestamped file in an error_log cache
 * directory, then passes the exception to the handler it wraps. The file holds a JSON array with
 * two objects: a device object and an error object, which holds the exception class name followed
 * by the full stack trace. The wrapped handler is called whether or not the log is written.
 */
package com.belvodex.ths.base.exception.handler;

import android.content.Context;

import com.belvodex.ths.base.utils.FileUtils;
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

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public CrashLogHandler(Context context, Thread.UncaughtExceptionHandler defaultHandler) {
        super();
        this.context = context;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public synchronized void uncaughtException(Thread t, Throwable e) {
        try {
            File cacheFile = FileUtils.getCacheFile(context, "error_log");
            if (!cacheFile.exists()) {
                cacheFile.mkdir();
            }
            Date now = new Date();
            // The file name has second precision, so two crashes in the same second share one file
            // name; writeToFile appends, so both records end up in that file, one after the other.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.SIMPLIFIED_CHINESE);
            JSONObject systemObj = new JSONObject();

            StringBuffer errorBuffer = new StringBuffer();
            errorBuffer.append(e.getClass().getName()).append("\r\n");
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            e.printStackTrace(printWriter);
            errorBuffer.append(writer.toString());
            systemObj.put("hdInfo", "Android");

            JSONObject deviceObject = new JSONObject();
            // deviceInfo holds systemObj already serialized to a string, so the output nests
            // escaped JSON text rather than a JSON object.
            deviceObject.put("deviceInfo", systemObj.toString());

            JSONObject errorJsonObject = new JSONObject();
            errorJsonObject.put("error", errorBuffer.toString());

            JSONArray jsonArray = new JSONArray();
            jsonArray.put(deviceObject);
            jsonArray.put(errorJsonObject);

            CrashLogHandler.writeToFile(cacheFile.getPath(), dateFormat.format(now) + "_log.txt", jsonArray.toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Sits after the try block so the wrapped handler still receives the crash when logging
        // throws.
        defaultHandler.uncaughtException(t, e);
    }

    public static void writeToFile(String path, String fileName, String content) {
        String newPath = path + File.separator + fileName;
        // The stream opens in append mode and try-with-resources closes it even when write throws;
        // failures are only logged.
        try (OutputStream os = new FileOutputStream(newPath, true)) {
            if (content == null) {
                content = "";
            }
            // getBytes uses the platform default charset.
            os.write(content.getBytes());
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
}
