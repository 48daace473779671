/*
 * Routes each device-data request to one of three backends chosen by that category's level in the
 * current PrivacyConfig: not allowed, cache allowed, or allow all. The config is read again on
 * every call, so updatePrivacyConfig or a change to a config field takes effect on the next
 * request. The Wi‑Fi level governs SSID, BSSID and WifiInfo. The MAC level governs the MAC address
 * and the wlan0 hardware address. The ICCID level governs both ICCID lookups. The installed-app
 * level governs the app list and getPackageInfo for foreign packages. getProcessName and
 * setLogEnabled bypass the levels.
 */
package com.zenvivo.android.b2c.privacy.provider.impl;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.telephony.SubscriptionInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvivo.android.b2c.privacy.provider.ExternalPrivacy;
import com.zenvivo.android.b2c.privacy.provider.PrivacyConfig;
import com.zenvivo.android.b2c.privacy.provider.PrivacyLevelService;
import com.zenvivo.android.b2c.privacy.provider.PrivacyService;
import com.zenvivo.android.b2c.privacy.provider.impl.child.PrivacyServiceByAllowAllImpl;
import com.zenvivo.android.b2c.privacy.provider.impl.child.PrivacyServiceByCacheAllowedImpl;
import com.zenvivo.android.b2c.privacy.provider.impl.child.PrivacyServiceByNotAllowedImpl;
import com.zenvivo.android.b2c.privacy.provider.log.PrivacyLog;
import com.zenvivo.android.b2c.privacy.provider.utils.MainProcessUtil;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.List;

public class PrivacyServiceImpl implements PrivacyService {

    /**
     * The whole config is replaced by updatePrivacyConfig. Each request reads exactly one level
     * field from it.
     */
    protected PrivacyConfig config;

    /**
     * The three backends are created once in the constructor and kept, so changing a level only
     * changes which existing object receives the call.
     */
    private final PrivacyServiceByAllowAllImpl allowAllServer;
    private final PrivacyServiceByCacheAllowedImpl allowedCacheServer;
    private final PrivacyServiceByNotAllowedImpl notAllowedServer;


    public PrivacyServiceImpl(@NonNull PrivacyConfig config) {
        this.config = config;
        allowAllServer = new PrivacyServiceByAllowAllImpl();
        allowedCacheServer = new PrivacyServiceByCacheAllowedImpl();
        notAllowedServer = new PrivacyServiceByNotAllowedImpl();
    }

    /**
     * A level of 1 selects the cache backend and 2 selects the allow-all backend. Any value
     * outside 0 to 2, such as 5 or -1, falls back to the not-allowed backend, the same as 0.
     */
    private PrivacyLevelService getService(int level) {
        if (PrivacyConfig.NOT_ALLOWED == level) {
            return notAllowedServer;
        } else if (PrivacyConfig.CACHE_ALLOWED == level) {
            return allowedCacheServer;
        } else if (PrivacyConfig.ALLOW_ALL == level) {
            return allowAllServer;
        } else {
            return notAllowedServer;
        }
    }

    @Nullable
    @Override
    public PrivacyConfig getPrivacyConfig() {
        return config;
    }

    @Override
    public void updatePrivacyConfig(@NonNull PrivacyConfig config) {
        this.config = config;
    }

    @Override
    @NonNull
    public String getAndroidId(@NonNull Context context, @Nullable ExternalPrivacy externalPrivacy) {
        PrivacyLog.i("impl getAndroidId");
        return getService(config.allowLevelAndroidID).getAndroidId(context, externalPrivacy);
    }

    @Override
    @NonNull
    public String getSSID(@NonNull Context context) {
        PrivacyLog.i("impl getSSID");
        return getService(config.allowLevelWIFI).getSSID(context);
    }

    @Override
    @NonNull
    public String getBSSID(@NonNull Context context) {
        PrivacyLog.i("impl getBSSID");
        return getService(config.allowLevelWIFI).getBSSID(context);
    }

    @Override
    @NonNull
    public String getMacAddress(@NonNull Context context) {
        PrivacyLog.i("impl getMacAddress");
        return getService(config.allowLevelMacAddress).getMacAddress(context);
    }

    @Override
    @NonNull
    public byte[] getHardwareAddress(@NonNull Context context, @NonNull NetworkInterface networkInterface) {
        PrivacyLog.i("impl getHardwareAddress");
        try {
            // Only the interface named wlan0 is gated by the MAC level. Any other interface, such
            // as eth0, returns its real hardware address directly.
            String name = networkInterface.getName();
            if ("wlan0".equals(name)) {
                return getService(config.allowLevelMacAddress).getHardwareAddress(context, networkInterface);
            }
            return networkInterface.getHardwareAddress();
        } catch (SocketException e) {
            PrivacyLog.e("getHardwareAddress error:" + Log.getStackTraceString(e));
            return new byte[1];
        }
    }

