/*
 * Default PushProcessor for incoming messages. It first passes each response to the receive
 * dispatcher's observers. For pass-through messages only, it checks a per-user message key against
 * MessageUtils to drop repeats, offers new messages to the registered actions, and falls back to a
 * system notification whose tap intent carries the serialized message. On every path it ends by
 * reporting the raw message id as received through PushIntentHandler. Errors go to the registered
 * error handlers, while click and register results are ignored.
 */
package com.evtanix.push.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.evtanix.push.core.base.PushResponse;
import com.evtanix.push.core.base.PushResult;
import com.evtanix.push.core.toolbox.MessageUtils;
import com.evtanix.push.core.toolbox.Parcelables;
import com.evtanix.push.core.utils.Log4Lib;
import com.evtanix.push.core.utils.Utils;

public class BasicPushProcessor extends PushProcessor {

    /**
     * The action is the host app's package name plus a fixed suffix, so each app that embeds the
     * library gets its own action string.
     */
    private String getActivityIntent() {
        return Utils.getApp().getPackageName() + ".action.ACTION_HEXIN_PUSH";
    }

    /**
     * Extras are filled only when both the response and its extension are non-null; otherwise the
     * intent carries an empty bundle. If serializing the message throws, the ok flag written just
     * before is overwritten with the error value and no push byte array is added, so receivers
     * should read the flag before the bytes.
     */
    private Intent processedIntent(PushResponse pushResponse) {
        Intent intent = createReceiveIntent();
        Bundle intent_extras = new Bundle();
        if (pushResponse != null && pushResponse.getExtension() != null) {
            intent_extras.putString("ACCESS", "PUSH");
            intent_extras.putString("com.evtanix.push.action", "com.evtanix.action.delivery.extra");
            try {
                intent_extras.putString("com.evtanix.push.msg", "com.evtanix.push.msg.ok");
                intent_extras.putByteArray("com.evtanix.push.extra.push", Parcelables.toByteArray(pushResponse.toMessage()));
            } catch (Exception e) {
                Log4Lib.e(e, "pushResponse is not Parcelable");
                intent_extras.putString("com.evtanix.push.msg", "com.evtanix.push.msg.error");
            }
        }
        intent.putExtras(intent_extras);
        return intent;
    }

    /**
     * Protected so a subclass can change the target of the notification intent; processedIntent
     * adds its extras to whatever this returns.
     */
    protected Intent createReceiveIntent() {
        return new Intent(getActivityIntent());
    }


    @Override
    public void parseErrorMessge(PushResult pushResult) {
        // Error handlers are tried in registration order until one returns true; if none does, the
        // error is only logged.
        boolean success = PushActionRegistry.processErrors(pushResult);
        if (!success) {
            Log4Lib.w("processError ,but no one can salve it");
        }
    }

    @Override
    public void parseNotificationMessageClicked(PushResponse pushResponse) {

    }

    @Override
    public void parsePushResponse(PushResponse pushResponse) {
        Log4Lib.i("is RunOnUiThread : %s", Utils.isMainThread());
        // The dispatcher is injected by HxPush.Builder.build through setReceiveDispatcher; until
        // then no observer is notified.
        if (dispatcher != null) {
            dispatcher.notifyObservers(pushResponse);
        }
        if (pushResponse.isPassThrough()) {
            Log4Lib.i("isPassThrough true");
            // The dedup key is the message id with the user id appended when one is set, e.g. id
            // "42" and user "7" give "427", so the same message is tracked separately per user.
            String msgid = pushResponse.getMsgId();
            IPushInfoHandler pushInfoHandler = RuntimeManager.getInstance().getPushInfoHandler();
            String userid = pushInfoHandler.providerUserId();
            if (!TextUtils.isEmpty(userid)) {
                msgid = msgid + userid;
            }
            if (!MessageUtils.isMessageArrived(msgid)) {
                Log4Lib.i("isMessageArrived false");
                // A true result means an action consumed the message, and the default notification
                // is skipped.
                boolean success = PushActionRegistry.processActions(pushResponse);
                if (!success) {
                    Log4Lib.i("no one can process notification,use defalut.");
                    // The fallback uses the icons and channel stored in the NotificationContent
                    // that build created.
                    notification(pushResponse, RuntimeManager.getInstance().getNotificationContent(), processedIntent(pushResponse));
                }
                // The key is marked whether an action handled the message or the notification was
                // shown, so a redelivered copy takes the else branch.
                MessageUtils.setMessageArrived(msgid);
            } else {
                Log4Lib.i("isMessageArrived true,will not longer show any more!");
            }
        } else {
            Log4Lib.i("isPassThrough false");
        }
        // This runs for every response, including non-pass-through and duplicate ones, and sends
        // the id without the user suffix.
        postReceived(pushResponse.getMsgId());
    }


    @Override
    public void parseReceiveRegisterResult(PushResult pushResult) {

    }

}
