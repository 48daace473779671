/*
 * Creates text and welcome messages; Callback supplies a chat-room id when asked.
 */
package com.telnevio.live.service.provider.im;

/**
 * 消息构造接口
 */
public interface IHXLMessageBuilder {

    interface Callback {
        String getChatroomId();
    }

    //构造文本消息
    HXLIMMessage createTextMessage(String text);

    //构造欢迎消息
    HXLIMMessage createWelcomeMessage(String welcomeSpeech);
}
