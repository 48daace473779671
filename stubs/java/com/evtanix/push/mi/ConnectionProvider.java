// Stand-in for the own long-connection push client (com.evtanix.push.mi, .own.communication, .own.sdk),
// a library the repository does not hold, whose push server does not exist here: a connection never
// comes up (connect and register report failure, type 3), so no message arrives on this channel.
package com.evtanix.push.mi;

import com.evtanix.push.own.communication.ConnectionManager;

public class ConnectionProvider {
    private static final ConnectionManager MANAGER = new ConnectionManager();

    public static ConnectionManager getConnectionManager() {
        return MANAGER;
    }
}
