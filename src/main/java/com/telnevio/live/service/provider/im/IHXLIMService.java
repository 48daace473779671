package com.telnevio.live.service.provider.im;

import android.content.Context;

/**
 * IM 服务接口
 */
public interface IHXLIMService {

    //进入聊天室
    void enterChatRoom(Context context, HXLIMServiceConfig config);

    //离开聊天室
    void exitChatRoom();

    //添加接收房间消息监听器
    void addReceiveMessageListener(HXLIMServiceListener.ReceiveMessageListener listener);

    //删除接收房间消息监听器
    void removeReceiveMessageListener(HXLIMServiceListener.ReceiveMessageListener listener);

    //添加接收房间指令监听器
    void addReceiveCmdMessageListener(HXLIMServiceListener.ReceiveCmdMessageListener listener);

    //删除接收房间指令监听器
    void removeReceiveCmdMessageListener(HXLIMServiceListener.ReceiveCmdMessageListener listener);

    //发送房间消息
    void sendMessage(HXLIMMessage message, HXLIMServiceListener.SendMessageCallback callback);

    //拉取历史房间消息
    void pullHistoryMessageList(long sendTime, int direction);

    //获取消息构造器
    IHXLMessageBuilder getMessageBuilder();
}
