/*
 * Receives the connection's control messages from MessageDispatcher, one call per message.
 */
package com.evtanix.push.mi;

import androidx.annotation.NonNull;

public interface MessageListener {
    void onMessage(@NonNull PushMessage message);
}
