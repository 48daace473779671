/*
 * A process-wide singleton that stores the push library's pluggable parts: the base URL, response
 * converter, notification content, post server, info, decrypt and encrypt handlers, processor, and
 * the receive and stack dispatchers. Each field is a plain reference with a getter and a setter.
 * Nothing is created by default, so every getter returns null until its setter has run, and a
 * setter simply replaces the previous value.
 */
package com.evtanix.push.core;

import com.evtanix.push.core.notification.NotificationContent;
import com.evtanix.push.core.security.IPushMessageDecryptHandler;
import com.evtanix.push.core.security.IRegisterEncryptHandler;
import com.evtanix.push.core.server.PostServer;
import com.evtanix.push.core.toolbox.ConvertResponseCompat;

/**
 * Holds the push configuration that HxPush.Builder installs.
 */
public class RuntimeManager {
    /**
     * Created eagerly when the class loads, so getInstance always returns this same object.
     */
    private static final RuntimeManager instance = new RuntimeManager();

    /**
     * Stays unset until setBaseUrl runs; nothing in this class validates or normalizes it.
     */
    private String baseUrl;
    /**
     * Holds the ConvertResponseCompat chain, whose convertors are tried in order when a tapped
     * notification's extras are read.
     */
    private ConvertResponseCompat convertResponse;
    private NotificationContent notificationContent;
    /**
     * Accepts any PostServer implementation; BasicPostServer only logs.
     */
    private PostServer postServer;
    private IPushInfoHandler pushInfoHandler;
    /**
     * If DefaultPushMessageDecryptHandler is installed here, message text passes through
     * unchanged.
     */
    private IPushMessageDecryptHandler pushMessageDecryptHandler;
    private PushProcessor pushProcessor;
    /**
     * A PushReceiveDispatcher notifies its observers on every call, because it marks itself
     * changed first.
     */
    private PushReceiveDispatcher pushReceiveDispatcher;
    private IRegisterEncryptHandler registerEncryptHandler;
    /**
     * Null until set; once set, its createStack decides which PushStack instances are produced.
     */
    private StackDispatcher stackDispatcher;

    public static RuntimeManager getInstance() {
        return instance;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public ConvertResponseCompat getConvertResponse() {
        return convertResponse;
    }

    public void setConvertResponse(ConvertResponseCompat convertResponse) {
        this.convertResponse = convertResponse;
    }

    public NotificationContent getNotificationContent() {
        return notificationContent;
    }

    public void setNotificationContent(NotificationContent notificationContent) {
        this.notificationContent = notificationContent;
    }

    public PostServer getPostServer() {
        return postServer;
    }

    public void setPostServer(PostServer postServer) {
        this.postServer = postServer;
    }

    public IPushInfoHandler getPushInfoHandler() {
        return pushInfoHandler;
    }

    public void setPushInfoHandler(IPushInfoHandler pushInfoHandler) {
        this.pushInfoHandler = pushInfoHandler;
    }

    public IPushMessageDecryptHandler getPushMessageDecryptHandler() {
        return pushMessageDecryptHandler;
    }

    public void setPushMessageDecryptHandler(IPushMessageDecryptHandler pushMessageDecryptHandler) {
        this.pushMessageDecryptHandler = pushMessageDecryptHandler;
    }

    public PushProcessor getPushProcessor() {
        return pushProcessor;
    }

    public void setPushProcessor(PushProcessor pushProcessor) {
        this.pushProcessor = pushProcessor;
    }

    public PushReceiveDispatcher getPushReceiveDispatcher() {
        return pushReceiveDispatcher;
    }

    public void setPushReceiveDispatcher(PushReceiveDispatcher pushReceiveDispatcher) {
        this.pushReceiveDispatcher = pushReceiveDispatcher;
    }

    public IRegisterEncryptHandler getRegisterEncryptHandler() {
        return registerEncryptHandler;
    }

    public void setRegisterEncryptHandler(IRegisterEncryptHandler registerEncryptHandler) {
        this.registerEncryptHandler = registerEncryptHandler;
    }

    public StackDispatcher getStackDispatcher() {
        return stackDispatcher;
    }

    public void setStackDispatcher(StackDispatcher stackDispatcher) {
        this.stackDispatcher = stackDispatcher;
    }
}
