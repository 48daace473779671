package com.belvodex.ths.view.jsbridge.action;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.view.jsbridge.OnBrowserLoadListener;

import kotlin.Metadata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.annotation.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u0007\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\n\u0010\u000bJ&\u0010\t\u001a\u00020\b2\b\u0010\u0003\u001a\u0004\u0018\u00010\u00022\b\u0010\u0005\u001a\u0004\u0018\u00010\u00042\b\u0010\u0007\u001a\u0004\u0018\u00010\u0006H\u0016\u00a8\u0006\f", d2 = {"Lcom/belvodex/ths/view/jsbridge/action/ShowShareModuleAction;", "Lcom/belvodex/ths/view/jsbridge/action/JsCommonAction;", "Landroid/view/View;", "view", "Lcom/evtanix/android/webviewjsinterface/BaseJavaScriptInterface;", "scriptInterface", "Lorg/json/JSONObject;", "dataJson", "Lkotlin/u1;", "parseAction", "<init>", "()V", "app_release"}, k = 1, mv = {1, 5, 1})
@StabilityInferred(parameters = 0)
public final class ShowShareModuleAction implements JsCommonAction {
    public static final int $stable = 0;

    @Override
    public void parseAction(@Nullable View view, @Nullable BaseJavaScriptInterface scriptInterface, @Nullable JSONObject dataJson) {
        OnBrowserLoadListener onBrowserLoadListener;
        if (view != null && dataJson != null) {
            JSONArray includeJson = dataJson.optJSONArray("include");
            JSONArray excludeJson = dataJson.optJSONArray("exclude");
            if (view instanceof OnBrowserLoadListener) {
                onBrowserLoadListener = (OnBrowserLoadListener) view;
            } else {
                onBrowserLoadListener = null;
            }
            if (onBrowserLoadListener != null) {
                // The readers take the share fields under "data", with "include" and "exclude" beside it.
                JSONObject shareJson = new JSONObject();
                try {
                    shareJson.put("data", dataJson).put("include", includeJson).put("exclude", excludeJson);
                } catch (JSONException e) {
                    LogUtils.printStackTrace(e);
                }
                onBrowserLoadListener.showShareDialog(shareJson);
            }
        }
    }

}
