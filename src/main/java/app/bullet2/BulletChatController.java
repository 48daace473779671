package app.bullet2;

import app.bullet.BulletChannel;
import app.chat.BulletChatListener;

import com.telnevio.live.service.base.sdk.enumerate.HXLRoleType;

/**
 * <p>
 * Tip     : 基于弹幕DataChannel功能的统一服务接口，使用该接口提供的方式订阅弹幕功能
 */
public interface BulletChatController
{
    /**
     * <p>
     * Description   : 开启弹幕功能
     * </p>
     *
     * @param config : 传递给弹幕DataChannel的配置数据
     * @param listener : 弹幕消息监听器，有允许接收的弹幕消息时需要实现接口后使用
     */
    void enableDataChannel(BulletChatConfig config, BulletChatListener listener);
    /**
     * <p>
     * Description   : 关闭弹幕功能
     * </p>
     */
    void disableDataChannel();

    BulletChannel getDataChannel();

    /**
     * <p>
     * Tip          : 传递给弹幕DataChannel的配置数据结构
     * </p>
     */
    class BulletChatConfig
    {
        public HXLRoleType roleType;
        public String roomId;
        public String userId;
        public String visitorId;
        /**
         * In the implementation, channelMode 1 with a role other than VISITOR or GUEST keys the
         * channel by userId. Any other combination uses visitorId.
         */
        public int channelMode;
    }
}
