/*
 * Static helpers that read and write typed values in a SharedPreferences file, with overloads for
 * the default file and overloads that take a file name. Each helper lazily fetches the
 * SharedPreferences from BaseApplication into one shared static field before using it. Objects are
 * stored as strings: putObjectInSp serialises with Java object streams and Base64, and
 * getObjectInSp reverses both steps.
 */
package com.belvodex.ths.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.belvodex.ths.base.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences 读写工具类，写入统一用 apply() 异步保存数据。
 */

public class SharedPrefsUtils {
    /**
     * Name of the file used by every overload without an sp argument.
     */
    public static final  String DEFAULT_SP_NAME = "Yin_Shi_SP";
    /**
     * Fetched from BaseApplication on first use and then reused; only clearSp bypasses it and
     * opens the named file on each call.
     */
    private static SharedPreferences sharedPreferences;

    private SharedPrefsUtils() {
    }

    /**
     * Writes to the default file; putBoolean, putInt and putLong follow the same pattern.
     */
    public static void putString(String key, String string) {
        putStringInSp(DEFAULT_SP_NAME, key, string);
    }

    public static void putStringInSp(String sp, String key, String string) {
        // Passing a null string removes the key, which clearUserData relies on for user_token.
        if (sharedPreferences == null)
            sharedPreferences = BaseApplication.getApplication().getSharedPreferences(sp, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(key, string).apply();
    }

    public static void clearDefaultSp() {
        if (sharedPreferences == null)
            sharedPreferences = BaseApplication.getApplication().getSharedPreferences(SharedPrefsUtils.DEFAULT_SP_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().clear().apply();
    }

    public static void clearSp(String sp) {
        // Opens the named file directly instead of using the cached field, so it clears exactly
        // the file it is given.
        BaseApplication.getApplication().getSharedPreferences(sp, Context.MODE_PRIVATE).edit().clear().apply();
    }


    public static boolean getBooleanInSp(String sp, String key, boolean defaultValue) {
        if (sharedPreferences == null)
            sharedPreferences = BaseApplication.getApplication().getSharedPreferences(sp, Context.MODE_PRIVATE);
        // The default is returned only for a missing key; a key holding another type makes
        // getBoolean throw ClassCastException.
        return sharedPreferences.getBoolean(key, defaultValue);
    }


    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBooleanInSp(DEFAULT_SP_NAME, key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        return getFloatInSp(DEFAULT_SP_NAME, key, defaultValue);
    }

    public static float getFloatInSp(String sp, String key, float defaultValue) {
        if (sharedPreferences == null)
            sharedPreferences = BaseApplication.getApplication().getSharedPreferences(sp, Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getIntInSp(DEFAULT_SP_NAME, key, defaultValue);
    }

    public static int getIntInSp(String sp, String key, int defaultValue) {
        if (sharedPreferences == null)
            sharedPreferences = BaseApplication.getApplication().getSharedPreferences(sp, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return getLongInSp(DEFAULT_SP_NAME, key, defaultValue);
    }

    public static long getLongInSp(String sp, String key, long defaultValue) {
        if (sharedPreferences == null)
            sharedPreferences = BaseApplication.getApplication().getSharedPreferences(sp, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, defaultValue);
    }

    /**
     * Returns a plain Object; callers cast it to the type they stored with putObject.
     */
    public static Object getObject(String key) {
        return getObjectInSp(DEFAULT_SP_NAME, key);
    }

    public static Object getObjectInSp(String sp, String key) {
        if (sharedPreferences == null)
            sharedPreferences = BaseApplication.getApplication().getSharedPreferences(sp, Context.MODE_PRIVATE);
        // A missing key and an empty string both return null, the same as a failed read.
        String bytes_str = sharedPreferences.getString(key, null);
        if (TextUtils.isEmpty(bytes_str))
            return null;
        // Base64.DEFAULT matches the flag putObjectInSp encodes with, including the line breaks it
        // inserts.
        byte[] bs = Base64.decode(bytes_str.getBytes(), Base64.DEFAULT);
        Object value = null;
        ByteArrayInputStream bais = new ByteArrayInputStream(bs);
        ObjectInputStream ois;
        // Any failure while reading, such as a class whose form no longer matches the stored
        // bytes, is logged and null is returned.
        try {
            ois = new ObjectInputStream(bais);
            value = ois.readObject();
            ois.close();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return value;
    }


    public static String getString(String key, String defaultValue) {
        return getStringInSp(DEFAULT_SP_NAME, key, defaultValue);
    }

    public static String getStringInSp(String sp, String key, String defaultValue) {
        if (sharedPreferences == null)
            sharedPreferences = BaseApplication.getApplication().getSharedPreferences(sp, Context.MODE_PRIVATE);
        // defaultValue comes back only for a missing key; a key written with a null string was
        // removed, so it also gives defaultValue.
        return sharedPreferences.getString(key, defaultValue);
    }


    public static void removeKey(String key) {
        removeKeyInSp(DEFAULT_SP_NAME, key);
    }

    public static void removeKeyInSp(String sp, String key) {
        if (sharedPreferences == null)
            sharedPreferences = BaseApplication.getApplication().getSharedPreferences(sp, Context.MODE_PRIVATE);
        // Works for any stored type, including objects from putObject, since those are plain
        // string entries.
        sharedPreferences.edit().remove(key).apply();
    }

    public static void putBooleanInSp(String sp, String key, boolean boo) {
        if (sharedPreferences == null)
            sharedPreferences = BaseApplication.getApplication().getSharedPreferences(sp, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(key, boo).apply();
    }

    public static void putBoolean(String key, boolean boo) {
        putBooleanInSp(DEFAULT_SP_NAME, key, boo);
    }

    public static void putFloatInSp(String sp, String key, float f) {
        if (sharedPreferences == null)
            sharedPreferences = BaseApplication.getApplication().getSharedPreferences(sp, Context.MODE_PRIVATE);
        sharedPreferences.edit().putFloat(key, f).apply();
    }

    /**
     * Same as putBoolean; both write to the default file.
     */
    public static void putBooleanValue(String key, boolean bool) {
        putBooleanInSp(DEFAULT_SP_NAME, key, bool);
    }

    public static void putInt(String key, int integer) {
        putIntInSp(DEFAULT_SP_NAME, key, integer);
    }

    public static void putIntInSp(String sp, String key, int i) {
        if (sharedPreferences == null)
            sharedPreferences = BaseApplication.getApplication().getSharedPreferences(sp, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(key, i).apply();
    }

    public static void putLong(String key, long l){
        putLongInSp(DEFAULT_SP_NAME, key, l);
    }

    public static void putLongInSp(String sp, String key, long l) {
        if (sharedPreferences == null)
            sharedPreferences = BaseApplication.getApplication().getSharedPreferences(sp, Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong(key, l).apply();
    }

    public static void putObject(String key, Object value) {
        putObjectInSp(DEFAULT_SP_NAME, key, value);
    }

    /**
     * value and every object it references must be Serializable; otherwise writeObject throws, the
     * error is logged and nothing is stored. A null value is written as a serialised null, which
     * getObject reads back as null.
     */
    public static void putObjectInSp(String sp, String key, Object value) {
        if (sharedPreferences == null)
            sharedPreferences = BaseApplication.getApplication().getSharedPreferences(sp, Context.MODE_PRIVATE);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(value);
            byte[] bs = baos.toByteArray();
            // Stored as text because SharedPreferences has no byte-array type.
            String productBase64 = new String(Base64.encode(bs, Base64.DEFAULT));
            sharedPreferences.edit().putString(key, productBase64).apply();
            oos.close();
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
        }
    }

}
