/*
 * Parses its content through HxMessageAdapter and keeps the original extras for callers. toMessage
 * differs from the superclass only in marking the entity with Utils.EMUI.
 */
package com.evtanix.push.hw;

import android.os.Bundle;

import com.evtanix.push.core.entity.PushMessage;
import com.evtanix.push.own.HxMessageAdapter;

/**
 * An HMS pass-through message: the same JSON payload as the own channel, with HMS's extras.
 */
public class HwMessageAdapter extends HxMessageAdapter {
    /**
     * The extras the message was read from, returned unchanged by bundle().
     */
    private final Bundle bundle;

    public HwMessageAdapter(Bundle bundle, String content) {
        super(content);
        this.bundle = bundle;
    }

    public Bundle bundle() {
        return bundle;
    }

    @Override
    public PushMessage toMessage() {
        PushMessage message = super.toMessage();
        message.TYPE = com.evtanix.push.core.utils.Utils.EMUI;
        return message;
    }
}
