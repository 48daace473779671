/*
 * Callbacks for the network becoming available or unavailable, each given the NetworkInfo
 * involved.
 */
package com.evtanix.push.mi;

import android.net.NetworkInfo;

public interface NetworkStateListener {
    void onNetworkAvailable(NetworkInfo info);

    void onNetworkUnavailable(NetworkInfo info);
}
