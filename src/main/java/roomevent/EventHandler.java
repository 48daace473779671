/*
 * Listens on the room's bullet channel and forwards what it gets to one RoomInfoListener. Channel
 * errors pass straight through, and status payloads are parsed into a live state and a watch
 * count. Each chat message is converted to an IM message and offered to every registered
 * system-message handler in turn. The constructor registers the join, notice and block handlers,
 * all given the same listener.
 */
package roomevent;

import android.text.TextUtils;

import app.chat.BulletChatListener;

import com.telnevio.bullet.business.BulletBusinessKeys;
import com.telnevio.bullet.business.RoomStateKeys;
import com.telnevio.hxlbullet.beans.ChatError;
import com.telnevio.hxlbullet.beans.ChatMessage;
import com.telnevio.hxlbullet.beans.ChatPayload;
import com.telnevio.live.service.provider.im.HXLIMMessage;
import com.telnevio.live.service.provider.im.internal.converter.MessageConverter;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.priratia.lib.sdk.enumerate.HXLLiveState;
import com.telnevio.priratia.lib.sdk.room.live.HXLPriraTiaLiveRoomInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import im.messaging.SystemMessageHandler;
import im.messaging.SystemMessageListener;
import im.room.JoinMessageHandler;
import im.room.NoticeMessageHandler;
import room.RoomContract;

/**
 * Turns what the room's bullet channel delivers into room events: errors, the room state and
 * watch count of the "hilive" status, and the system's join, notice and block commands.
 */
public class EventHandler implements BulletChatListener {

    public static final String TAG = "EventHandler";

    public RoomContract.RoomInfoListener listener;

    /**
     * Handlers are offered each message in list order, and every handler sees every message and
     * decides for itself whether the message applies.
     */
    public List<SystemMessageListener> systemMessageHandlers = new ArrayList<>();

    public EventHandler(RoomContract.RoomInfoListener listener) {
        this.listener = listener;
        systemMessageHandlers.add(new JoinMessageHandler(listener));
        systemMessageHandlers.add(new NoticeMessageHandler(listener));
        systemMessageHandlers.add(new BlockMessageHandler(listener));
    }

    @Override
    public void onFailed(ChatError error) {
        listener.onDataChannelError(error);
    }

    /**
     * A state or count is reported only when it differs from what the room holds.
     */
    @Override
    public void onStatus(ChatPayload payload) {
        if (payload == null) {
            return;
        }
        Map<String, Object> params = payload.getParams();
        // toInt reads values through their string form, so both 3 and "3" give 3, while a Double
        // 3.0 prints as "3.0" and is skipped.
        Integer state = toInt(params.get(RoomStateKeys.ROOM_STATE));
        if (state != null) {
            HXLLiveState liveState = HXLPriraTiaLiveRoomInfo.getLiveStateByValue(state);
            // An UNDEFINED result is never reported, and an unchanged state is skipped, so a
            // repeated status fires nothing.
            if (liveState != HXLLiveState.UNDEFINED && liveState != listener.getLiveState()) {
                listener.onLiveStateChanged(liveState);
            }
        }
        Integer watched = toInt(params.get(RoomStateKeys.WATCH_TOTAL_USER_NUM));
        // The Integer is unboxed and compared by value, so a count of 120 while the room already
        // holds 120 fires nothing.
        if (watched != null && watched != listener.getWatchedTimes()) {
            listener.onWatchedTimesChanged(watched);
        }
    }

    @Override
    public void onMessage(ChatMessage message) {
        // A null conversion result ends handling before any handler is called.
        HXLIMMessage imMessage = MessageConverter.convert(listener.getUserId(), message);
        if (imMessage == null) {
            return;
        }
        for (SystemMessageListener handler : systemMessageHandlers) {
            handler.onSystemMessage(imMessage);
        }
    }

    /**
     * Returns null for a null value, empty text or text that is not an integer, logging a warning
     * in the last case, so the field is skipped: "42" gives 42, "4.2" gives null.
     */
    private static Integer toInt(Object value) {
        if (value == null || TextUtils.isEmpty(value.toString())) {
            return null;
        }
        try {
            return Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            Logger.warn(TAG, "not a number: " + value);
            return null;
        }
    }

    /**
     * A "block_member" command naming this user puts the user out of the room.
     */
    public static class BlockMessageHandler extends SystemMessageHandler {

        public BlockMessageHandler(RoomContract.RoomInfoListener callback) {
            super(callback);
        }

        @Override
        public void handleSystemMessage(HXLIMMessage message) {
            // All four conditions must hold: the type is block_member, a body exists, a callback
            // exists, and the receiver code equals this user's id. TextUtils.equals also counts
            // two nulls as equal, so a null user id matches a null receiver code.
            if (BulletBusinessKeys.EventKeys.RoomEventNames.BLOCK_MEMBER.equals(message.getMessageType())
                    && message.getBody() != null && callback != null
                    && TextUtils.equals(callback.getUserId(), message.getBody().getReceiverCode())) {
                callback.onKickedOut();
            }
        }
    }
}
