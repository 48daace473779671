/*
 * Runs the home tab from a fresh start and checks its channel tabs, the banner's automatic
 * scrolling, the recommended feed, a channel switch, pull to refresh and the flash strip's
 * polling. Data is added to the stub server while the test runs, and the app's timers are advanced
 * by idling the main looper. A helper reads a channel page's feed titles straight from its
 * adapter.
 */
package com.belvodex.ths.core.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.belvodex.ths.R;
import com.belvodex.ths.core.adapter.ChannelModuleAdapter;
import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.HomeStubs;

/** The home tab from the start: channel tabs, the channel feed with its banner, channel switch, pull to refresh, polling. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTabTest {

    /**
     * Reads titles from the adapter's list, including module rows, so the results reflect data and
     * not what is drawn.
     */
    private static List<String> titles(IndexFragment page) {
        return page.adapter.getList().stream().map(i -> i.title).collect(Collectors.toList());
    }

    @Test
    public void channelsBannerFeedSwitchAndRefresh() {
        AppDriver driver = HomeApp.start();
        IndexAllFragment home = HomeApp.home(driver);
        // the seed's six channels, in order
        assertEquals(6, home.tabLayout.getTabCount());
        IndexFragment first = HomeApp.currentPage(driver);
        // the banner's two seeded slides, scrolling on by themselves
        ViewPager banner = first.vAdBanner.findViewById(R.id.viewpager);
        assertEquals(2, banner.getAdapter().getCount());
        int slide = banner.getCurrentItem();
        // Five seconds of main-looper time moves the banner on by exactly one slide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(slide + 1, banner.getCurrentItem());
        // the recommended channel: the topic module row, then the seeded articles of all channels
        assertEquals(ChannelModuleAdapter.MODULE_TYPE_TOPIC, first.adapter.getList().get(0).moduleTypeId);
        assertTrue(titles(first).contains("一季度制造业景气指数回升"));

        driver.step("tap:财经");
        IndexFragment finance = HomeApp.currentPage(driver);
        assertTrue(titles(finance).contains("央行公开市场操作保持流动性合理充裕"));
        // An article from another channel is absent, so the feed is filtered by channel.
        assertTrue(titles(finance).stream().noneMatch("新一代储能电池量产在即"::equals));

        // pull to refresh brings in an article published since
        HomeStubs.publishNews(190, 2, "新发布的财经资讯", "2030-01-01 08:00");
        // Triggers the page's refresh directly; the new article is added on the server just
        // before.
        finance.onRefresh(1);
        // Waits up to 20000 for the refresh to bring in the new article.
        driver.settleUntil(() -> titles(finance).contains("新发布的财经资讯"), 20000);
        // the newest article leads the channel's articles (after the image-slot module row)
        List<String> after = titles(finance);
        // indexOf returns -1 when a title is absent, so the first check makes sure the new article
        // is present before its position is compared.
        assertTrue(after.indexOf("新发布的财经资讯") >= 0
                && after.indexOf("新发布的财经资讯") < after.indexOf("央行公开市场操作保持流动性合理充裕"));
    }

    @Test
    public void flashStripPollsEveryTenSeconds() {
        AppDriver driver = HomeApp.start();
        IndexFragment first = HomeApp.currentPage(driver);
        HomeStubs.publishFlash(290, "轮询到的快讯", "2030-01-01 08:00:00");
        // Ten seconds of main-looper time fires one poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The poll's request then needs time to complete before the strip shows the result.
        driver.settle(2000);
        assertTrue(AppDriver.texts(first.vFlashNewsView).contains("轮询到的快讯"));
    }
}
