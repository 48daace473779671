// Stand-in for the own long-connection push client (com.evtanix.push.mi, .own.communication, .own.sdk),
// a library the repository does not hold, whose push server does not exist here: a connection never
// comes up (connect and register report failure, type 3), so no message arrives on this channel.
package com.evtanix.push.mi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evtanix.push.own.HxMessageAdapter;

public abstract class BasePushReceiver extends BroadcastReceiver {
    public abstract void onAuth(boolean success);

    public abstract void onMessageArrived(HxMessageAdapter response);

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
