/*
 * Public IM service that forwards each IHXLIMService call to an IMServiceInternal created on first
 * use. Listener registration, entering and exiting rooms, history pulls, and building and sending
 * messages all pass straight through. Their behaviour, ordering and error handling are therefore
 * those of the internal object. getServiceName is answered here with a fixed name.
 */
package com.telnevio.live.service.provider.im.sdk;

import android.content.Context;

import com.telnevio.live.service.base.sdk.HXLBaseService;
import com.telnevio.live.service.provider.im.HXLIMMessage;
import com.telnevio.live.service.provider.im.HXLIMServiceConfig;
import com.telnevio.live.service.provider.im.HXLIMServiceListener;
import com.telnevio.live.service.provider.im.IHXLIMService;
import com.telnevio.live.service.provider.im.IHXLMessageBuilder;
import com.telnevio.live.service.provider.im.internal.IMServiceInternal;

/**
 * @ProjectName: StarLive_Android
 * @Description: HXLIMService实现
 */
public class HXLIMServiceImpl extends HXLBaseService implements IHXLIMService {

    /**
     * Holds the delegate. It stays null until the first forwarded call, after which the same
     * instance serves every call.
     */
    public IHXLIMService mInternal;

    public HXLIMServiceImpl(BaseServiceParamsCallback callback) {
        super(callback);
    }

    /**
     * The internal service gets the same params callback this base service was built with, so both
     * read the same base service parameters.
     */
    private IHXLIMService getInternal() {
        if (mInternal == null) {
            mInternal = new IMServiceInternal(mBaseServiceParamsCallback);
        }

        return mInternal;
    }

    @Override
    public void addReceiveCmdMessageListener(HXLIMServiceListener.ReceiveCmdMessageListener listener) {
        getInternal().addReceiveCmdMessageListener(listener);
    }

    @Override
    public void addReceiveMessageListener(HXLIMServiceListener.ReceiveMessageListener listener) {
        getInternal().addReceiveMessageListener(listener);
    }

    @Override
    public void enterChatRoom(Context context, HXLIMServiceConfig config) {
        getInternal().enterChatRoom(context, config);
    }

    @Override
    public void exitChatRoom() {
        getInternal().exitChatRoom();
    }

    @Override
    public IHXLMessageBuilder getMessageBuilder() {
        return getInternal().getMessageBuilder();
    }

    @Override
    public String getServiceName() {
        return "IMService";
    }

    /**
     * start and length are passed unchanged. Their meaning and bounds are decided by the internal
     * service.
     */
    @Override
    public void pullHistoryMessageList(long start, int length) {
        getInternal().pullHistoryMessageList(start, length);
    }

    @Override
    public void removeReceiveCmdMessageListener(HXLIMServiceListener.ReceiveCmdMessageListener listener) {
        getInternal().removeReceiveCmdMessageListener(listener);
    }

    @Override
    public void removeReceiveMessageListener(HXLIMServiceListener.ReceiveMessageListener listener) {
        getInternal().removeReceiveMessageListener(listener);
    }

    @Override
    public void sendMessage(HXLIMMessage message, HXLIMServiceListener.SendMessageCallback callback) {
        getInternal().sendMessage(message, callback);
    }
}
