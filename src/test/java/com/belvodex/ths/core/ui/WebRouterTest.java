/*
 * Checks WebRouter's choice of activity for each kind of item. Each call builds an item with
 * ifShare, articleTypeId, newsType and jumpUrl, opens it from the application context, and reads
 * the class of the next started activity. It then opens an article as the lists do, with a
 * WebEvent in the bundle, and checks that the page loads and takes its title from getH5Info.
 */
package com.belvodex.ths.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.eventbus.WebEvent;
import com.belvodex.ths.core.ui.web.ArticleWebActivity;
import com.belvodex.ths.core.ui.web.CircleDetailWebActivity;
import com.belvodex.ths.core.ui.web.CircleWebActivity;
import com.belvodex.ths.core.ui.web.IdentifyWebActivity;
import com.belvodex.ths.core.ui.web.ImageShareWebActivity;
import com.belvodex.ths.core.ui.web.PointsTaskWebActivity;
import com.belvodex.ths.core.ui.web.TopicWebActivity;
import com.belvodex.ths.core.ui.web.VideoWebActivity;
import com.belvodex.ths.core.ui.web.WebRouter;
import com.belvodex.ths.launch.AppDriver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** WebRouter picks the typed page by ifShare, articleTypeId and newsType; the article page loads its item. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebRouterTest {

    /**
     * Every item shares id "101" and differs only in the three routing fields and the URL.
     */
    private static ItemBean item(int ifShare, int articleTypeId, int newsType, String jumpUrl) {
        ItemBean bean = new ItemBean();
        bean.id = "101";
        bean.ifShare = ifShare;
        bean.articleTypeId = articleTypeId;
        bean.newsType = newsType;
        bean.jumpUrl = jumpUrl;
        return bean;
    }

    /**
     * Opening from the application context means the started intent is recorded on the
     * application's shadow. If nothing was started, getComponent throws.
     */
    private static String opens(AppDriver d, ItemBean bean) {
        WebRouter.INSTANCE.openItem(bean, new Bundle(), d.app);
        Intent started = shadowOf(d.app).getNextStartedActivity();
        return started.getComponent().getClassName();
    }

    @Test
    public void eachItemKindOpensItsPage() throws Exception {
        AppDriver d = WebApp.start(null);
        String url = WebApp.pageUrl("/h5/news?articleId=101");
        // ifShare 1 wins over articleTypeId 4: the same item with ifShare 0 opens the video page.
        assertEquals(ImageShareWebActivity.class.getName(), opens(d, item(1, 4, 1, url)));
        assertEquals(VideoWebActivity.class.getName(), opens(d, item(0, 4, 1, url)));
        assertEquals(VideoWebActivity.class.getName(), opens(d, item(0, 0, 3, url)));
        // These newsType values all fall through to the article page.
        for (int type : new int[]{0, 2, 4, 5, 9}) assertEquals(ArticleWebActivity.class.getName(), opens(d, item(0, 0, type, url)));
        // newsType 11 opens the article page only when the URL contains "/Tag/ArticleList";
        // otherwise, as the last check shows, it opens the generic web page.
        assertEquals(ArticleWebActivity.class.getName(), opens(d, item(0, 0, 11, url + "&x=/Tag/ArticleList")));
        assertEquals(TopicWebActivity.class.getName(), opens(d, item(0, 0, 1, url)));
        assertEquals(CircleWebActivity.class.getName(), opens(d, item(0, 0, 6, url)));
        assertEquals(CircleDetailWebActivity.class.getName(), opens(d, item(0, 0, 7, url)));
        assertEquals(IdentifyWebActivity.class.getName(), opens(d, item(0, 0, 8, url)));
        assertEquals(PointsTaskWebActivity.class.getName(), opens(d, item(0, 0, 10, url)));
        assertEquals(WebActivity.class.getName(), opens(d, item(0, 0, 11, url)));

        // the article page, opened as the lists open it, loads the item's page and takes its title from the page
        Bundle bundle = new Bundle();
        // The bundle carries the event as the lists pass it, and the item is read back out of it.
        bundle.putSerializable("WebEvent", new WebEvent(3, item(0, 0, 2, url)));
        // Opened from the top activity this time, so the new page becomes d.top() once settled.
        WebRouter.INSTANCE.openItem(((WebEvent) bundle.getSerializable("WebEvent")).item, bundle, d.top());
        d.settle(2000);
        assertEquals(ArticleWebActivity.class, d.top().getClass());
        assertEquals(url, shadowOf((android.webkit.WebView) WebApp.webView(d).getView()).getLastLoadedUrl());
        WebApp.pageCalls(d, "getH5Info", new JSONObject().put("id", "101").put("navTitle", "一季度制造业景气指数回升").toString());
        assertEquals("一季度制造业景气指数回升", ((TextView) d.find("title_bar_title")).getText().toString());
        assertTrue(WebApp.fetch(url).contains("一季度制造业景气指数回升"));
    }
}
