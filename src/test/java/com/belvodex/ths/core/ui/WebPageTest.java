/*
 * Covers the generic web page opened by route: it loads the URL it was given, and bridge calls
 * from the page reach their handlers. These cover the title, the share panel and its link share,
 * the all-replies action, and the picture viewer with its index, paging, save and back. Bridge
 * calls are simulated through WebApp, and the served HTML is fetched separately to check what the
 * page contains.
 */
package com.belvodex.ths.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belvodex.ths.R;
import com.belvodex.ths.launch.AppDriver;
import com.belvodex.ths.view.jsbridge.BridgeWebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The web page from its route, and the page's bridge calls reaching their handlers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPageTest {

    @Test
    public void webActivityOpensFromItsRouteAndTheBridgeReachesIt() throws Exception {
        AppDriver driver = WebApp.start("13800000001");
        String url = WebApp.pageUrl("/h5/news?articleId=101");
        driver.step("open:/web/WebActivity?otherUrl=" + url);
        BridgeWebView web = WebApp.webView(driver);
        assertEquals(WebActivity.class, driver.top().getClass());
        // The web view loaded exactly the otherUrl passed on the route.
        assertEquals(url, shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());

        // the stand-in's article page, with its bridge calls
        String html = WebApp.fetch(url);
        assertTrue(html.contains("一季度制造业景气指数回升"));
        // The served page itself makes the getH5Info call that the test simulates next.
        assertTrue(html.contains("call('getH5Info'"));

        // getH5Info gives the page title to the title bar
        WebApp.pageCalls(driver, "getH5Info", new JSONObject().put("id", "101").put("navTitle", "一季度制造业景气指数回升").toString());
        assertEquals("一季度制造业景气指数回升", ((TextView) driver.find("title_bar_title")).getText().toString());

        // the page's share button: the share panel with the page's title and link
        WebApp.pageActs(driver, "showShareModule", new JSONObject().put("title", "一季度制造业景气指数回升")
                .put("subTitle", "").put("shareUrl", url).put("imageUrl", ""));
        // (the page's loading dialog came and went after the panel)
        ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).map(p -> (View) p.findViewById(R.id.iv_link))
                .filter(Objects::nonNull).findFirst().get().performClick();
        // The started intent is a chooser, and the share itself is carried in its EXTRA_INTENT.
        Intent send = shadowOf(driver.top()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the title, a space, then the URL.
        assertEquals("一季度制造业景气指数回升 " + url, send.getStringExtra(Intent.EXTRA_TEXT));

        // the page's "all replies" link opens the reply screen
        Matcher m = Pattern.compile("act\\(\"showAllReplyModule\",(\\{.*?\\})\\)'").matcher(html);
        assertTrue(m.find());
        WebApp.pageActs(driver, "showAllReplyModule", new JSONObject(m.group(1).replace("&#39;", "'")));
        assertEquals(CommentReplyAllActivity.class, driver.top().getClass());
    }

    @Test
    public void articlePicturesOpenTheViewerAtTheSelectedOne() throws Exception {
        AppDriver driver = WebApp.start(null);
        driver.step("open:/web/WebActivity?otherUrl=" + WebApp.pageUrl("/h5/news?articleId=101"));
        // the page hands over its three pictures, then the tapped one's index
        String pictures = new JSONArray().put(WebApp.pageUrl("/img/p1")).put(WebApp.pageUrl("/img/p2")).put(WebApp.pageUrl("/img/p3")).toString();
        WebApp.pageCalls(driver, "getDisplayPhotosArray", pictures);
        // The index is zero-based, so "1" selects the second of three pictures, shown as "2/3".
        WebApp.pageCalls(driver, "getSelectedPhotoIndex", "1");
        assertEquals(ShowImageActivity.class, driver.top().getClass());
        ViewPager pager = (ViewPager) driver.find("zx_viewpager");
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", ((TextView) driver.find("zx_image_status")).getText().toString());
        // Paging to index 2 updates the counter to "3/3".
        pager.setCurrentItem(2);
        assertEquals("3/3", ((TextView) driver.find("zx_image_status")).getText().toString());
        // save puts the shown picture in the phone's pictures
        driver.step("click:iv_save");
        // Exactly one image is in the media store after a single save, so the save wrote one
        // entry.
        try (Cursor saved = driver.app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, saved.getCount());
        }
        driver.step("click:iv_back");
        assertEquals(WebActivity.class, driver.top().getClass());
    }
}
