/*
 * Declares the channel's two requests, sending one message and reading back history, and each
 * answers through its own callback interface.
 */
package notify;

import com.telnevio.hxlbullet.beans.ChatMessage;

import java.util.List;

/**
 * Sending and history of the bullet channel.
 */
public interface MessageApi {

    void sendMessage(ChatMessage message, SendCallback callback);

    /**
     * Messages of the given types in room roomId sent before timestamp, at most limit of them.
     */
    void fetchHistory(String roomId, long timestamp, List<String> types, int limit, HistoryCallback callback);
}
