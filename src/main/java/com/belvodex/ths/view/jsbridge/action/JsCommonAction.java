package com.belvodex.ths.view.jsbridge.action;

import android.view.View;

import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface;

import kotlin.Metadata;

import org.json.JSONObject;

import androidx.annotation.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J&\u0010\t\u001a\u00020\b2\b\u0010\u0003\u001a\u0004\u0018\u00010\u00022\b\u0010\u0005\u001a\u0004\u0018\u00010\u00042\b\u0010\u0007\u001a\u0004\u0018\u00010\u0006H&\u00a8\u0006\n", d2 = {"Lcom/belvodex/ths/view/jsbridge/action/JsCommonAction;", "", "Landroid/view/View;", "view", "Lcom/evtanix/android/webviewjsinterface/BaseJavaScriptInterface;", "scriptInterface", "Lorg/json/JSONObject;", "dataJson", "Lkotlin/u1;", "parseAction", "app_release"}, k = 1, mv = {1,
        5, 1})
public interface JsCommonAction {
    void parseAction(@Nullable View view, @Nullable BaseJavaScriptInterface scriptInterface, @Nullable JSONObject dataJson);
}
