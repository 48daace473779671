/*
 * Declares how a live room is joined: the caller builds a JoinRoomRequest and gets the room info,
 * or an error, back through a Callback2.
 */
package room.join;

import com.telnevio.live.service.base.sdk.enumerate.HXLRoleType;
import com.telnevio.liveaddons.core.base.Callback2;
import com.telnevio.priratia.lib.sdk.room.live.HXLPriraTiaLiveRoomInfo;

/**
 * 加入房间
 */
public interface JoinRoomApi {
    /**
     * 获取房间信息，加入房间时调用
     */
    void join(JoinRoomRequest request, Callback2<HXLPriraTiaLiveRoomInfo> callback);

    /**
     * Holds the four join parameters as public fields that the constructor assigns without checks,
     * so any of them may be null.
     */
    class JoinRoomRequest {
        /// 用户id
        public String userId;
        /// 用户昵称
        public String username;
        /// 角色类型
        public HXLRoleType roleType;
        /// 房间id
        public String roomId;

        public JoinRoomRequest(String userId, String username, HXLRoleType roleType, String roomId) {
            this.userId = userId;
            this.username = username;
            this.roleType = roleType;
            this.roomId = roomId;
        }

        /**
         * Used to log the request; roomId is printed without quotes, unlike userId and username,
         * and null fields print as null.
         */
        @Override
        public String toString() {
            return "Params{" +
                    "userId='" + userId + '\'' +
                    ", username='" + username + '\'' +
                    ", roleType=" + roleType +
                    ", roomId=" + roomId +
                    '}';
        }
    }
}
