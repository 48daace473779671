/*
 * Adjusts the push library's default processing. Notifications go to the base class only on
 * devices that are neither MIUI nor EMUI, and register results are passed straight to the base
 * handling.
 */
package com.belvodex.ths.push;

import android.content.Intent;

import com.evtanix.push.core.base.PushResponse;
import com.evtanix.push.core.base.PushResult;
import com.evtanix.push.core.notification.NotificationContent;
import com.evtanix.push.core.BasicPushProcessor;
import com.evtanix.push.core.utils.RomUtils;

public class PushProcessor extends BasicPushProcessor {

    private static final int defaultCode = 4;

    @Override
    protected void notification(PushResponse response, NotificationContent content, Intent intent) {
        if (!RomUtils.isMiui() && !RomUtils.isEmui()) {
            super.notification(response, content, intent);
        }
    }

    @Override
    public void parseReceiveRegisterResult(PushResult result) {
        super.parseReceiveRegisterResult(result);
        result.getResultCode();
    }
}
