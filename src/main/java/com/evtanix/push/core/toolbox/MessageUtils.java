/*
 * Keeps one boolean per message id in its own preferences file. The value is false until
 * setMessageArrived runs, and nothing here clears it afterwards.
 */
package com.evtanix.push.core.toolbox;

import com.evtanix.push.core.utils.SPUtils;

/**
 * Remembers which messages were already shown, so a message delivered twice shows once.
 */
public class MessageUtils {
    private static final String SP_NAME = "_sp_push_arrived";

    public static boolean isMessageArrived(String msgId) {
        return SPUtils.getInstance(SP_NAME).getBoolean(msgId);
    }

    public static void setMessageArrived(String msgId) {
        SPUtils.getInstance(SP_NAME).put(msgId, true);
    }
}
