/*
 * Reads telephony identifiers (device id, IMEI, SIM serial and subscriber id) under a shared
 * strategy argument that decides how missing values are reported. With strategy 1, a missing
 * permission gives null while a null from the system becomes the empty DEFAULT_VALUE; any other
 * strategy gives DEFAULT_VALUE when permission is missing and passes a system null through. In
 * each method a thrown exception is logged via PrivacyLog and becomes DEFAULT_VALUE. Getters
 * taking only a Context check PermissionCheckerUtil first, whereas the getIMEILessThanO overloads
 * and getIccidBySub work on a manager or subscription the caller already holds and do no check.
 */
package com.zenvivo.android.b2c.privacy.provider.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvivo.android.b2c.privacy.provider.log.PrivacyLog;

import java.util.List;

public class TelephonyUtil {
    private static final String DEFAULT_VALUE = "";

    @Nullable
    public static String getDeviceId(Context context, int strategy) {
        String imei = null;
        try {
            // 没有权限，直接返回空
            if (!PermissionCheckerUtil.hasPermissionGetPhoneInfo(context)) {
                // Example: without permission, strategy 1 returns null and strategy 0 returns "".
                return 1 == strategy ? null : DEFAULT_VALUE;
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
            if (1 == strategy && imei == null) {
                return DEFAULT_VALUE;
            }
        } catch (Exception e) {
            PrivacyLog.e("getDeviceId error:" + Log.getStackTraceString(e));
            // A null TelephonyManager also ends here through its NullPointerException, giving ""
            // whatever the strategy.
            imei = DEFAULT_VALUE;
        }
        return imei;
    }

    public static String getIMEILessThanO(@NonNull Context context, @NonNull TelephonyManager tm, int strategy) {
        String imei = null;
        try {
            // There is no permission check here, so a SecurityException from the manager is caught
            // below and becomes DEFAULT_VALUE.
            imei = tm.getImei();
            if (1 == strategy && imei == null) {
                return DEFAULT_VALUE;
            }
        } catch (Exception e) {
            PrivacyLog.e("getIMEILessThanO error:" + Log.getStackTraceString(e));
            imei = DEFAULT_VALUE;
        }

        return imei;
    }

    public static String getIMEILessThanO(@NonNull Context context, @NonNull TelephonyManager tm, int slotIndex, int strategy) {
        String imei = null;
        try {
            // slotIndex picks the SIM slot counted from 0, e.g. 1 for the second slot of a
            // dual-SIM device.
            imei = tm.getImei(slotIndex);
            if (1 == strategy && imei == null) {
                return DEFAULT_VALUE;
            }
        } catch (Exception e) {
            PrivacyLog.e("getIMEILessThanO error:" + Log.getStackTraceString(e));
            imei = DEFAULT_VALUE;
        }

        return imei;
    }

    @SuppressLint("ObsoleteSdkInt")
    public static String getICCID(Context context, int strategy) {
        String iccId;
        try {
            if (!PermissionCheckerUtil.hasPermissionGetPhoneInfo(context)) {
                return 1 == strategy ? null : DEFAULT_VALUE;
            }

            // SubscriptionManager.from and getActiveSubscriptionInfoList need API 22, so older
            // devices read the serial from TelephonyManager instead.
            if (Build.VERSION.SDK_INT >= 22) {
                iccId = getIcccIdBySubscriptionInfoList(context, strategy);
            } else {
                iccId = getIccidByTelephonyManager(context, strategy);
            }
        } catch (Exception e) {
            PrivacyLog.e("getMeid error:" + Log.getStackTraceString(e));
            iccId = DEFAULT_VALUE;
        }
        return iccId;
    }

    /**
     * Only the first active subscription is read, so on a dual-SIM device entry 0 decides the
     * result; with a null or empty list the result is DEFAULT_VALUE under any strategy. Exceptions
     * are not caught here and reach getICCID's handler.
     */
    private static String getIcccIdBySubscriptionInfoList(Context context, int strategy) {
        String simSerialNumber;

        SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
        List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();

        int subscriptionInfoListCount = subscriptionInfoList == null ? 0 : subscriptionInfoList.size();
        if (subscriptionInfoListCount > 0) {
            simSerialNumber = subscriptionInfoList.get(0).getIccId();
        } else {
            simSerialNumber = DEFAULT_VALUE;
        }
        if (1 == strategy && simSerialNumber == null) {
            simSerialNumber = DEFAULT_VALUE;
        }
        return simSerialNumber;
    }

    public static String getIccidBySub(@NonNull Context context, @NonNull SubscriptionInfo subscriptionInfo, int strategy) {
        String iccId;
        try {
            iccId = subscriptionInfo.getIccId();
            // Only strategy 1 maps a null ICCID to ""; other strategies return the null.
            if (1 == strategy && iccId == null) {
                iccId = DEFAULT_VALUE;
            }
        } catch (Exception e) {
            PrivacyLog.e("getIccidBySub error:" + Log.getStackTraceString(e));
            iccId = DEFAULT_VALUE;
        }

        return iccId;
    }

    /**
     * Has no try block of its own; an exception, for example from a null manager, is caught in
     * getICCID.
     */
    private static String getIccidByTelephonyManager(Context context, int strategy) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iccId = tm.getSimSerialNumber();
        if (1 == strategy && iccId == null) {
            iccId = DEFAULT_VALUE;
        }
        return iccId;
    }

    public static String getSubscriberId(Context context, int strategy) {
        String deviceId;
        try {
            if (!PermissionCheckerUtil.hasPermissionGetPhoneInfo(context)) {
                return 1 == strategy ? null : DEFAULT_VALUE;
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // With a strategy other than 1, a null subscriber id from the manager is returned as
            // null.
            deviceId = tm.getSubscriberId();
            if (1 == strategy && deviceId == null) {
                return DEFAULT_VALUE;
            }
        } catch (Exception e) {
            PrivacyLog.e("getSubscriberId error:" + Log.getStackTraceString(e));
            deviceId = DEFAULT_VALUE;
        }
        return deviceId;
    }
}
