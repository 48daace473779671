/*
 * Static facade over the push runtime. init stores the Application in Utils and runs
 * Builder.build, which fills RuntimeManager with the post server, notification defaults,
 * processor, observer dispatcher, response converters and crypto handlers. Start, stop and restart
 * are not direct calls: they build intents with a start or stop action and hand them to
 * PushIntentHandler, which does the stack work on a background executor. Pause, resume and destroy
 * go straight to the PushDispatcher singleton and do nothing until a start has handed it stacks.
 * Action and error handlers live in PushActionRegistry, and observers live in the dispatcher that
 * build stores.
 */
package com.evtanix.push.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evtanix.push.core.action.Action;
import com.evtanix.push.core.action.Error;
import com.evtanix.push.core.base.PushResponse;
import com.evtanix.push.core.notification.NotificationContent;
import com.evtanix.push.core.security.IPushMessageDecryptHandler;
import com.evtanix.push.core.security.IRegisterEncryptHandler;
import com.evtanix.push.core.server.BasicPostServer;
import com.evtanix.push.core.server.PostServer;
import com.evtanix.push.core.toolbox.ConvertResponseCompat;
import com.evtanix.push.core.toolbox.ResponseConvertor;
import com.evtanix.push.core.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Static entry point for the push library.
 */
public class HxPush {

    private HxPush() {

    }

    /**
     * BasicPushProcessor consults actions in insertion order for new pass-through messages. The
     * first action that returns true stops the chain and suppresses the default notification.
     */
    public static void addProcessAction(Action action) {
        PushActionRegistry.addAction(action);
    }

    /**
     * Errors use the same first-wins order whenever a processor passes a PushResult to
     * PushActionRegistry.processErrors.
     */
    public static void addProcessError(Error error) {
        PushActionRegistry.addError(error);
    }

    /**
     * Uses the ConvertResponseCompat that build assembled from the converters passed to
     * addPushResponses.
     */
    public static PushResponse convertResponse(Bundle extras) {
        return RuntimeManager.getInstance().getConvertResponse().convertResponse(extras);
    }

    public static String description() {
        return PushDispatcher.getInstance().description();
    }

    /**
     * Calls destroy on each current stack; the list itself stays in PushDispatcher until the next
     * start replaces it.
     */
    public static void destroy() {
        PushDispatcher.getInstance().destroy();
    }

    public static IPushMessageDecryptHandler getPushMessageDecryptHandler() {
        return RuntimeManager.getInstance().getPushMessageDecryptHandler();
    }

    public static IRegisterEncryptHandler getRegisterEncryptHandler() {
        return RuntimeManager.getInstance().getRegisterEncryptHandler();
    }

    /**
     * @param context 上下文
     * @param builder 推送配置
     * @name {@link HxPush#init(Context, Builder)}
     * @function 初始化推送，请在application里调用
     */
    public static void init(@NonNull Context context, @NonNull Builder builder) {
        // Utils must be set before build, because build reads Utils.getApp for the default channel
        // id.
        Utils.init(((Application) context.getApplicationContext()));
        builder.build();
    }

    public static void pause() {
        PushDispatcher.getInstance().pause();
    }

    public static void removeProcessAction(Action action) {
        PushActionRegistry.removeAction(action);
    }

    public static void removeProcessError(Error error) {
        PushActionRegistry.removeError(error);
    }

    /**
     * @function 重启推送服务
     */
    public static void restart() {
        // Stop is dispatched before start, so the existing stacks are stopped and new ones are
        // created.
        stopPushService();
        startPushService();
    }

    public static void resume() {
        PushDispatcher.getInstance().resume();
    }

    /**
     * @function 启动推送
     */
    public static void start() {
        startPushService();
    }

    /**
     * Only the action extra is set; PushIntentHandler recognizes it through ActionUtils and
     * creates the stacks on its diskIO executor.
     */
    private static void startPushService() {
        Intent intent = new Intent();
        intent.putExtra("com.evtanix.push.action", "com.evtanix.action.push.start");
        PushIntentHandler.handleIntent(intent);
    }

    /**
     * @function 停止所有推送服务，如果你想重新启动推送服务，需要重新调用{@link #start()}
     */
    public static void stop() {
        stopPushService();
    }

    /**
     * Dispatched the same way as a start; the stacks are stopped but PushDispatcher keeps them in
     * its list.
     */
    private static void stopPushService() {
        Intent intent = new Intent();
        intent.putExtra("com.evtanix.push.action", "com.evtanix.action.push.stop");
        PushIntentHandler.handleIntent(intent);
    }

    /**
     * @function 注册一个推送接收回调，具体参照{@link PushReceiveObserver}
     */
    public static void addPushReceiveObserver(PushReceiveObserver observer) {
        // Observers go to the dispatcher created in build, so call this after init; listeners
        // passed to Builder.addListener are registered during build instead.
        RuntimeManager.getInstance().getPushReceiveDispatcher().addObserver(observer);
    }

    /**
     * @function 注销一个推送接收回调，具体参照{@link PushReceiveObserver}
     * @param observer {@link PushReceiveObserver}
     */
    public static void deletePushReceiveObserver(PushReceiveObserver observer) {
        RuntimeManager.getInstance().getPushReceiveDispatcher().deleteObserver(observer);
    }

