/*
 * Base class for push handling strategies. Subclasses implement the four parse callbacks. The
 * shared helpers show a notification built from a response's title and description, and report
 * read or received message ids by building internal intents that PushIntentHandler routes to the
 * PostServer.
 */
package com.evtanix.push.core;

import android.content.Intent;

import com.evtanix.push.core.base.PushResponse;
import com.evtanix.push.core.base.PushResult;
import com.evtanix.push.core.notification.NotificationContent;
import com.evtanix.push.core.utils.NotifyUtils;

public abstract class PushProcessor {

    /**
     * Set by HxPush.Builder.build; null before that.
     */
    protected PushReceiveDispatcher dispatcher;

    public abstract void parseErrorMessge(PushResult message);

    public abstract void parseNotificationMessageClicked(PushResponse message);

    public abstract void parsePushResponse(PushResponse message);

    protected void notification(PushResponse pushResponse, NotificationContent notificationContent, Intent intent) {
        NotifyUtils.notification(pushResponse.getTitle(), pushResponse.getDescription(), notificationContent, intent);
    }

    public abstract void parseReceiveRegisterResult(PushResult message);

    /**
     * The intent keys must match the ones PushIntentHandler reads, and the id is passed on
     * unchanged, null included.
     */
    protected void postRead(String msgId) {
        Intent intent = new Intent();
        intent.putExtra("com.evtanix.push.action", "com.evtanix.action.post.read");
        intent.putExtra("com.evtanix.action.post.msg.id", msgId);
        PushIntentHandler.handleIntent(intent);
    }

    protected void postReceived(String msgId) {
        Intent intent = new Intent();
        intent.putExtra("com.evtanix.push.action", "com.evtanix.action.post.received");
        intent.putExtra("com.evtanix.action.post.msg.id", msgId);
        PushIntentHandler.handleIntent(intent);
    }

    public void setReceiveDispatcher(PushReceiveDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
