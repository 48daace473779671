/*
 * Turns a page's JSON request into native navigation. The message is parsed into NewPageInfo on
 * the calling thread, then routing moves to the main thread, where dealWithInfo drops requests
 * lacking action or url, lets PushUtils claim video-room links first, and picks a route by action.
 * "web" and "radarWeb" both try fixed radar and health screens before their defaults, while
 * "noTitleWeb" chooses between WebRouter and a no-share web screen. Unknown actions do nothing.
 */
package com.belvodex.ths.view.jsbridge;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface;
import com.belvodex.ths.R;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.eventbus.WebEvent;
import com.belvodex.ths.base.manager.MainThreadRunner;
import com.belvodex.ths.base.utils.GsonUtils;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.core.ui.web.WebRouter;
import com.belvodex.ths.push.PushUtils;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * 跳转到新的界面
 */
public class OpenNewPage extends BaseJavaScriptInterface {
    private static final String TAG = "OpenNewPage";
    /**
     * Extra key under which the target url goes to the radar screens.
     */
    private static final String JUMP_URL_TEXT = "jumpUrl";

    @Override
    public void onEventAction(final View webView, String key, String message) throws JSONException {
        super.onEventAction(webView, key, message);
        // Null or empty messages are ignored before any parsing.
        if (!TextUtils.isEmpty(message)) {
            try {
                // Any exception from parsing is caught below and only logged, so the page gets no
                // navigation.
                final NewPageInfo newPageInfo = (NewPageInfo) GsonUtils.fromJsonClass(message, NewPageInfo.class);
                LogUtils.printError(TAG, "newPageInfo=" + newPageInfo);
                // The parsed object may still be null here; dealWithInfo checks that on the main
                // thread.
                MainThreadRunner.runOnMainThread(() -> dealWithInfo(webView, newPageInfo));
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    private void dealWithInfo(View webView, NewPageInfo newPageInfo) {
        // Both action and url must be non-empty, otherwise the request is dropped without notice.
        if (newPageInfo != null && !TextUtils.isEmpty(newPageInfo.action) && !TextUtils.isEmpty(newPageInfo.url)) {
            // A url PushUtils accepts as a video-room link is handled there and skips the action
            // switch.
            if (PushUtils.jumpToVideoRoom(newPageInfo.url)) return;
            // Matching is exact and case-sensitive; any other action falls through with no effect.
            switch (newPageInfo.action) {
                case "web"://webView 确定跳转参数在 newPageInfo.url 里面
                    webJump(newPageInfo, webView.getContext());
                    break;
                case "radarWeb":
                    radarWebJump(newPageInfo, webView.getContext());
                    break;
                case "noTitleWeb":
                    noTitleWebJump(newPageInfo, webView.getContext());
                    break;
            }
        }

    }

    /**
     * Urls containing articleTypeId=4 open as news type 3 through WebRouter; all others go to the
     * no-share web screen with the userId taken from the url.
     */
    private void noTitleWebJump(NewPageInfo newPageInfo, Context context) {
        if (newPageInfo.url.contains("articleTypeId=4")) {
            Bundle mBundle = new Bundle();
            ItemBean mItemBean = new ItemBean();
            mItemBean.setNewsType(3);
            mItemBean.jumpUrl = newPageInfo.url;
            mBundle.putSerializable("WebEvent", new WebEvent(3, mItemBean));
            WebRouter.INSTANCE.openItem(mItemBean, mBundle, context);
        } else {
            // Stays empty when the url has no userId parameter, so the extra is never null.
            String androidString = "";
            // The group takes the value after "userId=" up to the next '&' or '#'. For
            // "a?userId=7&x=1" it yields "7".
            Pattern androidPattern = Pattern.compile("userId=([^&#]*)");
            Matcher androidMatcher = androidPattern.matcher(newPageInfo.url);
            if (androidMatcher.find()) {
                androidString = androidMatcher.group(1);
            }
            ARouter.getInstance().build("/web/no_share_web_activity")
                    .withString("otherUrl", newPageInfo.url)
                    .withString("userId", androidString)
                    .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(context);
        }
    }

    /**
     * 雷达web
     */
    private void radarWebJump(NewPageInfo newPageInfo, Context context) {

        // Known radar and health paths open their own screens; only otherwise does the generic
        // radar screen get the url with jumpType 0.
        if (splitRadarWebUrl(newPageInfo.url, context)) {
            return;
        }
        ARouter.getInstance().build("/web/radar_activity")
                .withInt("jumpType", 0)
                .withString(JUMP_URL_TEXT, newPageInfo.url)
                .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                .navigation(context);
    }

    /**
     * 判断是否跳过web
     */
    private Boolean splitRadarWebUrl(String jumpUrl, Context context) {
        if (jumpUrl == null) return false;
        // Only the url needs lowercasing, so "/Health/Rank" still matches. Checks run in order and
        // the first hit wins: a url holding both /health/rank and /health/info opens the ranking
        // screen, which, unlike the other three, gets no url extra.
        if (jumpUrl.toLowerCase().contains("/health/rank".toLowerCase())) {
            ARouter.getInstance().build("/web/radar_ranking")
                    .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(context);
            return true;
        } else if (jumpUrl.toLowerCase().contains("/health/company".toLowerCase())) {
            ARouter.getInstance().build("/web/radar_focus")
                    .withString(JUMP_URL_TEXT, jumpUrl)
                    .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(context);
            return true;
        } else if (jumpUrl.toLowerCase().contains("/health/info".toLowerCase())) {
            ARouter.getInstance().build("/web/radar_healthinfo")
                    .withString(JUMP_URL_TEXT, jumpUrl)
                    .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(context);
            return true;
        } else if (jumpUrl.toLowerCase().contains("/radar/monitoring-details".toLowerCase())) {
            ARouter.getInstance().build("/web/monitoring")
                    .withString(JUMP_URL_TEXT, jumpUrl)
                    .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(context);
            return true;
        }
        return false;
    }

    /**
     * webView
     */
    private void webJump(NewPageInfo newPageInfo, Context context) {

        // Radar and health urls sent with the plain "web" action are redirected exactly as for
        // radarWeb.
        if (splitRadarWebUrl(newPageInfo.url, context)) {
            return;
        }

        Bundle mBundle = new Bundle();
        ItemBean mItemBean = new ItemBean();
        // Only the first of these four checks that matches sets the type, e.g. a url with both
        // topic?topicId and articleTypeId=4 gets 1.
        if (newPageInfo.url.contains("topic?topicId")) {
            mItemBean.setNewsType(1);
        } else if (newPageInfo.url.contains("circle?circleId")) { //圈子
            mItemBean.setNewsType(6);
        } else if (newPageInfo.url.contains("circle-details?circleDetailsId")) {
            mItemBean.setNewsType(7);
        } else if (newPageInfo.url.contains("articleTypeId=4")) {
            mItemBean.setNewsType(3);
        }
        // Share type is set independently of news type.
        if (newPageInfo.url.contains("dynamic-details?dynamicId")) {
            mItemBean.setShareType(2);
        }
        // These later checks overwrite earlier ones: a certification url is type 8 even if it
        // matched above, and a /points/task/index url ends as 10 over all.
        if (newPageInfo.url.contains("/personal/certification")) {
            mItemBean.setNewsType(8);
        }
        if (newPageInfo.url.contains("/points/task/index")) {
            mItemBean.setNewsType(10);
        }
        mItemBean.jumpUrl = newPageInfo.url;
        // The item goes to WebRouter both directly and wrapped in a WebEvent under the "WebEvent"
        // bundle key.
        mBundle.putSerializable("WebEvent", new WebEvent(3, mItemBean));
        WebRouter.INSTANCE.openItem(mItemBean, mBundle, context);
    }

    /**
     * Shape of the page's JSON: action picks the route and url is the target.
     */
    public static class NewPageInfo implements Serializable {
        public String action; //web, noTitleWeb, radarWeb
        public String url;
    }
}
