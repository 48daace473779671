/*
 * Static replacement methods for platform calls that read installed packages, running processes,
 * device, SIM and network identifiers, and the process name, each marked with PrivacyMethodProxy
 * to name the call it stands in for. For an instance call the original receiver arrives as the
 * first parameter, followed by the original arguments. Most methods follow the same path: if the
 * receiver and the stored context are both null they return an empty default at once. Otherwise
 * they ask PrivacyResolver's service when it reports initialised, then fall back to the real API
 * on the receiver, and finally return the empty default. init must run first to fill the two
 * static fields the service calls read.
 */
package com.zenvivo.android.b2c.privacy.plugin.sdk;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.zenvivo.android.b2c.privacy.provider.ExternalPrivacy;
import com.zenvivo.android.b2c.privacy.provider.PrivacyResolver;
import com.zenvivo.android.b2c.privacy.provider.log.PrivacyLog;
import com.zenvivo.android.b2c.privacy.provider.utils.MainProcessUtil;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members; the class-level marker groups the method-level PrivacyMethodProxy
 * entries below.
 */
@PrivacyClassProxy
public class PrivacyProxy {
    /**
     * Empty-string result used when a string lookup is skipped or fails, so callers get "" rather
     * than null on those paths.
     */
    private static final String DEFAULT_VALUE = "";

    /**
     * Set only by init and passed through to the service's package-info and android_id lookups.
     */
    private static ExternalPrivacy externalPrivacy;
    /**
     * Application context from init; null until init runs, and it is the value handed to every
     * service call.
     */
    private static Context ct;


    @PrivacyMethodProxy(originalClass = ActivityManager.class, originalMethod = "getRunningAppProcesses", originalOpcode = MethodInvokeOpcode.INVOKEVIRTUAL, reviseAll = true)
    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(ActivityManager activityManager) {
        // Fails fast with an empty list, logging the current stack so the caller can be traced,
        // when there is neither a receiver nor a context.
        if (activityManager == null && ct == null) {
            PrivacyLog.d("getRunningAppProcesses error ActivityManager and context is null :" + "\n" + Log.getStackTraceString(new RuntimeException()));
            return new ArrayList<>();
        }
        // A service failure is only logged, and control falls through to the real ActivityManager
        // call below.
        if (PrivacyResolver.isInit()) {
            try {
                return PrivacyResolver.getService().getRunningAppProcesses(ct);
            } catch (Exception e) {
                PrivacyLog.e("getInstalledPackages error" + "\n" + Log.getStackTraceString(e));
            }
        }

        if (activityManager != null) {
            try {
                return activityManager.getRunningAppProcesses();
            } catch (Exception e) {
                PrivacyLog.e("activityManager.getRunningAppProcesses() error" + "\n" + Log.getStackTraceString(e));
            }
        }
        // Reached when the receiver is null or its call threw, so callers always get a non-null
        // list.
        return new ArrayList<>();
    }

    @PrivacyMethodProxy(originalClass = PackageManager.class, originalMethod = "getInstalledPackages", originalOpcode = MethodInvokeOpcode.INVOKEVIRTUAL, reviseAll = true)
    public static List<PackageInfo> getInstalledPackages(PackageManager packageManager, int flags) {
        // Same order as the process lookup: empty list if nothing to work with, then the service,
        // then the real PackageManager, then an empty list.
        if (packageManager == null && ct == null) {
            PrivacyLog.d("getInstalledPackages error PackageManager and context is null :" + "\n" + Log.getStackTraceString(new RuntimeException()));
            return new ArrayList<>();
        }
        if (PrivacyResolver.isInit()) {
            try {
                return PrivacyResolver.getService().getInstallAppList(ct, flags);
            } catch (Exception e) {
                PrivacyLog.e("getInstalledPackages error" + "\n" + Log.getStackTraceString(e));
            }
        }
        if (packageManager != null) {
            try {
                return packageManager.getInstalledPackages(flags);
            } catch (Exception e) {
                PrivacyLog.e("packageManager.getInstalledPackages(flags) error" + "\n" + Log.getStackTraceString(e));
            }
        }
        return new ArrayList<>();
    }