    /**
     * @function 注销所有推送接收的回调，具体参考{@link PushReceiveObserver}
     */
    public static void deletePushReceiveObservers() {
        RuntimeManager.getInstance().getPushReceiveDispatcher().deleteObservers();
    }

    /**
     * Collects settings and writes them into RuntimeManager in build. Each build creates a new
     * receive dispatcher and converter set and replaces the earlier ones.
     */
    public static class Builder {

        private String baseUrl;
        private String channelId;
        private String channelName;
        /**
         * Added to the new receive dispatcher during build, in insertion order.
         */
        private final List<PushReceiveObserver> listeners = new ArrayList<>();
        private final List<ResponseConvertor> pushResponseList = new ArrayList<>();
        private PostServer postServer;
        private IPushInfoHandler pushInfoHandler;
        private IPushMessageDecryptHandler pushMessageDecryptHandler;
        private PushProcessor pushProcessor;
        private IRegisterEncryptHandler registerEncryptHandler;
        /**
         * Zero means unset; build then substitutes the library's bundled icon.
         */
        private int ico;
        private int icoLarge;
        private StackDispatcher stackDispatcher;

        public Builder addListener(@NonNull PushReceiveObserver listener) {
            listeners.add(listener);
            return this;
        }

        public Builder addPushResponses(@NonNull ResponseConvertor... responseConvertor) {
            pushResponseList.addAll(Arrays.asList(responseConvertor));
            return this;
        }

        /**
         * The processor gets its dispatcher before it is stored. requireNonNull for
         * pushInfoHandler runs after the earlier setters, so a missing handler throws
         * NullPointerException with those values already written to RuntimeManager.
         */
        public void build() {
            RuntimeManager runtimeManager = RuntimeManager.getInstance();
            // A null server falls back to BasicPostServer.
            runtimeManager.setPostServer(postServer == null ? new BasicPostServer() : postServer);

            NotificationContent notificationContent = new NotificationContent();
            notificationContent.setIco(ico == 0 ? R.drawable.icon_push_notify : ico);
            notificationContent.setIcoLarge(icoLarge == 0 ? R.drawable.push_big_icon : icoLarge);
            // A null or empty channel id falls back to the app package name, and an empty name
            // falls back to a fixed label.
            notificationContent.setChannelId(TextUtils.isEmpty(channelId) ? Utils.getApp().getPackageName() : channelId);
            notificationContent.setChannelName(TextUtils.isEmpty(channelName) ? "示例推送" : channelName);
            runtimeManager.setNotificationContent(notificationContent);

            // Stored even when null; startStack then skips stack creation, so start has no effect.
            runtimeManager.setStackDispatcher(stackDispatcher);

            PushReceiveDispatcher pushReceiveDispatcher = new PushReceiveDispatcher();
            // A processor from setPushProcessor is kept; otherwise the default BasicPushProcessor
            // is used.
            if (pushProcessor == null) {
                pushProcessor = new BasicPushProcessor();
            }
            // Must come before any push arrives so parsePushResponse can notify the observers.
            pushProcessor.setReceiveDispatcher(pushReceiveDispatcher);
            runtimeManager.setPushProcessor(pushProcessor);
            for (PushReceiveObserver listener : listeners) {
                pushReceiveDispatcher.addObserver(listener);
            }
            runtimeManager.setPushReceiveDispatcher(pushReceiveDispatcher);

            ConvertResponseCompat convertResponseCompat = new ConvertResponseCompat();
            convertResponseCompat.addPushResponseList(pushResponseList);
            runtimeManager.setConvertResponse(convertResponseCompat);

            // Both crypto handlers are stored as given, null included.
            runtimeManager.setRegisterEncryptHandler(registerEncryptHandler);
            runtimeManager.setPushMessageDecryptHandler(pushMessageDecryptHandler);
            Objects.requireNonNull(pushInfoHandler, "please set pushInfoHandler !!");
            runtimeManager.setPushInfoHandler(pushInfoHandler);
            runtimeManager.setBaseUrl(baseUrl);
        }

        public Builder setPostServer(@NonNull PostServer postServer) {
            this.postServer = postServer;
            return this;
        }

        /**
         * Passing 0 for either icon keeps the default for that icon only.
         */
        public Builder setIco(int ico, int icoLarge) {
            this.ico = ico;
            this.icoLarge = icoLarge;
            return this;
        }

        /**
         * Either value left null or empty falls back separately to its own default in build.
         */
        public Builder setChannelId(String channelId, String channelName) {
            this.channelId = channelId;
            this.channelName = channelName;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setPushInfoHandler(@NonNull IPushInfoHandler pushInfoHandler) {
            this.pushInfoHandler = pushInfoHandler;
            return this;
        }

        public Builder setPushMessageDecryptHandler(@NonNull IPushMessageDecryptHandler pushMessageDecryptHandler) {
            this.pushMessageDecryptHandler = pushMessageDecryptHandler;
            return this;
        }

        public Builder setPushProcessor(@NonNull PushProcessor pushProcessor) {
            this.pushProcessor = pushProcessor;
            return this;
        }

        public Builder setRegisterEncryptHandler(@NonNull IRegisterEncryptHandler registerEncryptHandler) {
            this.registerEncryptHandler = registerEncryptHandler;
            return this;
        }

        public Builder setStackDispatcher(@NonNull StackDispatcher stackDispatcher) {
            this.stackDispatcher = stackDispatcher;
            return this;
        }

    }
}
