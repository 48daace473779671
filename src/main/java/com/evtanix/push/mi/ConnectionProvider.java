/*
 * Holds one ConnectionManager, created when the class loads, and always returns that same
 * instance.
 */
package com.evtanix.push.mi;

import com.evtanix.push.own.communication.ConnectionManager;

public class ConnectionProvider {
    private static final ConnectionManager MANAGER = new ConnectionManager();

    public static ConnectionManager getConnectionManager() {
        return MANAGER;
    }
}