    @Nullable
    @Override
    public String getIMEI(@NonNull Context context) {
        PrivacyLog.i("impl getIMEI");
        return getService(config.allowLevelIMEI).getIMEI(context);
    }

    @Nullable
    @Override
    public String getIMEILessThanO(@NonNull Context context, @NonNull TelephonyManager telephonyManager) {
        PrivacyLog.i("impl getIMEILessThanO");
        // Both IMEI overloads use the IMEI level, so a slot index does not change which backend
        // serves the call.
        return getService(config.allowLevelIMEI).getIMEILessThanO(context, telephonyManager);
    }

    @Nullable
    @Override
    public String getIMEILessThanO(@NonNull Context context, @NonNull TelephonyManager telephonyManager, int simSlotIndex) {
        PrivacyLog.i("impl getIMEILessThanO by index");
        return getService(config.allowLevelIMEI).getIMEILessThanO(context, telephonyManager, simSlotIndex);
    }

    @Nullable
    @Override
    public String getIMSI(@NonNull Context context) {
        PrivacyLog.i("impl getIMSI");
        return getService(config.allowLevelIMSI).getIMSI(context);
    }

    @Nullable
    @Override
    public String getICCID(@NonNull Context context) {
        PrivacyLog.i("impl getICCID");
        return getService(config.allowLevelICCID).getICCID(context);
    }


    @Nullable
    @Override
    public String getIccidBySub(@NonNull Context context, @NonNull SubscriptionInfo subscriptionInfo) {
        PrivacyLog.i("impl getIccidBySub");
        // This lookup by subscription uses the same ICCID level as getICCID.
        return getService(config.allowLevelICCID).getIccidBySub(context, subscriptionInfo);
    }

    @Nullable
    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(@NonNull Context context) {
        PrivacyLog.i("impl getRunningAppProcesses");
        return getService(config.allowLevelRunningAppList).getRunningAppProcesses(context);
    }

    @Nullable
    @Override
    public List<PackageInfo> getInstallAppList(@NonNull Context context, int flags) {
        PrivacyLog.i("impl getInstallAppList");
        return getService(config.allowLevelInstallAppList).getInstallAppList(context, flags);
    }

    @Nullable
    @Override
    public PackageInfo getPackageInfo(Context context, PackageManager packageManager,
                                      String packageName, int flags, ExternalPrivacy externalPrivacy) throws PackageManager.NameNotFoundException {
        PrivacyLog.i("impl getPackageInfo");
        // A missing PackageManager is filled in from the context. The method throws only when both
        // are null.
        if (null == packageManager && null != context) {
            packageManager = context.getPackageManager();
        }
        if (null == packageManager) {
            throw new PackageManager.NameNotFoundException("packageManager is null:" + packageName);
        }
        // The name is checked after the manager, so when both are null the exception message
        // reports the manager.
        if (null == packageName) {
            throw new PackageManager.NameNotFoundException("packageName is null:");
        }
        // The app's own package always bypasses the level. If the context package is "a.b" and
        // "a.b" is requested, the result comes straight from PackageManager.
        if (null != context && packageName.equals(context.getPackageName())) {
            return packageManager.getPackageInfo(packageName, flags);
        }

        // A non-null ExternalPrivacy can allow-list a foreign package and skip the level check. A
        // false answer or a null ExternalPrivacy falls through to the level backend.
        if (null != externalPrivacy) {
            boolean isAllowPackageName = externalPrivacy.allowPackageName(packageName);
            PrivacyLog.i("impl isAllowPackageName:" + isAllowPackageName + ",packageName:" + packageName);
            if (isAllowPackageName) {
                return packageManager.getPackageInfo(packageName, flags);
            }
        }

        // The backend receives the PackageManager that may have been filled in above, and it may
        // throw NameNotFoundException itself.
        return getService(config.allowLevelInstallAppList).getPackageInfo(context, packageManager, packageName, flags, externalPrivacy);
    }

    @Nullable
    @Override
    public WifiInfo getWifiInfo(@NonNull Context context) {
        PrivacyLog.i("impl getWifiInfo");
        // WifiInfo shares the Wi‑Fi level with the SSID and BSSID lookups.
        return getService(config.allowLevelWIFI).getWifiInfo(context);
    }

    @Override
    public @NonNull
    String getProcessName(@NonNull Context context) {
        PrivacyLog.i("impl getProcessName");
        // The process name is not gated by any level and always comes from MainProcessUtil.
        return MainProcessUtil.getProcessName(context);
    }

    @Override
    public void setLogEnabled(boolean enabled) {
        // The flag is passed to the static PrivacyLog.enable and is not stored in this object.
        PrivacyLog.enable(enabled);
    }
}
