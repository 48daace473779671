/*
 * Push stack for this app's own channel, built on a PushClient from HxClientFactory. register sets
 * the app code and qsid from manifest metadata and the user id from the runtime push-info handler,
 * then connects; unregister disconnects. resume reconnects without setting these values again, and
 * stop runs the parent stop before stopping the client.
 */
package com.evtanix.push.own;

import com.evtanix.push.core.RuntimeManager;
import com.evtanix.push.core.base.DefaultPushStack;
import com.evtanix.push.core.utils.Log4Lib;
import com.evtanix.push.core.utils.MetaDataUtils;
import com.evtanix.push.mi.PushClient;
import com.evtanix.push.own.sdk.HxClientFactory;

import java.util.concurrent.locks.ReentrantLock;

public class HxStack extends DefaultPushStack {
    /**
     * Obtained once per stack; every method below works on this same client.
     */
    private final PushClient client = HxClientFactory.getClient();
    /**
     * Held only by register(String) and unregister, so configuring and disconnecting do not
     * interleave; resume and stop do not take it.
     */
    private final ReentrantLock lock = new ReentrantLock();

    /**
     * "rom_hexin" matches the TYPE that HxMessageAdapter.toMessage gives each message.
     */
    public HxStack() {
        rom = "rom_hexin";
        device = "";
    }

    @Override
    public String description() {
        return "hx" + client.getDescription();
    }

    @Override
    public void register(String pkg) {
        Log4Lib.i("hx push register");
        try {
            lock.lock();
            client.setAppCode(MetaDataUtils.getAppMetaData("com.evtanix.push.own.appcode"))
                    .setQsId(MetaDataUtils.getAppMetaData("com.evtanix.push.own.qsid"))
                    .setUserId(RuntimeManager.getInstance().getPushInfoHandler().providerUserId())
                    .connect();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void resume() {
        client.connect();
    }

    @Override
    public void stop() {
        super.stop();
        client.stop();
    }

    @Override
    public void unregister(String pkg) {
        Log4Lib.i("hx push unregister");
        try {
            lock.lock();
            client.disconnect();
        } finally {
            lock.unlock();
        }
    }

    /**
     * This overload only logs; its arguments are not passed to the client.
     */
    @Override
    public void register(String name, String code, String qsid) {
        Log4Lib.i("hx push register");
    }
}
