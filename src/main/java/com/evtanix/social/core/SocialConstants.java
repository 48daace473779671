package com.evtanix.social.core;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 5, 1}, bv = {1, 0, 3}, k = 2, d1 = "\0\b\n\u0002\u0010\u000e\n\u0002\b \"\u0016\u0010\u0003\u001a\u00020\08\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0001\u0010\u0002\"\u0016\u0010\u0005\u001a\u00020\08\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0004\u0010\u0002\"\u0016\u0010\u0007\u001a\u00020\08\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0006\u0010\u0002\"\u0016\u0010\t\u001a\u00020\08\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\b\u0010\u0002\"\u0016\u0010\u000b\u001a\u00020\08\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\n\u0010\u0002\"\u0016\u0010\r\u001a\u00020\08\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\f\u0010\u0002\"\u0016\u0010\u000f\u001a\u00020\08\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u000e\u0010\u0002\"\u0016\u0010\u0011\u001a\u00020\08\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0010\u0010\u0002\"\u0016\u0010\u0013\u001a\u00020\08\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0012\u0010\u0002\"\u0016\u0010\u0015\u001a\u00020\08\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0014\u0010\u0002\"\u0016\u0010\u0017\u001a\u00020\08\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0016\u0010\u0002\"\u0016\u0010\u0019\u001a\u00020\08\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u0018\u0010\u0002\"\u0016\u0010\u001b\u001a\u00020\08\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u001a\u0010\u0002\"\u0016\u0010\u001d\u001a\u00020\08\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u001c\u0010\u0002\"\u0016\u0010\u001f\u001a\u00020\08\u0006@\u0006X\u0086T\u00a2\u0006\u0006\n\u0004\b\u001e\u0010\u0002\u00a8\u0006 ", d2 = {"", "a", "Ljava/lang/String;", "ALI_PAY", "b", "ALI_PAY_V1", "c", "QQ_SHARE", "d", "QQ_QZONE_SHARE", "e", "WX_SCENE_SESSION", "f", "WX_SCENE_TIMELINE", "g", "WX_SCENE_FAVORITE", "h", "WX_SCENE_SPECIFIEDCONTACT", "i", "WX_SUBSCRIBE_MESSAGE", "j", "WX_LAUNCH_MINI_PROGRAM", "k", "WX_SEND_AUTH", "l", "WX_PAY", "m", "DD_SHARE", "n", "DD_SHARE_TO_DING", "o", "WEIBO_SHARE", "lib-core_release"})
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
