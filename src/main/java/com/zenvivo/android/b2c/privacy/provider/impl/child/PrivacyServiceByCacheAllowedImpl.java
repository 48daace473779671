/*
 * Implements the privacy service strategy that returns real identifiers but remembers them, so the
 * system is queried as little as possible. Most string identifiers stay in an in-memory map for
 * the life of the instance. The Android ID and MAC address are also saved in shared preferences
 * with the time they were fetched, so a new process reuses a value fetched less than a day
 * earlier. Wi-Fi info is held through a soft reference for three seconds, while the package lists,
 * package infos and hardware address are kept once fetched. getAndroidId, getMacAddress,
 * getHardwareAddress, getPackageInfo and getWifiInfo synchronize on the instance; the other
 * getters do not.
 */
package com.zenvivo.android.b2c.privacy.provider.impl.child;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvivo.android.b2c.privacy.provider.ExternalPrivacy;
import com.zenvivo.android.b2c.privacy.provider.PrivacyLevelService;
import com.zenvivo.android.b2c.privacy.provider.log.PrivacyLog;
import com.zenvivo.android.b2c.privacy.provider.utils.MacAddressUtil;
import com.zenvivo.android.b2c.privacy.provider.utils.PackageUtil;
import com.zenvivo.android.b2c.privacy.provider.utils.SPUtil;
import com.zenvivo.android.b2c.privacy.provider.utils.TelephonyUtil;
import com.zenvivo.android.b2c.privacy.provider.utils.WifiUtil;

import java.lang.ref.SoftReference;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限允许使用，需要被缓存的处理策略，直接返回正常值
 */
public class PrivacyServiceByCacheAllowedImpl implements PrivacyLevelService {

    private static final String DEFAULT_VALUE = "";
    private static final String ANDROID_ID_KEY = "android_id_key";
    private static final String MAC_ADDRESS_KEY = "mac_address_key";
    private static final String ICCID_KEY = "iccid_key";
    private static final String IMEI_KEY = "imei_key";
    private static final String IMEI_KEY_LESS_THAN_O = "imei_key_less_than_o";
    private static final String IMSI_KEY = "imsi_key";
    private static final String ICCID_KEY_BY_SUB = "iccid_key_by_sub";
    /**
     * Keys are the constants above, plus IMEI_KEY_LESS_THAN_O followed by "_" and a slot number
     * for per-slot IMEIs. A stored null reads back exactly like a missing key, so a lookup that
     * returned null is retried on the next call.
     */
    private final Map<String, String> privacyCacheMaps = new HashMap<>();
    /**
     * Keyed by package name alone, so the flags of the first successful lookup decide what every
     * later call for that package receives.
     */
    private final Map<String, PackageInfo> packageInfoCacheMaps = new HashMap<>();
    /**
     * Stays null until a lookup returns an address. After that it is returned on every call,
     * whatever interface is passed.
     */
    private byte[] hardwareAddress = null;
    /**
     * Both lists are fetched once and kept for the life of the instance. A null result is replaced
     * by an empty list, which counts as fetched and is not retried.
     */
    private List<PackageInfo> installList;
    private List<ActivityManager.RunningAppProcessInfo> runningList;
    /**
     * Soft, so the garbage collector may clear it under memory pressure, in which case getWifiInfo
     * fetches a new one.
     */
    private SoftReference<WifiInfo> wifiInfoSoft;
    /**
     * Wall-clock milliseconds of the last Wi-Fi fetch; zero until the first fetch.
     */
    private long WIFI_INFO_INIT_TIME = 0;

