/*
 * Implements all three reports as log lines only: no request is sent, and the context goes unused.
 */
package com.evtanix.push.core.server;

import android.content.Context;

import com.evtanix.push.core.utils.Log4Lib;

/**
 * Default post server: reports nothing, only logs. Apps extend it for the calls their server takes.
 */
public class BasicPostServer implements PostServer {
    @Override
    public void register(Context context, String token, String device, String flag) {
        // The token itself is left out of the log; only the device and the flag are written.
        Log4Lib.i("post register: device = %s, flag = %s", device, flag);
    }

    @Override
    public void received(Context context, String msgId) {
        Log4Lib.i("post received: %s", msgId);
    }

    @Override
    public void read(Context context, String msgId) {
        Log4Lib.i("post read: %s", msgId);
    }
}
