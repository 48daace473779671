/*
 * Result of a history fetch: the message list, or an integer error code.
 */
package notify;

import com.telnevio.hxlbullet.beans.ChatMessage;

import java.util.List;

public interface HistoryCallback {

    void onSuccess(List<ChatMessage> messages);

    void onFailed(int errorCode);
}
