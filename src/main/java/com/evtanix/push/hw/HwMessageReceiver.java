/*
 * Receives the push broadcast callbacks: notification-click events, pass-through messages and the
 * token. Each payload is wrapped in an HwMessageAdapter and passed to the PushProcessor that
 * PushDispatcher currently holds. When no processor exists, the adapter goes into PushMessageCache
 * and HxPush.restart() is called. Click events are also flagged in their bundle first. In onToken,
 * after the token is registered, cached adapters are replayed to the matching parse method, and
 * the replayed ones are then removed from the cache.
 */
package com.evtanix.push.hw;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.evtanix.push.core.HxPush;
import com.evtanix.push.core.PushDispatcher;
import com.evtanix.push.core.PushProcessor;
import com.evtanix.push.core.base.PushResponse;
import com.evtanix.push.core.toolbox.PushMessageCache;
import com.evtanix.push.core.utils.Log4Lib;
import com.evtanix.push.core.utils.Utils;
import com.huawei.hms.support.api.push.PushReceiver;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * 华为透传消息接收器
 */
public class HwMessageReceiver extends PushReceiver {


    /**
     * This bundle key tells a cached click event apart from a pass-through message. onEvent sets
     * it and onToken reads it.
     */
    private final String eventCacheKey = "Eventcache";

    /**
     * 获取PushDispatcher当前的PushProcessor
     */
    public PushProcessor getPushProcessor() {
        // Looked up on each call, so a processor that appears between messages is picked up.
        return PushDispatcher.getInstance().getPushProcessor();
    }


    public HwMessageReceiver() {
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        Log4Lib.i("event: %s", event.name());

        // The click payload arrives in the "pushMsg" extra. When it is missing or empty, the event
        // is only logged.
        String pushMsg = extras.getString("pushMsg");
        if (!TextUtils.isEmpty(pushMsg)) {
            Log4Lib.i("pushMsg: %s", pushMsg);

            HwMessageAdapter messageAdapter = new HwMessageAdapter(extras, pushMsg);
            if (getPushProcessor() != null) {
                getPushProcessor().parseNotificationMessageClicked(messageAdapter);
            } else {
                Log4Lib.w("PushStack is null ");
                // Set on the extras the adapter was built from, so onToken can read it through the
                // adapter's bundle() and route the replay to parseNotificationMessageClicked.
                extras.putBoolean(eventCacheKey, true);
                PushMessageCache.addMessage(messageAdapter);
                HxPush.restart();
            }
        } else {
            Log4Lib.w("pushMsg is null ");
        }
    }

    @Override
    public boolean onPushMsg(Context context, byte[] bytes, Bundle bundle) {
        try {
            // The payload bytes are decoded as UTF-8.
            String ret = new String(bytes, Charset.forName("UTF-8"));
            Log4Lib.i("收到PUSH透传消息,消息内容为: %s", ret);

            HwMessageAdapter messageAdapter = new HwMessageAdapter(bundle, ret);

            if (getPushProcessor() != null) {
                getPushProcessor().parsePushResponse(messageAdapter);
            } else {
                Log4Lib.w("PushStack is null ");
                PushMessageCache.addMessage(messageAdapter);
                //通过服务进行重启操作
                HxPush.restart();
            }

        } catch (Exception e) {
            // Any failure while wrapping or dispatching is printed and swallowed. The method
            // returns false in every case.
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void onToken(Context context, String token, Bundle extras) {
        Log4Lib.i("token: %s,bundle: %s", token, extras.toString());
        // The token is registered with the dispatcher, under the EMUI rom constant, before any
        // cached messages are replayed.
        PushDispatcher.getInstance().register("register", Utils.EMUI, token);

        final List<PushResponse> replayed = new ArrayList<>();
        PushMessageCache.getMessage(response -> {
            Log4Lib.i("发送之前未发送成功的信息");
            if (response instanceof HwMessageAdapter) {
                Bundle eventBundle = ((HwMessageAdapter) response).bundle();
                // An entry is left in the cache when it has no bundle or when no processor exists
                // yet. Entries that are not HwMessageAdapter are also skipped, so all of these
                // remain for a later onToken.
                if (eventBundle != null && getPushProcessor() != null) {
                    boolean isEvent = eventBundle.getBoolean(eventCacheKey, false);
                    if (isEvent) {
                        getPushProcessor().parseNotificationMessageClicked(response);
                        // Replayed entries are removed from the cache once it has been walked.
                        replayed.add(response);
                    } else {
                        getPushProcessor().parsePushResponse(response);
                        replayed.add(response);
                    }
                }
            }
        });
        // Removal runs only after getMessage has finished walking the cache. Only entries that
        // were actually dispatched are removed.
        for (PushResponse response : replayed) {
            PushMessageCache.removeMessage(response);
        }
    }
}
