/*
 * Native side of a WebView JavaScript bridge that answers page requests. onEventAction records the
 * calling view through a soft reference, along with the response id and handler name.
 * onActionCallBack then wraps the response in JSON, escapes it into a single-quoted JavaScript
 * string and passes it to window.WebViewJavascriptBridge._handleMessageFromObjC, moving to the
 * main thread when needed. Both android.webkit and com.tencent.smtt.sdk WebViews are handled.
 * onInterfaceRemoved drops the view, pending posts and id, so callbacks do nothing until the next
 * onEventAction.
 */
package com.evtanix.android.webviewjsinterface;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.lang.ref.SoftReference;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseJavaScriptInterface implements JavaScriptInterface {
    private static final String TAG = "BaseJavaScriptInterface";

    /**
     * A soft reference lets the WebView be collected; once it is cleared, responses are silently
     * dropped.
     */
    private SoftReference<View> mWebViewRef = null;
    private String mCallBackId = null;
    private String mHandlerName = null;

    private Handler mCallbackHandler = null;

    /**
     * The backslash is escaped first so backslashes added later are not doubled. Quotes, line
     * breaks and U+2028/U+2029 would otherwise end the single-quoted literal built in
     * loadJavascript; e.g. a'b becomes a\'b.
     */
    private String escapeString(String str) {
        if (!TextUtils.isEmpty(str)) {
            str = str.replace("\\", "\\\\");
            str = str.replace("\"", "\\\"");
            str = str.replace("'", "\\'");
            str = str.replace("\n", "\\n");
            str = str.replace("\r", "\\r");
            str = str.replace("\f", "\\f");
            str = str.replace("\u2028", "\\u2028");
            str = str.replace("\u2029", "\\u2029");
        }
        return str;
    }

    protected String getInterfaceVersion() {
        return JavaScriptInterfaceFactory.DEFAULT_INTERFACE_VERSION;
    }

    protected void loadJavascript(View view, String javascript) {
        if (view == null || TextUtils.isEmpty(javascript)) {
            return;
        }
        String url = "javascript:window.WebViewJavascriptBridge._handleMessageFromObjC('" + javascript + "')";
        if (view instanceof WebView) {
            WebView webView = (WebView) view;
            // Before KitKat, WebView has no evaluateJavascript, so the javascript: URL is loaded
            // instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                webView.loadUrl(url);
            } else {
                //webView.evaluateJavascript 要在主线程执行
                webView.evaluateJavascript(url, null);
            }
        } else if (view instanceof com.tencent.smtt.sdk.WebView) {
            com.tencent.smtt.sdk.WebView webView = (com.tencent.smtt.sdk.WebView) view;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                webView.loadUrl(url);
            } else {
                webView.evaluateJavascript(url, null);
            }
        }
    }

    protected void loadJavascriptOnMainThread(View view, String javascript) {
        if (view == null || TextUtils.isEmpty(javascript)) {
            return;
        }

        // Runs inline on the UI thread; otherwise it posts to a main-looper handler created on
        // first use, because the WebView calls must run on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadJavascript(view, javascript);
        } else {
            if (mCallbackHandler == null) {
                mCallbackHandler = new Handler(Looper.getMainLooper());
            }
            mCallbackHandler.post(new CallbackTask(view, javascript));
        }
    }

    @Override
    public void onActionCallBack(Object responseData) {
        onActionCallBack(responseData, null);
    }

    @Override
    public void onInterfaceRemoved() {
        if (mWebViewRef != null) {
            synchronized (mWebViewRef) {
                mWebViewRef.clear();
                mWebViewRef = null;
            }
        }
        if (mCallbackHandler != null) {
            // Drops any CallbackTask not yet run, so no script reaches the page after removal.
            mCallbackHandler.removeCallbacksAndMessages(null);
            mCallbackHandler = null;
        }
        mCallBackId = null;
    }

    @Override
    public void onEventAction(View view, String callbackId, String payload) throws JSONException {
        if (view != null && callbackId != null) {
            // State is recorded only when both view and id are present; the payload is not read
            // here.
            mWebViewRef = new SoftReference<>(view);
            mCallBackId = callbackId;
        }
    }

    public void onActionCallBack(Object responseData, String callbackId) {
        if (mWebViewRef != null && mWebViewRef.get() != null) {
            synchronized (mWebViewRef) {
                String javascript = null;
                JSONObject jsonObject = new JSONObject();
                try {
                    // A non-empty explicit callbackId overrides the id saved by onEventAction.
                    jsonObject.put("responseId", TextUtils.isEmpty(callbackId) ? mCallBackId : callbackId);
                    jsonObject.put("handlerName", mHandlerName);
                    // A null handlerName or responseData leaves that key out, since JSONObject.put
                    // with null removes the mapping.
                    jsonObject.put("responseData", responseData);
                    javascript = jsonObject.toString();
                    javascript = escapeString(javascript);//注意斜杠转译
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The reference is checked again because the view may have been collected while
                // the JSON was built; a JSONException leaves javascript null, so nothing is sent.
                if (javascript != null && mWebViewRef != null && mWebViewRef.get() != null) {
                    View view = mWebViewRef.get();
                    if (view != null) {
                        loadJavascriptOnMainThread(view, javascript);
                    }
                }
            }
        }
    }

    @Override
    public void onEventAction(View view, String responseId, String handlerName, String data) {
        if (view != null) {
            mWebViewRef = new SoftReference<>(view);
            mCallBackId = responseId;
            mHandlerName = handlerName;
        }
    }

    /**
     * Holds the view strongly until the posted task runs or onInterfaceRemoved clears the
     * handler's queue.
     */
    private class CallbackTask implements Runnable {
        private View mWebView = null;
        private String mJavascript = null;

        public CallbackTask(View view, String javascript) {
            this.mWebView = view;
            this.mJavascript = javascript;
        }

        @Override
        public void run() {
            loadJavascript(mWebView, mJavascript);
        }
    }

}
