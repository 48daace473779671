/*
 * Computes one dash-free device UUID per process and keeps it in a static field and in the
 * device_id.xml SharedPreferences, so it survives restarts. The first getInstance call builds the
 * singleton. Its constructor either reads the stored id or derives a new one from android_id, from
 * build properties and the serial, or from the telephony device id, then commits it. Only the
 * context of that first call is used.
 */
package com.evtanix.ums.polaris.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.evtanix.ums.polaris.log.Logger;
import com.zenvivo.android.b2c.privacy.plugin.sdk.PrivacyProxy;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceUuidHelper {

    protected static final String PREFS_FILE_NAME = "device_id.xml";
    protected static final String  KEY_DEVICE_ID   = "device_id";
    /**
     * Static, so it is shared by all callers, and volatile, so the reads outside the lock see a
     * fully written value.
     */
    private static volatile String deviceUuid;
    private static volatile DeviceUuidHelper instance;

    private DeviceUuidHelper(Context context) {
        // Double-checked locking ensures only one thread computes and stores the id.
        if (deviceUuid == null) {
            synchronized (DeviceUuidHelper.class) {
                if (deviceUuid == null) {
                    final SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
                    final String id = prefs.getString(KEY_DEVICE_ID, null);

                    // A stored value wins over recomputation, so the id stays the same across
                    // restarts while the app's preferences remain.
                    if (id != null) {
                        // Use the ids previously computed and stored in the prefs file
                        deviceUuid = id;
                    } else {
                        final String androidId = PrivacyProxy.getSecureString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        try {
                            // A fixed comparison value sends some devices to the other branches; a
                            // null androidId also goes to them.
                            if(androidId != null && !"9774d56d682e549c".equals(androidId)) {
                                // Builds a name-based MD5 UUID from the UTF-8 bytes of android_id,
                                // so the same android_id always maps to the same 32 hex
                                // characters.
                                deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString().replaceAll("-","");
                            }else if(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
                                // android_id为固定值且无电话权限时，用硬件信息和序列号生成
                                String serial = null;
                                try {
                                    // Reads Build.SERIAL by reflection, and if that fails serial
                                    // stays null.
                                    serial = Build.class.getField("SERIAL").get(null).toString();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                } catch (NoSuchFieldException e) {
                                    e.printStackTrace();
                                }

                                // Builds "35" followed by seven digits, each the length of one
                                // build property modulo 10, for example a BRAND of length 12
                                // contributes 2.
                                String m_szDevIDShort = "35" +
                                        Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                                        Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 +
                                        Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 +
                                        Build.PRODUCT.length() % 10;

                                // The two string hash codes fill the most and least significant 64
                                // bits, each widened from int with sign extension.
                                deviceUuid =  new UUID(m_szDevIDShort.hashCode(), ((String) serial).hashCode()).toString().replaceAll("-", "");

                            }else {
                                final TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                                final String tmDevice = PrivacyProxy.getDeviceId(tm);

                                // The telephony device id is hashed the same way as android_id. A
                                // null id gives a random UUID, which stays fixed only because it
                                // is stored below.
                                final UUID uuid = (tmDevice != null ? UUID.nameUUIDFromBytes(tmDevice.getBytes("utf8"))
                                        : UUID.randomUUID());
                                deviceUuid = uuid.toString().replaceAll("-","");;
                            }
                        } catch (UnsupportedEncodingException e) {
                            // The encoding exception from getBytes is rethrown unchecked, so the
                            // constructor fails without storing anything.
                            throw new RuntimeException(e);
                        }
                        // Write the value out to the prefs file
                        prefs.edit().putString(KEY_DEVICE_ID, deviceUuid)
                                .commit();
                    }
                }
            }
        }
    }

    /**
     * Lazy singleton with double-checked locking, and the context argument matters only on the
     * first call.
     */
    public static DeviceUuidHelper getInstance(Context context) {
        if(instance == null) {
            synchronized (DeviceUuidHelper.class) {
                if(instance == null) {
                    instance = new DeviceUuidHelper(context);
                }
            }
        }
        return instance;
    }

    public String getDeviceUuid() {
        // Logs the id at debug level on every call.
        Logger.debug("getDeviceUuid : " + deviceUuid);
        return deviceUuid;
    }
}
