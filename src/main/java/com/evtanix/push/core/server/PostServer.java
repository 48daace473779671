/*
 * Three report calls, each given the app Context; implementations decide how and whether to send
 * them.
 */
package com.evtanix.push.core.server;

import android.content.Context;

/**
 * Reports to the push server: registration (flag "1" register, "2" unregister), receipt and read.
 */
public interface PostServer {
    void register(Context context, String token, String device, String flag);

    void received(Context context, String msgId);

    void read(Context context, String msgId);
}
