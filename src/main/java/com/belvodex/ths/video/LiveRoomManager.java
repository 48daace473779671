/*
 * Holds one process-wide current live room behind a lazily created singleton, and the setter exits
 * the previous room before storing a new one.
 */
package com.belvodex.ths.video;

import com.telnevio.priratia.lib.sdk.room.live.HXLPriraTiaLiveRoom;

public class LiveRoomManager {
    private static class SingletonHolder {
        private static final LiveRoomManager INSTANCE = new LiveRoomManager();
    }

    public static LiveRoomManager getInstance() {
        return LiveRoomManager.SingletonHolder.INSTANCE;
    }


    private HXLPriraTiaLiveRoom room;

    public HXLPriraTiaLiveRoom getRoom() {
        return room;
    }

    public void setRoom(HXLPriraTiaLiveRoom currentRoom) {
        // Passing null exits the current room and leaves the holder empty.
        if (room != null) {
            room.exitRoom(null);
        }
        this.room = currentRoom;
    }
}
