/*
 * Registers a fixed table of JavaScript bridge names into the shared map of
 * JavaScriptInterfaceFactory, mapping each name to the fully qualified name of a handler class in
 * this package, and serves as the base X5 WebView that subclasses build on. The registration sits
 * in a static initializer, so it runs once, when the class is first initialized. That is before
 * any subclass instance such as a BridgeWebView can be created, so every view built on this class
 * starts with the same set of names.
 */
package com.belvodex.ths.view.jsbridge;

import android.content.Context;
import android.util.AttributeSet;

import com.evtanix.android.webviewjsinterface.JavaScriptInterfaceFactory;
import com.tencent.smtt.sdk.WebView;

/**
 * 通用WebView，在静态块中注册通用JsBridge
 */
public abstract class AbstractCompactWebView extends WebView {

    static {
        // Keys are the names pages call, and values are class names held as strings, so the
        // handler classes are referenced only by name here. Putting an existing key again replaces
        // its earlier class. A name and its class need not match: for example getIsFullScreen maps
        // to GetFullScreen.
        JavaScriptInterfaceFactory.mJavaScriptInterfaces.put("appShare", "com.belvodex.ths.view.jsbridge.AppShare");
        JavaScriptInterfaceFactory.mJavaScriptInterfaces.put("getPosterImage", "com.belvodex.ths.view.jsbridge.GetPosterImageForShare");
        JavaScriptInterfaceFactory.mJavaScriptInterfaces.put("getDisplayPhotosArray", "com.belvodex.ths.view.jsbridge.GetDisplayPhotosArray");
        JavaScriptInterfaceFactory.mJavaScriptInterfaces.put("getSelectedPhotoIndex", "com.belvodex.ths.view.jsbridge.GetSelectedPhotoIndex");
        JavaScriptInterfaceFactory.mJavaScriptInterfaces.put("videoHorizontalOrVertical", "com.belvodex.ths.view.jsbridge.VideoHorizontalOrVertical");
        JavaScriptInterfaceFactory.mJavaScriptInterfaces.put("switchHorizontalScreen", "com.belvodex.ths.view.jsbridge.SwitchHorizontalScreen");
        JavaScriptInterfaceFactory.mJavaScriptInterfaces.put("showTopicShareTips", "com.belvodex.ths.view.jsbridge.ShowTopicShareTips");
        JavaScriptInterfaceFactory.mJavaScriptInterfaces.put("getCurrentNetworkConnectionStatus", "com.belvodex.ths.view.jsbridge.GetCurrentNetworkConnectionStatus");
        JavaScriptInterfaceFactory.mJavaScriptInterfaces.put("webviewLoaded", "com.belvodex.ths.view.jsbridge.WebviewLoaded");
        JavaScriptInterfaceFactory.mJavaScriptInterfaces.put("getH5Info", "com.belvodex.ths.view.jsbridge.GetH5Info");
        JavaScriptInterfaceFactory.mJavaScriptInterfaces.put("openNewPage", "com.belvodex.ths.view.jsbridge.OpenNewPage");
        JavaScriptInterfaceFactory.mJavaScriptInterfaces.put("removeLoadingAnimation", "com.belvodex.ths.view.jsbridge.RemoveLoadingAnimation");
        JavaScriptInterfaceFactory.mJavaScriptInterfaces.put("commonClientHandler", "com.belvodex.ths.view.jsbridge.CommonClientHandler");
        JavaScriptInterfaceFactory.mJavaScriptInterfaces.put("FileDownLoad", "com.belvodex.ths.view.jsbridge.FileDownLoad");
        JavaScriptInterfaceFactory.mJavaScriptInterfaces.put("withdrawAgreement", "com.belvodex.ths.view.jsbridge.WithdrawAgreement");
        JavaScriptInterfaceFactory.mJavaScriptInterfaces.put("getIsFullScreen", "com.belvodex.ths.view.jsbridge.GetFullScreen");
        JavaScriptInterfaceFactory.mJavaScriptInterfaces.put( "isHarmonyOS", "com.belvodex.ths.view.jsbridge.IsHarmonyOS");
        JavaScriptInterfaceFactory.mJavaScriptInterfaces.put( "getHarmonyOSVersion", "com.belvodex.ths.view.jsbridge.GetHarmonyOSVersion");
    }

    /**
     * The three constructors only pass their arguments to the X5 WebView. The bridge table is
     * already filled by the time any of them runs.
     */
    protected AbstractCompactWebView(Context context) {
        super(context);
    }

    protected AbstractCompactWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected AbstractCompactWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the view's XML has been inflated; the value returned by getX5WebViewExtension
        // is discarded here.
        getX5WebViewExtension();
    }
}
