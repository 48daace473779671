/*
 * Opens the signed-in user's focus page from the mine tab. It checks that the users and circles
 * tabs list what the seed data follows, and captures the topics tab only as a screenshot. It then
 * opens another user's follow list by route and checks two names on it.
 */
package com.belvodex.ths.core.ui.social;

import static org.junit.Assert.assertNotNull;

import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Focus pages: my focus (users, circles, topics) from the mine tab, another user's follow list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FocusPagesTest {

    @Test
    public void myFocusTabsAndOtherFocusList() {
        AppDriver d = SocialSignIn.signedIn("13800000001");
        // my focus from the mine tab: the users, circles and topics the seed user follows
        d.step("tap:我的");
        d.step("click:ll_focus_container");
        // Each check searches the whole window of the top activity for the text and needs a
        // non-null result.
        assertNotNull(SocialSignIn.findText(d.top().getWindow().getDecorView(), "周航"));
        d.step("tap:圈子");
        assertNotNull(SocialSignIn.findText(d.top().getWindow().getDecorView(), "价值投资圈"));
        d.step("tap:话题");
        // The topics tab is only captured as a screenshot; nothing on it is asserted.
        d.shot("my-focus-topics");
        // another user's follow list
        d.step("open:/social/other_focus?userId=10002");
        assertNotNull(SocialSignIn.findText(d.top().getWindow().getDecorView(), "林晓"));
        assertNotNull(SocialSignIn.findText(d.top().getWindow().getDecorView(), "陈默"));
    }
}
