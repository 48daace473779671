/*
 * Namespace for the listener a live room hands to its event handlers. The getters let handlers
 * compare incoming values with the room's current ones. The on-methods report changes, joins,
 * notices, channel errors and removal from the room.
 */
package room;

import com.telnevio.hxlbullet.beans.ChatError;
import com.telnevio.priratia.lib.sdk.enumerate.HXLLiveState;

/**
 * What a live room offers to the handlers of its channel events.
 */
public interface RoomContract {

    /**
     * Asked for the room's current values and told of its events.
     */
    interface RoomInfoListener {

        String getUserId();

        int getWatchedTimes();

        HXLLiveState getLiveState();

        void onJoin(String userId, String username);

        void onDataChannelError(ChatError chatError);

        void onKickedOut();

        void onLiveStateChanged(HXLLiveState liveState);

        void onNewNotice(String notice);

        void onWatchedTimesChanged(int watchedTimes);
    }
}
