package com.belvodex.ths.view.jsbridge;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface;
import com.belvodex.ths.base.utils.FullScreenUtils;

import kotlin.Metadata;

import org.json.JSONException;

import androidx.annotation.Nullable;

/**
 * 获取全屏信息
 */
@Metadata(
        bv = {1,0,3},
        d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u0007\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\t\u0010\nJ&\u0010\b\u001a\u00020\u00072\b\u0010\u0003\u001a\u0004\u0018\u00010\u00022\b\u0010\u0005\u001a\u0004\u0018\u00010\u00042\b\u0010\u0006\u001a\u0004\u0018\u00010\u0004H\u0016\u00a8\u0006\u000b",
        d2 = {"Lcom/belvodex/ths/view/jsbridge/GetFullScreen;", "Lcom/evtanix/android/webviewjsinterface/BaseJavaScriptInterface;", "Landroid/view/View;", "webview", "", "callbackId", "message", "Lkotlin/u1;", "onEventAction", "<init>", "()V", "app_release"},
        k = 1,
        mv = {1,5,1}
)
@StabilityInferred(parameters = 0)
public final class GetFullScreen extends BaseJavaScriptInterface {

    @Override
    public void onEventAction(@Nullable final View webview, @Nullable String callbackId, @Nullable String message) throws JSONException {
        super.onEventAction(webview, callbackId, message);
        Boolean isFullScreen = null;
        if (webview != null) {
            Context context = webview.getContext();
            if (context != null) {
                isFullScreen = FullScreenUtils.Companion.isFullScreen(context);
            }
        }
        this.onActionCallBack(isFullScreen == null ? false : isFullScreen);
    }

    public static final int $stable = 0;
}
