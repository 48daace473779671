package com.belvodex.ths.core.ui.index;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.belvodex.ths.R;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshExpandableListView;
import com.belvodex.ths.core.ui.index.companynotice.CompanyNoticeActivity;
import com.belvodex.ths.core.ui.index.companynotice.CompanyNoticeView;
import com.belvodex.ths.core.ui.index.topic.TopicActivity;
import com.belvodex.ths.core.ui.visit.VisitModeActivity;
import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The pages the home area opens: the topic list, the company notices, visit mode. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomePagesTest {

    private static List<String> rows(AppDriver driver, String pageId) {
        ListView list = (ListView) ((PullToRefreshExpandableListView) driver.find(pageId)).getRefreshableView();
        List<String> titles = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            titles.add(((ItemBean) list.getItemAtPosition(i)).title);
        }
        return titles;
    }

    @Test
    public void topicRowMoreOpensTheModulesTopics() {
        AppDriver driver = HomeApp.start();
        driver.step("tap:更多");
        assertEquals(TopicActivity.class, driver.top().getClass());
        // module 21's two seeded topics
        assertEquals(List.of("新质生产力", "消费新趋势"), rows(driver, "pull_to_refresh_page"));
    }

    @Test
    public void noticeCardOpensTheNoticeList() {
        AppDriver driver = HomeApp.start();
        CompanyNoticeView card = (CompanyNoticeView) View.inflate(driver.top(), R.layout.layout_company_notice, null);
        card.performClick();
        driver.settle(2000);
        assertEquals(CompanyNoticeActivity.class, driver.top().getClass());
        assertEquals(3, rows(driver, "pull_to_refresh_page").size());
    }

    @Test
    public void visitModeShowsTheFlashTimelineWithoutConsent() {
        // visit mode reads the flash list from the base_ip_new string itself, not from the host settings
        AppDriver.startServer();
        AppDriver driver = new AppDriver().launch();
        driver.settle(1500);
        driver.step("click:dialog_middle_tv");
        driver.settle(1500);
        assertEquals(VisitModeActivity.class, driver.top().getClass());
        assertEquals("沪指早盘高开", rows(driver, "pull_to_refresh_news_page").get(0));
    }
}
