/*
 * Data holder for a logged-in user. It has top-level token, phone and unionid strings plus a
 * MyList of profile figures such as counts and points. MyList may carry an OperateBean with a
 * cover image and a jump address. All fields are public and mutable. The toString methods print
 * every field and nest MyList's text. OperateBean has no toString of its own, so it prints in
 * Object's default class-and-hash form.
 */
package com.belvodex.ths.core.bean;

public class UserInfo {

    public MyList list;
    public String token;
    public String phone;
    public String unionid;

    @Override
    public String toString() {
        return "UserInfo{" +
                "list=" + list +
                ", token='" + token + '\'' +
                ", phone='" + phone + '\'' +
                ", unionid='" + unionid + '\'' +
                '}';
    }

    public static class MyList {

        public String userName;
        public long userId;
        public String photo;
        public int topicNum;
        public int likeNum;
        public int messageNum;
        public int followCount;
        public int fansCount;
        public int produceCount;
        public int points;
        /**
         * Kept as an unparsed string.
         */
        public String shopAddTime;
        /**
         * May be null when the data had no operate entry; toString then prints "null" for it.
         */
        public OperateBean operate;

        @Override
        public String toString() {
            return "MyList{" +
                    "userName='" + userName + '\'' +
                    ", userId=" + userId +
                    ", photo='" + photo + '\'' +
                    ", topicNum=" + topicNum +
                    ", likeNum=" + likeNum +
                    ", messageNum=" + messageNum +
                    ", followCount=" + followCount +
                    ", fansCount=" + fansCount +
                    ", produceCount=" + produceCount +
                    ", points=" + points +
                    ", shopAddTime='" + shopAddTime + '\'' +
                    ", operate=" + operate +
                    '}';
        }

        public static class OperateBean {
            public String coverImage;
            public String jumpUrl;
        }
    }
}
