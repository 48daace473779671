/*
 * Gate checked by AppWhitelistManager.scheduleCheck; isEnabled always returns true.
 */
package com.evtanix.securitylib;

public class ContextKeyCipher {
    public static boolean isEnabled() {
        return true;
    }
}
