/*
 * Fallback PrivacyService returned when no real service has been created or when registration was
 * given a null config. Every method logs the same warning and returns a placeholder: empty
 * strings, null for the config, lists and WifiInfo, and a one-byte array for hardware addresses.
 * getPackageInfo throws NameNotFoundException instead of returning a value. The class holds no
 * state besides its message constant.
 */
package com.zenvivo.android.b2c.privacy.provider.impl;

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
import com.zenvivo.android.b2c.privacy.provider.PrivacyConfig;
import com.zenvivo.android.b2c.privacy.provider.PrivacyService;
import com.zenvivo.android.b2c.privacy.provider.log.PrivacyLog;

import java.net.NetworkInterface;
import java.util.List;

public class ErrorImpl implements PrivacyService {
    /**
     * The same text is used for every warning and also begins the exception message in
     * getPackageInfo.
     */
    private static final String INIT_ERROR = "init error";

    @Override
    public PrivacyConfig getPrivacyConfig() {
        PrivacyLog.w(INIT_ERROR);
        // Callers must handle a null config while the service is uninitialized.
        return null;
    }

    @Override
    public void updatePrivacyConfig(PrivacyConfig config) {
        // The given config is discarded, so calling update before registerApp stores nothing, and
        // registerApp is still required.
        PrivacyLog.w(INIT_ERROR);
    }

    @NonNull
    @Override
    public String getAndroidId(@NonNull Context context, @Nullable ExternalPrivacy externalPrivacy) {
        PrivacyLog.w(INIT_ERROR);
        // An empty string keeps the non-null contract while signalling that no value was obtained.
        return "";
    }

    @NonNull
    @Override
    public String getSSID(@NonNull Context context) {
        PrivacyLog.w(INIT_ERROR);
        return "";
    }

    @NonNull
    @Override
    public String getBSSID(@NonNull Context context) {
        PrivacyLog.w(INIT_ERROR);
        return "";
    }

    @NonNull
    @Override
    public String getMacAddress(@NonNull Context context) {
        PrivacyLog.w(INIT_ERROR);
        return "";
    }

    @Override
    public byte[] getHardwareAddress(@NonNull Context context, @NonNull NetworkInterface networkInterface) {
        PrivacyLog.w(INIT_ERROR);
        // Returns one zero byte, not null or a six-byte address. This matches what
        // PrivacyServiceImpl returns when reading an address fails.
        return new byte[1];
    }

    @Nullable
    @Override
    public String getIMEI(@NonNull Context context) {
        PrivacyLog.w(INIT_ERROR);
        // Returns an empty string even though the method may return null, so a null check alone
        // will not reveal that the service is uninitialized.
        return "";
    }

    @Nullable
    @Override
    public String getIMEILessThanO(@NonNull Context context, @NonNull TelephonyManager telephonyManager) {
        PrivacyLog.w(INIT_ERROR);
        return "";
    }

    @Nullable
    @Override
    public String getIMEILessThanO(@NonNull Context context, @NonNull TelephonyManager telephonyManager, int simSlotIndex) {
        PrivacyLog.w(INIT_ERROR);
        return "";
    }

    @Nullable
    @Override
    public String getIMSI(@NonNull Context context) {
        PrivacyLog.w(INIT_ERROR);
        return "";
    }

    @Nullable
    @Override
    public String getICCID(@NonNull Context context) {
        PrivacyLog.w(INIT_ERROR);
        return "";
    }

    @Nullable
    @Override
    public String getIccidBySub(@NonNull Context context, @NonNull SubscriptionInfo subscriptionInfo) {
        PrivacyLog.w(INIT_ERROR);
        return "";
    }

    @Nullable
    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(@NonNull Context context) {
        PrivacyLog.w(INIT_ERROR);
        // Returns null, not an empty list, so callers must check for null before iterating.
        return null;
    }

    @Nullable
    @Override
    public List<PackageInfo> getInstallAppList(@NonNull Context context, int flags) {
        PrivacyLog.w(INIT_ERROR);
        return null;
    }

    @Nullable
    @Override
    public PackageInfo getPackageInfo(Context context, PackageManager packageManager,
                                      String packageName, int flags, ExternalPrivacy externalPrivacy) throws PackageManager.NameNotFoundException {
        PrivacyLog.w(INIT_ERROR);
        // Substitutes text so the message always names the cause. A null name gives "init
        // error:packageName is null", and "a.b" gives "init error:a.b".
        if (packageName == null) {
            packageName = "packageName is null";
        }
        // Throwing the checked exception routes callers into the catch block they already need for
        // a missing package.
        throw new PackageManager.NameNotFoundException(INIT_ERROR + ":" + packageName);
    }

    @Nullable
    @Override
    public WifiInfo getWifiInfo(@NonNull Context context) {
        PrivacyLog.w(INIT_ERROR);
        return null;
    }

    @Override
    public @NonNull
    String getProcessName(@NonNull Context context) {
        PrivacyLog.w(INIT_ERROR);
        return "";
    }

    @Override
    public void setLogEnabled(boolean enabled) {
        // The logging flag is not changed here. PrivacyLog keeps whatever state it already has.
        PrivacyLog.w(INIT_ERROR);
    }
}
