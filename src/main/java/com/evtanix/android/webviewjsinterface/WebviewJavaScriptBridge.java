/*
 * Routes messages from page JavaScript to native handler objects through one process-wide bridge.
 * addJavascriptInterface exposes an object named android on a platform or com.tencent.smtt.sdk
 * WebView. That object's onActionEvent forwards JSON message queues to the singleton, which parses
 * them, resolves a JavaScriptInterface per handler name and calls it with the current view. The
 * current view is held in a single SoftReference set by onWebviewShow, so that call must come
 * first or messages and script injection do nothing. onWebviewPageLoadFinish injects the bridge
 * script and resets cached handlers, and onWebviewPageRemove resets them and drops the view.
 */
package com.evtanix.android.webviewjsinterface;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 前后端交互JavaScript能力
 */

public class WebviewJavaScriptBridge extends JavaScriptInterfaceFactory {

    public static final String NATIVE_ACTION_NAME = "jsBridge";
    public static final String JSFILE_NAME = "WebViewJavascriptBridge.js";

    /**
     * Created lazily by getInstance; every WebView shares this one instance, so its view and
     * handler state belong to whichever view was shown last.
     */
    private static WebviewJavaScriptBridge mWebviewJavaScriptBridge;
    /**
     * Bridge script text read from assets on the first successful page load and reused afterwards;
     * it stays null while reading fails, so the read is retried on the next load.
     */
    private String mJsString = null;
    /**
     * Handler instances keyed by handler name, created on first use and discarded through
     * onInterfaceRemoved on every page load or removal.
     */
    private Hashtable<String, JavaScriptInterface> mJSInterfaceMappingCache = new Hashtable<>();
    /**
     * Soft so the bridge does not keep the view alive; a null referent makes the message and
     * injection paths return without work.
     */
    private SoftReference<View> mWebviewRef = null;

    private WebviewJavaScriptBridge() {

    }

    /**
     * 单例模式
     */
    public synchronized static WebviewJavaScriptBridge getInstance() {
        // Synchronized on the class so concurrent first calls cannot create two bridges.
        if (mWebviewJavaScriptBridge == null) {
            mWebviewJavaScriptBridge = new WebviewJavaScriptBridge();
        }
        return mWebviewJavaScriptBridge;
    }

    /**
     * One decoded queue entry holding handlerName, callbackId and data, each an empty string when
     * its key is absent.
     */
    class MessageStruct {
        public String methodName;
        public String callbackID;
        public String messageData;
    }

