/*
 * An Observable that always notifies. setChanged runs before every broadcast, because Observable
 * otherwise skips notifications when nothing is marked changed.
 */
package com.evtanix.push.core;

import java.util.Observable;

/**
 * Tells the registered PushReceiveObservers of each push that arrives.
 */
public class PushReceiveDispatcher extends Observable {
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
