/*
 * Holds the constants ShareHelper uses to target specific share apps: integer platform ids and,
 * for each platform, the package name and activity class name it resolves to.
 */
package share;

/**
 * 分享常量
 */
public class ShareConstants {

    /**
     * 分享到指定应用平台ID
     */
    public static class PlatformIds {
        /**
         * ShareHelper matches ids 0 to 4 one by one; both WeChat ids resolve to the same package
         * and differ only in their target activity.
         */
        public static final int WECHAT_PLATFORM = 0;
        public static final int WECHAT_TIMELINE_PLATFORM = 1;

        public static final int QQ_PLATFORM = 2;

        public static final int WEIBO_PLATFORM = 3;

        public static final int BAIDU_PLATFORM = 4;

    }

    /**
     * 指定分享应用的包名
     */
    public static class PackageNames {
        public static final String WECHAT_PACKAGE = "com.tencent.mm";
        public static final String QQ_PACKAGE = "com.tencent.mobileqq";
        public static final String WEIBO_PACKAGE = "com.sina.weibo";
        public static final String BAIDU_PACKAGE = "com.baidu.netdisk";
    }

    /**
     * 指定分享到应用平台的对应类名
     */
    public static class ActivityNames {
        /**
         * ShareHelper uses these as explicit component classes, except the Weibo class, which it
         * passes over in favour of targeting only the package.
         */
        public static final String WECHAT_IMAGE_ACTIVITY = "com.tencent.mm.ui.tools.ShareImgUI";

        public static final String WECHAT_TIMELINE_ACTIVITY = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

        public static final String QQ_JUMP_ACTIVITY = "com.tencent.mobileqq.activity.JumpActivity";

        public static final String WEIBO_EDIT_ACTIVITY = "com.sina.weibo.EditActivity";

        public static final String BAIDU_SHARE_ACTIVITY = "com.baidu.netdisk.ui.EnterShareFileActivity";
    }

}
