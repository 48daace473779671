/*
 * Dispatches broadcasts by intent action. The auth action calls onAuth with the success extra, and
 * the message action wraps the content extra in an HxMessageAdapter and calls onMessageArrived.
 * Any other action is ignored.
 */
package com.evtanix.push.mi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evtanix.push.own.HxMessageAdapter;
import com.evtanix.push.own.communication.Connection;

/**
 * Receives what the own push connection broadcasts: the auth result and each message.
 */
public abstract class BasePushReceiver extends BroadcastReceiver {
    public abstract void onAuth(boolean success);

    public abstract void onMessageArrived(HxMessageAdapter response);

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Connection.ACTION_AUTH.equals(intent.getAction())) {
            // A missing success extra counts as failure.
            onAuth(intent.getBooleanExtra(Connection.EXTRA_SUCCESS, false));
        } else if (Connection.ACTION_MESSAGE.equals(intent.getAction())) {
            onMessageArrived(new HxMessageAdapter(intent.getStringExtra(Connection.EXTRA_CONTENT)));
        }
    }
}
