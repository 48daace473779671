/*
 * Outcome of sending one message: the sent message, or an integer error code.
 */
package notify;

import com.telnevio.hxlbullet.beans.ChatMessage;

public interface SendCallback {

    void onSuccess(ChatMessage message);

    void onFailed(int errorCode);
}
