/*
 * A WebView for intro pages. At construction it enables JavaScript and file access, registers
 * itself to page script as "outSource", and appends the app version, device model and Android ID
 * to the user agent. It compares the version name stored in shared preferences with the current
 * one: when they differ, it clears the web caches and loads without cache, then stores the current
 * version. IntroWebViewClient shows a bundled error page when offline or on HTTP 500, cancels on
 * SSL errors, opens PDF links through a bundled viewer page and blocks two in-app scheme links.
 */
package com.belvodex.ths.video.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.evtanix.securitylib.SecuritySdk;
import com.zenvivo.android.b2c.privacy.plugin.sdk.PrivacyProxy;
import com.belvodex.ths.base.manager.ProviderLookup;
import com.belvodex.ths.base.service.INetworkService;
import com.belvodex.ths.base.utils.NetworkUtils;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.video.utils.VideoUtils;

public class VideoIntroWebView extends WebView {
    private static final String LAST_VERSION_KEY = "SPLASH_LAST_VERSION_NAME";
    private static final int HTTP_ERROR_CODE = 500;
    private static final String ERROR_PAGE_URL = "file:///android_asset/error.html";
    private static final String PDF_PAGE_URL = "file:///android_asset/pdf.html?";
    private static final String DISCONNECTED_ERROR = "net::ERR_INTERNET_DISCONNECTED";

    private INetworkService networkService;
    private Context context;

    public VideoIntroWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSettings();
    }

    public VideoIntroWebView(Context context) {
        super(context);
        this.context = context;
        initSettings();
    }

    public VideoIntroWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initSettings();
    }

    @SuppressLint("JavascriptInterface")
    private void initSettings() {
        // From API 17 on, page script can call only the methods of this object that are annotated
        // @JavascriptInterface.
        addJavascriptInterface(this, "outSource");
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        this.getSettings().setJavaScriptEnabled(true);
        this.setWebViewClient(new IntroWebViewClient());
        WebSettings settings = getSettings();
        //设置支持javascript脚本
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(false);
        //禁止缩放
        settings.setSupportZoom(false);
        //多窗口
        settings.supportMultipleWindows();
        //设置webview允许访问文件数据
        settings.setAllowFileAccess(true);
        //允许js自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);
        //自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //启用DOM存储
        settings.setDomStorageEnabled(true);
        //允许file协议页面访问文件
        settings.setAllowFileAccessFromFileURLs(true);
        //允许file协议页面访问任意来源
        settings.setAllowUniversalAccessFromFileURLs(true);
        // 设置 text zoom settings
        settings.setTextZoom(VideoUtils.HUNDRED);

        SecuritySdk.getInstance().hardenWebView(this);
        // The suffix is a set of key=value pairs joined by "&" and added after a space, so pages
        // and servers can read the app version and device details from the user agent.
        String modelInfo = "appVersion=" + VideoUtils.getVersionName() +
                "&phoneModel=" + Build.MODEL + "&identifierNumber=" + PrivacyProxy.getSystemString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + "&YS_ANDROID_APP=1";
        String userAgentString = settings.getUserAgentString();
        // 追加 User-Agent 内容
        settings.setUserAgentString(userAgentString + " " + modelInfo);

        // 判断前后版本号
        String lastVersionName = SharedPrefsUtils.getString(LAST_VERSION_KEY, "");
        String versionName = VideoUtils.getVersionName();

        // An empty stored value, as on first run, keeps default caching and clears nothing.
        // Because the version is saved on every construction, only the first instance after a
        // version change clears data and uses LOAD_NO_CACHE; later instances use LOAD_DEFAULT.
        if (!TextUtils.isEmpty(lastVersionName)
                && !lastVersionName.equals(versionName)) {
            // 如果版本号不一样, 清理数据
            // 清楚 webview 缓存
            VideoUtils.clearWebCache(getContext());
            this.clearCache(true);
            this.clearHistory();
            this.clearFormData();
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        // 保存最新的版本号
        SharedPrefsUtils.putString(LAST_VERSION_KEY, versionName);
        networkService = (INetworkService) ProviderLookup.getProviderByPath("/network/network_service");
    }

    public class IntroWebViewClient extends WebViewClient {

        @RequiresApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            // The request is not checked, so a failing subresource with the disconnected
            // description also replaces the whole page with the error page. Any other error keeps
            // the default handling.
            if (DISCONNECTED_ERROR.contentEquals(error.getDescription())) {
                view.loadUrl(ERROR_PAGE_URL);
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

            // Only status 500 swaps in the error page; other error statuses are shown as the
            // server sent them.
            if (HTTP_ERROR_CODE == errorResponse.getStatusCode()) {
                view.loadUrl(ERROR_PAGE_URL);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // When offline, every navigation is replaced by the error page, and returning true
            // stops the WebView from loading the original URL.
            if (!NetworkUtils.isNetworkAvailable()) { // 检查联网状态，没联网显示出错页面
                view.loadUrl(ERROR_PAGE_URL);
                return true;
            }

            // 处理pdf
            Uri uri = request.getUrl();
            String url = uri.toString();

            // The extension check is case-sensitive on just these two forms, so ".Pdf", or a URL
            // with a query after the extension, loads normally. The URL is appended raw after the
            // viewer page's "?".
            if (url.endsWith(".pdf") || url.endsWith(".PDF")) {
                view.loadUrl(PDF_PAGE_URL + url);
                return true;
            }

            // Returning true drops these in-app links inside the WebView. The login link must
            // match at the end of the URL, while the back link only has to match at the start, so
            // extra parameters are allowed there.
            if (url.endsWith("caiwennews://app.caiwennews/login/displayLoginView")) {
                return true;
            }

            if (url.startsWith("caiwennews://app.caiwennews/backToLastPage")) {
                return true;
            }
            // Every other URL gets the default handling and loads in this WebView.
            return super.shouldOverrideUrlLoading(view, request);
        }
    }


}
