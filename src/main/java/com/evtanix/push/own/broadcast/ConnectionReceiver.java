/*
 * Broadcast receiver that, on each broadcast it gets, queries ConnectivityManager and tells every
 * registered NetworkStateListener whether a connected network exists.
 */
package com.evtanix.push.own.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evtanix.push.mi.NetworkStateListener;

import java.util.ArrayList;
import java.util.List;

public class ConnectionReceiver extends BroadcastReceiver {

    /**
     * Plain ArrayList filled by addListener and emptied by clearListeners; onReceive iterates it
     * directly.
     */
    private final List<NetworkStateListener> listeners;

    public ConnectionReceiver() {
        listeners = new ArrayList<>();
    }

    public void addListener(NetworkStateListener listener) {
        listeners.add(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager the state cannot be checked, so listeners are told the
        // network is available and get null info.
        if (connectivityManager == null) {
            for (NetworkStateListener listener : listeners) {
                listener.onNetworkAvailable(null);
            }
        } else {
            // getActiveNetworkInfo can return null when there is no active network; that case
            // reaches the unavailable branch and passes null to the listeners.
            NetworkInfo networkinfo = connectivityManager.getActiveNetworkInfo();
            if (networkinfo != null && networkinfo.isAvailable() && networkinfo.isConnected()) {// 有网络
                for (NetworkStateListener listener : listeners) {
                    listener.onNetworkAvailable(networkinfo);
                }
            } else {
                for (NetworkStateListener listener : listeners) {
                    listener.onNetworkUnavailable(networkinfo);
                }
            }
        }
    }
}
