/*
 * A LogSink that writes every line at every level to one file, opening and closing the file for
 * each line; the directory is found from UmsManager's config at each write.
 */
package com.evtanix.ums.polaris.log;

import android.app.Application;

import com.evtanix.ums.polaris.UmsManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends log lines to UMS/log/ums.log in the app's files directory.
 */
public class FileSink implements LogSink {
    /**
     * When set, this replaces the tag passed to log.
     */
    private final String tag;

    public FileSink() {
        // A fresh builder has no tag, so each line carries the caller's tag.
        this(FileSinkBuilder.builder());
    }

    public FileSink(FileSinkBuilder builder) {
        this.tag = builder.tag;
    }

    @Override
    public boolean isEnabled(int level, String tag) {
        return true;
    }

    @Override
    public synchronized void log(int level, String tag, String message) {
        Application application = UmsManager.getInstance().getConfig().getApplication();
        File dir = new File(application.getFilesDir(), "UMS" + File.separator + "log");
        // If the directory can't be made, the line is dropped without notice.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // The true flag opens in append mode; nothing here trims the file, and each line is time,
        // tag and message separated by spaces.
        try (FileWriter writer = new FileWriter(new File(dir, "ums.log"), true)) {
            writer.write(time + " " + (this.tag != null ? this.tag : tag) + " " + message + "\n");
        } catch (IOException ignored) {
            // a log line that can't be written is dropped
        }
    }
}
