/*
 * Gives one com.tencent.smtt.sdk WebView a two-way JavaScript bridge whose state belongs to this
 * instance. Incoming JSON queues arrive through the android object registered in the constructor
 * and reach onActionEvent. Entries with a handlerName go to lazily created JavaScriptInterface
 * handlers; otherwise the queue is read as responses, and each responseData goes to the callback
 * stored under its responseId. callHandler records a callback under a fresh java_cb_ id and
 * delivers the serialized message to the page's _handleMessageFromObjC on the main thread.
 * onWebviewPageLoadFinish injects the bridge script and resets handlers, and onWebviewPageRemove
 * detaches the view, after which every path returns early.
 */
package com.evtanix.android.webviewjsinterface;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 前后端交互JavaScript能力
 */

public class WebviewJavaScriptBridgePlus extends JavaScriptInterfaceFactory {

    public static final String NATIVE_ACTION_NAME = "jsBridge";
    public static final String JSFILE_NAME = "WebViewJavascriptBridge.js";

    /**
     * Set by the constructor and cleared by onWebviewPageRemove; while it is null, sending,
     * receiving and injection all return early.
     */
    private WebView mWebView = null;
    private String mJsString = null;
    private Hashtable<String, JavaScriptInterface> mJSInterfaceMappingCache = new Hashtable<>();

    /**
     * Counter behind outgoing callback ids; it is pre-incremented, so the first id is java_cb_1,
     * then java_cb_2, and ids do not repeat within one bridge.
     */
    private long uniqueId = 0;
    /**
     * Created on the first callHandler that has a callback; maps java_cb_ ids to the callbacks
     * that receive responseData from the page.
     */
    private Map<String, WVJBResponseCallback> responseCallbacks = null;

    /**
     * Main-looper handler created on demand for sends from other threads; clearInterfaces can drop
     * its pending posts.
     */
    private Handler mCallbackHandler = null;

    /**
     * Sends a message body to the page and does nothing once the view is detached.
     */
    private void evaluateJavascript(String javascript) {
        if (mWebView == null) {
            return;
        }
        loadJavascriptOnMainThread(mWebView, javascript);
    }

    class MessageStruct {
        public String methodName;
        public String callbackID;
        public String messageData;

        /**
         * Untyped payload for outgoing data and incoming responseData, kept as the JSON value so
         * objects and arrays arrive as JSON types rather than text.
         */
        public Object msgData;
    }

    public WebviewJavaScriptBridgePlus(WebView webView) {
        mWebView = webView;

        addJavascriptInterface();
    }

