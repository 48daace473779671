/*
 * Adapts java.util.Observer so subclasses get a typed onPushReceived call, and ignores updates
 * from any other Observable.
 */
package com.evtanix.push.core;

import com.evtanix.push.core.base.PushResponse;

import java.util.Observable;
import java.util.Observer;

public abstract class PushReceiveObserver implements Observer {
    

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof PushReceiveDispatcher) {
            onPushReceived((PushReceiveDispatcher) o, (PushResponse) arg);
        }
    }

    public abstract void onPushReceived(PushReceiveDispatcher dispatcher, PushResponse pushResponse);
}
