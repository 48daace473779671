/*
 * Mutable holder for a live room's video direction, live state, room name and record sign. Each
 * field is public, is set without checks and stays null until assigned.
 */
package app.login;

import com.telnevio.live.service.base.sdk.enumerate.HXLVideoDirection;
import com.telnevio.priratia.lib.sdk.enumerate.HXLLiveState;

public class LiveStatusInfo
{
    public HXLVideoDirection videoDirection;

    public HXLLiveState liveState;

    public String roomName;

    /**
     * Reachable both directly and through getLiveRecordSign and setLiveRecordSign; both read and
     * write this one field.
     */
    public String liveRecordSign;

    public String getRoomName()
    {
        return roomName;
    }

    public void setVideoDirection(HXLVideoDirection videoDirection) {
        this.videoDirection = videoDirection;
    }

    public void setLiveState(HXLLiveState liveState) {
        this.liveState = liveState;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public HXLVideoDirection getVideoDirection()
    {
        return videoDirection;
    }

    public HXLLiveState getLiveState()
    {
        return liveState;
    }

    public String getLiveRecordSign()
    {
        return liveRecordSign;
    }

    public void setLiveRecordSign(String liveRecordSign) {
        this.liveRecordSign = liveRecordSign;
    }
}
