/*
 * Runs JavaScript in a platform WebView, skipping null or blank scripts; API 19 and later use
 * evaluateJavascript with the callback, older versions use loadUrl, and a null view does nothing.
 */
package com.belvodex.ths.base.utils;

import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;


import androidx.annotation.Nullable;

public final class WebViewJsKt {
    public static final void evaluateJs(@Nullable WebView view, @Nullable String js, @Nullable ValueCallback<String> callback) {
        // A blank script returns before any WebView call, so the callback is not invoked.
        if (js == null || kotlin.text.StringsKt.isBlank(js)) {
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

    /**
     * Passes mask 2, so the callback is always null.
     */
    public static final void evaluateJs(@Nullable WebView view, @Nullable String js) {
        evaluateJs(view, js, null, 2, null);
    }
}
