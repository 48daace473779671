/*
 * Reports connectivity facts: whether an active network is usable, a coarse type label ("wifi",
 * "2g", "3g", "4g", "5g" or "NULL"), and the SIM operator code. Both connectivity queries first go
 * through checkPermission, which looks up ContextCompat by reflection and treats a missing library
 * or a reflection error as granted. From Android M the active Network's capabilities decide the
 * answer through isNetworkCapabilitiesConnected, while older versions use NetworkInfo.
 * getNetworkType falls back to the telephony radio type whenever the active connection is not
 * Wi-Fi.
 */
package com.evtanix.ums.polaris.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.evtanix.ums.polaris.log.Logger;

import java.lang.reflect.Method;

public class NetworkUtils {
    /**
     * getSimOperator returns this label when the version, the context or the telephony service
     * rules out a lookup.
     */
    private final static String OPERATOR_UNKNOWN = "UNKNOWN";
    private final static String OPERATOR_MOBILE = "MOBILE";
    private final static String OPERATOR_TELECOM = "TELECOM";
    private final static String OPERATOR_UNICOM = "UNICOM";

    /**
     * Returns false only when the compat check runs and reports anything but PERMISSION_GRANTED,
     * and in that case it logs the exact uses-permission line to add. Example: with neither compat
     * class on the classpath, the method returns true without checking anything.
     */
    public static boolean checkPermission(Context context, String permission) {
        Class mClsContextCompat = null;
        try {
            mClsContextCompat = Class.forName("android.support.v4.content.ContextCompat");
        } catch (Exception e) {
        }

        // The support library class is tried before the AndroidX one, and whichever loads first is
        // used.
        if (mClsContextCompat == null) {
            try {
                mClsContextCompat = Class.forName("androidx.core.content.ContextCompat");
            } catch (Exception e) {
            }
        }
        if (mClsContextCompat == null) {
            return true;
        }
        try {
            Method checkSelfPermission = mClsContextCompat.getMethod("checkSelfPermission", Context.class, String.class);
            // The static method is invoked with a null receiver, and the cast unboxes its Integer
            // result.
            int result = (int) checkSelfPermission.invoke(null, context, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                Logger.warn("You can fix this by adding the following to your AndroidManifest.xml file:\n"
                        + "<uses-permission android:name=\"" + permission + "\" />");
                return false;
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
            // A reflection failure is logged and counted as granted, so callers go on to the real
            // system calls.
            return true;
        }
        return true;
    }

    public static String getSimOperator(Context context) {
        // Below LOLLIPOP_MR1 no lookup is attempted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return OPERATOR_UNKNOWN;
        } else {
            if (context == null) {
                return OPERATOR_UNKNOWN;
            }
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return OPERATOR_UNKNOWN;
            } else {
                // Returns the raw operator code string from TelephonyManager; it is not mapped to
                // the labels above.
                return tm.getSimOperator();
            }
        }
    }

    @SuppressLint("WrongConstant")
    public static boolean isNetworkAvailable(Context context) {
        // A missing ACCESS_NETWORK_STATE grant is reported as offline instead of letting the
        // ConnectivityManager calls fail.
        if (!checkPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            return false;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                // A missing active network or missing capabilities skips this branch and ends at
                // the false below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Network currentNw = cm.getActiveNetwork();
                    if (currentNw != null) {
                        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(currentNw);
                        if (networkCapabilities != null) {
                            return isNetworkCapabilitiesConnected(networkCapabilities);
                        }

                    }
                } else {
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null) {
                        // Before Android M, isConnected on the active NetworkInfo is the whole
                        // answer.
                        return activeNetwork.isConnected();
                    }
                }
            }
            return false;
        } catch (Exception e) {
            // Any exception from the system service is logged and treated as offline.
            Logger.error(e.getMessage());
            return false;
        }
    }

    @SuppressLint({"NewApi", "WrongConstant"})
    private static boolean isNetworkCapabilitiesConnected(NetworkCapabilities networkCapabilities) {
        // One listed transport is enough on its own. Validation matters only for a network on a
        // transport not listed here.
        if (networkCapabilities != null
                && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                // 7 = TRANSPORT_TEST
                || networkCapabilities.hasTransport(7)
                || networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))) {
            return true;
        }
        return false;
    }
 
    // 获取网络类型
    public static String getNetworkType(Context context) {
        // Returns "wifi" as soon as Wi-Fi is the active transport. It returns "NULL" when offline,
        // when the permission is missing or when anything throws, and otherwise the radio
        // generation of the cellular network.
        try {
            if (!checkPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
                return "NULL";
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Network currentNw = cm.getActiveNetwork();
                    if (currentNw != null) {
                        NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(currentNw);
                        if (networkCapabilities != null) {
                            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                return "wifi";
                            }
                            // A connected network on another transport, such as cellular, Ethernet
                            // or VPN, falls through to the telephony lookup below, so it is
                            // labelled by whatever the radio reports.
                            if (isNetworkCapabilitiesConnected(networkCapabilities)) {
                                // 其它连接方式
                            } else {
                                return "NULL";
                            }
                        }
                    } else {
                        return "NULL";
                    }
                } else {
                    NetworkInfo netInfo = cm.getActiveNetworkInfo();
                    if (netInfo != null && netInfo.isConnected()) {
                        // 移动数据 还是 WIFI
                        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                        // Before Android M the Wi-Fi NetworkInfo is checked separately, and a
                        // Wi-Fi link that is still connecting counts too. Otherwise the code falls
                        // through to the radio type.
                        if (null != wifiInfo && wifiInfo.isConnectedOrConnecting()) {
                            return "wifi";
                        }
                    } else {
                        return "NULL";
                    }
                }
            }
            // Reached when the connection is up but not Wi-Fi, or when no ConnectivityManager or
            // no capabilities were available.
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return "NULL";
            }

            // Example: NETWORK_TYPE_HSPAP maps to "3g" and NETWORK_TYPE_LTE to "4g", and IWLAN is
            // grouped with the 4g types. Any value not listed, such as NETWORK_TYPE_GSM or
            // NETWORK_TYPE_UNKNOWN, gives "NULL".
            switch (tm.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return "3g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                // 19 = LTE carrier aggregation
                case 19:
                    return "4g";
                // Raw value 20 is the only radio type labelled "5g".
                case 20:
                    return "5g";
                default:
                    return "NULL";
            }
        } catch (Exception ex) {

        }
        // Any exception in the method is swallowed by the empty catch and ends here.
        return "NULL";
    }

    private static String getOperatorType(String operator) {
        if (operator == null || "".equals(operator)) {
            return OPERATOR_UNKNOWN;
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46007":
            case "46008":
                return OPERATOR_MOBILE;
            case "46001":
            case "46006":
            case "46009":
                return OPERATOR_UNICOM;
            case "46003":
            case "46005":
            case "46011":
                return OPERATOR_TELECOM;
            default:
                break;
        }
        return OPERATOR_UNKNOWN;
    }
}