    /**
     * 添加JavaScript与Native通信桥
     */
    public void addJavascriptInterface(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof WebView) {
            WebView webView = (WebView) view;
            // An anonymous object exposes only onActionEvent to page script under the name
            // android, and both view types use the same name.
            webView.addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void onActionEvent(String message) throws JSONException {
                    WebviewJavaScriptBridge.getInstance().onActionEvent(message);
                }
            }, "android");
        } else if (view instanceof com.tencent.smtt.sdk.WebView) {
            // The com.tencent.smtt.sdk WebView is a separate class hierarchy and needs its own
            // cast and registration; any other View is ignored.
            com.tencent.smtt.sdk.WebView webView = (com.tencent.smtt.sdk.WebView) view;
            webView.addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void onActionEvent(String message) throws JSONException {
                    WebviewJavaScriptBridge.getInstance().onActionEvent(message);
                }
            }, "android");
        }
    }

    /**
     * 清除所有的JavaScriptInterface
     */
    private void clearInterfaces() {
        // Each cached handler is told it is being dropped before the map is emptied, so the next
        // message builds a fresh instance.
        if (mJSInterfaceMappingCache != null && !mJSInterfaceMappingCache.isEmpty()) {
            for (String key : mJSInterfaceMappingCache.keySet()) {
                JavaScriptInterface jsi = mJSInterfaceMappingCache.get(key);
                if (jsi != null) {
                    jsi.onInterfaceRemoved();
                }
            }
            mJSInterfaceMappingCache.clear();
        }
    }

    /**
     * 解析JavaScript发送的消息队列
     */
    private ArrayList<MessageStruct> parseMessageQueue(String queue) {
        if (queue == null) {
            return null;
        }
        ArrayList<MessageStruct> messageList = new ArrayList<>();
        try {
            // Expects a JSON array of objects; a malformed string or a non-object element stops
            // parsing, and the entries decoded before the failure are still returned.
            JSONArray array = new JSONArray(queue);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                if (jsonObject != null) {
                    MessageStruct messageStruct = new MessageStruct();
                    // optString yields an empty string for missing keys, so
                    // {"handlerName":"pay","data":"x"} gives callbackID "".
                    messageStruct.methodName = jsonObject.optString("handlerName");
                    messageStruct.callbackID = jsonObject.optString("callbackId");
                    messageStruct.messageData = jsonObject.optString("data");
                    if (messageStruct.methodName != null) {
                        messageList.add(messageStruct);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return messageList;
    }

    /**
     * @Description 获取JavaScriptInterface
     * @param messageStruct 传输的结构体
     */
    private JavaScriptInterface getJavaScriptInterface(MessageStruct messageStruct) {
        if (messageStruct == null)
            return null;
        JavaScriptInterface jsInterface = null;
        // The cache is checked first, so one instance serves every message with the same handler
        // name until clearInterfaces runs.
        jsInterface = mJSInterfaceMappingCache.get(messageStruct.methodName);
        if (jsInterface != null) {
            return jsInterface;
        }
        try {
            // The handler name selects a class name from the inherited mJavaScriptInterfaces map.
            // If the name is unknown or no-argument construction fails, jsInterface stays null and
            // the caller skips the message.
            Class<?> interfaceClass = Class.forName(mJavaScriptInterfaces.get(messageStruct.methodName));
            jsInterface = (JavaScriptInterface) interfaceClass.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        if (jsInterface == null) {
            return null;
        }
        mJSInterfaceMappingCache.put(messageStruct.methodName, jsInterface);
        return jsInterface;
    }

    /**
     * @Description Javascript直接调用Native方法
     * @param message action
     */
    @JavascriptInterface
    public void onActionEvent(String message) throws JSONException {
        if (message == null) {
            return;
        }
        ArrayList<MessageStruct> messageList = parseMessageQueue(message);
        if (messageList == null || messageList.size() == 0) {
            return;
        }
        // Messages are dropped when no view is current, because every handler call needs the view.
        if (mWebviewRef == null || mWebviewRef.get() == null) {
            return;
        }
        JavaScriptInterface jsInterface = null;
        for (int i = 0; i < messageList.size(); i++) {
            MessageStruct messageStruct = messageList.get(i);
            jsInterface = getJavaScriptInterface(messageStruct);
            if (jsInterface == null) {
                continue;
            }
            // Without a callback id, the four-argument overload also receives the handler name.
            // With one, for example callbackId "cb_7", the three-argument overload receives the id
            // so the handler can answer that call.
            if (messageStruct.callbackID == null || "".equals(messageStruct.callbackID)) {
                jsInterface.onEventAction(mWebviewRef.get(), messageStruct.callbackID, messageStruct.methodName,
                        messageStruct.messageData);
            } else {
                jsInterface.onEventAction(mWebviewRef.get(), messageStruct.callbackID, messageStruct.messageData);
            }
        }
    }

    /**
     * @Description webview加载完成后，注入JavaScript变量
     */
    public void onWebviewPageLoadFinish() {
        if (mWebviewRef == null || mWebviewRef.get() == null) {
            return;
        }
        Context mContext = mWebviewRef.get().getContext();
        if (mJsString == null) {
            try {
                // The asset name comes from the JsBridgeScriptFile property and falls back to
                // JSFILE_NAME when that is empty.
                String configFileName = JsBridgeConfig.getProperty(mContext, "JsBridgeScriptFile");
                String fileName = TextUtils.isEmpty(configFileName) ? JSFILE_NAME : configFileName;
                InputStream in = mContext.getAssets().open(fileName);
                int length = in.available();
                byte[] bytes = new byte[length];
                in.read(bytes);
                mJsString = new String(bytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (mJsString == null || "".equals(mJsString)) {
            return;
        }
        // Handlers cached for the previous page are dropped before injection, so the new page
        // starts with fresh instances.
        clearInterfaces();
        View webview = mWebviewRef.get();
        if (webview instanceof WebView) {
            WebView androidWebView = (WebView) webview;
            // evaluateJavascript exists from API 19; older releases run the script through a
            // javascript: URL instead.
            if (Build.VERSION.SDK_INT < 19) {
                androidWebView.loadUrl("javascript: " + mJsString);
            } else {
                androidWebView.evaluateJavascript(mJsString, null);
            }
        } else if (webview instanceof com.tencent.smtt.sdk.WebView) {
            com.tencent.smtt.sdk.WebView tencentWebView = (com.tencent.smtt.sdk.WebView) webview;
            if (Build.VERSION.SDK_INT < 19) {
                tencentWebView.loadUrl("javascript: " + mJsString);
            } else {
                tencentWebView.evaluateJavascript(mJsString, null);
            }
        }
    }

    /**
     * @Description webview移除时，清除JavaScriptInterface及webview引用
     */
    public void onWebviewPageRemove(View v) {
        clearInterfaces();
        if (mWebviewRef != null && v == mWebviewRef.get()) {
            if (mWebviewRef != null) {
                mWebviewRef.clear();
                mWebviewRef = null;
            }
        }
    }

    public void onWebviewShow(View v) {
        if (mWebviewRef != null) {
            mWebviewRef.clear();
            mWebviewRef = null;
        }
        mWebviewRef = new SoftReference<View>(v);
    }
}
