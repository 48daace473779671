/*
 * Application entry that builds the session manager and starts the privacy proxy while its context
 * is attached. In onCreate it stores itself in a static field and runs initSdks, unless the stored
 * "is_first" flag is still true. initSdks starts routing, crash reporting, image loading, social
 * callbacks and privacy levels. Static getters hand the one instance and the session manager to
 * the rest of the app. Social callbacks pass the extInfo of an incoming message to handleExtInfo,
 * which turns its JSON type code into a target URL and parks it in ShareHelper. It then opens that
 * URL if YSActivity is started, and otherwise starts the app's launch activity.
 */
package com.belvodex.ths;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.evtanix.social.core.Command;
import com.evtanix.social.core.ExtendMediaObject;
import com.evtanix.social.core.IMediaObject;
import com.evtanix.social.core.SocialCallback;
import com.evtanix.social.core.SocialInit;
import com.evtanix.social.core.SocialRuntime;
import com.zenvivo.android.b2c.privacy.plugin.sdk.PrivacyProxy;
import com.zenvivo.android.b2c.privacy.provider.PrivacyConfig;
import com.zenvivo.android.b2c.privacy.provider.PrivacyResolver;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.eventbus.WebEvent;
import com.belvodex.ths.base.manager.YSSwitchConfigManager;
import com.belvodex.ths.base.manager.UserSessionManager;
import com.belvodex.ths.base.net.AppPrivacyProvider;
import com.belvodex.ths.base.router.Router;
import com.belvodex.ths.base.utils.AppLifecycleCallbacks;
import com.belvodex.ths.base.utils.ProcessUtils;
import com.belvodex.ths.base.utils.WebViewUtils;
import com.belvodex.ths.base.utils.ShareHelper;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.exception.handler.CrashReporter;
import com.belvodex.ths.push.PushUtils;
import com.belvodex.ths.video.VideoApplication;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class YSApplication extends MultiDexApplication {

    /**
     * Assigned only in onCreate, so the static getters below return null during attachBaseContext
     * or any earlier call.
     */
    private static Application application;

    /**
     * These codes are matched against the "type" field of the extInfo JSON; a missing field counts
     * as "0", which opens a web page.
     */
    private static final String TYPE_CODE_0 = "0";  // 打开网页
    private static final String TYPE_CODE_1 = "1";  // 常规跳转：内嵌话题详情
    private static final String TYPE_CODE_2 = "2";  // 常规跳转：内嵌资讯详情
    private static final String TYPE_CODE_3 = "3";  // 常规跳转：内嵌直播间详情
    private static final String TYPE_CODE_4 = "4";  // 常规跳转：动态详情
    private static final String TYPE_CODE_5 = "5";  // 常规跳转：圈子详情
    private static final String TYPE_CODE_6 = "6";  // 常规跳转：雷达公司详情
    private static final String TYPE_CODE_7 = "7";  // 常规跳转：雷达园区详情

    /**
     * Created in attachBaseContext, so it exists before onCreate runs; it is returned by both
     * getBaseComponent and getmSessionManager.
     */
    private static UserSessionManager baseComponent;

    public static Application getApplication() {
        return application;
    }

    public static UserSessionManager getBaseComponent(){
        return baseComponent;
    }

    /**
     * The cast holds because application is only ever assigned this instance.
     */
    public static YSApplication getInstance() {
        return (YSApplication) application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static UserSessionManager getmSessionManager() {
        return baseComponent;
    }

    // UI state that outlives the pages: chosen radar and news tabs (-1 none yet), radar show type
    // (-1 decided by the radar news switch), login state and the push token of the user.
    private int radarTab = -1;
    private int radarShowType = -1;
    private int selectedNewsTab = -1;
    private int loginState;
    private String pushToken;

    public int getRadarTab() {
        return radarTab;
    }

    public void setRadarTab(int radarTab) {
        this.radarTab = radarTab;
    }

    public int getRadarShowType() {
        return radarShowType;
    }

    public void setSelectedNewsTab(int selectedNewsTab) {
        this.selectedNewsTab = selectedNewsTab;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    /** Keeps the push token of the signed-in user; a failed registration gives null. */
    public void updatePushToken(String userName, String userId, String token) {
        // Only the token is kept; the user name and user id arguments are ignored.
        this.pushToken = token;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // attachBaseContext runs before onCreate, so the session manager and privacy proxy are
        // ready before any onCreate code.
        baseComponent = new UserSessionManager();

        initPrivacy();
    }

    private void initPrivacy(){
        // Registers a default-built config; initSdks later reads it back through
        // PrivacyResolver.getService(), changes the allow levels and writes it back.
        PrivacyResolver.registerApp(new PrivacyConfig.Builder().build());
        PrivacyProxy.init(this,new AppPrivacyProvider());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before initSdks, which reaches the application only through getApplication()
        // and never uses its context argument.
        application = this;
        // "is_first" defaults to true, so on a fresh install onCreate skips SDK setup; initSdks is
        // public and static so it can be run later.
        boolean isFirst = SharedPrefsUtils.getBoolean("is_first", true);
        if (!isFirst) {
            initSdks(getApplication());
        }
    }

    public static void initSdks(Context context) {
        // 初始化路由系统
        com.belvodex.ths.base.router.RouterInitializer.init(getApplication());
        // 初始化ARouter
        ARouter.init(getApplication());
        sdk.SdkInitializer.init(getApplication(), true);
        // 注册Activity生命周期callback
        getApplication().registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
        // 检查并补全userId：为空时生成Tmp_开头的临时id
        ensureUserId();
        CrashReporter.init(getApplication());
        // 表情数据（评论输入和评论内容的表情）
        com.belvodex.ths.emotion.EmoticonMap.loadEmoticonData();

        // 三方回调分享
        SocialInit.init(getApplication());
        // Three kinds of message are handled: a message carrying extInfo, a media object, and an
        // empty message; each ends in handleExtInfo, which does the navigation.
        SocialRuntime.INSTANCE.setCallback(new SocialCallback() {
            @Override
            public void onWxMessage(@NonNull Command command, @Nullable Object data) {
                String extInfo = null;
                try {
                    if (data != null) {
                        // If data is not this request type, the cast throws; the catch only logs
                        // it, so no navigation happens for that message.
                        ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) data;
                        WXAppExtendObject obj = (WXAppExtendObject) req.message.mediaObject;
                        extInfo = obj.extInfo;
                    }
                    // Null data reaches handleExtInfo as null, which sends the user to the launch
                    // activity.
                    handleExtInfo(extInfo);
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            }

            @Override
            public void onMediaObject(@NonNull Command command, @Nullable IMediaObject iMediaObject) {
                // A null media object is ignored, with no navigation, unlike a null payload in
                // onWxMessage.
                if (iMediaObject != null) {
                    try {
                        //这里处理extInfo
                        handleExtInfo((((ExtendMediaObject) iMediaObject).getExtInfo()));
                    } catch (Exception e) {
                        LogUtils.printStackTrace(e);
                    }
                }
            }

            @Override
            public void onEmptyMessage(@NonNull Command command, @Nullable Object data) {
                // An empty message is treated as missing extInfo, so the app simply goes home.
                handleExtInfo(null);
            }
        });
        // 图片加载
        Fresco.initialize(getApplication());
        YSSwitchConfigManager.requestConfig();
        WebViewUtils.init(getApplication());
        VideoApplication.init();
        // 设置隐私sdk开关
        PrivacyConfig plugConfig =
                PrivacyResolver.getService().getPrivacyConfig();
        // With no config, the allow levels are left as they are, but the security SDK below is
        // still initialized.
        if (plugConfig != null) {

            plugConfig.allowLevelAndroidID = 1;
            plugConfig.allowLevelMacAddress = 0;
            plugConfig.allowLevelIMEI = 0;
            plugConfig.allowLevelIMSI = 0;
            plugConfig.allowLevelICCID = 2;
            plugConfig.allowLevelWIFI = 1;
            plugConfig.allowLevelInstallAppList = 1;
            plugConfig.allowLevelRunningAppList = 1;

            // The changed object is written back through the service, so the new levels take
            // effect.
            PrivacyResolver.getService().updatePrivacyConfig(plugConfig);
        }
        com.evtanix.securitylib.SecuritySdk.getInstance().initialize(getApplication(), null);
    }

    private static void ensureUserId() {
        if (TextUtils.isEmpty(SharedPrefsUtils.getString("user_id", ""))) {
            SharedPrefsUtils.putString("user_id", "Tmp_" + CommonUtils.createTempId());
        }
    }

    /**
     * 解析extInfo数据进行回调处理
     */
    private static void handleExtInfo(String extInfo) {
        // The try builds the pending URL and the finally decides the navigation; the finally also
        // runs after the type-0 return and after any parse exception.
        try {
            if (extInfo != null) {
                JSONObject json = new JSONObject(extInfo);
                String typeCode = json.optString("type", "0");
                // getJSONObject throws if "data" is missing or not an object; the catch logs it
                // and the finally still runs.
                JSONObject shareInfoJson = json.getJSONObject("data");
                // 资讯
                String articleId = shareInfoJson.optString("articleId");
                // 话题
                String topicId = shareInfoJson.optString("topicId");
                // 直播间
                String roomId = shareInfoJson.optString("roomId");
                // 查看&回复
                String showAllComment = shareInfoJson.optString("showAllComment");
                // 唤起评论框并弹起软键盘
                String wakeUpCommentInputAndKeyboard = shareInfoJson.optString("wakeUpCommentInputAndKeyboard");
                // 圈子-帖子详情页
                String dynamicId = shareInfoJson.optString("dynamicId");
                // 圈子-圈子详情页
                String circleDetailsId = shareInfoJson.optString("circleDetailsId", "");
                // 雷达-公司
                String corpNum = shareInfoJson.optString("orgid");
                // It stays null for an unknown type code, and for type 5 when circleDetailsId is
                // empty.
                String shareUrl = null;
                switch (typeCode) {
                    case TYPE_CODE_0: {
                        openWebPage(shareInfoJson);
                        return;
                    }
                    case TYPE_CODE_1: {
                        // Types 1 to 3 put the base_ip_new string in front of a formatted path;
                        // for example, type 1 with topicId "42" gives the base string plus the
                        // topic format with 42 filled in.
                        shareUrl = getApplication().getResources().getString(R.string.base_ip_new) + String.format(getApplication().getResources().getString(R.string.topic_detail_url_from_out), topicId);
                        break;
                    }
                    case TYPE_CODE_2: {
                        shareUrl = getApplication().getResources().getString(R.string.base_ip_new) + String.format(getApplication().getResources().getString(R.string.zixun_detail_url_from_out), articleId);
                        break;
                    }
                    case TYPE_CODE_3: {
                        shareUrl = getApplication().getResources().getString(R.string.base_ip_new) + String.format(getApplication().getResources().getString(R.string.room_detail_url_from_out), roomId);
                        break;
                    }
                    case TYPE_CODE_4: {
                        // Types 4, 5 and 7 use the formatted resource string alone, with no base
                        // prefix.
                        shareUrl = String.format(getApplication().getResources().getString(R.string.user_dynamic_post_detail), dynamicId);
                        break;
                    }
                    case TYPE_CODE_5: {
                        if (!circleDetailsId.isEmpty()) {
                            shareUrl = String.format(getApplication().getResources().getString(R.string.user_community_circle_details), circleDetailsId);
                        }
                        break;
                    }
                    case TYPE_CODE_6: {
                        // Takes the company number from the "orgid" field and appends it to the
                        // radar_company string as is.
                        shareUrl = getApplication().getResources().getString(R.string.radar_company) + corpNum;
                        break;
                    }
                    case TYPE_CODE_7: {
                        String parkNumber = shareInfoJson.optString("parkCode", "");
                        // A missing parkCode becomes "" and a missing corpNum becomes "0" before
                        // both are formatted into radar_park.
                        String corpNumber = shareInfoJson.optString("corpNum", "0");
                        shareUrl = String.format(getApplication().getResources().getString(R.string.radar_park), parkNumber, corpNumber);
                        break;
                    }
                    default: {
                        break;
                    }
                }

                // 查看&回复
                if (!TextUtils.isEmpty(showAllComment)) {
                    // showAllComment wins over wakeUpCommentInputAndKeyboard, so at most one is
                    // added; it goes on with "&", joining a query string that is already there.
                    shareUrl = shareUrl + "&showAllComment=" + showAllComment;
                } else {
                    // 唤起评论框并弹起软键盘
                    if (!TextUtils.isEmpty(wakeUpCommentInputAndKeyboard)) {
                        shareUrl = shareUrl + "&wakeUpCommentInputAndKeyboard=" + wakeUpCommentInputAndKeyboard;
                    }
                }
                // 存入临时变量。最后变量释放
                ShareHelper.setPendingUrl(shareUrl);
            } else {
                goHome();
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            // When YSActivity is not started, or nothing is pending, the app goes home and any
            // pending URL stays in ShareHelper.
            if (YSActivity.isStarted && ShareHelper.getPendingUrl() != null) {
                openUrl(ShareHelper.getPendingUrl());
                // 打开网页后清空变量
                ShareHelper.setPendingUrl(null);
            } else {
                goHome();
            }
        }
    }

    /**
     * 打开网页
     */
    private static void openWebPage(JSONObject jsonObject) {
        String url = jsonObject.optString("url", "");
        // A URL that fails isUrlAllowed, including the "" default, is dropped with no navigation.
        if (!CommonUtils.isUrlAllowed(getApplication(), url)) {
            return;
        }
        Bundle bundle = new Bundle();
        ItemBean bean = new ItemBean();
        bean.jumpUrl = url;
        // The URL is wrapped in an ItemBean inside a WebEvent and opened through the
        // /web/undefine_web route.
        bundle.putSerializable("WebEvent", new WebEvent(3, bean));
        ARouter.getInstance().build("/web/undefine_web").with(bundle).withTransition(R.anim.activity_right_in, R.anim.anim_no).navigation(getApplication());
    }

    /**
     * 打开资讯、话题、直播间
     */
    private static void openUrl(String url) {
        if (CommonUtils.isUrlAllowed(getApplication(), url)) {
            // When jumpToVideoRoom returns true, no further routing is done here.
            if (!PushUtils.jumpToVideoRoom(url)) {
                // A URL counts as radar only if it contains "/radar" together with "/details?",
                // "/company" or "/park?"; for example, ".../radar/company/7" goes to
                // radar_activity.
                if (url.contains("/radar") && (url.contains("/details?") || url.contains("/company")|| url.contains("/park?"))) {
                    ARouter.getInstance().build("/web/radar_activity").withInt("jumpType",0).withString("jumpUrl",url).withTransition(R.anim.activity_right_in, R.anim.anim_no).navigation(getApplication());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("WebEvent", new WebEvent(1, url, ""));
                    // Every other allowed URL opens in WebActivity, carried in a WebEvent.
                    Router.getInstance().startPage("WebActivity/", bundle);
                }
            }
        }
    }

    /**
     * App直接进入Home
     */
    private static void goHome() {
        // Uses the launch intent of this package, so "home" means the app's launcher activity.
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        application.startActivity(intent);
    }
}
