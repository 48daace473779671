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
