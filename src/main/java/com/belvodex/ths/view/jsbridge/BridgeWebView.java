/*
 * Provides an X5 WebView for in-app H5 pages that registers itself with page scripts, forwards
 * bridge callbacks to one outer OnBrowserLoadListener, and manages a loading popup and load
 * errors. initView sets up the settings, the user agent and per-version cache clearing, and the
 * inner client then routes URL loads and errors. Loading state is shared through pageFinish and
 * loadingRunnable: gaining window focus while the page is unfinished schedules the popup, and a
 * finished page, an error or destroy takes it away. Listeners are optional, and each callback is
 * skipped when its listener is null.
 */
package com.belvodex.ths.view.jsbridge;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.zenvivo.android.b2c.privacy.plugin.sdk.PrivacyProxy;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.base.manager.MainThreadRunner;
import com.belvodex.ths.base.manager.ProviderLookup;
import com.belvodex.ths.base.manager.UserSessionManager;
import com.belvodex.ths.base.router.Router;
import com.belvodex.ths.base.service.INetworkService;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.base.utils.NetworkUtils;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.base.utils.UserAccountUtils;
import com.belvodex.ths.base.view.LoadingPopup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnBrowserLoadListener itself, so the client can detect it with instanceof and call
 * these callbacks, which then pass on to the listener given through setOnBrowserLoadListener.
 */
@SuppressLint("SetJavaScriptEnabled")
public class BridgeWebView extends WebViewEx implements OnBrowserLoadListener {
    private static final String TAG = BridgeWebView.class.getSimpleName();

    /**
     * 播放pdf格式的地址
     */
    private static final String PDF_URL = "file:///android_asset/pdf.html?";
    /**
     * 加载异常跳转地址
     */
    private static final String ERROR_URL = "file:///android_asset/error.html";
    /**
     * 500 request_error服务器异常
     */
    private static final int REQUEST_ERROR = 500;
    /**
     * 断网时的错误描述
     */
    private static final String DISCONNECT_ERROR_MSG = "net::ERR_INTERNET_DISCONNECTED";
    private static final String SP_KEY_LAST_VERSION_NAME = "SPLASH_LAST_VERSION_NAME";
    private OnContentChangeListener onContentChangeListener;
    /**
     * 浏览加载监听接口
     */
    private OnBrowserLoadListener onBrowserLoadListener;
    private ShouldOverrideUrlListener shouldOverrideUrlListener;
    /**
     * Content height seen at the last draw. It starts at 0, so no change is reported until the
     * page has a nonzero height.
     */
    private int lastContentHeight;
    private AnimationLoadListener animationLoadListener;
    private OnScrollChangeListener onScrollChangeListener;


    private Context mContext;

    /**
     * 页面加载中的弹窗
     */
    private LoadingPopup progressAnimationDialog;

    /**
     * 加载异常回调接口
     */
    private LoadErrorListener loadErrorListener;

    /**
     * 标记是否需要显示加载动画
     */
    private boolean isNeedShowLoadingView = true;

    /**
     * H5是否加载完毕
     */
    private boolean pageFinish = false;

    private INetworkService networkService;

