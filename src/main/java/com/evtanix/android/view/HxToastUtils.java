/*
 * Answers two device questions for the toast code: whether the app may post notifications, and
 * whether the ROM is MIUI or EMUI. The notification check asks NotificationManager on API 24 and
 * up, uses reflection into AppOpsManager on API 19 to 23, and otherwise assumes yes. ROM detection
 * parses build.prop from the system root directory and stores the resulting tag in the shared
 * preferences file hxtoast_sp_system_property. Later calls return that stored tag. When neither
 * ROM is found, a flag is cleared so the file is never parsed again, and the empty stored value is
 * returned.
 */
package com.evtanix.android.view;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class HxToastUtils {
    private static final String TAG = "HXToastUtils";
    /**
     * Any one of these three keys present in build.prop marks the device as MIUI.
     */
    public static final String MIUI_VERSION_CODE_PROP = "ro.miui.ui.version.code";
    public static final String MIUI_VERSION_NAME_PROP = "ro.miui.ui.version.name";
    public static final String MIUI_STORAGE_PROP = "ro.miui.internal.storage";
    //EMUI
    private static final String EMUI_API_LEVEL_PROP = "ro.build.hw_emui_api_level";
    private static final String BRAND_PROP = "ro.product.brand";

    private static final String HUAWEI = "Huawei";

    private static final String XIAOMI = "Xiaomi";

    /**
     * These two tags are the only values ever stored as the ROM type, and isMiui and isHuawei
     * compare against them.
     */
    private static final String XIAOMI_MIUI = "xiaomi_miui";

    private static final String HUAWEI_EMUI = "huawei_emui";

    private HxToastUtils() {
    }

    /**
     * 是否有通知权限
     *
     * @param context Context
     * @return 是否有通知权限
     */
    public static boolean isNotificationEnabled(Context context) {
        // With no context to ask, notifications are assumed enabled; every path below that cannot
        // decide also ends up returning true.
        if (context == null) return true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A missing NotificationManager is treated as enabled too.
            return manager == null || manager.areNotificationsEnabled();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOps = (AppOpsManager) (context.getSystemService(Context.APP_OPS_SERVICE));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass;
            try {
                // checkOpNoThrow and the OP_POST_NOTIFICATION op code are reached by reflection
                // rather than called directly; any lookup or invoke failure is swallowed and falls
                // through to the final true.
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer
                        .TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

                // For a static field the argument passed to get is ignored, so only the field's
                // int value matters.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                Object invokeResult = checkOpNoThrowMethod.invoke(appOps, value, uid, pkg);
                // Only MODE_ALLOWED counts as enabled; any other mode the call returns reports
                // false.
                return (Integer) invokeResult == AppOpsManager.MODE_ALLOWED;
            } catch (NoSuchMethodException e) {
                //ignore
            } catch (NoSuchFieldException e) {
                //ignore
            } catch (InvocationTargetException e) {
                //ignore
            } catch (IllegalAccessException e) {
                //ignore
            } catch (RuntimeException e) {
                // Runtime failures such as a bad cast of the result also count as enabled,
                // matching the checked cases that fall through.
                return true;
            } catch (ClassNotFoundException e) {
                // ignore
            }
        }
        return true;
    }
    /**
     * 获取rom类型
     */
    public static String getRomType(Context context) {
        // A non-empty stored tag skips detection entirely; the file is read only when nothing is
        // stored and the flag is still true.
        String system = SharedPrefsHelper.getString(context, "hxtoast_sp_system_property", "hxtoast_sp_key_system_property_str");
        if (TextUtils.isEmpty(system) && isObtainSystemProperty(context)) {
            HXToastProperties properties = new HXToastProperties();
            FileInputStream fileInputStream = null;
            try {
                // If the file cannot be opened or read, the trace is printed and detection
                // continues with whatever was loaded, possibly nothing, leaving only the brand
                // tests.
                fileInputStream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                properties.load(fileInputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            String brand = properties.getProperty(BRAND_PROP);
            // A brand of exactly Xiaomi, compared case-sensitively, is the fallback when none of
            // the MIUI keys exist.
            boolean isMiuiSystem = properties.getProperty(MIUI_VERSION_CODE_PROP) != null
                    || properties.getProperty(MIUI_VERSION_NAME_PROP) != null
                    || properties.getProperty(MIUI_STORAGE_PROP) != null;
            if (!isMiuiSystem) {
                isMiuiSystem = XIAOMI.equals(brand);
            }
            if (isMiuiSystem) {
                system = XIAOMI_MIUI;
                //保存系统判断的结果
                SharedPrefsHelper.putString(context, "hxtoast_sp_system_property", "hxtoast_sp_key_system_property_str", system);
                // The MIUI version code is stored alongside the tag and may be null when detection
                // came from the brand alone.
                SharedPrefsHelper.putString(context, "hxtoast_sp_system_property", "hxtoast_sp_key_system_miui_code", properties.getProperty(MIUI_VERSION_CODE_PROP));
            } else {
                boolean isEmuiSystem = properties.containsKey(EMUI_API_LEVEL_PROP);
                if (isEmuiSystem) {
                    String emuiApiLevel = properties.getProperty(EMUI_API_LEVEL_PROP);
                    int emuiApiLevelInt = -1;
                    // A missing, non-numeric or non-positive level fails; e.g. "11" passes, while
                    // "0" or "abc" fails and the brand test decides.
                    try {
                        emuiApiLevelInt = Integer.parseInt(emuiApiLevel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isEmuiSystem = emuiApiLevelInt > 0;
                }
                if (!isEmuiSystem) {
                    // The brand must equal Huawei exactly, with that capitalisation.
                    isEmuiSystem = HUAWEI.equals(brand);
                }
                if (isEmuiSystem) {
                    system = HUAWEI_EMUI;
                    //保存系统判断的结果
                    SharedPrefsHelper.putString(context, "hxtoast_sp_system_property", "hxtoast_sp_key_system_property_str", system);
                } else {
                    // Neither ROM matched: later calls skip the file and keep returning the empty
                    // stored tag.
                    clearSystemPropertyFlag(context);
                }
            }
        }
        return system;
    }
    /**
     * 判断当前系统是否是华为机型
     *
     * @return 是否是华为机型
     */
    public static boolean isHuawei(Context context) {
        // Each call goes through getRomType, so after the first decision this is a preference
        // lookup rather than a file read.
        String type = getRomType(context);
        return TextUtils.equals(type, HUAWEI_EMUI);
    }

    /**
     * 判断当前系统是否是小米机型
     *
     * @return 是否是小米机型
     */
    public static boolean isMiui(Context context) {
        String type = getRomType(context);
        return TextUtils.equals(type, XIAOMI_MIUI);
    }

    /**
     * 是否能获取系统属性值
     */
    private static boolean isObtainSystemProperty(Context context) {
        // Defaults to true, so the first call on a fresh install parses build.prop.
        return SharedPrefsHelper.getBoolean(context, "hxtoast_sp_system_property", "hxtoast_system_key_property_str_flag", true);
    }

    /**
     * 不能获取系统属性值
     */
    private static void clearSystemPropertyFlag(Context context) {
        // This is the only write to the flag, and nothing in this class sets it back to true.
        SharedPrefsHelper.putBoolean(context, "hxtoast_sp_system_property", "hxtoast_system_key_property_str_flag", false);
    }
}
