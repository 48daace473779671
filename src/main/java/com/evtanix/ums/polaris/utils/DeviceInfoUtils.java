/*
 * Collects device facts: permission checks by reflection, IMEI and IMSI with stored fallbacks, MAC
 * addresses, manufacturer, model, OS version and screen size. getStoredImei and getImsi first look
 * in the device_info SharedPreferences and otherwise query the telephony service. When the real
 * value is missing they build a fallback from the DeviceUuidHelper UUID, then store the result so
 * later calls return it unchanged. getMacAddress reads the wlan0 interface when WifiInfo reports
 * the placeholder address. Most getters catch exceptions and return an empty string, a default or
 * a partly filled result instead of throwing.
 */
package com.evtanix.ums.polaris.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.evtanix.ums.polaris.log.Logger;
import com.zenvivo.android.b2c.privacy.plugin.sdk.PrivacyProxy;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class DeviceInfoUtils {

    private static final String UUID_PREF_KEY          = "hx_polaris_uuid";
    /**
     * WifiInfo reports this placeholder when the real address is hidden, and getMacAddress treats
     * it as the signal to read wlan0 directly.
     */
    private static final String DEFAULT_MAC            = "02:00:00:00:00:00";
    private static final String SYSTEM_CONFIG_PREFS    = "hx_polaris_system_config";
    private static final String SYSTEM_CONFIG_FILE     = "hx_polaris_system_file.dat";
    private static final String OCTET_STREAM_TYPE      = "application/octet-stream";
    /**
     * SharedPreferences file that holds the persisted IMEI and IMSI under the two keys below.
     */
    private static final String DEVICE_INFO_PREFS      = "device_info";
    private static final String IMEI_KEY               = "device_imei";
    private static final String IMSI_KEY               = "device_imsi";


    /**
     * Looks up ContextCompat by reflection, trying the support library first and then AndroidX, so
     * it works with either one on the classpath.
     */
    public static boolean hasPermission(Context context, String permission){
        Class<?> contextCompatClass = null;
        try {
            contextCompatClass = Class.forName("android.support.v4.content.ContextCompat");
        } catch (Exception e) {
        }

        if (contextCompatClass == null) {
            try {
                contextCompatClass = Class.forName("androidx.core.content.ContextCompat");
            } catch (Exception e) {

            }
        }

        // no ContextCompat
        if (contextCompatClass == null) {
            // With neither library present, the permission is assumed granted.
            return true;
        }

        try {
            Method method = contextCompatClass.getMethod("checkSelfPermission", new Class[]{
                    Context.class, String.class
            });

            // checkSelfPermission is static, so invoke gets a null receiver, and its int result
            // arrives boxed.
            Integer result = (Integer) method.invoke(null, context, permission);

            // The comparison unboxes the result, and any value other than PERMISSION_GRANTED logs
            // a manifest hint and returns false.
            if (result != PackageManager.PERMISSION_GRANTED) {
                StringBuilder errorMsg = new StringBuilder();
                errorMsg.append("You can fix this by adding the following to your")
                        .append(" AndroidManifest.xml file:\n");
                errorMsg.append("<uses-permission android:name=\"").append(permission).append("\" />");

                Logger.info(errorMsg.toString());

                return false;
            }

            return true;
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        // A reflection failure also falls through to true, so only a definite denial returns
        // false.
        return true;
    }

    private static String getStableUuid(Context context){
        return getUuid(context);
    }

    /**
     * Input of 17 characters or fewer is used whole. Longer input is read from the start, keeping
     * digits and replacing other characters with their decimal code until at least 17 characters
     * exist. For example "5f3…" gives "51023…", since 'f' is 102, and the result can reach 18
     * characters. The "MN_" prefix is added last.
     */
    private static String buildFallbackImei(String stableUuid){
        StringBuilder stableImeiBuilder = new StringBuilder();
        if(stableUuid.length() <= 17) {
            stableImeiBuilder.append(stableUuid);
        } else {
            char[] uuidCodes = stableUuid.toCharArray();
            int i = 0;
            while(stableImeiBuilder.length() < 17) {
                char currentCode = uuidCodes[i];
                if (Character.isDigit(currentCode)) {
                    stableImeiBuilder.append(currentCode);
                } else {
                    stableImeiBuilder.append((int) currentCode);
                }
                i++;
            }
        }
        stableImeiBuilder.insert(0, "MN_");
        return stableImeiBuilder.toString();
    }

    /**
     * Input of 15 characters or fewer is reversed whole. Longer input is walked backwards from its
     * last character, keeping digits and writing other characters as decimal codes until at least
     * 15 characters exist. For example an ending of "…e9" gives "9101…", since 'e' is 101. The
     * "MN_" prefix is added last.
     */
    private static String buildFallbackImsi(String stableUuid){

        StringBuilder stableImsiBuilder = new StringBuilder();
        if(stableUuid.length() <= 15) {
            stableImsiBuilder.append(stableUuid);
            stableImsiBuilder.reverse();
        } else {
            int i = stableUuid.length()-1;
            char[] uuidCodes = stableUuid.toCharArray();
            while(stableImsiBuilder.length() < 15) {
                char currentCode = uuidCodes[i];
                if (Character.isDigit(currentCode)) {
                    stableImsiBuilder.append(currentCode);
                } else {
                    stableImsiBuilder.append((int) currentCode);
                }
                i--;
            }
        }
        stableImsiBuilder.insert(0, "MN_");
        return stableImsiBuilder.toString();
    }

    /**
     * Delegates to the DeviceUuidHelper singleton, whose first creation fixes the UUID for the
     * process.
     */
    public static String getUuid(Context context) {
        return DeviceUuidHelper.getInstance(context).getDeviceUuid();
    }

    public static String getStoredImei(Context context) {
        // A non-empty stored IMEI is returned without querying the phone, and an empty one is
        // treated as missing.
        final SharedPreferences prefs = context.getSharedPreferences(DEVICE_INFO_PREFS, Context.MODE_PRIVATE);
        final String storedImei = prefs.getString(IMEI_KEY, null);
        if(!TextUtils.isEmpty(storedImei)){
            return storedImei;
        }else{
            String realImei = getImei(context);
            // When no IMEI can be read, a value derived from the device UUID is used, and
            // whichever value results is persisted with apply().
            if(TextUtils.isEmpty(realImei)){
                realImei = buildFallbackImei(getStableUuid(context));
            }
            prefs.edit().putString(IMEI_KEY, realImei).apply();
            return realImei;
        }
    }

    public static boolean hasPhoneStatePermission(Context context) {
        if(!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            Logger.info("Don't have permission android.permission.READ_PHONE_STATE,getDeviceID failed");
            return false;
        }
        return true;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        String imei = "";
        try {
            // Returns "" without READ_PHONE_STATE, before the telephony service is looked up.
            if(!hasPhoneStatePermission(context)) {
                return imei;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // Above API 28 the IMEI is read only with carrier privileges, and otherwise stays
                // "". API 26 to 28 reads it directly, and older versions use getDeviceId.
                if (Build.VERSION.SDK_INT > 28) {
                    if (telephonyManager.hasCarrierPrivileges()) {
                        imei = PrivacyProxy.getImei(telephonyManager);
                    } else {
                        Logger.warn("Can not get IMEI info.");
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = PrivacyProxy.getImei(telephonyManager);
                } else {
                    //android 8.0以下
                    imei = PrivacyProxy.getDeviceId(telephonyManager);
                }
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return imei;
    }

    public static String getImsi(Context context){
        final SharedPreferences prefs = context.getSharedPreferences(DEVICE_INFO_PREFS, Context.MODE_PRIVATE);
        final String storedImsi = prefs.getString(IMSI_KEY, null);
        if(!TextUtils.isEmpty(storedImsi)){
            return storedImsi;
        }else{
            // No permission check is made here, and an exception leaves realImsi null. putString
            // with a null value removes the key, so the next call queries again.
            String realImsi = null;
            try{
                final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                realImsi = PrivacyProxy.getSubscriberId(telephonyManager);
                // Only a null IMSI triggers the UUID-based fallback. An empty string is stored and
                // returned as it is, and the next call finds it empty and queries again.
                if(realImsi == null){
                    realImsi = getStableUuid(context);
                    realImsi = buildFallbackImsi(realImsi);
                }
            }catch(Exception e){
                Logger.error(e.getMessage());
            }
            prefs.edit().putString(IMSI_KEY, realImsi).apply();
            return realImsi;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress (Context context) {

        try {
            // Returns "" when ACCESS_WIFI_STATE is denied or no WifiManager is available.
            if(!hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)){
                return "";
            }
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if(wifiManager == null){
                return "";
            }

            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // When WifiInfo gives the placeholder, the wlan0 hardware address is read instead, and
            // a null from that read or an exception yields the placeholder again.
            if(wifiInfo != null && DEFAULT_MAC.equals(PrivacyProxy.getMacAddress(wifiInfo))){
                try {
                    String macAddress = getWlanMacAddress();
                    return macAddress != null ? macAddress : DEFAULT_MAC;
                } catch (Exception e) {
                    return DEFAULT_MAC;
                }
            }
            // Otherwise the address from WifiInfo is returned when present, else "", and any
            // exception in the method also yields "".
            if( wifiInfo != null  &&  PrivacyProxy.getMacAddress(wifiInfo) != null){
                return PrivacyProxy.getMacAddress(wifiInfo);
            }else{
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取Wi-Fi Mac地址，仅限无线网络接口wlan0的物理地址.
     * 当WifiInfo返回默认地址“02:00:00:00:00:00”时，
     * 查询无线网接口直接获取mac地址
     * @return String
     */
    public static String getWlanMacAddress() {
        byte[] macData;
        try {
            // Only the interface named wlan0, matched case-insensitively, is used; if none exists
            // the method returns null.
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            List<NetworkInterface> allNetInterfaces = Collections.list(interfaces);
            for (NetworkInterface anInterface : allNetInterfaces) {
                if ("wlan0".equalsIgnoreCase(anInterface.getName())) {//过滤wlan0
                    macData = PrivacyProxy.getHardwareAddress(anInterface);
                    if (macData == null) return "";

                    StringBuilder buf = new StringBuilder();
                    for (byte macAddress : macData) {
                        // Each byte becomes two upper-case hex digits and a colon, and a negative
                        // byte is printed unsigned, for example -1 gives "FF".
                        buf.append(String.format("%02X:", macAddress));
                    }
                    if (buf.length() > 0) {
                        // Drops the trailing colon, so six bytes give the form AA:BB:CC:DD:EE:FF,
                        // and an empty array gives "".
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    return buf.toString();
                }
            }
        }catch (Exception e){
            Logger.error(e.getMessage());
        }
        return null;
    }


    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;

        // A null manufacturer gives "UNKNOWN"; otherwise the value is trimmed and lower-cased with
        // the default locale.
        if (manufacturer == null) {
            return "UNKNOWN";
        }

        return manufacturer.trim().toLowerCase();
    }

    /**
     * Returns the device model.
     */
    public static String getModel() {
        String model = Build.MODEL;
        // isEmpty covers both null and "", so either gives "UNKNOWN".
        if (TextUtils.isEmpty(model)) {
            return "UNKNOWN";
        }
        return model.trim().toLowerCase();
    }

    public static String getOsVersion() {
        String osVersion = Build.VERSION.RELEASE;

        if (osVersion == null) {
            return "UNKNOWN";
        }

        // Lower-cased but not trimmed, unlike manufacturer and model.
        return osVersion.toLowerCase();
    }

    /**
     * Returns the screen dimensions in pixels.
     */
    public static DisplayMetrics getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        int width = 0;
        int height = 0;
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            int rotation = display.getRotation();
            Point outPoint = new Point();
            // On API 13 to 16, getSize excludes system decorations, and older versions use the
            // older getWidth and getHeight.
            if (Build.VERSION.SDK_INT >= 17) {
                // include navigation bar
                display.getRealSize(outPoint);
                width = outPoint.x;
                height = outPoint.y;
            } else if (Build.VERSION.SDK_INT >= 13) {
                display.getSize(outPoint);
                width = outPoint.x;
                height = outPoint.y;
            } else {
                width = display.getWidth();
                height = display.getHeight();
            }
            // The measured size follows the current rotation, and the helpers swap it at 90 and
            // 270 degrees. For example a 1920x1080 reading at ROTATION_90 becomes 1080 wide and
            // 1920 high.
            int selectedWidth = selectWidth(rotation, width, height);
            int selectedHeight = selectHeight(rotation, width, height);
            width = selectedWidth;
            height = selectedHeight;
        } catch (Exception e) {
            //ignore
            if (context.getResources() != null) {
                DisplayMetrics hMetrics = context.getResources().getDisplayMetrics();
                width = hMetrics.widthPixels;
                height = hMetrics.heightPixels;
            }
        } finally {
            // The finally block writes whatever width and height were reached, so a metrics object
            // is returned even on failure, with only its two pixel fields set.
            dm.widthPixels = width;
            dm.heightPixels = height;
        }
        return dm;
    }

    /**
     * Depending on the rotation, returns the width corresponding to
     * the provided width or the provided height.
     *
     * @param rotation the rotation
     * @param width the width
     * @param height the height
     * @return the width
     */
    private static int selectWidth(int rotation, int width, int height) {
        // ROTATION_0 and ROTATION_180 keep the measured width, and 90 and 270 return the measured
        // height.
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            return width;
        } else {
            return height;
        }
    }

    /**
     * Depending on the rotation, returns the height corresponding to
     * the provided width or the provided height.
     *
     * @param rotation the rotation
     * @param width the width
     * @param height the height
     * @return the height
     */
    private static int selectHeight(int rotation, int width, int height) {
        // Mirror of selectWidth, so the values swap only at 90 and 270 degrees.
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            return height;
        } else {
            return width;
        }
    }

    @SuppressLint("HardwareIds")
    private static final String getAndroidIdAndSerial(Context context) {
        // Same combination as the fallback id in DeviceIdentity, and a null android_id becomes the
        // text null.
        String serial = PrivacyProxy.getSecureString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + Build.SERIAL;
        return serial;
    }
}
