// Stand-in for HMS push (com.huawei.hms.support.api.push), which no registry serves: the receiver
// that HMS calls with the token, pass-through messages and notification events.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushReceiver extends BroadcastReceiver {
    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN, PLUGINRSP
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }

    /**
     * Empty, so broadcasts never reach onToken, onPushMsg or onEvent as they do in the SDK.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
