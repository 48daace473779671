/*
 * Follows two ways out of the home tab: the "more" link of the topic module row opens the topic
 * list, and a tap on a notice in the head's notice card opens the company notice list. Two shared
 * helpers read a pull-to-refresh list's row titles and the action bar's texts.
 */
package com.belvodex.ths.core.ui.index;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvodex.ths.R;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshExpandableListView;
import com.belvodex.ths.core.ui.index.companynotice.CompanyNoticeActivity;
import com.belvodex.ths.core.ui.index.topic.TopicActivity;
import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The pages the home area opens: the topic list, the company notices. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomePagesTest {

    /**
     * Row titles of the list with this id, skipping headers and footers. For example, 5 items with
     * 1 header and 1 footer give positions 1 to 3. Every row must be an ItemBean.
     */
    public static List<String> rows(AppDriver driver, String pageId) {
        ListView list = (ListView) ((PullToRefreshExpandableListView) driver.find(pageId)).getRefreshableView();
        List<String> titles = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            titles.add(((ItemBean) list.getItemAtPosition(i)).title);
        }
        return titles;
    }

    /** The texts of the page's title bar (the action bar's view). */
    public static List<String> titleBar(AppDriver driver) {
        // Reads the texts of the action bar's custom view; the top activity must be an
        // AppCompatActivity with a custom view set.
        return AppDriver.texts(((AppCompatActivity) driver.top()).getSupportActionBar().getCustomView());
    }

    @Test
    public void topicRowMoreOpensTheModulesTopics() {
        AppDriver driver = HomeApp.start();
        // the feed's first row (the topic module) scrolled up to below the head
        ListView feed = (ListView) ((IndexFragment) HomeApp.currentPage(driver)).vIndexPage.getRefreshableView();
        // Scrolls so the first row after the headers, the topic module, is on screen; the tap
        // finds "更多" by its visible text.
        feed.setSelection(feed.getHeaderViewsCount());
        driver.settle(500);
        driver.step("tap:更多");
        assertEquals(TopicActivity.class, driver.top().getClass());
        assertEquals(List.of("专题"), titleBar(driver));
        // module 21's two seeded topics
        assertEquals(List.of("新质生产力", "消费新趋势"), rows(driver, "pull_to_refresh_page"));
    }

    @Test
    public void noticeCardOpensTheNoticeList() {
        AppDriver driver = HomeApp.start();
        // the home page's head: the card with the first notices
        ListView card = ((IndexFragment) HomeApp.currentPage(driver)).vCompanyNoticeView.findViewById(R.id.notice_list);
        // Records the card's titles before the tap, for the comparison at the end.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < card.getCount(); i++) {
            shown.add(((ItemBean) card.getItemAtPosition(i)).title);
        }
        driver.step("tap:示例能源：一季度经营数据公告");
        assertEquals(CompanyNoticeActivity.class, driver.top().getClass());
        assertEquals(List.of("公司公告"), titleBar(driver));
        // The card shows the first three notices, in the same order as the full list.
        assertEquals(rows(driver, "pull_to_refresh_page").subList(0, 3), shown);
    }
}
