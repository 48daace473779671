/*
 * Keeps the user's login state, account fields and push or recommendation switches in the default
 * SharedPrefsUtils file, and drives login-related navigation. A user counts as logged out while
 * user_id holds the Tmp_ marker that clearUserData writes, and redirectToLoginIfNeeded uses that
 * test to route to the login screen. The switch getters default to on, except the all-push switch,
 * which defaults to off.
 */
package com.belvodex.ths.base.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.R;
import com.belvodex.ths.base.manager.UserSessionManager;
import com.belvodex.ths.base.router.Router;
import com.belvodex.ths.commonui.dialog.NormalDialog;
import com.belvodex.ths.commonui.dialog.base.BaseDialog;

public class UserAccountUtils {


    private UserAccountUtils() {
    }

    /**
     * Returns true when it has started navigation to LoginActivity; returns false and does nothing
     * when the user is logged in.
     */
    public static boolean redirectToLoginIfNeeded() {
        if (!isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putString("Activity", "YSActivity/");
            bundle.putInt("Fragment", 3);
            Router.getInstance().navigate("LoginActivity", bundle);
            return true;
        } else {
            return false;
        }
    }

    public static boolean showBindPhoneDialogIfNeeded(Context context) {
        // Only the stored value "0" shows the dialog; the default "-1", used when unset and
        // written by clearUserData, never does.
        if (TextUtils.equals(getWxLoginStatus(), "0")) {
            new NormalDialog(context)
                    .setContentText("根据《互联网跟帖评论服务管理规定》要求，参与跟帖评论必须实名认证，请在绑定手机号之后继续使用该功能")
                    .setLeftText("取消").setRightText("绑定手机号")
                    .setRightListener(new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog) {
                            ARouter.getInstance().build("/login/LoginActivity")
                                    .withInt("login_page_type_key", 1)
                                    .withTransition(R.anim.activity_right_in,
                                            R.anim.anim_no)
                                    .navigation();
                            dialog.dismiss();
                        }
                    }).show();
            // true means the dialog was shown.
            return true;
        }
        return false;
    }

    /**
     * Resets the session to a logged-out state: a fresh Tmp_ id makes isLoggedIn return false, a
     * null token removes the key so getUserToken falls back to "", and sp_wx_login returns to
     * "-1". The in-memory auth info is cleared too when the base component exists.
     */
    public static void clearUserData() {
        SharedPrefsUtils.putString("user_id", "Tmp_" + CommonUtils.createTempId());
        SharedPrefsUtils.putLong("user_id_real", 0L);
        SharedPrefsUtils.putString("user_token", null);
        SharedPrefsUtils.putString("user_photo_url", "");
        SharedPrefsUtils.putString("sp_wx_login", "-1");
        UserSessionManager sessionManager = YSApplication.getBaseComponent();
        if (sessionManager != null) {
            sessionManager.setUserAuthInfo(null);
        }
    }

    /**
     * Gives "-1" when never set, the same value clearUserData writes.
     */
    public static String getWxLoginStatus() {
        return SharedPrefsUtils.getString("sp_wx_login", "-1");
    }

    /**
     * @return 所有类型推送总开关
     */
    public static boolean isAllPushEnabled() {
        return SharedPrefsUtils.getBoolean("sp_all_push_switch", false);
    }

    public static boolean isLiveMindEnabled() {
        return SharedPrefsUtils.getBoolean("sp_live_mind_switch", true);
    }

    public static boolean isNewsPushEnabled() {
        return SharedPrefsUtils.getBoolean("sp_news_push_switch", true);
    }

    /**
     * 个性化推荐
     */
    public static boolean isPersonalizeRecommendEnabled() {
        return SharedPrefsUtils.getBoolean("sp_personalize_recommend_switch", true);
    }

    /**
     * 个性化推送
     */
    public static boolean isPersonalizePushEnabled() {
        return SharedPrefsUtils.getBoolean("sp_personalize_push_switch", true);
    }

    /**
     * 返回APP内保存的公钥字符串
     */
    public static String getLoginPublicKey() {
        // Empty string until setLoginPublicKey has saved a value.
        return SharedPrefsUtils.getString("login_public_key", "");
    }

    /**
     * 用户修改推送状态时更新的日期时间
     */
    public static String getPushSwitchUpdateDate() {
        return SharedPrefsUtils.getString("sp_push_switch_update", "");
    }

    /**
     * Boxed Long; 0 both before any value is stored and after clearUserData.
     */
    public static Long getUserIdReal() {
        return SharedPrefsUtils.getLong("user_id_real", 0L);
    }

    public static String getUserName() {
        return SharedPrefsUtils.getString("user_Name", "");
    }

    public static String getUserId() {
        return SharedPrefsUtils.getString("user_id", "");
    }

    public static String getUserToken() {
        return SharedPrefsUtils.getString("user_token", "");
    }

    /**
     * 打开实名认证web
     */
    public static void openIdentifyWeb(Context context, String authType) {
        // A null authType returns without navigating; "0", "1" and "2" pick the wait, pass and
        // fail strings, and any other value, including "", picks the not-certified string.
        if (authType == null) {
            return;
        }
        String url = "";
        switch (authType) {
            case "0":
                url = context.getResources().getString(com.belvodex.ths.R.string.ys_user_certification_wait);
                break;
            case "1":
                url = context.getResources().getString(com.belvodex.ths.R.string.ys_user_certification_pass);
                break;
            case "2":
                url = context.getResources().getString(com.belvodex.ths.R.string.ys_user_certification_fail);
                break;
            default:
                url = context.getResources().getString(com.belvodex.ths.R.string.ys_user_certification_not);
                break;
        }
        ARouter.getInstance().build("/web/identify_web")
                .withString("otherUrl", url)
                .withBoolean("isUseWebTitle", true)
                .withBoolean("isNeedShare", true)
                .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                .navigation(context);
    }

    public static boolean isRadarShown() {
        return SharedPrefsUtils.getBoolean("is_radar_show", true);
    }

    /**
     * Any user_id without "Tmp_" counts as logged in, so a logged-out state is recognised only
     * through the marker clearUserData sets.
     */
    public static synchronized boolean isLoggedIn() {
        String s = SharedPrefsUtils.getString("user_id", "");
        return !s.contains("Tmp_");
    }

    public static void setAllPushEnabled(boolean allPushSwitch) {
        SharedPrefsUtils.putBoolean("sp_all_push_switch", allPushSwitch);
    }

    public static void setNewsPushEnabled(boolean newsPushSwitch) {
        SharedPrefsUtils.putBoolean("sp_news_push_switch", newsPushSwitch);
    }

    public static void setPersonalizeRecommendEnabled(boolean status) {
        SharedPrefsUtils.putBoolean("sp_personalize_recommend_switch", status);
    }

    public static void setPersonalizePushEnabled(boolean status) {
        SharedPrefsUtils.putBoolean("sp_personalize_push_switch", status);
    }

    /**
     * 保存一份APP内公钥字符串
     */
    public static void setLoginPublicKey(String publicKey) {
        SharedPrefsUtils.putString("login_public_key", publicKey);
    }

    /**
     * 用户修改推送状态时更新的日期时间
     */
    public static void setPushSwitchUpdateDate(String date) {
        SharedPrefsUtils.putString("sp_push_switch_update", date);
    }

    public static void setRadarShown(boolean isShow) {
        SharedPrefsUtils.putBoolean("is_radar_show", isShow);
    }

}
