package com.belvodex.ths.base.utils;

import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import kotlin.Metadata;
import n3.h_2;
import x3.e_2;

@Metadata(
        bv = {1, 0, 3},
        d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\u001a*\u0010\u0006\u001a\u00020\u0005*\u0004\u0018\u00010\u00002\b\u0010\u0002\u001a\u0004\u0018\u00010\u00012\u0010\b\u0002\u0010\u0004\u001a\n\u0012\u0004\u0012\u00020\u0001\u0018\u00010\u0003H\u0007¨\u0006\u0007"},
        d2 = {"Landroid/webkit/WebView;", "", "js", "Landroid/webkit/ValueCallback;", "callback", "Lkotlin/u1;", "b", "app_release"},
        k = 2,
        mv = {1, 5, 1}
)
public final class WebViewJsKt {
    @h_2
    public static final void evaluateJs(@e_2 WebView view, @e_2 String js, @e_2 ValueCallback<String> callback) {
        if (js == null || kotlin.text.m_2.U1(js)) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 19) {
            if (view != null) {
                view.evaluateJavascript(js, callback);
            }
        } else if (view != null) {
            view.loadUrl(js);
        }

    }

    // Applies the default callback (null) when bit 2 of the mask is set
    public static void evaluateJs(WebView view, String js, ValueCallback callback, int mask, Object marker) {
        if ((mask & 2) != 0) {
            callback = (ValueCallback) null;
        }

        evaluateJs(view, js, callback);
    }

    @h_2
    public static final void evaluateJs(@e_2 WebView view, @e_2 String js) {
        evaluateJs(view, js, null, 2, null);
    }
}
