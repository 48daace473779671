/*
 * Turns the extras of a tapped Xiaomi notification into the library's PushMessage tagged as MIUI.
 * The server extra "id" becomes msgId, and the SDK's message id, title, description and content
 * are copied as they are.
 */
package com.evtanix.push.mi;

import android.os.Bundle;

import com.evtanix.push.core.base.PushResponse;
import com.evtanix.push.core.entity.PushMessage;
import com.evtanix.push.core.toolbox.ResponseConvertor;
import com.evtanix.push.core.utils.Utils;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.io.Serializable;

/**
 * Reads a Xiaomi message ("key_message") from a tapped notification's extras.
 */
public class MiResponseConvertor implements ResponseConvertor {
    @Override
    public PushResponse convertResponse(Bundle extras) {
        Serializable serializable = extras.getSerializable("key_message");
        // A missing entry, a null value or an object of another type all fail this check, so the
        // result is null rather than an exception.
        if (!(serializable instanceof MiPushMessage)) {
            return null;
        }
        MiPushMessage miPushMessage = (MiPushMessage) serializable;
        PushMessage message = new PushMessage();
        message.TYPE = Utils.MIUI;
        message.msgId = miPushMessage.getExtra().get("id");
        message.messageId = miPushMessage.getMessageId();
        message.title = miPushMessage.getTitle();
        message.description = miPushMessage.getDescription();
        message.content = miPushMessage.getContent();
        return message;
    }
}
