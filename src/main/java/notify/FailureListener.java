/*
 * Callback that receives one ChatError when the channel reports a failure.
 */
package notify;

import com.telnevio.hxlbullet.beans.ChatError;

public interface FailureListener {

    void onFailure(ChatError error);
}