    /**
     * Unlike the list lookups, this keeps the original checked exception: a missing package
     * surfaces as NameNotFoundException instead of a null result.
     */
    @PrivacyMethodProxy(originalClass = PackageManager.class, originalMethod = "getPackageInfo", originalOpcode = MethodInvokeOpcode.INVOKEVIRTUAL, reviseAll = true)
    public static PackageInfo getPackageInfo(PackageManager packageManager, String name, int flags) throws PackageManager.NameNotFoundException {
        if (packageManager == null && ct == null) {
            PrivacyLog.d("getPackageInfo error packageManager and context is null :" + "\n" + Log.getStackTraceString(new RuntimeException()));
            throw new PackageManager.NameNotFoundException("getPackageInfo error packageManager and context is null:" + name);
        }
        if (PrivacyResolver.isInit()) {
            try {
                return PrivacyResolver.getService().getPackageInfo(ct, packageManager, name, flags, externalPrivacy);
            } catch (PackageManager.NameNotFoundException e) {
                throw e;
            } catch (Exception e) {
                PrivacyLog.e("getPackageInfo error" + "\n" + Log.getStackTraceString(e));
            }
        }

        if (packageManager != null) {
            try {
                return packageManager.getPackageInfo(name, flags);
            } catch (PackageManager.NameNotFoundException e) {
                throw e;
            } catch (Exception e) {
                PrivacyLog.e("getPackageInfo error" + "\n" + Log.getStackTraceString(e));
            }
        }
        // Reached when both sources are unavailable or failed with something other than not-found,
        // so the method never returns null.
        throw new PackageManager.NameNotFoundException("getPackageInfo error do noThings :" + name);
    }


    @PrivacyMethodProxy(originalClass = Settings.Secure.class, originalMethod = "getString", originalOpcode = MethodInvokeOpcode.INVOKESTATIC, reviseAll = true)
    public static String getSecureString(ContentResolver cr, String name) {
        try {
            // Only the "android_id" key is routed to the service; every other key, for example
            // "bluetooth_name", goes straight to Settings.Secure with the caller's resolver.
            if ("android_id".equals(name) && PrivacyResolver.isInit()) {
                return PrivacyResolver.getService().getAndroidId(ct, externalPrivacy);
            }
            return Settings.Secure.getString(cr, name);
        } catch (Exception e) {
            PrivacyLog.e("getSecureString error" + "\n" + Log.getStackTraceString(e));
            return DEFAULT_VALUE;
        }
    }

    @PrivacyMethodProxy(originalClass = Settings.System.class, originalMethod = "getString", originalOpcode = MethodInvokeOpcode.INVOKESTATIC, reviseAll = true)
    public static String getSystemString(ContentResolver cr, String name) {
        try {
            // Same routing as the secure variant: only "android_id" goes to the service, all other
            // keys read Settings.System.
            if ("android_id".equals(name) && PrivacyResolver.isInit()) {
                return PrivacyResolver.getService().getAndroidId(ct, externalPrivacy);
            }
            return Settings.System.getString(cr, name);
        } catch (Exception e) {
            PrivacyLog.e("getSystemString error" + "\n" + Log.getStackTraceString(e));
            return DEFAULT_VALUE;
        }
    }

    /**
     * The target is named by its internal JVM descriptor string rather than a class literal, so
     * this module does not need that class on its compile path.
     */
    @PrivacyMethodProxy(originalClassName = "Lcom/tencent/tinker/loader/shareutil/ShareTinkerInternals;", originalMethod = "getProcessNameInternal", originalOpcode = MethodInvokeOpcode.INVOKESTATIC, reviseAll = true)
    public static String getProcessNameInternal(Context context) {
        String result = "";
        try {
            // The stored application context is preferred over the caller's; the caller's context
            // is used only before init has run.
            context = ct != null ? ct : context;
            if (context != null) {
                String procName = MainProcessUtil.getProcessName(context);
                // An empty name from MainProcessUtil triggers TinkerUtils' fallback chain, which
                // can itself return null, so this method may return null.
                if (TextUtils.isEmpty(procName)) {
                    result = TinkerUtils.TinkerProcessNameInternal(context);
                } else {
                    result = procName;
                }
            }
        } catch (Exception e) {
            PrivacyLog.e("tinker getProcessNameInternal error" + "\n" + Log.getStackTraceString(e));
            result = "";
        }
        return result;
    }


