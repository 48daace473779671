/*
 * Reports a user entering the room. For "join" system messages with a body, it reads the user code
 * and nickname from the body and passes them to onJoin, unless the code matches the local user's
 * id from the callback.
 */
package im.room;

import android.text.TextUtils;

import com.telnevio.live.service.provider.im.HXLIMMessage;
import com.telnevio.liveaddons.core.utils.Logger;

import im.messaging.SystemMessageHandler;
import room.RoomContract;

public class JoinMessageHandler extends SystemMessageHandler {

    public JoinMessageHandler(RoomContract.RoomInfoListener callback) {
        super(callback);
    }

    /**
     * join消息
     * type = "join"
     * body: sc(用户id)  sn(用户昵称）
     * @param message
     */
    @Override
    public void handleSystemMessage(HXLIMMessage message) {
        if ("join".equals(message.getMessageType())) {
            HXLIMMessage.Body body = message.getBody();
            if (body != null) {
                // 用户码
                String sourceCode = body.getSourceCode();
                // 用户昵称
                String sourceName = body.getSourceName();

                String selfUserCode = null;
                if(callback != null) {
                    selfUserCode = callback.getUserId();
                }
                // 自己入场则不回调
                if(!TextUtils.isEmpty(selfUserCode) && selfUserCode.equals(sourceCode)) {
                    Logger.info(logTag, "self joined no need to callback");
                    return;
                }

                // callback
                if (callback != null) {
                    callback.onJoin(sourceCode, sourceName);
                }
            }
        }
    }
}
