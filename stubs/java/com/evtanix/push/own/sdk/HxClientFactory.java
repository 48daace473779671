// Stand-in for the own long-connection push client (com.evtanix.push.mi, .own.communication, .own.sdk),
// a library the repository does not hold, whose push server does not exist here: a connection never
// comes up (connect and register report failure, type 3), so no message arrives on this channel.
package com.evtanix.push.own.sdk;

import com.evtanix.push.mi.PushClient;

public class HxClientFactory {
    private static final PushClient CLIENT = new PushClient();

    public static PushClient getClient() {
        return CLIENT;
    }
}
