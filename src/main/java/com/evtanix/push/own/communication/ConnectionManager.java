/*
 * Wraps one Connection created with the manager. init points it at the server address from the
 * manifest. destroy only disconnects it, keeping the same instance, so a later init and connect
 * can use it again.
 */
package com.evtanix.push.own.communication;

import android.content.Context;

import com.evtanix.push.core.utils.MetaDataUtils;

/**
 * Owns the one connection to the own push server, whose address is the manifest meta-data
 * com.evtanix.push.own.server.
 */
public class ConnectionManager {
    private final Connection connection = new Connection();

    public void init(Context context) {
        connection.init(context, MetaDataUtils.getAppMetaData("com.evtanix.push.own.server"));
    }

    public Connection getConnection() {
        return connection;
    }

    public void destroy() {
        connection.disconnect();
    }
}
