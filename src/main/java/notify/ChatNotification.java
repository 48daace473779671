/*
 * Generic observer: each call delivers one list of items of type T, together with the notification
 * type and the subscription key it matched.
 */
package notify;

import com.telnevio.hxlbullet.beans.HXLBulletChatNotificationType;

import java.util.List;

/**
 * Observer of the bullet channel: receives a batch of messages, statuses or errors of one
 * notification type, with the key it was subscribed under.
 */
public interface ChatNotification<T> {

    void receivedNotification(HXLBulletChatNotificationType type, String key, List<T> list);
}
