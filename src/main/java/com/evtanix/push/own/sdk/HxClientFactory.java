/*
 * Hands out one PushClient shared by every caller, created when the class loads.
 */
package com.evtanix.push.own.sdk;

import com.evtanix.push.mi.PushClient;

public class HxClientFactory {
    private static final PushClient CLIENT = new PushClient();

    public static PushClient getClient() {
        return CLIENT;
    }
}