    /**
     * 添加JavaScript与Native通信桥
     */
    public void addJavascriptInterface() {
        if (mWebView == null) {
            return;
        }
        // The registered object forwards to this instance rather than to a singleton, so each
        // WebView reaches only its own handlers and callbacks.
        mWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onActionEvent(String message) throws JSONException {
                WebviewJavaScriptBridgePlus.this.onActionEvent(message);
            }
        }, "android");
    }

    /**
     * 清除所有的JavaScriptInterface
     */
    private void clearInterfaces() {
        if (mJSInterfaceMappingCache != null && !mJSInterfaceMappingCache.isEmpty()) {
            for (String key : mJSInterfaceMappingCache.keySet()) {
                JavaScriptInterface jsi = mJSInterfaceMappingCache.get(key);
                if (jsi != null) {
                    jsi.onInterfaceRemoved();
                }
            }
            mJSInterfaceMappingCache.clear();
            // Pending main-thread posts are dropped only inside this branch, that is, when at
            // least one handler was cached.
            if (mCallbackHandler != null) {
                mCallbackHandler.removeCallbacksAndMessages(null);
                mCallbackHandler = null;
            }
        }
    }

    /**
     * 解析Action事件
     */
    private ArrayList<MessageStruct> parseMessageQueue(String queue) {
        if (queue == null) {
            return null;
        }
        ArrayList<MessageStruct> messageList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(queue);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                if (jsonObject != null) {
                    MessageStruct messageStruct = new MessageStruct();
                    messageStruct.methodName = jsonObject.optString("handlerName");
                    messageStruct.callbackID = jsonObject.optString("callbackId");
                    messageStruct.messageData = jsonObject.optString("data");
                    // Entries without a handlerName are skipped, so a queue made only of responses
                    // yields an empty list, which sends onActionEvent to the response path.
                    if (TextUtils.isEmpty(messageStruct.methodName)) {
                        continue;
                    }
                    messageList.add(messageStruct);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return messageList;
    }

    /**
     * 解析Reponse事件
     */
    private ArrayList<MessageStruct> parseResponseQueue(String queue) {
        // Unlike parseMessageQueue, this also returns null for an empty string.
        if (TextUtils.isEmpty(queue)) {
            return null;
        }
        ArrayList<MessageStruct> messageList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(queue);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                if (jsonObject != null) {
                    MessageStruct messageStruct = new MessageStruct();
                    messageStruct.callbackID = jsonObject.optString("responseId");
                    // opt keeps the raw JSON value, so
                    // {"responseId":"java_cb_1","responseData":{"ok":true}} stores a JSONObject.
                    messageStruct.msgData = jsonObject.opt("responseData");
                    if (TextUtils.isEmpty(messageStruct.callbackID)) {
                        continue;
                    }
                    messageList.add(messageStruct);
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
        jsInterface = mJSInterfaceMappingCache.get(messageStruct.methodName);
        if (jsInterface != null) {
            return jsInterface;
        }
        try {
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
        if (message == null || mWebView == null) {
            return;
        }
        ArrayList<MessageStruct> messageList = parseMessageQueue(message);
        // A queue with at least one valid action is handled as actions only, and response entries
        // in the same queue are not examined.
        if (messageList != null && messageList.size() > 0) {
            JavaScriptInterface jsInterface = null;
            for (int i = 0; i < messageList.size(); i++) {
                MessageStruct messageStruct = messageList.get(i);
                jsInterface = getJavaScriptInterface(messageStruct);
                if (jsInterface == null) {
                    continue;
                }
                // With no callback id, the four-argument overload also gets the handler name;
                // otherwise the three-argument overload gets the id so the handler can answer that
                // call.
                if (messageStruct.callbackID == null || "".equals(messageStruct.callbackID)) {
                    jsInterface.onEventAction(mWebView, messageStruct.callbackID, messageStruct.methodName,
                            messageStruct.messageData);
                } else {
                    jsInterface.onEventAction(mWebView, messageStruct.callbackID, messageStruct.messageData);
                }
            }
        } else {
            // The same string is reread as a response queue; responses arriving before any
            // callback was registered are ignored because the map is still null.
            messageList = parseResponseQueue(message);
            if (messageList != null && messageList.size() > 0 && responseCallbacks != null) {
                MessageStruct messageStruct = null;
                WVJBResponseCallback callback = null;
                for (int i = 0; i < messageList.size(); i++) {
                    messageStruct = messageList.get(i);
                    // A responseId with no stored callback is skipped.
                    callback = responseCallbacks.get(messageStruct.callbackID);
                    if (callback != null) {
                        callback.onResult(messageStruct.msgData);
                    }
                }
            }
        }

    }

    /**
     * @Description webview加载完成后，注入JavaScript变量
     */
    public void onWebviewPageLoadFinish() {
        if (mWebView == null) {
            return;
        }
        Context mContext = mWebView.getContext();
        // The script is read once and cached; after an IOException it stays null and the read is
        // retried on the next load.
        if (mJsString == null) {
            try {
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
        if (TextUtils.isEmpty(mJsString)) {
            return;
        }
        // Handlers cached for the previous page are reset before injection, which also drops
        // queued main-thread sends.
        clearInterfaces();
        if (Build.VERSION.SDK_INT < 19) {
            mWebView.loadUrl("javascript: " + mJsString);
        } else {
            // evaluateJavascript exists from API 19; older releases use a javascript: URL.
            mWebView.evaluateJavascript(mJsString, null);
        }
    }

    /**
     * @Description webview移除时，清除JavaScriptInterface及webview引用
     */
    public void onWebviewPageRemove() {
        // Handlers are reset first; with mWebView null afterwards, later messages, sends and
        // injections return early.
        clearInterfaces();
        mWebView = null;
    }

    /**
     * The type parameter exists only at the call site; the callback is stored untyped and receives
     * whatever JSON value comes back as responseData.
     */
    public <T> void callHandler(String handlerName, Object data, WVJBResponseCallback<T> responseCallback) {
        sendData(handlerName, data, responseCallback);
    }

    private void sendData(String handlerName, Object data, WVJBResponseCallback responseCallback) {
        // A message needs a handler name or data; when data is null and the name is null or empty,
        // nothing is sent and no callback id is consumed.
        if (data == null && (handlerName == null || handlerName.length() == 0)) {
            return;
        }

        MessageStruct message = new MessageStruct();
        if (data != null) {
            message.msgData = data;
        }

        if (responseCallback != null) {
            // For example, the third call with a callback stores it as java_cb_3 and sends
            // callbackId java_cb_3; a response whose responseId is java_cb_3 then reaches it
            // through onActionEvent.
            String callbackId = "java_cb_" + (++uniqueId);
            if (responseCallbacks == null) {
                responseCallbacks = new HashMap<>();
            }
            responseCallbacks.put(callbackId, responseCallback);
            message.callbackID = callbackId;
        }
        if (handlerName != null) {
            message.methodName = handlerName;
        }
        // The message becomes JSON text here and is quoted again as a string literal in
        // loadJavascript.
        evaluateJavascript(message2JSONObject(message).toString());
    }

    private JSONObject message2JSONObject(MessageStruct message) {
        JSONObject jo = new JSONObject();
        try {
            // Only fields that are set are written, and outgoing data uses the key responseData.
            if (message.callbackID != null) {
                jo.put("callbackId", message.callbackID);
            }
            if (message.msgData != null) {
                jo.put("responseData", message.msgData);
            }
            if (message.methodName != null) {
                jo.put("handlerName", message.methodName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jo;
    }

    protected void loadJavascriptOnMainThread(WebView webView, String str) {
        if (webView == null || TextUtils.isEmpty(str)) {
            return;
        }
        // WebView calls belong on the main thread, so calls already on it run at once and others
        // are posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadJavascript(webView, str);
        } else {
            if (mCallbackHandler == null) {
                mCallbackHandler = new Handler(Looper.getMainLooper());
            }
            mCallbackHandler.post(new CallbackTask(webView, str));
        }
    }

    /**
     * Carries the view and message until the main looper runs the post.
     */
    private class CallbackTask implements Runnable {
        private View mWebView;
        private String mJavascript;

        public CallbackTask(WebView webView, String javascript) {
            mWebView = webView;
            mJavascript = javascript;
        }

        @Override
        public void run() {
            loadJavascript(mWebView, mJavascript);
        }
    }

    /**
     * Wraps the message text in a call to window.WebViewJavascriptBridge._handleMessageFromObjC;
     * an empty message or a missing view sends nothing.
     */
    protected void loadJavascript(View webView, String str) {
        if (webView == null || TextUtils.isEmpty(str)) {
            return;
        }

        // 以转义后的字符串字面量传入，避免内容中的引号破坏脚本
        String js = "javascript:window.WebViewJavascriptBridge._handleMessageFromObjC(" + JSONObject.quote(str) + ")";

        // The view arrives as a plain View, so both WebView types are checked, and API 19 again
        // selects evaluateJavascript over the javascript: URL.
        if (webView instanceof android.webkit.WebView) {
            android.webkit.WebView androidWebView = (android.webkit.WebView) webView;
            if (Build.VERSION.SDK_INT < 19) {
                androidWebView.loadUrl(js);
            } else {
                androidWebView.evaluateJavascript(js, null);
            }
        } else if (webView instanceof com.tencent.smtt.sdk.WebView) {
            com.tencent.smtt.sdk.WebView tencentWebView = (com.tencent.smtt.sdk.WebView) webView;
            if (Build.VERSION.SDK_INT < 19) {
                tencentWebView.loadUrl(js);
            } else {
                tencentWebView.evaluateJavascript(js, null);
            }
        }

    }
}
