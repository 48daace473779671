/*
 * Static helpers and app-wide state for the push library. init stores the Application and
 * registers lifecycle callbacks; those callbacks keep a list of created activities and a weak
 * reference to the latest activity seen in onCreate, onStart or onResume. getApp only works after
 * init. saveUserId and getUserId persist the user id as Base64 text under a fixed preference file
 * and key, and undo each other. The string constants name push platforms, ROM kinds and system
 * property keys used elsewhere.
 */
package com.evtanix.push.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * detail: 工具类.
 */
public final class Utils {
    /**
     * Updated by setTopActivityWeakRef. Because the reference is weak, get() may return null once
     * the activity has been collected.
     */
    static WeakReference<Activity> sTopActivityWeakRef;

    /**
     * sp file name.
     */
    private static final String SP_NAME = "_sp_push";

    /**
     * sp键值.
     */
    private static final String SP_USER_ID_KEY = "_sp_push_user_id";

    /**
     * Hx Platform.
     */
    public static final String PLATFORM_HX = "hx";


    /**
     * HMS Platform.
     */
    public static final String PLATFORM_HMS = "hms";

    /**
     * MI Platform.
     */
    public static final String PLATFORM_MI = "mi";

    /**
     * emui.
     */
    public static final String KEY_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";

    /**
     * emui.
     */
    public static final String KEY_EMUI_VERSION = "ro.build.version.emui";

    /**
     * emui.
     */
    public static final String KEY_EMUI_CONFIG_HW_SYS_VERSION = "ro.confg.hw_systemversion";

    /**
     * miui.
     */
    public static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";

    /**
     * miui.
     */
    public static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";

    /**
     * miui.
     */
    public static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    /**
     * miui.
     */
    public static final String MIUI = "rom_miui";
    /**
     * HX.
     */
    public static final String HEXIN = "rom_hexin";
    /**
     * EMUI.
     */
    public static final String EMUI = "rom_emui";

    /**
     * Throwing here also stops reflective instantiation, so the class can only be used through its
     * static members.
     */
    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    @SuppressLint("StaticFieldLeak")
    private static Application sApplication;

    /**
     * 获取ApplicationContext.
     *
     * @return Application
     */
    public static Application getApp() {
        // Throws NullPointerException with this message until init has stored an Application.
        Objects.requireNonNull(sApplication, "u should init first");
        return sApplication;
    }

    /**
     * 获取当前的时间戳
     */
    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * 根据key，读取userId
     *
     */
    public static String getUserId() {
        // Reads the string written by saveUserId. It is decoded with the same NO_WRAP flag, and
        // the default charset turns the bytes back into text. For example, "ab" is stored as
        // "YWI=" and read back as "ab".
        String userBase64 = SPUtils.getInstance(SP_NAME).getString(SP_USER_ID_KEY);

        byte[] userBytes = Base64.decode(userBase64, Base64.NO_WRAP);

        return new String(userBytes);
    }

    /**
     * 对数组进行非空检查.
     *
     * @return true：空数组  false：非空数组
     */
    public static <V> boolean isEmpty(V[] array) {
        return array == null || array.length == 0;
    }

    /**
     * 用于判断当前执行线程是否为主线程.
     *
     * @return true：主线程 false：子线程
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * 使用UTF-8方式编码传入的文本，如果文本为空，直接返回
     *
     * @param text 待编码文本
     */
    public static String utf8Encode(String text) {
        // Encodes only when the default-charset byte count differs from the char count, which
        // means the text has multi-byte characters. Pure ASCII such as "a b" is returned
        // unchanged. With Android's UTF-8 default, "é" gives 2 bytes for 1 char and becomes
        // "%C3%A9".
        if (!TextUtils.isEmpty(text) && text.getBytes().length != text.length()) {
            try {
                return URLEncoder.encode(text, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always available on Java, so this only turns the checked exception into
                // an unchecked one.
                throw new RuntimeException("UnsupportedEncodingException occurred. ", e);
            }
        }
        return text;
    }

    /**
     * Created adds the activity to sActivityList, and destroyed removes it. Created, started and
     * resumed all update the top reference, so it follows the activity most recently brought up.
     * Paused and stopped leave it as it is.
     */
    private static final Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            sActivityList.add(activity);
            setTopActivityWeakRef(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            setTopActivityWeakRef(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setTopActivityWeakRef(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Log4Lib.e("onActivityDestroyed ~~~");
            sActivityList.remove(activity);
        }
    };
    /**
     * This list is declared after mCallbacks, but the callbacks only touch it when they run. They
     * run after init has registered them, and the class's static initialisation is complete by
     * then.
     */
    static List<Activity> sActivityList = new LinkedList<>();

    /**
     *  初始化application.
     *
     * @param app application
     */
    public static void init(@NonNull final Application app) {
        // The Application is stored before the callbacks are registered, so getApp works from the
        // first lifecycle event.
        sApplication = app;
        app.registerActivityLifecycleCallbacks(mCallbacks);
    }

    public static boolean putMapNotEmptyKey(Map<String, String> keyValueMap, String key, String value){
        // Returns false and leaves the map untouched when the map is null or the key is null or
        // empty. A null value is still passed to put, so the result then depends on the map type.
        if (keyValueMap == null || TextUtils.isEmpty(key)){
            return false;
        }
        keyValueMap.put(key,value);
        return  true;
    }




    /**
     * @description:写入userId
     */
    public static void saveUserId(String userId) {
        // userId must be non-null, because getBytes on null throws. Bytes use the default charset,
        // which getUserId decodes the same way.
        byte[] idBytes = Base64.encode(userId.getBytes(), Base64.NO_WRAP);

        SPUtils.getInstance(SP_NAME).put(SP_USER_ID_KEY, new String(idBytes));
    }


    private static void setTopActivityWeakRef(Activity activity) {
        // A new reference is made when none exists or when the activity differs from the current
        // referent. A cleared referent returns null, compares unequal, and is replaced.
        if (null == sTopActivityWeakRef || !activity.equals(sTopActivityWeakRef.get())) {
            sTopActivityWeakRef = new WeakReference<>(activity);
        }
    }

}
