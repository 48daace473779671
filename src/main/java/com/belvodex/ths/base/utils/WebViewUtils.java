/*
 * Wraps the Android WebView and the Tencent X5 WebView behind plain View parameters, dispatching
 * each call by runtime type. init starts X5 setup asynchronously, and its callback records whether
 * the X5 kernel loaded. JsCallBuilder builds the javascript: URLs that call into the page's
 * window.native object.
 */
package com.belvodex.ths.base.utils;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Web View Util
 * - 共享变量[x5Loaded]判断是否使用系统WebView
 */
public class WebViewUtils {
    public static final String BROWSER_NAME = "browser";
    /**
     * Stays false until the X5 view-init callback from init reports a result, so readers before
     * that see the system kernel.
     */
    private static boolean x5Loaded;

    private WebViewUtils() {
    }

    /**
     * 设置可以和JS交互的地址
     */
    public static void setJsBridgeUrl(View webView, String paramString) {
        // Views of any other type are ignored here and in the other dispatching helpers; getUrl
        // returns null for them.
        if (webView instanceof WebView)
            com.belvodex.ths.base.utils.WebViewJsKt.evaluateJs((WebView) webView, paramString);
        else if (webView instanceof com.tencent.smtt.sdk.WebView)
            com.belvodex.ths.base.utils.TbsWebViewJsKt.evaluateJs((com.tencent.smtt.sdk.WebView) webView, paramString);
    }

    public static String getUrl(View webView) {
        if (webView instanceof WebView)
            return ((WebView) webView).getUrl();
        else if (webView instanceof com.tencent.smtt.sdk.WebView)
            return ((com.tencent.smtt.sdk.WebView) webView).getUrl();
        return null;
    }

    public static String getKernelVersion() {
        // Reflects the init callback's result; the X5 label includes the SDK version from QbSdk.
        if (x5Loaded)
            return "\u817e\u8bafX5:" + QbSdk.getTbsSdkVersion();
        else
            return "\u7cfb\u7edf\u539f\u751f";
    }

    public static void goBack(View webView) {
        if (webView instanceof WebView)
            ((WebView) webView).goBack();
        else if (webView instanceof com.tencent.smtt.sdk.WebView)
            ((com.tencent.smtt.sdk.WebView) webView).goBack();
    }

    public static void init(Context context) {
        // The settings and the download policy, which allows kernel download off Wi-Fi, are handed
        // to QbSdk before initX5Environment starts.
        Map<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean loaded) {
                // Runs later on a callback, so isX5Loaded and getKernelVersion report the system
                // kernel until then.
                WebViewUtils.x5Loaded = loaded;
            }
        });
    }

    public static boolean isX5Loaded() {
        return x5Loaded;
    }

    public static void loadUrl(View webView, String paramString) {
        if (webView instanceof WebView)
            ((WebView) webView).loadUrl(paramString);
        else if (webView instanceof com.tencent.smtt.sdk.WebView)
            ((com.tencent.smtt.sdk.WebView) webView).loadUrl(paramString);
    }

    public static void reload(View webView) {
        if (webView instanceof WebView)
            ((WebView) webView).reload();
        else if (webView instanceof com.tencent.smtt.sdk.WebView)
            ((com.tencent.smtt.sdk.WebView) webView).reload();
    }

    public static class JsCallBuilder {
        /**
         * Created lazily on the first non-empty addParams call; a null list means the call has no
         * arguments.
         */
        private List<String> params;

        private String methodName = "";

        /**
         * Arguments accumulate across calls in order; a null or empty array adds nothing.
         */
        public JsCallBuilder addParams(String... paramString) {
            if (paramString != null && paramString.length > 0) {
                if (params == null)
                    params = new ArrayList<>();
                params.addAll(Arrays.asList(paramString));
            }
            return this;
        }

        /**
         * Method "show" with params "it's" and "b" yields
         * javascript:window.native.show('it\'s','b'); with no params it yields show();, and with
         * no method name it yields window.native.();.
         */
        public String build() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("javascript:window.native.");
            stringBuilder.append(methodName);
            stringBuilder.append("(");
            if (params != null && !params.isEmpty()) {
                int i = params.size();
                for (int b = 0; b < i; b++) {
                    String str = params.get(b);
                    // 转义后作为单引号字符串参数传入JS
                    if (str != null)
                        str = str.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
                    stringBuilder.append("'");
                    stringBuilder.append(str);
                    stringBuilder.append("'");
                    if (b < i - 1)
                        stringBuilder.append(",");
                }
            }
            stringBuilder.append(");");
            return stringBuilder.toString();
        }

        public JsCallBuilder setMethodName(String paramString) {
            methodName = paramString;
            return this;
        }
    }
}
