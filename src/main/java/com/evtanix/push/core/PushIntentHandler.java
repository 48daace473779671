/*
 * Routes internal command intents by their action extra. Post-register, post-received and
 * post-read calls go to the PostServer through the main-thread executor. Start, heartbeat and stop
 * create or stop the PushStack list on the diskIO executor. The checks are independent ifs rather
 * than else-ifs, so every check that matches runs. Starting asks RuntimeManager's StackDispatcher
 * for a fresh list and passes it, with the processor, to PushDispatcher.
 */
package com.evtanix.push.core;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.evtanix.push.core.base.PushStack;
import com.evtanix.push.core.server.PostServer;
import com.evtanix.push.core.toolbox.ActionUtils;
import com.evtanix.push.core.toolbox.PushExecutors;
import com.evtanix.push.core.utils.Log4Lib;
import com.evtanix.push.core.utils.Utils;

import java.util.List;

public class PushIntentHandler {
    private static final PushIntentHandler instance = new PushIntentHandler();

    private static void postRead(Intent intent) {
        // Reads the message id from the same extra key that PushProcessor.postRead writes.
        RuntimeManager.getInstance().getPostServer().read(Utils.getApp(), intent.getStringExtra("com.evtanix.action.post.msg.id"));
    }

    private static void postReceived(Intent intent) {
        RuntimeManager.getInstance().getPostServer().received(Utils.getApp(), intent.getStringExtra("com.evtanix.action.post.msg.id"));
    }

    private static void postRegister(Intent intent) {
        PostServer postServer=RuntimeManager.getInstance().getPostServer();
        // Any missing extra reaches the server as null, since getStringExtra returns null for an
        // absent key.
        postServer.register(Utils.getApp(), intent.getStringExtra("com.evtanix.action.post.token"),
                intent.getStringExtra("com.evtanix.action.post.device"),intent.getStringExtra("com.evtanix.action.post.flag"));
    }

    private static void startStack() {
        RuntimeManager runtimeManager = RuntimeManager.getInstance();
        // Without a StackDispatcher nothing happens; a null list is logged and leaves
        // PushDispatcher unchanged.
        if (runtimeManager.getStackDispatcher() != null) {
            List<PushStack> pushStackList = runtimeManager.getStackDispatcher().createStack();
            if (null == pushStackList) {
                Log4Lib.e("Push PushStack is empty，registerPush error! please retry...");
                return;
            }
            PushDispatcher.getInstance().start(pushStackList, runtimeManager.getPushProcessor());
        }
    }

    private static void stopStack() {
        PushDispatcher.getInstance().stop();
    }

    public static void handleIntent(@NonNull Intent intent) {
        instance.dispatchIntent(intent);
    }

    private void dispatchIntent(@NonNull Intent intent) {
        if (ActionUtils.isPostRegister(intent)) {
            Log4Lib.i("isPostRegister or unregister");
            dispatchPostRegister(intent);
        }

        if (ActionUtils.isPostReceived(intent)) {
            Log4Lib.i("isPostReceived");
            dispatchPostReceived(intent);
        }

        if (ActionUtils.isPostRead(intent)) {
            Log4Lib.i("isPostRead");
            dispatchPostRead(intent);
        }

        if (ActionUtils.isStartPush(intent)) {
            Log4Lib.i("isStartPush");
            startPush();
        }

        if (ActionUtils.isStopPush(intent)) {
            Log4Lib.i("isStopPush");
            stopPush();
        }
        // A heartbeat runs the same start path and creates a fresh stack list each time.
        if (ActionUtils.isHeartBeat(intent)) {
            Log4Lib.i("onStartCommand isHeartBeat...");
            startPush();
        }
    }

    private void dispatchPostRead(@NonNull Intent intent) {
        try {
            // Only an exception thrown while posting the task is caught here; anything thrown
            // later inside postRead on the main thread is outside this try.
            PushExecutors.mainThread().execute(() -> {
                postRead(intent);
            });
        } catch (Exception e) {
            Log4Lib.e(e, "post read error");
        }
    }

    private void dispatchPostReceived(@NonNull Intent intent) {
        try {
            PushExecutors.mainThread().execute(() -> {
                postReceived(intent);
            });
        } catch (Exception e) {
            Log4Lib.e(e, "post received error");
        }
    }

    private void dispatchPostRegister(@NonNull Intent intent) {
        try {
            PushExecutors.mainThread().execute(() -> {
                postRegister(intent);
            });
        } catch (Exception e) {
            Log4Lib.e(e, "post register error");
        }
    }

    private void startPush() {
        // Stack creation runs off the caller's thread, so start returns before the stacks exist.
        PushExecutors.diskIO().execute(() -> {
            startStack();
        });
    }

    private void stopPush() {
        PushExecutors.diskIO().execute(() -> {
            stopStack();
        });
    }
}
