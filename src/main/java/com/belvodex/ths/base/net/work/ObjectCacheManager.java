/*
 * Stores Java-serialized objects as app-private files named by key and reads them back only while
 * the file's last-modified time is within a given age. writeObject overwrites the file and so
 * restarts its age. readObject returns null for a missing, too old or unreadable file, and deletes
 * it when its class no longer matches.
 */
package com.belvodex.ths.base.net.work;

import android.content.Context;

import com.belvodex.ths.base.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectCacheManager {
    private static final String TAG = "CacheManager";

    /**
     * Five minutes and one hour, in milliseconds.
     */
    private static long shortExpiry = 60 * 1000 * 5;

    private static long longExpiry = 60 * 1000 * 60;

    public static boolean deleteCache(Context context, String key) {
        File file = context.getFileStreamPath(key);
        if (file.exists()) {
            // Returns true whenever the file existed, whatever delete reports.
            file.delete();
            return true;
        }
        return false;
    }


    private static boolean isExpired(Context context, String key, long expiry) {
        File file = context.getFileStreamPath(key);
        long lastModifyTime = file.lastModified();
        // With expiry 300000 and a file written six minutes ago, the age is 360000, so it counts
        // as expired.
        return (System.currentTimeMillis() - lastModifyTime) > expiry;
    }

    public static boolean exists(Context context, String key) {
        if (context == null) {
            return false;
        }
        File file = context.getFileStreamPath(key);
        return file.exists();
    }

    public static Serializable readObject(Context context, String key,
                                          long expiry) {

        if (!exists(context, key)) {
            return null;
        }

        // an expiry of 0 means the cached object never expires
        if (isExpired(context, key, expiry) && expiry != 0x0) {
            return null;
        }

        Serializable object = null;

        try (FileInputStream fis = context.openFileInput(key); ObjectInputStream ois = new ObjectInputStream(fis)) {

            object = (Serializable) ois.readObject();

        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            // A class changed since the write cannot be read again, so the file is removed rather
            // than failing on every later call.
            if (e instanceof InvalidClassException) {
                File file = context.getFileStreamPath(key);
                file.delete();
            }
            return null;
        }
        return object;
    }

    public static boolean writeObject(Context context,
                                      Serializable object, String key) {
        // MODE_PRIVATE replaces any earlier content for the key.
        try (FileOutputStream fos = context.openFileOutput(key, Context.MODE_PRIVATE); ObjectOutputStream oos = new ObjectOutputStream(fos)) {

            oos.writeObject(object);
            oos.flush();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return false;
        }
        return true;
    }
}