    /**
     * True while less than 3000 ms have passed since the last fetch. Example: after a fetch at
     * 10000, a call at 12500 gives 2500 and reuses the cache, while a call at 13000 gives 3000 and
     * forces a refresh.
     */
    private boolean checkWifiUpdateTime() {
        long now = System.currentTimeMillis();
        //3秒内缓存有效，超过3秒需进行更新
        if ((now - WIFI_INFO_INIT_TIME) < 3000) {
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public synchronized String getAndroidId(@NonNull Context context, @Nullable ExternalPrivacy externalPrivacy) {
        try {
            String tempValue = privacyCacheMaps.get(ANDROID_ID_KEY);
            if (tempValue != null) {
                return tempValue;
            }
            // The saved time of the last fresh fetch. 86400000 ms is 24 hours, so a value fetched
            // at time T is reused from preferences by a new process until T plus one day, and is
            // fetched again after that.
            long lastTime = SPUtil.getLongSPValue(context, "_app_privacy_provider_key", "_app_privacy_provider_android_id");
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastTime) >= 86400000L) {
                tempValue = null;
            } else {
                //从sp中获取进行返回
                tempValue = SPUtil.getStringSPValue(context, "_app_privacy_provider_key", "_app_privacy_provider_android_id_str", "");
            }
            // Both an expired entry and an empty stored string land here. The save time is
            // rewritten only on a refetch, so reusing the stored value never extends the one-day
            // window.
            if (TextUtils.isEmpty(tempValue)) {
                //如果为空，那么就进行重新获取
                if (externalPrivacy != null) {
                    tempValue = externalPrivacy.getAndroidId();
                } else {
                    tempValue = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
                //当前内存和SP都需要进行缓存
                SPUtil.saveLongSPValue(context, "_app_privacy_provider_key", "_app_privacy_provider_android_id", currentTime);
                SPUtil.saveStringSPValue(context, "_app_privacy_provider_key", "_app_privacy_provider_android_id_str", tempValue);
            }
            // Cached in memory even when it came from preferences, so later calls in this process
            // skip both preferences and the expiry check.
            privacyCacheMaps.put(ANDROID_ID_KEY, tempValue);
            return tempValue;
        } catch (Exception e) {
            PrivacyLog.e("PrivacyProvider", e);
        }
        return DEFAULT_VALUE;
    }

    @NonNull
    @Override
    public String getBSSID(@NonNull Context context) {
        // Served from the shared three-second Wi-Fi cache, so the result can lag a network change
        // by up to three seconds. The empty string is returned when no WifiInfo is available.
        WifiInfo wifiInfo = getWifiInfo(context);
        if (wifiInfo != null) {
            return wifiInfo.getBSSID();
        }
        return DEFAULT_VALUE;
    }

    @Override
    public synchronized byte[] getHardwareAddress(@NonNull Context context, @NonNull NetworkInterface networkInterface) {
        PrivacyLog.i("AllowAllImpl getHardwareAddress");
        try {
            if (hardwareAddress != null) {
                return hardwareAddress;
            }
            // A null from the interface leaves the field null, so the next call queries again. A
            // SocketException is logged and a one-byte zero array is returned without being
            // cached.
            hardwareAddress = networkInterface.getHardwareAddress();
            return hardwareAddress;
        } catch (SocketException e) {
            PrivacyLog.e("AllowAllImpl getHardwareAddress error:" + Log.getStackTraceString(e));
        }
        return new byte[1];
    }

    @Nullable
    @Override
    public String getICCID(@NonNull Context context) {
        String tempValue = privacyCacheMaps.get(ICCID_KEY);
        if (tempValue == null) {
            // Cached after the first non-null result. The trailing 1 is the constant that every
            // TelephonyUtil call in this class passes.
            tempValue = TelephonyUtil.getICCID(context, 1);
            privacyCacheMaps.put(ICCID_KEY, tempValue);
        }
        return tempValue;
    }

    @Nullable
    @Override
    public String getIMEI(@NonNull Context context) {
        String tempValue = privacyCacheMaps.get(IMEI_KEY);
        if (tempValue == null) {
            tempValue = TelephonyUtil.getDeviceId(context, 1);
            privacyCacheMaps.put(IMEI_KEY, tempValue);
        }
        return tempValue;
    }

    @Nullable
    @Override
    public String getIMEILessThanO(@NonNull Context context, @NonNull TelephonyManager telephonyManager) {
        String tempValue = privacyCacheMaps.get(IMEI_KEY_LESS_THAN_O);
        if (tempValue == null) {
            tempValue = TelephonyUtil.getIMEILessThanO(context, telephonyManager, 1);
            privacyCacheMaps.put(IMEI_KEY_LESS_THAN_O, tempValue);
        }
        return tempValue;
    }

    @Nullable
    @Override
    public String getIMSI(@NonNull Context context) {
        String tempValue = privacyCacheMaps.get(IMSI_KEY);
        if (tempValue == null) {
            tempValue = TelephonyUtil.getSubscriberId(context, 1);
            privacyCacheMaps.put(IMSI_KEY, tempValue);
        }
        return tempValue;
    }

    @Nullable
    @Override
    public String getIccidBySub(@NonNull Context context, @NonNull SubscriptionInfo subscriptionInfo) {
        // A single entry serves every SubscriptionInfo, so once one is cached, later calls return
        // it even when a different subscription is passed.
        String tempValue = privacyCacheMaps.get(ICCID_KEY_BY_SUB);
        if (tempValue == null) {
            tempValue = TelephonyUtil.getIccidBySub(context, subscriptionInfo, 1);
            privacyCacheMaps.put(ICCID_KEY_BY_SUB, tempValue);
        }
        return tempValue;
    }

    @Nullable
    @Override
    public List<PackageInfo> getInstallAppList(@NonNull Context context, int flags) {
        if (installList == null) {
            // The flags take effect only on this first fetch; later calls return the same list
            // whatever flags they pass.
            installList = PackageUtil.getInstalledPackages(context, flags);
            if (installList == null) {
                installList = new ArrayList<>();
            }
        }
        return installList;
    }

    @NonNull
    @Override
    public synchronized String getMacAddress(@NonNull Context context) {
        try {
            String tempValue = privacyCacheMaps.get(MAC_ADDRESS_KEY);
            if (tempValue == null) {
                // Same flow as getAndroidId with MacAddressUtil as the source. The in-memory hit
                // is checked first, and the stored value expires one day after it was fetched.
                long lastTime = SPUtil.getLongSPValue(context, "_app_privacy_provider_key", "_app_privacy_provider_mac_address");
                long currentTime = System.currentTimeMillis();
                if ((currentTime - lastTime) >= 86400000L) {
                    tempValue = null;
                } else {
                    tempValue = SPUtil.getStringSPValue(context, "_app_privacy_provider_key", "_app_privacy_provider_mac_address_str", "");
                }
                if (TextUtils.isEmpty(tempValue)) {
                    //如果为空，那么就进行重新获取
                    tempValue = MacAddressUtil.getMacAddress(context);
                    //当前内存和SP都需要进行缓存
                    SPUtil.saveLongSPValue(context, "_app_privacy_provider_key", "_app_privacy_provider_mac_address", currentTime);
                    SPUtil.saveStringSPValue(context, "_app_privacy_provider_key", "_app_privacy_provider_mac_address_str", tempValue);
                }
                privacyCacheMaps.put(MAC_ADDRESS_KEY, tempValue);
            }
            return tempValue;
        } catch (Exception e) {
            PrivacyLog.e("PrivacyProvider", e);
        }
        return DEFAULT_VALUE;
    }

    @Nullable
    @Override
    public synchronized PackageInfo getPackageInfo(Context context, PackageManager packageManager, String packageName, int flags, ExternalPrivacy externalPrivacy) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = packageInfoCacheMaps.get(packageName);
        if (packageInfo == null) {
            // A NameNotFoundException propagates before the put, so unknown packages are never
            // cached and are looked up again on each call.
            packageInfo = packageManager.getPackageInfo(packageName, flags);
            packageInfoCacheMaps.put(packageName, packageInfo);
        }
        return packageInfo;
    }

