/*
 * Holds the identity of the own push client and drives the one shared connection. The chained
 * setters only store values, and connect hands them to the connection. The setters must run before
 * connect, because values changed afterwards reach the connection only on the next connect.
 */
package com.evtanix.push.mi;

import com.evtanix.push.core.utils.Utils;
import com.evtanix.push.own.communication.ConnectionManager;

/**
 * The client of the own long-connection push: names the app code, qsid and user, and opens or
 * closes the shared connection.
 */
public class PushClient {
    private String appCode;
    private String qsId;
    private String userId;

    public PushClient setAppCode(String appCode) {
        this.appCode = appCode;
        return this;
    }

    public PushClient setQsId(String qsId) {
        this.qsId = qsId;
        return this;
    }

    public PushClient setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public void connect() {
        ConnectionManager manager = ConnectionProvider.getConnectionManager();
        // init runs on every connect, so the server address is read from the manifest again each
        // time.
        manager.init(Utils.getApp());
        manager.getConnection().setIdentity(appCode, qsId, userId);
        // Connection.connect returns early while a worker thread exists, so calling connect twice
        // does not start a second poller; the new identity is still stored for that thread's later
        // requests.
        manager.getConnection().connect();
    }

    public void disconnect() {
        ConnectionProvider.getConnectionManager().getConnection().disconnect();
    }

    /**
     * stop does nothing beyond disconnect.
     */
    public void stop() {
        disconnect();
    }

    public String getDescription() {
        return "(appCode=" + appCode + ", qsId=" + qsId + ")";
    }
}
