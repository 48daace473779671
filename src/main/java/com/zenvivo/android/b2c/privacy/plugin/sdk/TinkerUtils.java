/*
 * Finds the name of the running process, with a helper for SDK-level checks and one for closing
 * resources without throwing. TinkerProcessNameInternal tries three sources in order:
 * Application.getProcessName on API 28 or a 28 preview, then the running-process list matched on
 * this pid and uid, then the contents of /proc/self/cmdline. It returns null only when all three
 * fail.
 */
package com.zenvivo.android.b2c.privacy.plugin.sdk;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zenvivo.android.b2c.privacy.provider.log.PrivacyLog;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipFile;

public class TinkerUtils {

    /**
     * With isPreview set, a device on the previous level with a nonzero preview number also
     * passes, e.g. version 28 on SDK 27 with PREVIEW_SDK_INT 1 gives true. The preview field is
     * read only from API 23 upward.
     */
    public static boolean isNewerOrEqualThanVersion(int version, boolean isPreview) {
        if (isPreview && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Build.VERSION.SDK_INT >= version
                    || Build.VERSION.SDK_INT == version - 1 && Build.VERSION.PREVIEW_SDK_INT > 0;
        } else {
            return Build.VERSION.SDK_INT >= version;
        }
    }

    public static String TinkerProcessNameInternal(Context context) {
        if (isNewerOrEqualThanVersion(28, true)) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }

        if (context != null) {
            try {
                final int pid = android.os.Process.myPid();
                final int uid = android.os.Process.myUid();
                final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (am != null) {
                    final List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
                    if (processes != null) {
                        for (ActivityManager.RunningAppProcessInfo process : processes) {
                            // Both pid and uid must match, so an entry with this pid but another
                            // uid is skipped.
                            if (process.pid == pid && process.uid == uid) {
                                return process.processName;
                            }
                        }
                    }
                }
            } catch (Throwable thr) {
                // ignore and fall back to /proc/self/cmdline
            }
        }

        // try parse process name by the file of /proc/self/cmdline
        byte[] buffer = new byte[2048];
        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream("/proc/self/cmdline"));
            // A single read of at most 2048 bytes; a longer command line is cut at that length.
            int len = in.read(buffer);
            // drop trailing terminators and line breaks
            while (len > 0) {
                byte last = buffer[len - 1];
                // Bytes are signed, so zero, negative values, line feed and carriage return are
                // all trimmed; "app\0" with len 4 becomes len 3 and stops at 'p'.
                if (last > 0 && last != 10 && last != 13) {
                    break;
                }
                len--;
            }
            if (len > 0) {
                return new String(buffer, 0, len, StandardCharsets.US_ASCII);
            }
        } catch (Throwable thr) {
            PrivacyLog.e("getProcessNameInternal parse cmdline exception:" + thr.getMessage());
        } finally {
            // Runs even after an early return, and tolerates a null stream left by a failed open.
            closeQuietly(in);
        }
        return null;
    }

    /**
     * Null is ignored, close failures are swallowed, and only an object that cannot be closed
     * raises an exception.
     */
    public static void closeQuietly(Object obj) {
        if (obj != null) {
            if (obj instanceof Closeable) {
                try {
                    ((Closeable) obj).close();
                } catch (Throwable ignored) {
                }
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && (obj instanceof AutoCloseable)) {
                try {
                    ((AutoCloseable) obj).close();
                } catch (Throwable ignored) {
                }
            } else if (obj instanceof ZipFile) {
                try {
                    ((ZipFile) obj).close();
                } catch (Throwable ignored) {
                }
            } else {
                // An object that is neither closeable nor a zip file is rejected instead of
                // silently skipped.
                throw new IllegalArgumentException("obj: " + obj + " cannot be closed.");
            }
        }
    }
}
