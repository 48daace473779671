/*
 * Abstract type that combines the four notification interfaces; NotificationCenter extends it.
 */
package com.telnevio.hxlbullet.transport;

import notify.ChatNotifier;
import notify.FailureListener;
import notify.MessageListener;
import notify.StatusListener;

public abstract class ObserverBase implements ChatNotifier, FailureListener, MessageListener, StatusListener {
}
