/*
 * Turns push registration and unregistration into an intent passed to PushIntentHandler, carrying
 * the token, the device field and a flag of "1" for register or "2" for unregister. start() calls
 * the subclass's one-argument register with null. stop() logs, asks the subclass for a token via
 * getToken(rom) and unregisters it. Subclasses supply register(String) and getToken; the message
 * and lifecycle callbacks default to doing nothing or returning false.
 */
package com.evtanix.push.core.base;

import android.content.Context;
import android.content.Intent;

import com.evtanix.push.core.PushIntentHandler;
import com.evtanix.push.core.utils.Log4Lib;
import com.evtanix.push.core.utils.Utils;

public abstract class BasicPushStack implements PushStack {
    protected Context mContext = Utils.getApp();
    protected String rom = "";
    protected String device = "";

    /**
     * Both register and unregister go through here, so the receiving handler tells them apart only
     * by the flag extra.
     */
    private void postRegister(String token, String device, String flag) {
        Intent intent = new Intent();
        intent.putExtra("com.evtanix.push.action", "com.evtanix.action.post.register");
        intent.putExtra("com.evtanix.action.post.token", token);
        intent.putExtra("com.evtanix.action.post.device", device);
        intent.putExtra("com.evtanix.action.post.flag", flag);
        PushIntentHandler.handleIntent(intent);
    }

    @Override
    public void register(String prefix, String cachedToken, String token) {
        // A null token ends the call with no intent posted. Any non-null token is posted, even if
        // it equals cachedToken; prefix is not used here.
        if (token == null) {
            return;
        }
        this.postRegister(token, device, "1");
    }

    @Override
    public void start() {
        this.register(null);
    }

    @Override
    public void stop() {
        Log4Lib.i("rom = %s, device = %s , push stack called stop", rom, device);
        String token = getToken(rom);
        unregister(token);
    }

    @Override
    public void unregister(String token) {
        // Unlike register, there is no null check, so a null token is still posted with flag "2".
        this.postRegister(token, device, "2");
    }

    @Override
    public abstract void register(String token);

    protected abstract String getToken(String rom);

    @Override
    public String description() {
        return "none";
    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean onNotificationMessageClicked(PushResponse msg) {
        return false;
    }

    @Override
    public boolean pushMessage(PushResponse msg) {
        return false;
    }

}
