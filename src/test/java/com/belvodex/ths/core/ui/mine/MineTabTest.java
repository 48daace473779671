/*
 * Signs a seed user in and visits the mine tab's entries in turn: the user name, a recommended
 * activity's web page and its share, and the user data page with its sex, name and avatar changes.
 * It then visits my posts, fans, the message centre, and the version check in the settings. The
 * shows helpers search the top activity's views for visible text, so the test can wait on content
 * the stub server returns. The share step fetches the loaded URL itself and feeds the page title
 * back through the web view's recorded JavaScript callback.
 */
package com.belvodex.ths.core.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvodex.ths.core.ui.CheckVersionActivity;
import com.belvodex.ths.core.ui.SettingActivity;
import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.login.LoginSteps;
import com.belvodex.ths.core.ui.mine.activityrecommend.RecommendWebActivity;
import com.belvodex.ths.core.ui.msgcenter.MessageCenterContainerActivity;
import com.belvodex.ths.launch.AppDriver;
import com.belvodex.ths.view.jsbridge.BridgeWebView;
import com.belvodex.ths.view.jsbridge.CommonWebActivity;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The mine tab of a signed-in user: the user page, a recommended activity's page and its share, user data, my posts, fans, message centre, settings and version check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTabTest {

    /**
     * Searches depth first. A TextView counts only if it is shown and its text equals the target
     * exactly; a group counts if any child does. Text inside a hidden parent never matches,
     * because isShown is false for it.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Searches the decor view of whichever activity is currently on top.
     */
    private static boolean shows(AppDriver d, String text) {
        return shows(d.top().getWindow().getDecorView(), text);
    }

    /**
     * Reads the whole response body as UTF-8 text.
     */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void signedInUserSeesTheirPageDataPostsFansMessagesAndSettings() throws Exception {
        AppDriver d = LoginSteps.fromStart("13800000001");
        d.step("tap:我的");
        LoginSteps.await(d, () -> "林晓".contentEquals(((TextView) d.find("tv_user_name")).getText()));
        assertEquals("林晓", ((TextView) d.find("tv_user_name")).getText().toString());

        // a recommended activity opens its page; its share reads the page (the browser's answer is the stand-in page's title)
        LoginSteps.await(d, () -> shows(d, "产业沙龙：储能专场"));
        d.step("click:v_item_1");
        assertTrue(d.top() instanceof RecommendWebActivity);
        BridgeWebView web = d.top().findViewById(R.id.webView);
        ShadowWebView page = shadowOf((android.webkit.WebView) web.getView());
        assertTrue(page.getLastLoadedUrl().endsWith("/h5/activity?id=801"));
        // getTitleRightView is not public, so it is reached by reflection and its view clicked to
        // start the share.
        Method more = CommonWebActivity.class.getDeclaredMethod("getTitleRightView");
        more.setAccessible(true);
        ((View) more.invoke(d.top())).performClick();
        // Robolectric's web view runs no script. The test therefore answers the recorded callback
        // itself, with a JSON object of title, subTitle, shareUrl and imageUrl built from the
        // fetched page.
        assertTrue(page.getLastEvaluatedJavascript().contains("document.title"));
        // The greedy match takes the text between the first <title> and the last </title> on one
        // line of the page.
        Matcher title = Pattern.compile("<title>(.*)</title>").matcher(fetch(page.getLastLoadedUrl()));
        assertTrue(title.find());
        page.getLastEvaluatedJavascriptCallback().onReceiveValue(new JSONObject().put("title", title.group(1))
                .put("subTitle", "").put("shareUrl", page.getLastLoadedUrl()).put("imageUrl", "").toString());
        d.settle(500);
        // The share bean takes its title from the callback's JSON, and the share dialog is left
        // open until it is dismissed below.
        assertEquals("产业沙龙：储能专场", ((CommonWebActivity<?>) d.top()).getShareBean().title);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        d.step("back");

        d.step("click:fl_user_data_setting");
        // The phone number is shown masked, with its middle four digits starred.
        LoginSteps.await(d, () -> shows(d, "138****0001"));
        assertTrue(d.top() instanceof UserDataSettingActivity);
        assertTrue(shows(d, "林晓"));
        assertTrue(shows(d, "138****0001"));
        // sex from the bottom sheet, name on its page: the server keeps both, the pages show them
        d.step("tap:性别");
        d.step("tap:男");
        LoginSteps.await(d, () -> shows(d, "男"));
        assertTrue(shows(d, "男"));
        d.step("tap:用户名");
        assertTrue(d.top() instanceof ModifyUserNameActivity);
        d.step("type:et_user_name=林晓晓");
        // Saving returns to the user data page. Back then leads to the mine tab, whose name must
        // follow the change.
        d.step("click:tv_save");
        LoginSteps.await(d, () -> d.top() instanceof UserDataSettingActivity);
        d.step("back");
        // The awaited name confirms the server kept the rename; reopening the user data page below
        // checks that the sex kept as well.
        LoginSteps.await(d, () -> "林晓晓".contentEquals(((TextView) d.find("tv_user_name")).getText()));
        assertEquals("林晓晓", ((TextView) d.find("tv_user_name")).getText().toString());
        d.step("click:fl_user_data_setting");
        LoginSteps.await(d, () -> shows(d, "林晓晓"));
        assertTrue(shows(d, "男"));
        // the avatar taken with the camera (allowed on the system's dialog), cropped, uploaded to the stand-in
        int toasts = ShadowToast.shownToastCount();
        d.step("tap:头像");
        // The app's notice is accepted, then the system's camera dialog is allowed.
        d.step("click:dialog_right_tv");
        d.step("allow");
        d.step("picture:src/main/assets/stemotion/emoji/haixiu.png");
        d.step("click:tv_crop_confirm");
        LoginSteps.await(d, () -> ShadowToast.shownToastCount() > toasts);
        // The toast uses a custom view, so its text is read from that view's tv_content.
        assertEquals("修改成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString());
        d.step("back");

        d.step("click:ll_create_article_container");
        LoginSteps.await(d, () -> shows(d, "价值投资圈"));
        assertTrue(d.top() instanceof MinePublishActivity);
        assertTrue(shows(d, "价值投资圈"));
        d.step("back");

        // 周航 follows 林晓
        d.step("click:ll_fans_container");
        LoginSteps.await(d, () -> shows(d, "周航"));
        assertTrue(d.top() instanceof MyFansActivity);
        assertTrue(shows(d, "周航"));
        d.step("back");

        d.step("click:rlMessageCenter");
        // The wait is on one tab title; the assert after it checks that the other title is shown
        // too.
        LoginSteps.await(d, () -> shows(d, "快讯"));
        assertTrue(d.top() instanceof MessageCenterContainerActivity);
        assertTrue(shows(d, "评论"));
        assertTrue(shows(d, "快讯"));
        d.step("back");

        d.step("click:fl_more_setting");
        assertTrue(d.top() instanceof SettingActivity);
        // The version check page is opened from the settings.
        d.step("click:rlCheckVersion");
        assertTrue(d.top() instanceof CheckVersionActivity);
        // the check after the start found the stand-in's newer version
        assertEquals("最新版本: V3.1.0", ((TextView) d.find("tvNewestVersion")).getText().toString());
    }
}
