/*
 * Callback that receives each batch of incoming chat messages as one list.
 */
package notify;

import com.telnevio.hxlbullet.beans.ChatMessage;

import java.util.List;

public interface MessageListener {

    void onMessagesReceived(List<ChatMessage> messages);
}
