/*
 * Finds the app's file directories. The external app files directory is preferred when external
 * storage is mounted; otherwise, or when that directory is null, the internal files directory is
 * used.
 */
package com.telnevio.liveaddons.core.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtils {

    public static File getStorageDir(Context context) {
        File dir = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }

        if (dir == null) {
            dir = context.getFilesDir();
        }

        // Creates the chosen directory if it is missing, whichever branch chose it.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    public static File getExternalFilesDir(Context context) {
        return context.getExternalFilesDir(null);
    }

    /**
     * Makes the same choice as getStorageDir, but an external directory is returned without being
     * created. Only the internal fallback is created, through getInternalFilesDir.
     */
    public static File getBestStorageDir(Context context) {
        File bestDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            bestDir = StorageUtils.getExternalFilesDir(context);
        }
        if (bestDir == null) {
            bestDir = StorageUtils.getInternalFilesDir(context);
        }
        return bestDir;
    }

    /**
     * Returns null when there is no external app directory or it does not exist yet.
     */
    public static String getExternalPath(Context context) {
        File dir = getExternalFilesDir(context);
        if (dir != null && dir.exists()) {
            return dir.getAbsolutePath();
        }

        return null;
    }

    public static File getInternalFilesDir(Context context) {
        File dir = context.getFilesDir();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    public static String getInternalPath(Context context) {
        File dir = getInternalFilesDir(context);
        if (dir != null && dir.exists()) {
            return dir.getAbsolutePath();
        }

        return null;
    }

}
