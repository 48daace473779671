/*
 * Receives push messages and auth results from the push client and hands messages to the current
 * PushProcessor. When no processor exists, the message is cached and the push service restarted;
 * after a successful auth, cached HxMessageAdapter messages are replayed to the processor and the
 * ones handed over are removed from the cache.
 */
package com.evtanix.push.own;

import com.evtanix.push.core.HxPush;
import com.evtanix.push.core.PushDispatcher;
import com.evtanix.push.core.PushProcessor;
import com.evtanix.push.core.base.PushResponse;
import com.evtanix.push.core.toolbox.PushMessageCache;
import com.evtanix.push.core.utils.Log4Lib;
import com.evtanix.push.mi.BasePushReceiver;

import java.util.ArrayList;
import java.util.List;

public class HxMessageReceiver extends BasePushReceiver {

    /**
     * Replayed messages are gathered in a list and removed from the cache only after getMessage
     * returns; on a failed auth, cached messages of another type, or when no processor is
     * available, nothing is removed, so those messages stay cached.
     */
    private void onAuthReceive(boolean success) {
        final List<PushResponse> replayed = new ArrayList<>();
        PushMessageCache.getMessage(response -> {
            if (!success) {
                return;
            }
            Log4Lib.i("发送之前未发送成功的信息");
            if (response instanceof HxMessageAdapter) {
                HxMessageAdapter hxMessageAdapter = (HxMessageAdapter) response;
                PushProcessor pushProcessor = getPushProcessor();
                if (pushProcessor != null) {
                    pushProcessor.parsePushResponse(hxMessageAdapter);
                    replayed.add(hxMessageAdapter);
                }
            }
        });
        for (PushResponse response : replayed) {
            PushMessageCache.removeMessage(response);
        }
    }

    public PushProcessor getPushProcessor() {
        return PushDispatcher.getInstance().getPushProcessor();
    }

    @Override
    public void onAuth(boolean success) {
        onAuthReceive(success);
    }

    /**
     * With no processor the message is kept in PushMessageCache and HxPush.restart is called, so
     * onAuthReceive can replay it after the next successful auth.
     */
    @Override
    public void onMessageArrived(HxMessageAdapter response) {
        Log4Lib.i("Hx onMessageArrived is called.  %s", response.toString());
        PushProcessor pushProcessor = getPushProcessor();
        if (pushProcessor != null) {
            pushProcessor.parsePushResponse(response);
        } else {
            Log4Lib.w("PushStack is null ");
            PushMessageCache.addMessage(response);
            HxPush.restart();
        }
    }
}
