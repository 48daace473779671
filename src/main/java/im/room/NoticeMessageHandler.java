/*
 * Forwards the body content of "notice" system messages to onNewNotice; other types, a missing
 * body or a null callback are ignored without logging.
 */
package im.room;

import com.telnevio.live.service.provider.im.HXLIMMessage;

import im.messaging.SystemMessageHandler;
import room.RoomContract;

public class NoticeMessageHandler extends SystemMessageHandler {

    public NoticeMessageHandler(RoomContract.RoomInfoListener callback) {
        super(callback);
    }

    @Override
    public void handleSystemMessage(HXLIMMessage message) {
        if ("notice".equals(message.getMessageType())) {
            HXLIMMessage.Body body = message.getBody();
            if (body != null) {
                if (callback != null) {
                    callback.onNewNotice(body.getContent());
                }
            }
        }
    }
}
