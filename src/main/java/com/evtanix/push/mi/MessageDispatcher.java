/*
 * Fans each control message out to every registered listener, in the order they were added. The
 * copy-on-write list lets listeners be added or removed while a dispatch is running, and a running
 * loop still sees the list as it was when the loop began.
 */
package com.evtanix.push.mi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageDispatcher {
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(MessageListener listener) {
        listeners.add(listener);
    }

    public void removeListener(MessageListener listener) {
        listeners.remove(listener);
    }

    public void dispatch(PushMessage message) {
        for (MessageListener listener : listeners) {
            listener.onMessage(message);
        }
    }
}
