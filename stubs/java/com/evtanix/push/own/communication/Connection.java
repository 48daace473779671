// Stand-in for the own long-connection push client (com.evtanix.push.mi, .own.communication, .own.sdk),
// a library the repository does not hold, whose push server does not exist here: a connection never
// comes up (connect and register report failure, type 3), so no message arrives on this channel.
package com.evtanix.push.own.communication;

import com.evtanix.push.mi.MessageDispatcher;
import com.evtanix.push.mi.PushMessage;

public class Connection {
    private final MessageDispatcher dispatcher = new MessageDispatcher();

    public boolean isActive() {
        return false;
    }

    public boolean isConnected() {
        return false;
    }

    public void connect() {
        dispatcher.dispatch(new PushMessage(3));
    }

    public void register() {
        dispatcher.dispatch(new PushMessage(5));
    }

    public void disconnect() {
    }

    public MessageDispatcher getDispatcher() {
        return dispatcher;
    }
}
