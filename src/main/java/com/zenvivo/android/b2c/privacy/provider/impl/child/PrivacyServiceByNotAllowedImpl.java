/*
 * Implements the privacy service strategy used when access is refused. Every getter logs its call
 * and returns a fixed empty answer without reading the Context or any system service. Strings come
 * back as the empty string, byte arrays as a one-byte zero array, lists as a new empty ArrayList
 * and Wi-Fi info as null. Package lookups always fail with NameNotFoundException.
 */
package com.zenvivo.android.b2c.privacy.provider.impl.child;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.telephony.SubscriptionInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvivo.android.b2c.privacy.provider.ExternalPrivacy;
import com.zenvivo.android.b2c.privacy.provider.PrivacyLevelService;
import com.zenvivo.android.b2c.privacy.provider.log.PrivacyLog;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.List;

/**
 * 权限全关情况下处理策略，直接返回空值
 */
public class PrivacyServiceByNotAllowedImpl implements PrivacyLevelService {

    /**
     * The one answer for every string getter, including those annotated nullable, so callers see
     * "" rather than null.
     */
    private static final String DEFAULT_VALUE = "";

    @NonNull
    @Override
    public String getAndroidId(@NonNull Context context, @Nullable ExternalPrivacy externalPrivacy) {
        PrivacyLog.i("NotAllowed getAndroidId");
        return DEFAULT_VALUE;
    }

    @NonNull
    @Override
    public String getBSSID(@NonNull Context context) {
        PrivacyLog.i("NotAllowed getBSSID");
        return DEFAULT_VALUE;
    }

    /**
     * A fresh one-byte zero array on each call, the same shape the other strategies return when a
     * SocketException occurs, so callers never get null here.
     */
    @Override
    public byte[] getHardwareAddress(@NonNull Context context, @NonNull NetworkInterface networkInterface) {
        PrivacyLog.i("NotAllowed getHardwareAddress");
        return new byte[1];
    }

    @Nullable
    @Override
    public String getICCID(@NonNull Context context) {
        PrivacyLog.i("NotAllowed getICCID");
        return DEFAULT_VALUE;
    }

    @Nullable
    @Override
    public String getIMEI(@NonNull Context context) {
        PrivacyLog.i("NotAllowed getIMEI");
        return DEFAULT_VALUE;
    }

    @Nullable
    @Override
    public String getIMEILessThanO(@NonNull Context context, @NonNull TelephonyManager telephonyManager) {
        PrivacyLog.i("NotAllowed getIMEILessThanO");
        return DEFAULT_VALUE;
    }

    @Nullable
    @Override
    public String getIMSI(@NonNull Context context) {
        PrivacyLog.i("NotAllowed getIMSI");
        return DEFAULT_VALUE;
    }

    @Nullable
    @Override
    public String getIccidBySub(@NonNull Context context, @NonNull SubscriptionInfo subscriptionInfo) {
        PrivacyLog.i("NotAllowed getIccidBySub");
        return DEFAULT_VALUE;
    }

    /**
     * A new list on each call, so a caller that modifies it does not affect later results.
     */
    @Nullable
    @Override
    public List<PackageInfo> getInstallAppList(@NonNull Context context, int flags) {
        PrivacyLog.i("NotAllowed getInstallAppList");
        return new ArrayList<>();
    }

    @NonNull
    @Override
    public String getMacAddress(@NonNull Context context) {
        PrivacyLog.i("NotAllowed getMacAddress");
        return DEFAULT_VALUE;
    }

    /**
     * Always throws, as if the package were not installed, so callers take their not-found path. A
     * null name is replaced by a placeholder, so the message reads "not find
     * packageName:packageName is null".
     */
    @Nullable
    @Override
    public PackageInfo getPackageInfo(Context context, PackageManager packageManager, String packageName, int flags, ExternalPrivacy externalPrivacy) throws PackageManager.NameNotFoundException {
        PrivacyLog.i("NotAllowed getPackageInfo");
        if (packageName == null) {
            packageName = "packageName is null";
        }
        throw new PackageManager.NameNotFoundException("not find packageName:" + packageName);
    }

    @Nullable
    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(@NonNull Context context) {
        PrivacyLog.i("NotAllowed getRunningAppProcesses");
        return new ArrayList<>();
    }

    @NonNull
    @Override
    public String getSSID(@NonNull Context context) {
        PrivacyLog.i("NotAllowed getSSID");
        return DEFAULT_VALUE;
    }

    /**
     * Returns null rather than an empty object, so callers that read Wi-Fi details must check for
     * null.
     */
    @Nullable
    @Override
    public WifiInfo getWifiInfo(@NonNull Context context) {
        PrivacyLog.i("NotAllowed getWifiInfo");
        return null;
    }

    @Nullable
    @Override
    public String getIMEILessThanO(@NonNull Context context, @NonNull TelephonyManager telephonyManager, int slot) {
        PrivacyLog.i("NotAllowed getIMEILessThanO by index");
        return DEFAULT_VALUE;
    }

}
