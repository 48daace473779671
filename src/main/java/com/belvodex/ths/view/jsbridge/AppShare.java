/*
 * Handles the appShare bridge call. It parses the page's JSON into a string map and copies the
 * link, text, title and image fields into an ItemBean. It then starts a Glide bitmap load of the
 * image into that bean and, 200 ms later, hands the bean and the poster options to ShareHelper on
 * the current activity. Repeated calls inside the throttle window are dropped, and bad JSON ends
 * in a toast.
 */
package com.belvodex.ths.view.jsbridge;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface;
import com.evtanix.push.core.utils.GlobalHandler;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.utils.ClickThrottle;
import com.belvodex.ths.base.utils.JsonUtil;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.base.utils.ShareHelper;
import com.belvodex.ths.base.utils.manager.ActivityStackManager;

import java.util.Map;

import org.json.JSONException;

import toast.ToastUtil;

public class AppShare extends BaseJavaScriptInterface {

    // 延迟调用时间
    private static final int POST_DELAY = 200;

    @Override
    public void onEventAction(final View webview, final String callbackId, String postJson) throws JSONException {
        // The base call runs before throttling, so it happens even for calls that are then
        // dropped.
        super.onEventAction(webview, callbackId, postJson);

        // 防抖操作
        if (ClickThrottle.isFastClick()) {
            return;
        }

        Map<String, String> map = null;
        try {
            map = JsonUtil.toStringMap(postJson);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }

        // A JSONException above is only logged and leaves map null, so malformed input reaches
        // this toast instead of being thrown to the caller.
        if (map == null) {
            ToastUtil.showToast(webview.getContext(), "数据异常，请稍后重试", 0);
            return;
        }

        try {
            final ItemBean bean = new ItemBean();
            bean.jumpUrl = map.get("jumpUrl");
            bean.content = map.get("content");
            bean.title = map.get("title");
            bean.imgUrl = map.get("imgUrl");

            // parseBoolean gives true only for the text true in any letter case, so a missing or
            // different value for either flag means false.
            final boolean isPoster = Boolean.parseBoolean(map.get("isPoster"));
            final boolean supportPoster = Boolean.parseBoolean(map.get("isSupportPoster"));
            final String posterUrl = map.get("posterUrl");

            Glide.with(ActivityStackManager.getInstance().currentActivity())
                    .asBitmap()
                    .load(bean.imgUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            bean.bmp = resource;
                        }
                    });

            // The share runs after a delay from the start of the load, and shareItem reads
            // bean.bmp as it stands at that moment. The current activity is looked up again when
            // the delayed task runs, not reused from the Glide call.
            GlobalHandler.postDelay(() -> ShareHelper.shareItem(bean, ActivityStackManager.getInstance().currentActivity(), isPoster, supportPoster, posterUrl), POST_DELAY);

        } catch (Exception e) {
            ToastUtil.showToast(webview.getContext(), "数据异常，请稍后重试", 0);
            LogUtils.printStackTrace(e);
        }
    }
}
