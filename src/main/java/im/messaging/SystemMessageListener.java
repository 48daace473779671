package im.messaging;

import com.telnevio.live.service.provider.im.HXLIMMessage;

/**
 * 系统消息监听接口
 */
public interface SystemMessageListener {
    /**
     * 系统消息
     */
    void onSystemMessage(HXLIMMessage message);
}
