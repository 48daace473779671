/*
 * Receives the whitelist verdict; AppWhitelistManager posts it on the main thread.
 */
package com.evtanix.securitylib;

public interface WhitelistCallback {
    void onResult(boolean whitelisted);
}
