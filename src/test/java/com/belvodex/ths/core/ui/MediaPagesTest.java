/*
 * Checks that the media pages open. A switchHorizontalScreen bridge call from the article page
 * opens the video activity, and the picture route opens the picture activity. No user is signed
 * in.
 */
package com.belvodex.ths.core.ui;

import static org.junit.Assert.assertEquals;

import com.belvodex.ths.launch.AppDriver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The page's full-screen video (switchHorizontalScreen) opens the video page; the picture viewer opens from its route. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaPagesTest {

    @Test
    public void videoAndPicturePagesOpen() throws Exception {
        // Null phone: the app starts past consent with no user signed in.
        AppDriver d = WebApp.start(null);
        d.step("open:/web/WebActivity?otherUrl=" + WebApp.pageUrl("/h5/news?articleId=104"));
        // pageCalls takes its data as a string, so the JSON is serialised here; the page sends it
        // the same way.
        WebApp.pageCalls(d, "switchHorizontalScreen", new JSONObject().put("isPlaying", true).put("playProgress", 0)
                .put("videoUrl", WebApp.pageUrl("/video/v1.mp4")).toString());
        assertEquals(VideoViewActivity.class, d.top().getClass());
        // Returns to the web page before opening the picture route.
        d.step("back");
        d.step("open:/picture/show?url=" + WebApp.pageUrl("/img/n101.png"));
        assertEquals(PictureShowActivity.class, d.top().getClass());
    }
}
