/*
 * Base for system IM message handlers. onSystemMessage drops null messages and any message whose
 * sender code differs from BulletBusinessKeys.VersionConfig.DEFAULT_VERSION. It passes every
 * remaining message to the subclass's handleSystemMessage, which reports through the shared room
 * callback.
 */
package im.messaging;

import com.telnevio.live.service.provider.im.HXLIMMessage;
import com.telnevio.bullet.business.BulletBusinessKeys;
import com.telnevio.liveaddons.core.utils.Logger;

import room.RoomContract;

public abstract class SystemMessageHandler implements SystemMessageListener {
    /**
     * Static, so each constructor call overwrites it, and all handler instances log under the name
     * of the subclass constructed most recently.
     */
    public static String logTag;
    /**
     * The constructor does not check this for null, so subclasses test it before each use.
     */
    public RoomContract.RoomInfoListener callback;

    public SystemMessageHandler(RoomContract.RoomInfoListener callback) {
        logTag = getClass().getSimpleName();
        this.callback = callback;
    }

    /**
     * 检查message
     * @param message message
     */
    @Override
    public void onSystemMessage(HXLIMMessage message) {
        if(message == null) {
            Logger.warn(logTag, "check message is null");
            return;
        }

        // 只处理系统发送的消息
        String senderCode = message.getSenderCode();
        if(!BulletBusinessKeys.VersionConfig.DEFAULT_VERSION.equals(senderCode)) {
            Logger.warn(logTag, "check this cmd message not send by system, sender is=" + senderCode);
            return;
        }

        handleSystemMessage(message);
    }

    /**
     * 具体的消息处理
     * @param message
     */
    public abstract void handleSystemMessage(HXLIMMessage message);
}
