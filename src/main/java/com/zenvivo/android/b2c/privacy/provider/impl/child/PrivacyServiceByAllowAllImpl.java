/*
 * Implements the privacy service strategy that passes each device identifier straight through.
 * Every getter logs its call through PrivacyLog, then delegates to a platform API or to WifiUtil,
 * TelephonyUtil, PackageUtil or MacAddressUtil. No state is kept and nothing is cached, so each
 * call queries the system afresh and results can change from one call to the next.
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
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvivo.android.b2c.privacy.provider.ExternalPrivacy;
import com.zenvivo.android.b2c.privacy.provider.PrivacyLevelService;
import com.zenvivo.android.b2c.privacy.provider.log.PrivacyLog;
import com.zenvivo.android.b2c.privacy.provider.utils.MacAddressUtil;
import com.zenvivo.android.b2c.privacy.provider.utils.PackageUtil;
import com.zenvivo.android.b2c.privacy.provider.utils.TelephonyUtil;
import com.zenvivo.android.b2c.privacy.provider.utils.WifiUtil;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.List;

/**
 * 权限全开的处理策略，直接返回正常值
 */
public class PrivacyServiceByAllowAllImpl implements PrivacyLevelService {

    /**
     * When an ExternalPrivacy is supplied, its value is returned unchanged. Otherwise ANDROID_ID
     * is read from the secure settings through the context's content resolver.
     */
    @NonNull
    @Override
    public String getAndroidId(@NonNull Context context, @Nullable ExternalPrivacy externalPrivacy) {
        PrivacyLog.i("AllowAllImpl getAndroidId");
        if (externalPrivacy != null) {
            PrivacyLog.i("AllowAllImpl externalPrivacy getAndroidId");
            return externalPrivacy.getAndroidId();
        }
        // Concatenating with an empty string keeps the result non-null. If the settings lookup
        // yields null, the method returns the text "null" rather than null.
        return "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @NonNull
    @Override
    public String getBSSID(@NonNull Context context) {
        PrivacyLog.i("AllowAllImpl getBSSID");
        return WifiUtil.getBSSID(context);
    }

    /**
     * Returns whatever NetworkInterface reports for this interface, passing a null through. A
     * SocketException is logged and becomes a one-byte zero array instead of being thrown.
     */
    @Override
    public byte[] getHardwareAddress(@NonNull Context context, @NonNull NetworkInterface networkInterface) {
        PrivacyLog.i("AllowAllImpl getHardwareAddress");
        try {
            return networkInterface.getHardwareAddress();
        } catch (SocketException e) {
            PrivacyLog.e("AllowAllImpl getHardwareAddress error:" + Log.getStackTraceString(e));
        }
        return new byte[1];
    }

    /**
     * The trailing 2 is the constant that every TelephonyUtil call in this class passes;
     * TelephonyUtil decides what it means.
     */
    @Nullable
    @Override
    public String getICCID(@NonNull Context context) {
        PrivacyLog.i("AllowAllImpl getICCID");
        return TelephonyUtil.getICCID(context, 2);
    }

    @Nullable
    @Override
    public String getIMEI(@NonNull Context context) {
        PrivacyLog.i("AllowAllImpl getIMEI");
        return TelephonyUtil.getDeviceId(context, 2);
    }

    @Nullable
    @Override
    public String getIMEILessThanO(@NonNull Context context, @NonNull TelephonyManager telephonyManager) {
        PrivacyLog.i("AllowAllImpl getIMEILessThanO");
        return TelephonyUtil.getIMEILessThanO(context, telephonyManager, 2);
    }

    @Nullable
    @Override
    public String getIMSI(@NonNull Context context) {
        PrivacyLog.i("AllowAllImpl getIMSI");
        return TelephonyUtil.getSubscriberId(context, 2);
    }

    @Nullable
    @Override
    public String getIccidBySub(@NonNull Context context, @NonNull SubscriptionInfo subscriptionInfo) {
        PrivacyLog.i("AllowAllImpl getIccidBySub");
        return TelephonyUtil.getIccidBySub(context, subscriptionInfo, 2);
    }

    /**
     * Nothing is cached here, so the flags reach PackageUtil unchanged on every call and each call
     * sees the current set of installed packages.
     */
    @Nullable
    @Override
    public List<PackageInfo> getInstallAppList(@NonNull Context context, int flags) {
        PrivacyLog.i("AllowAllImpl getInstallAppList");
        return PackageUtil.getInstalledPackages(context, flags);
    }

    @NonNull
    @Override
    public String getMacAddress(@NonNull Context context) {
        PrivacyLog.i("AllowAllImpl getMacAddress");
        return MacAddressUtil.getMacAddress(context);
    }

    /**
     * Only packageManager, packageName and flags are used. An unknown package raises
     * NameNotFoundException straight to the caller.
     */
    @Nullable
    @Override
    public PackageInfo getPackageInfo(Context context, PackageManager packageManager, String packageName, int flags, ExternalPrivacy externalPrivacy) throws PackageManager.NameNotFoundException {
        PrivacyLog.i("AllowAllImpl getPackageInfo");
        return packageManager.getPackageInfo(packageName, flags);
    }

    @Nullable
    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(@NonNull Context context) {
        PrivacyLog.i("AllowAllImpl getRunningAppProcesses");
        return PackageUtil.getRunningAppProcesses(context);
    }

    @NonNull
    @Override
    public String getSSID(@NonNull Context context) {
        PrivacyLog.i("AllowAllImpl getSSID");
        return WifiUtil.getSSID(context);
    }

    @Nullable
    @Override
    public WifiInfo getWifiInfo(@NonNull Context context) {
        PrivacyLog.i("AllowAllImpl getWifiInfo");
        return WifiUtil.getWifiInfo(context);
    }

    /**
     * Slot-indexed variant: the slot is forwarded ahead of the same constant 2 used by the
     * slot-less overload.
     */
    @Nullable
    @Override
    public String getIMEILessThanO(@NonNull Context context, @NonNull TelephonyManager telephonyManager, int slot) {
        PrivacyLog.i("AllowAllImpl getIMEILessThanO by index");
        return TelephonyUtil.getIMEILessThanO(context, telephonyManager, slot, 2);
    }
}
