/*
 * Supplies a device identifier from three sources in order: the value stored under sp_device_id,
 * the telephony device id read through PrivacyProxy, and a random UUID kept in preferences. While
 * the is_first flag is still true, which is also its default when unset, no identifier is returned
 * at all.
 */
package com.belvodex.ths.push;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zenvivo.android.b2c.privacy.plugin.sdk.PrivacyProxy;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.base.utils.LogUtils;

import java.util.UUID;

public final class DeviceIdProvider {

    private DeviceIdProvider() {
    }

    public static String getDeviceId(Context context) {
        boolean isFirst = SharedPrefsUtils.getBoolean("is_first", true);
        if (isFirst) {
            return null;
        }
        String savedId = SharedPrefsUtils.getString("sp_device_id", "");
        if (savedId != null && !savedId.isEmpty()) {
            return savedId;
        }
        String telephonyId = readTelephonyDeviceId(context);
        return TextUtils.isEmpty(telephonyId) ? getOrCreateUuid() : telephonyId;
    }

    private static String readTelephonyDeviceId(Context context) {
        String deviceId = null;
        if (context == null) {
            return null;
        } else {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager == null) {
                    return null;
                }
                deviceId = PrivacyProxy.getDeviceId(telephonyManager);
                // Whatever was read is stored, even null or empty. An empty stored value makes
                // getDeviceId try telephony again on its next call.
                SharedPrefsUtils.putString("sp_device_id", deviceId);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
            return deviceId;
        }
    }

    public static String getOrCreateUuid() {
        String firstUuid = SharedPrefsUtils.getString("sp_first_uuid", "");
        if (firstUuid.equals("")) {
            // The 36-character UUID string loses its four dashes, leaving 32 hex characters.
            // Writing it to sp_device_id as well lets later getDeviceId calls return it directly.
            String uuid = UUID.randomUUID().toString().replace("-", "");
            SharedPrefsUtils.putString("sp_first_uuid", uuid);
            SharedPrefsUtils.putString("sp_device_id", uuid);
            return uuid;
        } else {
            return SharedPrefsUtils.getString("sp_first_uuid", "");
        }
    }
}
