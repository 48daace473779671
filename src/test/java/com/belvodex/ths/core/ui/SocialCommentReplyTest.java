/*
 * Opens the replies of a post comment through the all-replies action on a post page. Unlike the
 * article tests, the action's data is built by hand with type "dynamic" rather than read from the
 * HTML. The test likes the comment and sends a reply.
 */
package com.belvodex.ths.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.belvodex.ths.launch.AppDriver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A post comment's replies (/social/comment_reply) from a page's all-replies action: like and reply. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialCommentReplyTest {

    @Test
    public void postCommentRepliesAreLikedAndRepliedTo() throws Exception {
        AppDriver d = WebApp.start("13800000001");
        d.step("open:/web/WebActivity?otherUrl=" + WebApp.pageUrl("/h5/posts?id=601"));
        // type "dynamic" is what sends this action to the post-comment reply screen instead of the
        // article one.
        WebApp.pageActs(d, "showAllReplyModule", new JSONObject().put("type", "dynamic").put("commentId", "703")
                .put("articleId", "601").put("user_name", "陈默").put("user_id", "10003"));
        assertEquals(SocialCommentReplyActivity.class, d.top().getClass());
        // The header shows the seeded comment, so commentId 703 was looked up on the server.
        assertTrue(((TextView) d.find("tv_comment_content")).getText().toString().contains("现金流"));

        d.step("click:tv_reply_comment_header_praise");
        assertEquals("1", ((TextView) d.find("tv_reply_comment_header_praise")).getText().toString());

        d.step("click:tv_reply_bottom_comment");
        d.step("type:post_content_send=认同");
        d.step("click:btn_send");
        d.settle(2000);
        // Only checks that the count label contains a 1 after the reply is sent.
        assertTrue(((TextView) d.find("tv_comment_reply_num")).getText().toString().contains("1"));
    }
}
