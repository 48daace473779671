/*
 * Implements IHXLIMService on top of HXLBaseService by delegating to a send handler and a receive
 * handler. enterChatRoom creates both and exitChatRoom drops them. The send handler is built first
 * and reads the target room id lazily from the receive handler through a callback. The receive
 * handler subscribes as soon as it is built. Every other operation checks the inherited
 * initialized flag first: before entering or after exiting, calls only log a warning, and
 * getMessageBuilder returns null.
 */
package com.telnevio.live.service.provider.im.internal;

import android.content.Context;

import com.telnevio.live.service.base.sdk.HXLBaseService;
import com.telnevio.live.service.provider.im.HXLIMMessage;
import com.telnevio.live.service.provider.im.HXLIMServiceConfig;
import com.telnevio.live.service.provider.im.HXLIMServiceListener;
import com.telnevio.live.service.provider.im.IHXLIMService;
import com.telnevio.live.service.provider.im.IHXLMessageBuilder;
import com.telnevio.live.service.provider.im.internal.handler.receive.IReceiveHandler;
import com.telnevio.live.service.provider.im.internal.handler.receive.ReceiveHandler;
import com.telnevio.live.service.provider.im.internal.handler.send.ISendHandler;
import com.telnevio.live.service.provider.im.internal.handler.send.SendHandler;
import com.telnevio.liveaddons.core.utils.Logger;

public class IMServiceInternal extends HXLBaseService implements IHXLIMService {

    /**
     * Set by enterChatRoom and cleared by exitChatRoom; it is null whenever the room is not
     * entered.
     */
    public HXLIMServiceConfig mConfig;

    public ISendHandler mSendHandler;

    public IReceiveHandler mReceiveHandler;

    public IMServiceInternal(BaseServiceParamsCallback baseServiceParamsCallback) {
        super(baseServiceParamsCallback);
    }

    /**
     * Reads mConfig, so it must run after enterChatRoom has stored the config; a null config would
     * fail here.
     */
    private void initReceiveHandler() {
        Logger.info(TAG, "initReceiveHandler");
        IReceiveHandler.Params params = new IReceiveHandler.Params();
        params.userId = getServiceUserConfig().userId;
        params.username = getServiceUserConfig().username;
        params.roleType = getServiceUserConfig().roleType;
        params.chatRoomId = getServiceRoomConfig().chatRoomId;
        params.managerChatRoomId = getServiceRoomConfig().managerChatRoomId;
        params.chatAudit = mConfig.initialChatAudit;
        params.ignoreSelfSendMessage = mConfig.ignoreSelfSendMessage;
        params.welcomeSpeech = mConfig.welcomeSpeech;
        params.initialForbidden = mConfig.initialForbidden;
        params.initialForbiddenAll = mConfig.initialForbiddenAll;

        // The welcome message is built only when the handler asks for it, through
        // getMessageBuilder, which returns null while initialized is false. That includes any call
        // made during this setup, before enterChatRoom sets the flag, and any call after exit. The
        // null check therefore also keeps mConfig, which exit sets to null, from being read.
        mReceiveHandler = new ReceiveHandler(params, getDataChannel(), new IReceiveHandler.Callback() {
            //获取欢迎语消息
            @Override
            public HXLIMMessage getWelcomeSpeechMessage() {
                IHXLMessageBuilder builder = getMessageBuilder();
                if (builder == null) {
                    Logger.warn(TAG, "getWelcomeSpeechMessage messageBuilder is null");
                    return null;
                }
                return builder.createWelcomeMessage(mConfig.welcomeSpeech);
            }
        });

        // Starts receiving right away, so listeners added later may miss messages that arrive
        // earlier.
        mReceiveHandler.subscribe();
    }

    /**
     * The send handler gets only the user's identity; the room id is fetched per send through the
     * callback below.
     */
    private void initSendHandler() {
        Logger.info(TAG, "initSendHandler");

        ISendHandler.Params params = new ISendHandler.Params();
        params.userId = getServiceUserConfig().userId;
        params.username = getServiceUserConfig().username;
        params.roleType = getServiceUserConfig().roleType;

        mSendHandler = new SendHandler(params, new ISendHandler.Callback() {
            @Override
            public String getSendRoomId() {
                // Returns null until the receive handler exists (it is created after this handler)
                // and again once it has been released.
                return mReceiveHandler != null ? mReceiveHandler.getSendRoomId() : null;
            }
        }, getDataChannel(), getDataStatsCenter());
    }