    @PrivacyMethodProxy(originalClass = TelephonyManager.class, originalMethod = "getDeviceId", originalOpcode = MethodInvokeOpcode.INVOKEVIRTUAL, reviseAll = true)
    public static String getDeviceId(TelephonyManager manager) {
        if (manager == null && ct == null) {
            PrivacyLog.d("getDeviceId error TelephonyManager and context is null :" + "\n" + Log.getStackTraceString(new RuntimeException()));
            return DEFAULT_VALUE;
        }
        if (PrivacyResolver.isInit()) {
            try {
                // When the service is available its answer is returned as is; the TelephonyManager
                // is not consulted.
                return PrivacyResolver.getService().getIMEI(ct);
            } catch (Exception e) {
                PrivacyLog.e("getDeviceId error" + "\n" + Log.getStackTraceString(e));
            }
        }

        if (manager != null) {
            try {
                return manager.getDeviceId();
            } catch (Exception e) {
                PrivacyLog.e("manager.getDeviceId() error" + "\n" + Log.getStackTraceString(e));
                // A failing platform call, for example a SecurityException without phone
                // permission, becomes "" here rather than reaching the caller.
                return DEFAULT_VALUE;
            }
        }
        return DEFAULT_VALUE;
    }

    @PrivacyMethodProxy(originalClass = TelephonyManager.class, originalMethod = "getImei", originalOpcode = MethodInvokeOpcode.INVOKEVIRTUAL, reviseAll = true)
    public static String getImei(TelephonyManager manager) {
        if (manager == null && ct == null) {
            PrivacyLog.d("getImei error TelephonyManager and context is null :" + "\n" + Log.getStackTraceString(new RuntimeException()));
            return DEFAULT_VALUE;
        }
        if (PrivacyResolver.isInit()) {
            try {
                // The service receives the TelephonyManager as well as the context, unlike
                // getDeviceId.
                return PrivacyResolver.getService().getIMEILessThanO(ct, manager);
            } catch (Exception e) {
                PrivacyLog.e("getIMEILessThanO error" + "\n" + Log.getStackTraceString(e));
            }
        }

        if (manager != null) {
            try {
                return manager.getImei();
            } catch (Exception e) {
                PrivacyLog.e("manager.getImei() error" + "\n" + Log.getStackTraceString(e));
                return DEFAULT_VALUE;
            }
        }

        return DEFAULT_VALUE;
    }

    /**
     * Overload for the slot-indexed getImei; slotIndex is passed unchanged to both the service and
     * the platform call.
     */
    @PrivacyMethodProxy(originalClass = TelephonyManager.class, originalMethod = "getImei", originalOpcode = MethodInvokeOpcode.INVOKEVIRTUAL, reviseAll = true)
    public static String getImei(TelephonyManager manager, int slotIndex) {
        if (manager == null && ct == null) {
            PrivacyLog.d("getImei by index error TelephonyManager and context is null :" + "\n" + Log.getStackTraceString(new RuntimeException()));
            return DEFAULT_VALUE;
        }
        if (PrivacyResolver.isInit()) {
            try {
                return PrivacyResolver.getService().getIMEILessThanO(ct, manager, slotIndex);
            } catch (Exception e) {
                PrivacyLog.e("getIMEILessThanO by index error" + "\n" + Log.getStackTraceString(e));
            }
        }

        if (manager != null) {
            try {
                return manager.getImei(slotIndex);
            } catch (Exception e) {
                PrivacyLog.e("manager.getImei() by index error" + "\n" + Log.getStackTraceString(e));
                return DEFAULT_VALUE;
            }
        }

        return DEFAULT_VALUE;
    }


    @PrivacyMethodProxy(originalClass = TelephonyManager.class, originalMethod = "getSimSerialNumber", originalOpcode = MethodInvokeOpcode.INVOKEVIRTUAL, reviseAll = true)
    public static String getSimSerialNumber(TelephonyManager manager) {
        if (manager == null && ct == null) {
            PrivacyLog.d("getSimSerialNumber error TelephonyManager and context is null :" + "\n" + Log.getStackTraceString(new RuntimeException()));
            return DEFAULT_VALUE;
        }
        if (PrivacyResolver.isInit()) {
            try {
                return PrivacyResolver.getService().getICCID(ct);
            } catch (Exception e) {
                PrivacyLog.e("getSimSerialNumber error" + "\n" + Log.getStackTraceString(e));
            }
        }

        if (manager != null) {
            try {
                return manager.getSimSerialNumber();
            } catch (Exception e) {
                PrivacyLog.e("manager.getSimSerialNumber() error" + "\n" + Log.getStackTraceString(e));
                return DEFAULT_VALUE;
            }
        }
        return DEFAULT_VALUE;
    }

