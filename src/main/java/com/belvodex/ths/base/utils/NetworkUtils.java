/*
 * Reports connectivity of the application's active network: whether it is usable, a readable type
 * name, and a numeric type code derived from that name. All lookups go through BaseApplication's
 * ConnectivityManager. For mobile networks the name includes the carrier name when the phone-state
 * permission is granted.
 */
package com.belvodex.ths.base.utils;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.belvodex.ths.base.BaseApplication;
import com.belvodex.ths.base.utils.runtimepermission.RuntimePermissionChecker;

/**
 * 网络相关
 */

public class NetworkUtils {
    /**
     * 运营商名称
     */
    private static String getOperatorName() {
        // Without READ_PHONE_STATE the literal "unknown" is returned, and getNetworkTypeName still
        // appends it as the carrier.
        if (RuntimePermissionChecker.hasPermission(BaseApplication.getApplication(), Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager telephonyManager = (TelephonyManager) BaseApplication.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
            return telephonyManager.getNetworkOperatorName();
        } else {
            return "unknown";

        }
    }

    /**
     * 是否有网络？
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) BaseApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // No active network, or one that is available but not connected, counts as offline.
        if (mNetworkInfo != null) {
            boolean available = mNetworkInfo.isAvailable();
            boolean connect = mNetworkInfo.isConnected();
            if (available && connect) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns 2 for Wi-Fi, 1 for any name containing MOBILE, and 0 otherwise, including "unknown"
     * and other bracketed transports such as Ethernet. The name is queried twice, so a network
     * change between the two calls can mix results.
     */
    public static int getNetworkType() {
        if (getNetworkTypeName().equals("WIFI")) {
            return 2;
        } else if (getNetworkTypeName().contains("MOBILE")) {
            return 1;
        } else {
            return 0;
        }
    }

    public static String getNetworkTypeName() {
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();

            if (info != null) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    return info.getTypeName();
                } else {
                    // Non-Wi-Fi networks get the carrier and subtype in brackets, e.g. "MOBILE
                    // [carrier#LTE]", or "MOBILE [LTE]" when the carrier name is empty.
                    StringBuilder sb = new StringBuilder();
                    sb.append(info.getTypeName());
                    sb.append(" [");
                    String operator = getOperatorName();
                    if (!TextUtils.isEmpty(operator)) {
                        sb.append(operator);
                        sb.append("#");
                    }
                    sb.append(info.getSubtypeName());
                    sb.append("]");
                    return sb.toString();
                }
            }
        }

        return "unknown";
    }
}
