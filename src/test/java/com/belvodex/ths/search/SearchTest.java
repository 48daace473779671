package com.belvodex.ths.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belvodex.ths.commonui.flow.FlowLayoutMore;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;
import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The search page from its route: hot words, association, results by tab, history; the hot list page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {

    private static AppDriver start(String route) {
        AppDriver d = AppDriver.toMainScreen();
        d.step("open:" + route);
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
        List<String> empty = AppDriver.texts(d.find("flDefaultContainer"));
        assertTrue(empty.toString(), empty.contains("储能电池") && empty.contains("新能源汽车渗透率突破新关口"));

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
        d.step("click:ivClear");
        List<String> history = AppDriver.texts(d.find("vContentList"));
        assertEquals(List.of("新能源", "芯片"), history);
        d.step("click:ivDelete");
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
        assertTrue(d.find("flDefaultContainer").isShown());
    }

    @Test
    public void hotListShowsDayAndWeekLists() {
        AppDriver d = start("/yshot/container_activity");
        List<String> day = AppDriver.texts(d.top().getWindow().getDecorView());
        assertTrue(day.toString(), day.contains("视频：走进智能工厂"));
        d.step("tap:周榜");
        assertNotNull(d.top());
        assertTrue(AppDriver.texts(d.top().getWindow().getDecorView()).contains("新能源汽车渗透率突破新关口"));

        // a pull-down while the network is down ends: the header goes back up
        PullToRefreshPage<?> page = (PullToRefreshPage<?>) d.find("vPullToRefreshPage");
        AppDriver.stopServer();
        try {
            long t = SystemClock.uptimeMillis();
            for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}}) {
                page.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
            }
            assertTrue(page.isRefreshing());
            d.settle(3000);
            assertFalse(page.isRefreshing());
        } finally {
            AppDriver.startServer();
        }
    }

    private static View item(int width) {
        View v = new View(RuntimeEnvironment.getApplication());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(width, 40));
        return v;
    }

    private static void measure(FlowLayoutMore layout) {
        layout.measure(View.MeasureSpec.makeMeasureSpec(340, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 340, layout.getMeasuredHeight());
    }

    @Test
    public void historyLayoutFoldsToItsLinesInsideItsPadding() {
        // the history's layout: padding 20/10/20/30, a more view, four words; the line limit alone folds it
        FlowLayoutMore layout = new FlowLayoutMore(RuntimeEnvironment.getApplication());
        View more = item(30);
        layout.setMoreView(more);
        View[] words = {item(95), item(95), item(95), item(95)};
        for (View word : words) layout.addChildView(word, null);
        layout.setPadding(20, 10, 20, 30);
        layout.setMaxLines(1);
        measure(layout);
        // one line: two words and the more view (the third word makes room for it), then the bottom padding
        assertEquals(View.VISIBLE, words[1].getVisibility());
        assertEquals(View.GONE, words[2].getVisibility());
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals(10 + 40 + 30, layout.getMeasuredHeight());

        // unfolded: three words fill the first line up to the right padding, the fourth starts the second
        layout.setFold(false);
        measure(layout);
        assertEquals(10, words[2].getTop());
        assertEquals(20, words[3].getLeft());
        assertEquals(10 + 80 + 30, layout.getMeasuredHeight());

        // as the search page has it, with no more view: a last word that wraps past the line limit stays out
        FlowLayoutMore plain = new FlowLayoutMore(RuntimeEnvironment.getApplication());
        View[] three = {item(150), item(150), item(150)};
        for (View word : three) plain.addChildView(word, null);
        plain.setMaxLines(1);
        measure(plain);
        assertEquals(View.GONE, three[2].getVisibility());
        assertEquals(40, plain.getMeasuredHeight());
    }
}
