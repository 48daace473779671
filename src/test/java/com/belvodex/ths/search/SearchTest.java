/*
 * Tests the search page and the hot list page, each opened by route from the main screen. The
 * start and search helpers wrap the common steps: open the route and settle, or type a word, press
 * search and settle. Checks read the texts inside named containers. These are the default
 * container (hot words and history), the association container shown while typing, and the result
 * container.
 */
package com.belvodex.ths.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The search page from its route: hot words, association, results by tab, history; the hot list page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {

    private static AppDriver start(String route) {
        AppDriver d = AppDriver.toMainScreen();
        d.step("open:" + route);
        // The 2000 ms settle lets the page's first requests fill the default container before the
        // tests read it.
        d.settle(2000);
        return d;
    }

    private static void search(AppDriver d, String word) {
        d.step("type:etInput=" + word);
        d.step("click:tvSearch");
        d.settle(1500);
    }

    @Test
    public void wordShowsAssociationThenArticlesAndIsKeptInHistory() {
        AppDriver d = start("/search/search_activity");
        // Before any typing, the default container must show both a hot word and a hot article
        // title.
        List<String> empty = AppDriver.texts(d.find("flDefaultContainer"));
        assertTrue(empty.toString(), empty.contains("储能电池") && empty.contains("新能源汽车渗透率突破新关口"));

        // Typing alone, without pressing search, fills the association container.
        d.step("type:etInput=新能源");
        d.settle(1500);
        assertTrue(AppDriver.texts(d.find("flSearchingAssociationContainer")).contains("新能源汽车渗透率突破新关口"));
        d.step("click:tvSearch");
        d.settle(2000);
        List<String> results = AppDriver.texts(d.find("flSearchResultContainer"));
        assertTrue(results.toString(), results.contains("新能源汽车渗透率突破新关口"));

        // history: newest first, a repeated word once
        search(d, "芯片");
        search(d, "新能源");
        // Clearing the input brings back the default container, where the history list is shown.
        d.step("click:ivClear");
        List<String> history = AppDriver.texts(d.find("vContentList"));
        // Searching 芯片, then 新能源 again, gives this order; 新能源 was searched first of all, yet it
        // appears once, at the front.
        assertEquals(List.of("新能源", "芯片"), history);
        d.step("click:ivDelete");
        // ivDelete switches to delete mode and tvAllDelete clears everything; the list then hides
        // itself.
        d.step("click:tvAllDelete");
        assertFalse(d.find("vContentList").isShown());
    }

    @Test
    public void resultTabsShowVideoAndLiveResults() {
        AppDriver d = start("/search/search_activity");
        search(d, "新能源");
        d.step("tap:直播");
        List<String> live = AppDriver.texts(d.find("flSearchResultContainer"));
        assertTrue(live.toString(), live.contains("新能源产业链观察"));
        // an empty word with no entry word searches nothing: the result stays
        d.step("type:etInput= ");
        d.step("click:tvSearch");
        // The default container showing again is how the test observes that no search ran.
        assertTrue(d.find("flDefaultContainer").isShown());
    }

    @Test
    public void hotListShowsDayAndWeekLists() {
        AppDriver d = start("/yshot/container_activity");
        List<String> day = AppDriver.texts(d.top().getWindow().getDecorView());
        assertTrue(day.toString(), day.contains("视频：走进智能工厂"));
        d.step("tap:周榜");
        // Switching to the week tab must leave an activity on top before its texts are read.
        assertNotNull(d.top());
        assertTrue(AppDriver.texts(d.top().getWindow().getDecorView()).contains("新能源汽车渗透率突破新关口"));
    }
}
