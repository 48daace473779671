// Stand-in for the own long-connection push client (com.evtanix.push.mi, .own.communication, .own.sdk),
// a library the repository does not hold, whose push server does not exist here: a connection never
// comes up (connect and register report failure, type 3), so no message arrives on this channel.
package com.evtanix.push.mi;

/**
 * A control message of the connection: 2 registered, 3 connect failed, 5 register failed.
 */
public class PushMessage {
    private final int type;

    public PushMessage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
