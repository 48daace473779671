/*
 * Walks a signed-in user through the square and its follow flow using the driver's steps and the
 * social helpers. The user starts at the mine tab's focus page, filters the square by industry
 * through a dialog and follows a user from that user's row. The follow is checked on the stub
 * server through the app's own API client. The test then searches users by name and returns to the
 * focus page, which must now list the followed user.
 */
package com.belvodex.ths.core.ui.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.belvodex.ths.base.net.RetrofitClient;
import com.belvodex.ths.core.ui.index.HomePagesTest;
import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.List;

/** Square: from my focus (mine tab), a signed-in user filters the square by industry, follows a user and searches users by name; my focus lists the followed user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquareFollowTest {

    @Test
    public void squareFromMyFocusFiltersAndFollowsAUser() throws Exception {
        // A fresh sign-in, so the server holds no follows for this phone before the steps run.
        AppDriver d = SocialSignIn.signedIn("13800000022");
        // mine tab, my focus: no user followed yet, the way to the square
        d.step("tap:我的");
        d.step("click:ll_focus_container");
        // one title bar, with the page's own title
        assertEquals(List.of("关注"), HomePagesTest.titleBar(d));
        d.step("click:tv_goto_square");
        // the industry filter leaves the users of that industry
        d.step("click:tv_industry");
        // The industry is chosen in the dialog that the filter opens, not on the page.
        SocialSignIn.tapInDialog(d, "制造业");
        assertEquals("制造业", ((TextView) d.find("tv_industry")).getText().toString());
        // A user of another industry must no longer be shown after the filter.
        assertNull(SocialSignIn.findText(d.top().getWindow().getDecorView(), "林晓"));
        // clickBeside returns the row's own follow button, so its new label can be checked.
        TextView follow = (TextView) SocialSignIn.clickBeside(d, "陈默", "tv_fans_focus");
        assertEquals("已关注", follow.getText().toString());
        // Asks the stub server directly through the app's API client, so the follow is checked as
        // stored there and not only as shown on screen.
        assertEquals(1, RetrofitClient.getBaseApi().getFollowList(new HashMap<>()).execute().body().data.getFollowList().size());
        // users found by name from the square's search
        d.step("click:iv_search");
        d.step("type:et_square=林");
        d.step("click:tv_search");
        assertNotNull(SocialSignIn.findText(d.top().getWindow().getDecorView(), "林晓"));
        // The first back leaves the search page and the second leaves the square.
        d.step("back");
        // back on my focus, the list shows the followed user
        d.step("back");
        d.shot("my-focus-after-follow");
        assertNotNull(SocialSignIn.findText(d.top().getWindow().getDecorView(), "陈默"));
    }
}
