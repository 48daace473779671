/*
 * Pairs a subscribe call with an unsubscribe call, and both take the same three arguments:
 * observer, type and key.
 */
package notify;

import com.telnevio.hxlbullet.beans.HXLBulletChatNotificationType;

/**
 * Subscribes observers to one notification type under a key (an empty key: all of that type).
 */
public interface ChatNotifier {

    void addObserver(ChatNotification observer, HXLBulletChatNotificationType type, String key);

    void removeObserver(ChatNotification observer, HXLBulletChatNotificationType type, String key);
}
