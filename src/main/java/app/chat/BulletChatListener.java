/*
 * Each event kind has its own method and its own hxlbullet bean (ChatError, ChatPayload or
 * ChatMessage), so an implementer never has to tell them apart.
 */
package app.chat;

import com.telnevio.hxlbullet.beans.ChatError;
import com.telnevio.hxlbullet.beans.ChatMessage;
import com.telnevio.hxlbullet.beans.ChatPayload;

/**
 * What the bullet chat controller hands on from its channel: errors, room statuses and command
 * messages, one at a time.
 */
public interface BulletChatListener {

    void onFailed(ChatError error);

    void onStatus(ChatPayload payload);

    void onMessage(ChatMessage message);
}
