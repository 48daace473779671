/*
 * Plain public-field settings given to enterChatRoom and copied into the receive handler's params.
 * ignoreSelfSendMessage starts true; the int fields start at 0 and welcomeSpeech starts null
 * unless the caller sets them.
 */
package com.telnevio.live.service.provider.im;

/**
 * IM 服务配置
 */
public class HXLIMServiceConfig {

    //初始聊天审核状态
    public int initialChatAudit;

    //是否忽略自己发送的房间消息
    public boolean ignoreSelfSendMessage = true;

    //初始禁言状态
    public int initialForbidden;

    //初始全员禁言状态
    public int initialForbiddenAll;

    //欢迎语
    public String welcomeSpeech;

    @Override
    public String toString() {
        return "HXLIMServiceConfig{" +
                "initialChatAudit=" + initialChatAudit +
                ", ignoreSelfSendMessage=" + ignoreSelfSendMessage +
                ", initialForbidden=" + initialForbidden +
                ", initialForbiddenAll=" + initialForbiddenAll +
                ", welcomeSpeech='" + welcomeSpeech + '\'' +
                '}';
    }
}
