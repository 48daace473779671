/*
 * End-to-end test against a started web app: it opens an article in WebActivity, has the page call
 * showCommentArea, types into the dialog, adds an emoticon and sends. It then fetches the page
 * again and expects the exact text there.
 */
package com.belvodex.ths.core.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.belvodex.ths.launch.AppDriver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The article page's comment bar opens the comment dialog; text with an emoticon is sent and lands on the page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentDialogTest {

    @Test
    public void commentWithAnEmoticonIsSentFromTheArticlePage() throws Exception {
        AppDriver driver = WebApp.start("13800000003");
        String url = WebApp.pageUrl("/h5/news?articleId=102");
        driver.step("open:/web/WebActivity?otherUrl=" + url);

        // the page's comment bar
        WebApp.pageActs(driver, "showCommentArea", new JSONObject().put("articleId", "102").put("commentId", "").put("userName", "").put("content", ""));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        driver.step("type:post_content_send=好文");
        driver.step("click:btn_face");
        driver.step("click:iv_emoticon");
        // The text is read back from the field before sending, so the later fetch checks the exact
        // string the dialog held, emoticon code included.
        String text = ((EditText) driver.find("post_content_send")).getText().toString();
        // the emoticon goes in as its code, e.g. "[微笑]"
        assertTrue(text.matches("\\[.+\\]好文"));
        // After the send, settle allows up to two seconds, and by then the dialog must have
        // closed.
        driver.step("click:btn_send");
        driver.settle(2000);
        assertFalse(dialog.isShowing());
        assertTrue(WebApp.fetch(url).contains(text));
    }
}
