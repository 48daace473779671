/*
 * Declares the device-data lookups that each access-level backend provides. PrivacyServiceImpl
 * keeps one implementation per level and forwards each call to the one picked by the matching
 * PrivacyConfig field. The Android ID, SSID, BSSID and MAC methods are marked non-null, so
 * implementations must return a value such as an empty string instead of null. The other lookups
 * may return null.
 */
package com.zenvivo.android.b2c.privacy.provider;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.telephony.SubscriptionInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.NetworkInterface;
import java.util.List;

/**
 * getPackageInfo declares the checked NameNotFoundException, so implementations can deny a lookup
 * by throwing it. The two getIMEILessThanO overloads differ only in the extra int slot index.
 */
public interface PrivacyLevelService {
    /**
     * 获取androidId
     */
    @NonNull
    String getAndroidId(@NonNull Context context, @Nullable ExternalPrivacy externalPrivacy);

    /**
     * 获取当前连接的wifi ssid
     */
    @NonNull
    String getSSID(@NonNull Context context);

    /**
     * 获取当前连接的wifi的bssid
     */
    @NonNull
    String getBSSID(@NonNull Context context);

    /**
     * 获取手机网卡mac
     */
    @NonNull
    String getMacAddress(@NonNull Context context);

    /**
     * 获取网卡mac
     */
    byte[] getHardwareAddress(@NonNull Context context, @NonNull NetworkInterface networkInterface);

    /**
     * 获取imei
     */
    @Nullable
    String getIMEI(@NonNull Context context);

    /**
     * 获取旧版本的imei
     */
    @Nullable
    String getIMEILessThanO(@NonNull Context context, @NonNull TelephonyManager telephonyManager);

    /**
     * 获取旧版本的imei（支持imei1,imei2）
     */
    @Nullable
    String getIMEILessThanO(@NonNull Context context, @NonNull TelephonyManager telephonyManager, int index);

    /**
     * 获取imsi
     */
    @Nullable
    String getIMSI(@NonNull Context context);


    /**
     * 获取ICCID
     */
    @Nullable
    String getICCID(@NonNull Context context);


    /**
     * 获取ICCID
     */
    @Nullable
    String getIccidBySub(@NonNull Context context, @NonNull SubscriptionInfo subscriptionInfo);

    /**
     * 获取手机后台正在运行的app进程信息
     */
    @Nullable
    List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(@NonNull Context context);

    /**
     * 获取已安装的app列表
     */
    @Nullable
    List<PackageInfo> getInstallAppList(@NonNull Context context, int flags);

    /**
     * 获取PackageInfo
     *
     * @throws PackageManager.NameNotFoundException
     */
    @Nullable
    PackageInfo getPackageInfo(Context context, PackageManager packageManager, String packageName, int flags, ExternalPrivacy privacy) throws PackageManager.NameNotFoundException;

    /**
     * 获取Wifi信息
     */
    @Nullable
    WifiInfo getWifiInfo(@NonNull Context context);
}
