/*
 * Gathers the string keys that name fields in a stats record, plus nested groups of the values
 * some of those fields take. The keys cover device, room and user identity, entry, clicks, like,
 * share, dot and message counts, room and playing status, platform and the playback sign. Nothing
 * is computed here; every member is a compile-time constant.
 */
package com.telnevio.live.service.base.stats;

public class DataStatsConstant {

    /**
     * 唯一ID
     */
    public static final String KEY_DEVICE_ID = "deviceId";

    /**
     * 直播间ID
     */
    public static final String KEY_ROOM_ID = "roomId";

    /**
     * 用户ID
     */
    public static final String KEY_USER_ID = "userId";

    /**
     * 用户是否进入直播间， 0代表未进入， 1代表进入
     */
    public static final String KEY_IS_ENTRY = "isEntry";

    /**
     * 用户点击到商品详情的商品
     */
    public static final String KEY_PRODUCT_CLICK_DETAIL = "productClickDetail";

    /**
     * 用户点击到小窗的内容
     */
    public static final String KEY_FLOATING_CLICK_DETAIL = "floatingClickDetail";

    /**
     * 房间状态
     */
    public static final String KEY_ROOM_STATUS = "roomStatus";

    /**
     * 用户点赞数量
     */
    public static final String KEY_LIKE_NUMBER = "likeNumber";

    /**
     * 用户分享数量
     */
    public static final String KEY_SHARE_NUMBER = "shareNumber";

    /**
     * 点的数量
     */
    public static final String KEY_DOT_POINT = "dotPoint";

    /**
     * 用户聊天消息数量
     */
    public static final String KEY_MESSAGE_NUMBER = "messageNumber";

    /**
     * 平台(ios/android)
     */
    public static final String KEY_PLATFORM = "platform";

    /**
     * 播放状态
     */
    public static final String KEY_PLAYING_STATUS = "playingStatus";

    /**
     * 是否有回放
     */
    public static final String KEY_LIVE_RECORD_SIGN = "liveRecordSign";

    /**
     * Room status codes run 1 to 6; DEMAND here is 6, unlike HXLRoomType.DEMAND whose code is 2,
     * so a room type value cannot be used as a room status without mapping it.
     */
    public static class RoomStatus {

        /**
         * 预告状态
         */
        public static final int PREVIEW = 1;

        /**
         * 暖场视频
         */
        public static final int WARM_UP_VIDEO = 2;

        /**
         * 直播中
         */
        public static final int LIVE = 3;

        /**
         * 回放状态
         */
        public static final int PLAYBACK = 4;

        /**
         * 直播结束（无回放）
         */
        public static final int ENDED = 5;

        /**
         * 点播间
         */
        public static final int DEMAND = 6;
    }

    /**
     * Entry flags 0 and 1, the same values the comment on KEY_IS_ENTRY gives for not entered and
     * entered.
     */
    public static class IsEntry {

        /**
         * 用户未进入
         */
        public static final int IS_ENTRY_FALSE = 0;

        /**
         * 用户已进入
         */
        public static final int IS_ENTRY_TRUE = 1;
    }

    /**
     * Playback status codes 1 to 3, with OTHER covering any state that is neither paused nor
     * playing.
     */
    public static class PlayStatus {

        /**
         * 暂停
         */
        public static final int PAUSE = 1;

        /**
         * 播放中
         */
        public static final int PLAYING = 2;

        /**
         * 其他
         */
        public static final int OTHER = 3;
    }

    /**
     * Only the Android platform string is defined in this group.
     */
    public static class PlatformInfo {

        /**
         * 安卓
         */
        public static final String PLATFORM = "android";

    }

}
