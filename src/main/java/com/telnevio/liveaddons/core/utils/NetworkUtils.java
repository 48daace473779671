/*
 * Classifies the current connection as ethernet, Wi-Fi, a mobile generation, unknown or none, and
 * tells registered listeners when that class changes. The static add, remove and has methods all
 * go through one shared NetworkChangedReceiver. That receiver is registered for connectivity
 * broadcasts when the first listener arrives and unregistered when the last one leaves. Each
 * broadcast re-runs getNetworkType and notifies listeners only if the result differs from the last
 * one seen.
 */
package com.telnevio.liveaddons.core.utils;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresPermission;

import java.util.HashSet;
import java.util.Set;

public class NetworkUtils {

    public enum NetworkType {
        NETWORK_ETHERNET,
        NETWORK_WIFI,
        NETWORK_5G,
        NETWORK_4G,
        NETWORK_3G,
        NETWORK_2G,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    /** 网络监听回调接口 */
    public interface NetworkListener {

        void onNetworkLost();

        void onNetworkChanged(NetworkType networkStatus);
    }

    /**
     * One instance serves the whole process, so its listener set and last known type are shared by
     * every caller of the static methods.
     */
    public static final class NetworkChangedReceiver extends BroadcastReceiver {

        /**
         * Taken when the first listener is added and updated on each change, so repeated
         * broadcasts reporting the same type are ignored.
         */
        private volatile NetworkType networkType;

        /**
         * Static and overwritten with the application context on every getInstance call, so
         * registration and type checks use the application context rather than the caller's.
         */
        private static Context appContext;

        private Set<NetworkListener> listeners = new HashSet<>();

        private static class InstanceHolder {
            private static final NetworkChangedReceiver INSTANCE = new NetworkChangedReceiver();
        }

        private static NetworkChangedReceiver getInstance(Context context) {
            appContext = context.getApplicationContext();

            return InstanceHolder.INSTANCE;
        }

        /**
         * Reads the set directly, so a listener just passed to addListener is not reported until
         * the posted add task has run.
         */
        boolean hasListener(NetworkListener listener) {
            return listener != null && listeners.contains(listener);
        }

        /** 添加网络状态监听接口实例 */
        void addListener(final NetworkListener listener) {
            // This duplicate check runs on the caller's thread before the add is posted, so two
            // quick adds of one listener both post and the set keeps only one.
            if (listener == null || listeners.contains(listener)) {
                return;
            }

            AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    int size = listeners.size();
                    listeners.add(listener);
                    // Registration happens only on the step from empty to one: of two posted adds
                    // of the same listener, the second sees size 1 before and after, so the
                    // receiver is not registered twice.
                    if (size == 0 && listeners.size() == 1) { // 由无到有
                        // The current type is captured before registering so that a broadcast
                        // reporting the same type does not notify listeners.
                        networkType = getNetworkType(appContext);

                        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                        appContext.registerReceiver(NetworkChangedReceiver.getInstance(appContext), intentFilter);
                    }
                }
            });
        }

        /** 移除网络状态监听接口实例 */
        void removeListener(final NetworkListener listener) {
            if (listener == null) {
                return;
            }
            AppExecutors.getInstance().getMainExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    int size = listeners.size();
                    listeners.remove(listener);
                    // Removing a listener that was never added leaves the size unchanged, so it
                    // cannot unregister the receiver.
                    if (size == 1 && listeners.size() == 0) { // 由有到无
                        appContext.unregisterReceiver(NetworkChangedReceiver.getInstance(appContext));
                    }
                }
            });
        }

        @Override
        @SuppressLint("MissingPermission")
        public void onReceive(Context context, Intent intent) {
            // Comparing and storing the type under one lock keeps two broadcasts from both seeing
            // the old type and notifying twice.
            synchronized (this) {
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    NetworkType networkType = NetworkUtils.getNetworkType(appContext);
                    if (this.networkType == networkType) {
                        return;
                    }
                    this.networkType = networkType;
                    // NETWORK_NO goes to onNetworkLost; every other type, including
                    // NETWORK_UNKNOWN, goes to onNetworkChanged.
                    if (networkType == NetworkType.NETWORK_NO) {
                        for (NetworkListener listener : listeners) {
                            listener.onNetworkLost();
                        }
                    } else {
                        for (NetworkListener listener : listeners) {
                            listener.onNetworkChanged(networkType);
                        }
                    }
                }
            }
        }
    }

    @RequiresPermission(permission.ACCESS_NETWORK_STATE)
    private static NetworkInfo getActiveNetworkInfo(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        return cm.getActiveNetworkInfo();
    }

    /** 获取网络类型 */
    @RequiresPermission(permission.ACCESS_NETWORK_STATE)
    public static NetworkType getNetworkType(Context context) {

        // Ethernet is checked first, so connected or connecting ethernet reports NETWORK_ETHERNET
        // whatever the active network is.
        if (isEthernetConnected(context)) {
            return NetworkType.NETWORK_ETHERNET;
        }

        NetworkInfo info = getActiveNetworkInfo(context);
        // A missing service, no active network or an unavailable one all count as NETWORK_NO.
        if (info == null || !info.isAvailable()) {
            return NetworkType.NETWORK_NO;
        }

        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_WIFI;
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                    return NetworkType.NETWORK_2G;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return NetworkType.NETWORK_3G;
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return NetworkType.NETWORK_4G;
                case 20:
                    return NetworkType.NETWORK_5G;
                default:
                    // Subtypes not listed above fall back to matching the subtype name against
                    // three 3G names, ignoring case; anything else is NETWORK_UNKNOWN.
                    String subtypeName = info.getSubtypeName();
                    if (subtypeName.equalsIgnoreCase("TD-SCDMA")
                            || subtypeName.equalsIgnoreCase("WCDMA")
                            || subtypeName.equalsIgnoreCase("CDMA2000")) {
                        return NetworkType.NETWORK_3G;
                    } else {
                        return NetworkType.NETWORK_UNKNOWN;
                    }
            }
        } else {
            return NetworkType.NETWORK_UNKNOWN;
        }
    }

    /** 已连接或正在连接以太网 */
    @RequiresPermission(permission.ACCESS_NETWORK_STATE)
    private static boolean isEthernetConnected(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo activeNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        if (activeNetInfo == null) {
            return false;
        }
        NetworkInfo.State state = activeNetInfo.getState();
        if (state == null) {
            return false;
        }
        // CONNECTING counts as well, so ethernet takes precedence even before its link is up.
        return state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING;
    }

    /** 是否已经添加了该网络监听 */
    public static boolean hasListener(Context context, NetworkListener listener) {
        // Each static entry point refreshes the stored application context from the given context
        // before delegating to the shared receiver.
        return NetworkChangedReceiver.getInstance(context).hasListener(listener);
    }

    /** 添加网络监听 */
    public static void addListener(Context context, NetworkListener listener) {
        NetworkChangedReceiver.getInstance(context).addListener(listener);
    }

    /** 移除网络监听 */
    public static void removeListener(Context context, NetworkListener listener) {
        NetworkChangedReceiver.getInstance(context).removeListener(listener);
    }
}