    public BridgeWebView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();

    }

    private void initView() {
        // Registers this view itself with page scripts under the name outSource.
        addJavascriptInterface(this, "outSource");
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient());
        WebSettings webSettings = getSettings();
        // WebView基本支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setSupportZoom(false);
        webSettings.supportMultipleWindows();
        // 允许加载本地文件html  file协议
        webSettings.setAllowFileAccess(true);
        // 是否允许通过javascript脚本打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        // 开启DOM存储
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);

        // 强制文字大小不变
        webSettings.setTextZoom(100);
        // The app-identifying suffix is built once and cached in the session manager, and later
        // views reuse the cached string. It joins the app version, device model, Android ID and a
        // fixed app flag as key=value pairs separated by &, and it is appended to the default UA
        // after a space.
        UserSessionManager manager = YSApplication.getBaseComponent();
        String webUserAgent= manager.getWebUserAgent();
        if(TextUtils.isEmpty(webUserAgent)){
            webUserAgent= "appVersion=" + CommonUtils.getVersionName() + "&phoneModel=" + Build.MODEL + "&identifierNumber=" + PrivacyProxy.getSystemString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID) + "&YS_ANDROID_APP=" + "1";
            manager.setWebUserAgent(webUserAgent);
        }
        // 在UA后追加APP标识
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " " + webUserAgent);

        // 判断是否需要清理WebView缓存
        String preLaunchVersion = SharedPrefsUtils.getString(SP_KEY_LAST_VERSION_NAME, "");
        String verName = CommonUtils.getVersionName();

        // Clearing happens only when a version was stored before and differs from the current one,
        // so a first install keeps the default mode. The current version is written right after
        // this, so only the first view created after an upgrade clears caches and uses
        // LOAD_NO_CACHE. Later views in that run see equal versions and use LOAD_DEFAULT.
        if (!TextUtils.isEmpty(preLaunchVersion) && !preLaunchVersion.equals(verName)) {
            CommonUtils.clearWebCache(getContext());
            clearCache(true);
            clearHistory();
            clearFormData();
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        // 记录当前打开APP的版本名
        SharedPrefsUtils.putString(SP_KEY_LAST_VERSION_NAME, verName);

        networkService = (INetworkService) ProviderLookup.getProviderByPath("/network/network_service");

        // Removes the objects that older system WebViews add to pages under these names.
        // removeJavascriptInterface exists from API 11 onward, which is what this check guards.
        if (11 <= Build.VERSION.SDK_INT) {
            // 关闭一些系统接口
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        }

        // These calls come last, so both file-URL access flags end up false whatever was set
        // earlier in this method.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

    }

    @Override
    public void destroy() {
        // Cancels any pending loading runnable and dismisses any shown popup before the native
        // view is destroyed, so the runnable cannot open a popup for a destroyed view.
        try {
            MainThreadRunner.removePendingCallbacks(loadingRunnable);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

        hideLoadingView();
        super.destroy();
    }

    /**
     * This method and the other OnBrowserLoadListener overrides below only pass the call on to the
     * outer listener, and do nothing when none is set.
     */
    @Override
    public void fileDownLoad(String url) throws JSONException {
        if (onBrowserLoadListener != null) {
            onBrowserLoadListener.fileDownLoad(url);
        }
    }

    @Override
    public void getH5Info(GetH5Info.H5Info h5Info) {
        if (onBrowserLoadListener != null) {
            onBrowserLoadListener.getH5Info(h5Info);
        }
    }

    public void hideLoadingView() {
        if (progressAnimationDialog != null) {
            progressAnimationDialog.dismiss();
        }
    }

    public boolean isNeedShowLoadingView() {
        return isNeedShowLoadingView;
    }

    @Override
    public void onCustomPageFinished(WebView view, String url) {
        if (onBrowserLoadListener != null) {
            onBrowserLoadListener.onCustomPageFinished(view, url);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Compares on every draw but reports only changes, so a listener gets one call per new
        // content height rather than one per frame.
        if (getContentHeight() != lastContentHeight) {
            int newContentHeight = getContentHeight();
            lastContentHeight = newContentHeight;
            if (onContentChangeListener != null) {
                onContentChangeListener.onContentChange(newContentHeight);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScroll(l, t);
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // 窗口获得焦点且页面未加载完成时显示加载图
        try {
            // The popup is scheduled only while the page has not finished and the network is
            // available; when offline, nothing is scheduled here.
            if (hasWindowFocus && !pageFinish) {
                //H5还没有加载过，显示loading
                if (NetworkUtils.isNetworkAvailable()) {
                    MainThreadRunner.runOnMainThread(loadingRunnable);
                }
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public void removeLoadingAnimation() {
        if (onBrowserLoadListener != null) {
            onBrowserLoadListener.removeLoadingAnimation();
        }
    }

    public void setAnimationLoadListener(AnimationLoadListener animationLoadListener) {
        this.animationLoadListener = animationLoadListener;
    }

    public void setLoadErrorListener(LoadErrorListener loadErrorListener) {
        this.loadErrorListener = loadErrorListener;
    }

    public void setNeedShowLoadingView(boolean needShowLoadingView) {
        isNeedShowLoadingView = needShowLoadingView;
    }

    public void setOnBrowserLoadListener(OnBrowserLoadListener onBrowserLoadListener) {
        this.onBrowserLoadListener = onBrowserLoadListener;
    }

    public void setOnContentChangeListener(BridgeWebView.OnContentChangeListener listener) {
        onContentChangeListener = listener;
    }

    public void setScrollChange(BridgeWebView.OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    public void setShouldOverrideUrlListener(ShouldOverrideUrlListener listener) {
        shouldOverrideUrlListener = listener;
    }

    @Override
    public void shareTips() {
        if (onBrowserLoadListener != null) {
            onBrowserLoadListener.shareTips();
        }
    }


    @Override
    public void showShareDialog(@Nullable JSONObject jsonObject) {
        if (onBrowserLoadListener != null) {
            onBrowserLoadListener.showShareDialog(jsonObject);
        }
    }


    @Override
    public void webViewLoaded(String param) {
        if (onBrowserLoadListener != null) {
            onBrowserLoadListener.webViewLoaded(param);
        }

    }

    @Override
    public void webfinish() {
        if (onBrowserLoadListener != null) {
            onBrowserLoadListener.webfinish();
        }
    }

    public interface LoadErrorListener {
        void error();
    }

    public interface AnimationLoadListener {
        /**
         * 以回调方式告知外部页面是否加载完成
         * @param loadStart true表示页面刚刚开始加载，false表示页面加载完毕
         */
        void load(boolean loadStart);
    }

    public interface ShouldOverrideUrlListener {
        /**
         * 返回值直接作为shouldOverrideUrlLoading的结果，后续处理均放在外部回调中
         *
         * @return true or false
         */
        boolean overrideUrl();
    }

    /**
     * Posted to the main thread from onWindowFocusChanged, and removed in onPageFinished and
     * destroy. It shows the popup only while isNeedShowLoadingView is set and the page is
     * unfinished.
     */
    private Runnable loadingRunnable = new Runnable() {
        @Override
        public void run() {
            if (isNeedShowLoadingView && !pageFinish) {
                // Dismissing first means repeated focus gains reuse one popup instead of stacking
                // several.
                hideLoadingView();
                if (progressAnimationDialog == null) {
                    progressAnimationDialog = new LoadingPopup();
                }
                progressAnimationDialog.show(getContext());
                // Checks again right after showing and hides the popup at once if the page has
                // finished by then.
                if (pageFinish) {
                    hideLoadingView();
                }
            }
        }
    };

    public class BridgeWebViewClient extends WebViewClientEx {

        public BridgeWebViewClient() {
            super();
        }

        /**
         * 跳转登录页面
         */
        private void gotoLogin() {
            // Account data is cleared before navigating, so the login screen opens from a
            // signed-out state.
            UserAccountUtils.clearUserData();
            Bundle params = new Bundle();
            params.putString("Activity", "WebActivity/");
            Router.getInstance().navigate("LoginActivity", params);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // pageFinish is set for every finished load, even one below full progress, which stops
            // later focus changes from scheduling the popup. The rest of this method runs only
            // when progress is 100.
            pageFinish = true;
            // view is this BridgeWebView, which implements OnBrowserLoadListener, so the custom
            // callback reaches the outer listener.
            if (view instanceof OnBrowserLoadListener && view.getProgress() == 100) {
                // 自定义浏览加载监听接口
                try {
                    pageFinish = true;
                    MainThreadRunner.removePendingCallbacks(loadingRunnable);
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
                ((OnBrowserLoadListener) view).onCustomPageFinished(view, url);
                if (animationLoadListener != null) {
                    animationLoadListener.load(false);
                }
                // Hiding is posted after the runnable is removed, so a popup already on screen is
                // dismissed too.
                MainThreadRunner.runOnMainThread(() -> hideLoadingView());
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Reports the start of a load. The matching false comes from onPageFinished at full
            // progress or from either error callback.
            if (animationLoadListener != null) {
                animationLoadListener.load(true);
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            LogUtils.printInfo(TAG, "onReceivedError() errorCode = " + error.getErrorCode() + " erroDesc = " + error.getDescription());
            if (animationLoadListener != null) {
                animationLoadListener.load(false);
            }
            // An outer error listener takes priority: when one is set, any main-frame error hides
            // the popup and calls it. Without one, only the disconnected-network error swaps in
            // the bundled error page. Subresource errors and other main-frame errors only notify
            // the animation listener.
            if (request.isForMainFrame() && loadErrorListener != null) {
                MainThreadRunner.runOnMainThread(() -> {
                    hideLoadingView();
                });
                loadErrorListener.error();
            } else if (request.isForMainFrame() && DISCONNECT_ERROR_MSG.contentEquals(error.getDescription())) {
                MainThreadRunner.runOnMainThread(() -> {
                    hideLoadingView();
                });
                view.loadUrl(ERROR_URL);
            }


        }

        @TargetApi(23)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            LogUtils.printInfo(TAG, "onReceivedHttpError() errorStatusCode = " + errorResponse.getStatusCode() + " errorResHeaders = " + errorResponse.getResponseHeaders());
            int errorStatusCode = errorResponse.getStatusCode();
            if (animationLoadListener != null) {
                animationLoadListener.load(false);
            }
            if (request.isForMainFrame() && loadErrorListener != null) {
                MainThreadRunner.runOnMainThread(() -> {
                    hideLoadingView();
                });
                loadErrorListener.error();
            } else if (request.isForMainFrame() && REQUEST_ERROR == errorStatusCode) {
                MainThreadRunner.runOnMainThread(() -> {
                    hideLoadingView();
                });
                view.loadUrl(ERROR_URL);
            }

        }


        /**
         * ssl证书异常时取消加载
         *
         * @param view
         * @param handler
         * @param error
         */
        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @RequiresApi(api = 21)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // When an override listener is set, it decides every URL on its own, ahead of the
            // network check and all the rules below.
            if(shouldOverrideUrlListener!=null){
                return shouldOverrideUrlListener.overrideUrl();
            }
            // When offline, any navigation is replaced by the bundled error page.
            if (!NetworkUtils.isNetworkAvailable()) {
                view.loadUrl(ERROR_URL);
                return true;
            }
            String url = request.getUrl().toString();
            if (url.endsWith(".pdf") || url.endsWith(".PDF")) {
                view.loadUrl(PDF_URL + url);
                return true;
            } else if (url.startsWith("intent://")) {
                return true;
            } else if (url.endsWith("newsapp://app.newsapp.example/login/displayLoginView")) {
                //h5未登录状态跳登录
                gotoLogin();
                // Login links are matched by suffix; instead of the link being loaded, user data
                // is cleared and the login screen opens.
                return true;
            } else if (url.startsWith("newsapp://app.newsapp.example/backToLastPage")) {
                //h5关闭页面
                if (view instanceof OnBrowserLoadListener) {
                    ((OnBrowserLoadListener) view).webfinish();
                }
                // Back links are matched by prefix, so any path or query after it still closes the
                // page through webfinish.
                return true;
            } else {
                //apk跳转逻辑
                boolean result = CommonActionParser.INSTANCE.parseAction(view, null, url);
                if (result) {
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, request);
        }


        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            LogUtils.printInfo(TAG, "i = " + i + " s = " + s + " s1 = " + s1);
            // i 为WebViewClient的错误码，取值 -15 到 -1
            if (i >= -15 && i <= -1) {
                // Unlike the newer overload, this one does nothing further when no error listener
                // is set, and it makes no main-frame check.
                if (loadErrorListener != null) {
                    MainThreadRunner.runOnMainThread(() -> {

                        hideLoadingView();
                    });
                    loadErrorListener.error();
                }
            }

        }

    }

    public interface OnContentChangeListener {

        void onContentChange(int h);
    }

    public interface OnScrollChangeListener {
        /**
         * Receives the new scroll position from onScrollChanged; the old position is not passed
         * on.
         */
        void onScroll(int scrollX, int scrollY);
    }

}
