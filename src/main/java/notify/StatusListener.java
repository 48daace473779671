/*
 * Callback that receives the status payloads published under one key.
 */
package notify;

import com.telnevio.hxlbullet.beans.ChatPayload;

import java.util.List;

public interface StatusListener {

    void onStatusUpdate(String key, List<ChatPayload> statuses);
}
