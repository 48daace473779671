/*
 * Shared setup and bridge helpers for the web and comment tests. start writes the stub server's
 * URL under the app's three host keys before launching, so the app's first requests go to the stub
 * server. It then launches, accepts consent, and optionally stores a user id and token. The call
 * helpers build the JSON message the page's bridge script passes to onActionEvent and deliver it
 * to the top activity's web view.
 */
package com.belvodex.ths.core.ui;

import com.belvodex.ths.R;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.launch.AppDriver;
import com.belvodex.ths.view.jsbridge.BridgeWebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.HomeStubs;

/**
 * The web and comment tests' start: the app's hosts on this JVM's own stub server, the app from its
 * launcher and the consent, optionally a seed user signed in; and the page side of the JS bridge.
 */
final class WebApp {
    /**
     * Static helpers only.
     */
    private WebApp() {
    }

    /**
     * A null phone leaves the app signed out; otherwise the stub server's token for that phone is
     * stored with the phone as user id. These are written after consent, so only reads made after
     * that point see the signed-in user.
     */
    static AppDriver start(String phone) {
        String url = HomeStubs.url();
        for (String host : new String[]{"base_ip", "base_ip_new", "base_ip_push"}) SharedPrefsUtils.putString(host, url);
        String token = phone == null ? null : HomeStubs.tokenFor(phone);
        // Starts the app's own local server before launch.
        AppDriver.startServer();
        AppDriver d = new AppDriver().launch().pastConsent(6000);
        if (phone != null) {
            SharedPrefsUtils.putString("user_id", phone);
            SharedPrefsUtils.putString("user_token", token);
        }
        return d;
    }

    /**
     * Plain concatenation, so the path must start with "/", e.g. "/h5/news?articleId=101".
     */
    static String pageUrl(String path) {
        return HomeStubs.url() + path;
    }

    /** The stand-in's page as the web view gets it. */
    static String fetch(String url) throws Exception {
        // A plain HTTP GET whose whole body is decoded as UTF-8; the tests read server-side counts
        // from it.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static BridgeWebView webView(AppDriver d) {
        // The top activity must contain R.id.webView, otherwise this returns null and the call
        // helpers throw.
        return d.top().findViewById(R.id.webView);
    }

    /** What the page's bridge script hands to android.onActionEvent for callHandler(handler, data, callback). */
    static void pageCalls(AppDriver d, String handler, String data) throws Exception {
        // data stays a string inside the message; callbackId is fixed because the tests never read
        // a callback.
        JSONObject message = new JSONObject().put("handlerName", handler).put("callbackId", "cb_1").put("data", data);
        // Wrapped in a one-element array, as the script sends a queue of messages.
        webView(d).getWebViewJavaScriptBridge().onActionEvent(new JSONArray().put(message).toString());
        d.settle(1500);
    }

    /** The page's act(action, data): commonClientHandler with {action, data}. */
    static void pageActs(AppDriver d, String action, JSONObject data) throws Exception {
        // The act payload is nested as a serialised string: {"action":..., "data":{...}} becomes
        // the data of a commonClientHandler call.
        pageCalls(d, "commonClientHandler", new JSONObject().put("action", action).put("data", data).toString());
    }
}
