/*
 * Moves preference entries from plain file and key names to names passed through
 * SecurityKeys.encryptString, one entry at a time as each is touched. Reads check the plain
 * location first. If the key is there, its value is read, removed, written under the encrypted
 * names and returned; otherwise the encrypted location is read. Writes remove any plain entry and
 * then store under the encrypted names. Only the names are transformed; booleans and longs are
 * stored as they are.
 */
package com.evtanix.securitylib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {
    // 广告分组的sp文件名
    public static final String GROUP_AD_PREFS = "sp_group_ad";

    /**
     * 迁移存储boolean型的sp文件节点到加密文件中
     */
    public static boolean migrateBoolean(final Context context, final String groupKey,
            final String key, final boolean defValue) {
        // Order matters: read plain, remove plain, then write under encrypted names; the migrated
        // value is returned directly rather than read back.
        if (containsKey(context, groupKey, key)) {
            boolean value = readBoolean(context, groupKey, key, defValue);
            remove(context, groupKey, key);
            writeBoolean(context, SecurityKeys.getInstance(context).encryptString(groupKey),
                    SecurityKeys.getInstance(context).encryptString(key), value);
            return value;
        } else {
            return readBoolean(context,
                    SecurityKeys.getInstance(context).encryptString(groupKey),
                    SecurityKeys.getInstance(context).encryptString(key), defValue);
        }
    }

    private static boolean readBoolean(final Context context, final String groupKey,
            final String key, final boolean defValue) {
        // defValue comes back for a null context or a missing key; mode 0 is MODE_PRIVATE.
        boolean value = defValue;
        if (context == null) {
            return value;
        }
        SharedPreferences sharedPrefs = context.getSharedPreferences(groupKey, 0);
        if (sharedPrefs != null) {
            value = sharedPrefs.getBoolean(key, defValue);
        }
        return value;
    }

    /**
     * 迁移存储long型的sp文件节点到加密文件中
     */
    public static long migrateLong(final Context context, final String groupKey,
            final String key) {
        // Same steps as migrateBoolean, but with no caller default: a missing key reads as 0 in
        // either location.
        if (containsKey(context, groupKey, key)) {
            long value = readLong(context, groupKey, key);
            remove(context, groupKey, key);
            writeLong(context, SecurityKeys.getInstance(context).encryptString(groupKey),
                    SecurityKeys.getInstance(context).encryptString(key), value);
            return value;
        } else {
            return readLong(context,
                    SecurityKeys.getInstance(context).encryptString(groupKey),
                    SecurityKeys.getInstance(context).encryptString(key));
        }
    }

    private static long readLong(final Context context, final String groupKey, final String key) {
        long value = 0;
        if (context == null) {
            return value;
        }
        SharedPreferences sharedPrefs = context.getSharedPreferences(groupKey, 0);
        // A null key gives 0 here without reading the file.
        if (sharedPrefs != null && key != null) {
            value = sharedPrefs.getLong(key, 0);
        }
        return value;
    }

    /**
     * 判断该指定的sp文件节点是否已经存在
     */
    public static boolean containsKey(final Context context, final String groupKey,
            final String key) {
        // Callers pass plain names here, so true means an entry still waiting for migration.
        boolean contains = false;
        if (context == null) {
            return contains;
        }
        SharedPreferences sharedPrefs = context.getSharedPreferences(groupKey, 0);
        if (sharedPrefs == null) {
            return contains;
        }
        contains = sharedPrefs.contains(key);
        return contains;
    }

    /**
     * 移除指定的sp文件节点
     */
    public static void remove(final Context context, final String groupKey, final String key) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPrefs = context.getSharedPreferences(groupKey, 0);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.remove(key);
        // commit writes synchronously, so the removal is on disk before the encrypted write that
        // follows.
        editor.commit();
    }

    /**
     * 存储指定boolean型的sp文件节点到加密文件中
     */
    public static void putBooleanAndClear(final Context context, final String groupKey,
            final String key, final boolean value) {
        // Removing the plain entry first stops a later migrateBoolean from finding it and
        // overwriting this value with the old one.
        if (containsKey(context, groupKey, key)) {
            remove(context, groupKey, key);
        }
        writeBoolean(context, SecurityKeys.getInstance(context).encryptString(groupKey),
                SecurityKeys.getInstance(context).encryptString(key), value);
    }

    private static void writeBoolean(final Context context, final String groupKey,
            final String key, final boolean value) {
        if (context == null) {
            return;
        }
        // groupKey and key arrive already transformed; callers apply encryptString.
        SharedPreferences sharedPrefs = context.getSharedPreferences(groupKey, 0);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 存储指定long型的sp文件节点到加密文件中
     */
    public static void putLongAndClear(final Context context, final String groupKey,
            final String key, final long value) {
        // As in putBooleanAndClear, the plain entry goes first so a later migrateLong cannot copy
        // an older value over this one.
        if (containsKey(context, groupKey, key)) {
            remove(context, groupKey, key);
        }
        writeLong(context, SecurityKeys.getInstance(context).encryptString(groupKey),
                SecurityKeys.getInstance(context).encryptString(key), value);
    }

    private static void writeLong(final Context context, final String groupKey, final String key,
            final long value) {
        if (context == null) {
            return;
        }
        SharedPreferences sharedPrefs = context.getSharedPreferences(groupKey, 0);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }
}