    @Nullable
    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(@NonNull Context context) {
        if (runningList == null) {
            runningList = PackageUtil.getRunningAppProcesses(context);
            if (runningList == null) {
                runningList = new ArrayList<>();
            }
        }
        return runningList;
    }

    @NonNull
    @Override
    public String getSSID(@NonNull Context context) {
        WifiInfo wifiInfo = getWifiInfo(context);
        if (wifiInfo != null) {
            return wifiInfo.getSSID();
        }
        return DEFAULT_VALUE;
    }

    @Nullable
    @Override
    public synchronized WifiInfo getWifiInfo(@NonNull Context context) {
        try {
            // The cached object is reused only when it is under three seconds old and has not been
            // cleared by the garbage collector.
            if (wifiInfoSoft != null && checkWifiUpdateTime()) {
                WifiInfo wifiInfo = wifiInfoSoft.get();
                if (wifiInfo != null) {
                    return wifiInfo;
                }
            }
            WifiInfo wifiInfo = WifiUtil.getWifiInfo(context);
            // A null WifiInfo is wrapped as well; its get() then returns null, so the next call
            // fetches again. The timestamp is reset on every fetch.
            wifiInfoSoft = new SoftReference<>(wifiInfo);
            WIFI_INFO_INIT_TIME = System.currentTimeMillis();
            return wifiInfo;
        } catch (Exception e) {
            // Errors give null, which makes getBSSID and getSSID fall back to the empty string.
            PrivacyLog.e("getWifiInfo error:" + Log.getStackTraceString(e));
            return null;
        }
    }

    @Nullable
    @Override
    public String getIMEILessThanO(@NonNull Context context, @NonNull TelephonyManager telephonyManager, int slot) {
        // Each slot has its own key: slot 1, for example, uses "imei_key_less_than_o_1", kept
        // apart from the slot-less "imei_key_less_than_o" entry.
        String tempValue = privacyCacheMaps.get(IMEI_KEY_LESS_THAN_O + "_" + slot);
        if (tempValue == null) {
            tempValue = TelephonyUtil.getIMEILessThanO(context, telephonyManager, slot, 1);
            privacyCacheMaps.put(IMEI_KEY_LESS_THAN_O + "_" + slot, tempValue);
        }
        return tempValue;
    }

}
