/*
 * Drives the reply screen for an article comment end to end: it opens the article page, reads the
 * comment's all-replies link out of the served HTML, and hands that link to the bridge as the page
 * would. It then likes the comment, posts a reply and deletes it. After each step it re-fetches
 * the page from the stub server and checks the server-side counts, so every step relies on the one
 * before it. The helpers reach views that sit outside the activity's tree, in popup windows and
 * dialogs.
 */
package com.belvodex.ths.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.belvodex.ths.launch.AppDriver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** An article comment's reply screen from the page: like, reply, delete, as the stand-in then answers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentReplyTest {

    /**
     * Pulls the JSON argument of the first act("showAllReplyModule",{...})' call out of the page.
     * The lazy group stops at the first "})'", and HTML-escaped quotes are turned back into single
     * quotes so org.json can parse the object, e.g. {&#39;replyNum&#39;:1} becomes {'replyNum':1}.
     */
    private static JSONObject replyLink(String html) throws Exception {
        Matcher m = Pattern.compile("act\\(\"showAllReplyModule\",(\\{.*?\\})\\)'").matcher(html);
        // Fails here with a clear assertion if the page has no such link, instead of failing in
        // group().
        assertTrue(m.find());
        return new JSONObject(m.group(1).replace("&#39;", "'"));
    }

    /** Clicks the view with this id in whichever window shows it (a popup menu). */
    private static void clickInWindows(AppDriver d, String idName) {
        // Resolves the id from its resource name when the test runs, so a renamed id fails at the
        // AssertionError below.
        int id = d.app.getResources().getIdentifier(idName, "id", d.app.getPackageName());
        // A popup menu is attached as its own window, so the activity's tree alone would not
        // contain it; every window root is searched.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View v = root.findViewById(id);
            // isShown skips inflated copies that are not on screen; only the first shown match is
            // clicked.
            if (v != null && v.isShown()) {
                v.performClick();
                d.settle(1500);
                return;
            }
        }
        // No window shows the view, for example because the menu did not open.
        throw new AssertionError("no shown " + idName);
    }

    /**
     * Taps the element labelled with this text in the most recently shown dialog. If the text is
     * absent, find returns null and the climb below throws.
     */
    private static void tapInDialog(AppDriver d, String text) {
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        // The label itself is usually not clickable, so the loop above climbs to the nearest
        // clickable ancestor and the click lands on that ancestor.
        v.performClick();
        d.settle(2000);
    }

    /**
     * Depth-first, pre-order search that returns the first TextView whose text equals the given
     * string. contentEquals compares characters, so styled text still matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void repliesAreLikedRepliedToAndDeleted() throws Exception {
        // 林晓 wrote the one reply under 周航's comment on article 101
        AppDriver d = WebApp.start("13800000001");
        // Path and query of the article page; the same URL is fetched again later to read the
        // server's counts.
        String url = WebApp.pageUrl("/h5/news?articleId=101");
        d.step("open:/web/WebActivity?otherUrl=" + url);
        // The link's JSON doubles as a view of the server's state: replyNum and praiseNum are
        // rendered into it.
        JSONObject comment = replyLink(WebApp.fetch(url));
        assertEquals(1, comment.getInt("replyNum"));
        // Passes the parsed object as the page's act() would, which opens the reply screen on top.
        WebApp.pageActs(d, "showAllReplyModule", comment);
        Activity replies = d.top();
        assertEquals(CommentReplyAllActivity.class, replies.getClass());

        // like the comment: the praise endpoint counts it
        d.step("click:tv_reply_comment_header_praise");
        assertEquals("1", ((TextView) d.find("tv_reply_comment_header_praise")).getText().toString());
        // The server now reports one like, so the click reached the endpoint and did not just
        // update the label.
        assertEquals(1, replyLink(WebApp.fetch(url)).getInt("praiseNum"));

        // reply from the bottom bar
        d.step("click:tv_reply_bottom_comment");
        // Types into the input that the bottom bar opened.
        d.step("type:post_content_send=有道理");
        d.step("click:btn_send");
        // Sending goes over the network, so the app is given time before the page is fetched
        // again.
        d.settle(2000);
        assertEquals(2, replyLink(WebApp.fetch(url)).getInt("replyNum"));
        // After posting, the reply screen has set result code 100 for the activity that opened it.
        assertEquals(100, shadowOf(replies).getResultCode());

        // delete the own reply on top: more, delete, confirm
        d.step("click:iv_reply_user_more");
        // The delete entry lives in the popup window opened by the "more" button.
        clickInWindows(d, "tv_comment_delete");
        // Confirms the deletion in the dialog that follows.
        tapInDialog(d, "确定");
        assertEquals(1, replyLink(WebApp.fetch(url)).getInt("replyNum"));
        // The header label follows the server's count back down to one.
        assertEquals("全部回复(1)", ((TextView) d.find("tv_comment_reply_num")).getText().toString());
    }
}
