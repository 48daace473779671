/*
 * Two message-centre tests. The first signs in, seeds a praise on the server, and walks from the
 * comment list into CommentMineReplyActivity and back, praising and replying. It then reaches the
 * same page from the praise tab. The second opens the activity directly with extras describing a
 * deleted main comment. Wherever a check depends on a server answer, LoginSteps.await is used.
 */
package com.belvodex.ths.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.login.LoginSteps;
import com.belvodex.ths.core.ui.msgcenter.MessageCenterContainerActivity;
import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;
import java.util.List;

import stubserver.SignIn;

/** 周航's message centre: a comment row and a praise row open the comment's detail; a praise and a reply there come back to the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentMineReplyTest {

    private static List<String> shown(AppDriver d) {
        return AppDriver.texts(d.top().getWindow().getDecorView());
    }

    @Test
    public void myCommentOpensItsRepliesWherePraiseAndReplyReturnToTheList() throws Exception {
        AppDriver d = LoginSteps.fromStart("13800000002");
        // Seeds a praise of comment 701 from another account, which the praise tab later lists.
        SignIn.likes(AppDriver.server(), "13800000001", 701);
        d.step("tap:我的");
        d.step("click:rlMessageCenter");
        LoginSteps.await(d, () -> shown(d).contains("同感，新订单是关键。"));

        // the row (林晓's reply to 周航's comment 701) opens the comment with its replies
        d.step("click:tv_mine_comment_content");
        assertEquals(CommentMineReplyActivity.class, d.top().getClass());
        LoginSteps.await(d, () -> shown(d).contains("林晓"));
        // The detail page must show its title, both authors, the comment itself and the reply with
        // its reply prefix.
        assertTrue(shown(d).containsAll(List.of("评论详情", "周航", "数据不错，期待二季度。", "林晓", "回复 周航：同感，新订单是关键。")));

        // praising the reply: the server counts it, and the list's row shows it after back
        d.step("click:tv_reply_comment_praise");
        LoginSteps.await(d, () -> "1".contentEquals(((TextView) d.find("tv_reply_comment_praise")).getText()));
        d.step("back");
        // This check runs right after back with no wait, so the list row must already show the
        // count of 1.
        assertEquals("1", ((TextView) d.find("tv_mine_comment_praise")).getText().toString());

        // an empty reply can't be sent; a reply heads the list, reaches the stand-in, and the list reloads once
        d.step("click:tv_mine_comment_content");
        LoginSteps.await(d, () -> shown(d).contains("林晓"));
        d.step("click:tv_reply_bottom_comment");
        // Send stays disabled while the input is empty.
        assertFalse(d.find("btn_send").isEnabled());
        d.step("type:post_content_send=谢谢支持");
        d.step("click:btn_send");
        LoginSteps.await(d, () -> shown(d).contains("回复 周航：谢谢支持"));
        assertTrue(shown(d).contains("2"));
        // The server's reply query for comment 701 is fetched directly, so the test sees the reply
        // was stored and not only drawn.
        String replies = WebApp.fetch("http://127.0.0.1:" + AppDriver.SERVER_PORT
                + "/app/open/api/v2.3/comment/query_article_comment_reply?commentId=701");
        assertTrue(replies.contains("谢谢支持"));
        d.step("back");
        d.settle(3000);
        // After back and a three-second settle, the first reply's text appears exactly once, so
        // reloading the list did not duplicate its row.
        assertEquals(1, Collections.frequency(shown(d), "同感，新订单是关键。"));

        // 赞同我: 林晓's praise of the comment opens the same page
        d.step("tap:赞同我");
        LoginSteps.await(d, () -> shown(d).contains("点赞了你的评论"));
        // The row is found inside fragment 1's view, so the click hits the praise tab's row and
        // not the comment tab's row with the same id.
        View praisePage = ((MessageCenterContainerActivity) d.top()).getFragmentList().get(1).getView();
        praisePage.findViewById(R.id.tv_mine_comment_content).performClick();
        d.settle(1000);
        assertEquals(CommentMineReplyActivity.class, d.top().getClass());
        LoginSteps.await(d, () -> shown(d).contains("回复 周航：谢谢支持"));
        assertTrue(shown(d).contains("数据不错，期待二季度。"));
    }

    @Test
    public void aDeletedMainCommentShowsTheUsersOwnComment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentMineReplyActivity.class)
                .putExtra("commentId", "701").putExtra("mainValidFlag", false).putExtra("myContent", "数据不错");
        Activity page = Robolectric.buildActivity(CommentMineReplyActivity.class, intent).setup().get();
        assertTrue(page.findViewById(R.id.rl_no_data).isShown());
        assertEquals("该评论已删除\n我的评论：数据不错", ((TextView) page.findViewById(R.id.tv_no_data)).getText().toString());
        // The reply bar is hidden, so nothing can be replied to on a deleted comment.
        assertFalse(page.findViewById(R.id.tv_reply_bottom_comment).isShown());
    }
}
