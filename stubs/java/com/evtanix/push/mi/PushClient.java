// Stand-in for the own long-connection push client (com.evtanix.push.mi, .own.communication, .own.sdk),
// a library the repository does not hold, whose push server does not exist here: a connection never
// comes up (connect and register report failure, type 3), so no message arrives on this channel.
package com.evtanix.push.mi;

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
        ConnectionProvider.getConnectionManager().getConnection().connect();
    }

    public void disconnect() {
        ConnectionProvider.getConnectionManager().getConnection().disconnect();
    }

    public void stop() {
        disconnect();
    }

    public String getDescription() {
        return "(appCode=" + appCode + ", qsId=" + qsId + ", no long-connection server)";
    }
}
