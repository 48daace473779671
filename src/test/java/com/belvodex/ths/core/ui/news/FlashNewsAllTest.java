/*
 * Opens the 7x24 flash news page and checks two behaviours against HomeStubs. A like from a
 * temporary user opens the login page and leaves the server count alone. After a seed user's id
 * and token are written to the preferences, the same like raises the count by one and marks the
 * item. The list is then scrolled off the top, two items are published on the stub, and the main
 * looper is advanced so the page picks them up and shows the badge.
 */
package com.belvodex.ths.core.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.belvodex.ths.R;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.core.ui.LoginActivity;
import com.belvodex.ths.core.ui.index.HomeApp;
import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubserver.HomeStubs;

/** The 7x24 channel: a like needs a signed-in user and counts on the server; items published meanwhile show as "N条新资讯". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlashNewsAllTest {

    @Test
    public void likeCountsAndNewItemsBadge() {
        AppDriver driver = HomeApp.start();
        driver.step("tap:直播");
        driver.step("tap:7x24");
        FlashNewsAllFragment flash = HomeApp.currentPage(driver);
        ListView list = (ListView) flash.pullToRefreshPage.getRefreshableView();
        // A ListView puts its header views before the data, so the first item sits at
        // getHeaderViewsCount().
        ItemBean first = (ItemBean) list.getItemAtPosition(list.getHeaderViewsCount());
        assertEquals("沪指早盘高开", first.title);

        // a temporary user's like opens the login page and sends nothing
        int before = HomeStubs.likeCount(201, 0);
        list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.iv_like).performClick();
        driver.settle(1500);
        assertEquals(LoginActivity.class, driver.top().getClass());
        assertEquals(before, HomeStubs.likeCount(201, 0));
        // Finishing the login page returns to the flash list, whose rows are reused for the next
        // like.
        driver.top().finish();
        driver.settle(1000);

        // signed in as a seed user, as the login saves it
        SharedPrefsUtils.putString("user_id", String.valueOf(HomeStubs.userIdOf("13800000001")));
        SharedPrefsUtils.putString("user_token", HomeStubs.tokenFor("13800000001"));
        list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.iv_like).performClick();
        driver.settle(1500);
        assertEquals(before + 1, HomeStubs.likeCount(201, 0));
        // The row's item is read again to confirm the like flag was set on the list's data, not
        // only on the server.
        assertTrue(((ItemBean) list.getItemAtPosition(list.getHeaderViewsCount())).likeFlag);

        // away from the top, two polled items wait behind the badge
        list.setSelection(3);
        driver.settle(500);
        HomeStubs.publishFlash(291, "新快讯一", "2030-01-01 08:00:00");
        HomeStubs.publishFlash(292, "新快讯二", "2030-01-01 08:01:00");
        // Ten seconds of main-looper time are idled so that any poll scheduled within that span
        // runs; settle then lets its answer arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        driver.settle(1500);
        assertEquals(View.VISIBLE, flash.tvHaveNewTips.getVisibility());
        // Two published items give a badge count of 2.
        assertEquals("2条新资讯", String.valueOf(flash.tvHaveNewTips.getText()));
    }
}
