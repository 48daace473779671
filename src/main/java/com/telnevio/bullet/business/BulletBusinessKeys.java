/*
 * Groups the short string keys and event names used in bullet-chat business messages into nested
 * constant holders. Nothing here runs logic; each class only gives names to wire strings, so
 * changing a value changes what gets written or matched wherever the constant is used.
 */
package com.telnevio.bullet.business;

public class BulletBusinessKeys {

    public static class VersionConfig {

        /**
         * This field is not final, so any code can reassign the default at runtime.
         */
        public static String DEFAULT_VERSION = "99";

    }

    public static final class CommonKeys {

        /**
         * Field keys are two or three letters long; "sc", "sn" and "oid" are the same strings that
         * ChatMessage uses for score, sender name and object id.
         */
        public static final String AVATAR = "av";
        public static final String SORT = "srt";
        public static final String SENDER_NAME = "sn";
        public static final String SCORE = "sc";
        public static final String RECEIVE_COUNT = "rc";
        public static final String OBJECT_ID = "oid";
        public static final String THREAD_ID = "tid";

    }

    public static final class EventKeys {

        public static final class RoomEventNames {

            /**
             * This is the counterpart of LEAVE. Each undo event below is its base value with an
             * "un_" prefix, for example mute_member and un_mute_member, or over_all_mute and
             * un_over_all_mute.
             */
            public static final String JOIN = "join";
            // 离开直播间
            public static final String LEAVE = "leave";
            // 禁言某人
            public static final String MUTE_MEMBER = "mute_member";
            // 解禁某人
            public static final String UNMUTE_MEMBER = "un_mute_member";
            // 拉黑某人
            public static final String BLOCK_MEMBER = "block_member";
            // 解除拉黑某人
            public static final String UNBLOCK_MEMBER = "un_block_member";
            // 全员禁言
            public static final String MUTE_ALL = "over_all_mute";
            // 解除全员禁言
            public static final String UNMUTE_ALL = "un_over_all_mute";
            // 消息审核
            public static final String CHAT_AUDIT = "chat_audit";
            // 解除消息审核
            public static final String UNCHAT_AUDIT = "un_chat_audit";
            // 消息审核通过
            public static final String AUDIT_PASS = "audit_pass";
            // 删除消息
            public static final String DELETE_MESSAGE = "delete_message";
            // 系统公告
            public static final String NOTICE = "notice";
            // 上架商品
            public static final String PRODUCT = "product";
            // 开始抽奖
            public static final String START_LOTTERY = "start_lottery";
            // 完成抽奖
            public static final String FINISH_LOTTERY = "finish_lottery";

        }

        public static final class WelcomeEvent {

            public static final String WELCOME = "welcome";

        }

        public static final class TextEvent {

            /**
             * The text event key is shortened to "txt".
             */
            public static final String TEXT = "txt";

        }

    }

    public static final class CommandKeys {

        public static final String COMMAND = "cmd";

        public static final String NOTIFICATION = "noti";

        public static final String MESSAGE = "msg";

    }

}
