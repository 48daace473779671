/*
 * Keeps one set of object ids seen since the last reset and returns, from each batch, only the
 * messages whose id is new. Both methods lock the instance, so concurrent polls share one set. A
 * null batch gives an empty list, and null entries are skipped.
 */
package filter;

import com.telnevio.hxlbullet.beans.ChatMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Drops messages already delivered since the last reset (same object id), so a message that comes
 * back in a later poll is dispatched once.
 */
public class MessageFilter {

    private final Set<String> seenIds = new HashSet<>();

    public synchronized void reset() {
        seenIds.clear();
    }

    public synchronized List<ChatMessage> filter(List<ChatMessage> messages) {
        List<ChatMessage> out = new ArrayList<>();
        if (messages == null) {
            return out;
        }
        for (ChatMessage message : messages) {
            if (message == null) {
                continue;
            }
            String id = message.getObjectId();
            // A message with no id always passes, because nothing can match it. add returns false
            // for a repeat, so ids a, b, a in one batch yield a and b.
            if (id == null || id.isEmpty() || seenIds.add(id)) {
                out.add(message);
            }
        }
        return out;
    }
}