    /**
     * Unsubscribes before dropping the reference so the released handler stops delivering events.
     */
    private void releaseReceiveHandler() {
        Logger.info(TAG, "releaseReceiveHandler");
        if (mReceiveHandler != null) {
            mReceiveHandler.unSubscribe();
            mReceiveHandler = null;
        }
    }

    /**
     * Only drops the reference; no teardown method is called on the send handler.
     */
    private void releaseSendHandler() {
        Logger.info(TAG, "releaseSendHandler");
        if (mSendHandler != null) {
            mSendHandler = null;
        }
    }

    @Override
    public void addReceiveCmdMessageListener(HXLIMServiceListener.ReceiveCmdMessageListener listener) {
        if (checkEnteredRoom()) {
            mReceiveHandler.addReceiveCmdMessageListener(listener);
        }
    }

    @Override
    public void addReceiveMessageListener(HXLIMServiceListener.ReceiveMessageListener listener) {
        if (checkEnteredRoom()) {
            mReceiveHandler.addReceiveMessageListener(listener);
        }
    }

    /**
     * Depends only on the inherited initialized flag, which enterChatRoom sets as its last step
     * and exitChatRoom clears.
     */
    public boolean checkEnteredRoom() {
        if (!initialized) {
            Logger.warn(TAG, "not entered chat room");
            return false;
        }
        return true;
    }

    @Override
    public void enterChatRoom(Context context, HXLIMServiceConfig config) {
        Logger.info(TAG, "enterChatRoom context=" + context + ",config=" + config);
        // A second enter while already entered is ignored, so a new config takes effect only after
        // exitChatRoom.
        if (initialized) {
            Logger.info(TAG, "has entered chat room");
            return;
        }

        // Keeps the application context, not the passed one; context must be non-null.
        mAppContext = context.getApplicationContext();
        mConfig = config;

        initSendHandler();

        initReceiveHandler();

        // Set last, so checkEnteredRoom still reports false while the handlers are being built.
        initialized = true;
    }

    @Override
    public void exitChatRoom() {
        Logger.info(TAG, "exitChatRoom");
        if (checkEnteredRoom()) {
            mAppContext = null;
            mConfig = null;

            // The send handler is released first, so its room-id callback sees null once the
            // receive handler is gone too.
            releaseSendHandler();

            releaseReceiveHandler();

            initialized = false;
        }
    }

    @Override
    public IHXLMessageBuilder getMessageBuilder() {
        if (checkEnteredRoom()) {
            return mSendHandler.getMessageBuilder();
        }
        return null;
    }

    @Override
    public String getServiceName() {
        return "IMService";
    }

    @Override
    public void pullHistoryMessageList(long sendTime, int direction) {
        if (checkEnteredRoom()) {
            mReceiveHandler.pullHistoryMessageList(sendTime, direction);
        }
    }

    @Override
    public void removeReceiveCmdMessageListener(HXLIMServiceListener.ReceiveCmdMessageListener listener) {
        if (checkEnteredRoom()) {
            mReceiveHandler.removeReceiveCmdMessageListener(listener);
        }
    }

    @Override
    public void removeReceiveMessageListener(HXLIMServiceListener.ReceiveMessageListener listener) {
        if (checkEnteredRoom()) {
            mReceiveHandler.removeReceiveMessageListener(listener);
        }
    }

    @Override
    public void sendMessage(HXLIMMessage message, HXLIMServiceListener.SendMessageCallback callback) {
        if (checkEnteredRoom()) {
            // Wraps the caller's callback so the handler can always invoke one; a null callback
            // just discards the result.
            mSendHandler.sendMessage(message, new HXLIMServiceListener.SendMessageCallback() {
                @Override
                public void onSendError(int errorCode) {
                    if (callback != null) {
                        callback.onSendError(errorCode);
                    }
                }

                @Override
                public void onSendSuccess(HXLIMMessage message) {
                    if (callback != null) {
                        callback.onSendSuccess(message);
                    }
                }
            });
        }
    }
}
