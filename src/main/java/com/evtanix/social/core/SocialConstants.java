/*
 * String keys that name social actions such as payment, sharing to chats or feeds, subscription
 * messages, mini-program launch and login authorization. The values mix lower-case underscore
 * forms with camel-case scene names, so a caller matching on them must use the exact text. The
 * class is final and holds only constants.
 */
package com.evtanix.social.core;


import org.jetbrains.annotations.NotNull;

public final class SocialConstants {
    @NotNull
    public static final String ALI_PAY = "ali_pay";
    @NotNull
    public static final String ALI_PAY_V1 = "ali_pay_v1";
    @NotNull
    public static final String QQ_SHARE = "qq_share";
    @NotNull
    public static final String QQ_QZONE_SHARE = "qq_qzone_share";
    @NotNull
    public static final String WX_SCENE_SESSION = "WXSceneSession";
    @NotNull
    public static final String WX_SCENE_TIMELINE = "WXSceneTimeline";
    @NotNull
    public static final String WX_SCENE_FAVORITE = "WXSceneFavorite";
    @NotNull
    public static final String WX_SCENE_SPECIFIED_CONTACT = "WXSceneSpecifiedContact";
    @NotNull
    public static final String WX_SUBSCRIBE_MESSAGE = "WXSubscribeMessage";
    @NotNull
    public static final String WX_LAUNCH_MINI_PROGRAM = "WXLaunchMiniProgram";
    @NotNull
    public static final String WX_SEND_AUTH = "wx_send_auth";
    @NotNull
    public static final String WX_PAY = "wx_pay";
    @NotNull
    public static final String DD_SHARE = "dd_share";
    @NotNull
    public static final String DD_SHARE_TO_DING = "dd_share_to_ding";
    @NotNull
    public static final String WEIBO_SHARE = "weibo_share";
}
