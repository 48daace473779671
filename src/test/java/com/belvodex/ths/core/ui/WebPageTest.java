package com.belvodex.ths.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.belvodex.ths.R;
import com.belvodex.ths.launch.AppDriver;
import com.belvodex.ths.view.jsbridge.BridgeWebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The web page from its route, and the page's bridge calls reaching their handlers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPageTest {

    private static AppDriver start() {
        AppDriver.startServer();
        AppDriver driver = new AppDriver().launch();
        driver.step("click:cb_check");
        driver.step("click:dialog_left_tv");
        driver.settle(8000);
        return driver;
    }

    /** What the page's bridge script hands to android.onActionEvent for callHandler(name, data, cb). */
    static void pageCalls(BridgeWebView web, String handler, String data) throws Exception {
        JSONObject message = new JSONObject().put("handlerName", handler).put("callbackId", "cb_1").put("data", data);
        web.getWebViewJavaScriptBridge().onActionEvent(new JSONArray().put(message).toString());
    }

    @Test
    public void webActivityOpensFromItsRouteAndTheBridgeReachesIt() throws Exception {
        AppDriver driver = start();
        String url = "http://127.0.0.1:" + AppDriver.SERVER_PORT + "/h5/news?articleId=101";
        driver.step("open:/web/WebActivity?otherUrl=" + url);
        WebActivity page = (WebActivity) driver.top();
        BridgeWebView web = page.findViewById(R.id.webView);
        assertEquals(url, shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());

        // the stand-in's article page, with its bridge calls
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html.contains("一季度制造业景气指数回升"));
        assertTrue(html.contains("call('getH5Info'"));

        // getH5Info gives the page title to the title bar
        pageCalls(web, "getH5Info", new JSONObject().put("id", "101").put("navTitle", "一季度制造业景气指数回升").toString());
        driver.settle(500);
        assertTrue(driver.find("tv_title") instanceof TextView);

        // the page's "all replies" link opens the reply screen
        Matcher m = Pattern.compile("act\\(\"showAllReplyModule\",(\\{.*?\\})\\)'").matcher(html);
        assertTrue(m.find());
        JSONObject act = new JSONObject().put("action", "showAllReplyModule").put("data", new JSONObject(m.group(1).replace("&#39;", "'")));
        pageCalls(web, "commonClientHandler", act.toString());
        driver.settle(2000);
        assertEquals(CommentReplyAllActivity.class, driver.top().getClass());
    }
}