    @PrivacyMethodProxy(originalClass = TelephonyManager.class, originalMethod = "getSubscriberId", originalOpcode = MethodInvokeOpcode.INVOKEVIRTUAL, reviseAll = true)
    public static String getSubscriberId(TelephonyManager manager) {
        if (manager == null && ct == null) {
            PrivacyLog.d("getSubscriberId error TelephonyManager and context is null :" + "\n" + Log.getStackTraceString(new RuntimeException()));
            return DEFAULT_VALUE;
        }
        if (PrivacyResolver.isInit()) {
            try {
                return PrivacyResolver.getService().getIMSI(ct);
            } catch (Exception e) {
                PrivacyLog.e("getSubscriberId error" + "\n" + Log.getStackTraceString(e));
            }
        }

        if (manager != null) {
            try {
                return manager.getSubscriberId();
            } catch (Exception e) {
                PrivacyLog.e("manager.getSubscriberId() error" + "\n" + Log.getStackTraceString(e));
                return DEFAULT_VALUE;
            }
        }
        return DEFAULT_VALUE;
    }


    @PrivacyMethodProxy(originalClass = SubscriptionInfo.class, originalMethod = "getIccId", originalOpcode = MethodInvokeOpcode.INVOKEVIRTUAL, reviseAll = true)
    public static String getIccidBySub(SubscriptionInfo subscriptionInfo) {
        if (subscriptionInfo == null && ct == null) {
            PrivacyLog.d("getIccidBySub error SubscriptionInfo and context is null :" + "\n" + Log.getStackTraceString(new RuntimeException()));
            return DEFAULT_VALUE;
        }
        if (PrivacyResolver.isInit()) {
            try {
                // The SubscriptionInfo is forwarded even when null, provided the context is set.
                return PrivacyResolver.getService().getIccidBySub(ct, subscriptionInfo);
            } catch (Exception e) {
                PrivacyLog.e("getIccidBySub error" + "\n" + Log.getStackTraceString(e));
            }
        }

        if (subscriptionInfo != null) {
            try {
                return subscriptionInfo.getIccId();
            } catch (Exception e) {
                PrivacyLog.e("subscriptionInfo.getIccId() error" + "\n" + Log.getStackTraceString(e));
                return DEFAULT_VALUE;
            }
        }
        return DEFAULT_VALUE;
    }

    @PrivacyMethodProxy(originalClass = NetworkInterface.class, originalMethod = "getHardwareAddress", originalOpcode = MethodInvokeOpcode.INVOKEVIRTUAL, reviseAll = true)
    public static byte[] getHardwareAddress(NetworkInterface networkInterface) {
        if (networkInterface == null && ct == null) {
            PrivacyLog.d("getHardwareAddress error networkInterface and context is null :" + "\n" + Log.getStackTraceString(new RuntimeException()));
            // Returns a one-element zero array instead of null, so callers reading the address get
            // length 1 rather than a null pointer.
            return new byte[1];
        }
        // Unlike the string lookups, a failing platform call below is only logged and falls
        // through to the same one-byte array.
        if (PrivacyResolver.isInit()) {
            try {
                return PrivacyResolver.getService().getHardwareAddress(ct, networkInterface);
            } catch (Exception e) {
                PrivacyLog.e("getHardwareAddress error" + "\n" + Log.getStackTraceString(e));
            }
        }

        if (networkInterface != null) {
            try {
                return networkInterface.getHardwareAddress();
            } catch (Exception e) {
                PrivacyLog.e("getHardwareAddress error" + "\n" + Log.getStackTraceString(e));
            }
        }
        return new byte[1];
    }

    @PrivacyMethodProxy(originalClass = WifiInfo.class, originalMethod = "getMacAddress", originalOpcode = MethodInvokeOpcode.INVOKEVIRTUAL, reviseAll = true)
    public static String getMacAddress(WifiInfo wifiInfo) {
        if (wifiInfo == null && ct == null) {
            PrivacyLog.d("getMacAddress error wifiInfo and context is null :" + "\n" + Log.getStackTraceString(new RuntimeException()));
            return DEFAULT_VALUE;
        }
        if (PrivacyResolver.isInit()) {
            try {
                return PrivacyResolver.getService().getMacAddress(ct);
            } catch (Exception e) {
                PrivacyLog.e("getMacAddress error" + "\n" + Log.getStackTraceString(e));
            }
        }

        if (wifiInfo != null) {
            try {
                return wifiInfo.getMacAddress();
            } catch (Exception e) {
                PrivacyLog.e("wifiInfo.getMacAddress() error" + "\n" + Log.getStackTraceString(e));
                return DEFAULT_VALUE;
            }
        }
        return DEFAULT_VALUE;
    }

    /**
     * Must run before the proxies can reach the service with a context; a second call replaces
     * both stored values.
     */
    public static void init(Application application, ExternalPrivacy privacyListener) {
        externalPrivacy = privacyListener;
        ct = application;
    }

}
