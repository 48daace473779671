/*
 * Parses the page's JSON message into an H5Info holder and delivers it to the hosting view when
 * that view implements OnBrowserLoadListener. Missing keys fall back to the optString and
 * optBoolean defaults, so an absent id or navTitle becomes an empty string and absent flags become
 * false. Text that is not a JSON object is logged and dropped, so the listener hears nothing.
 */
package com.belvodex.ths.view.jsbridge;

import android.view.View;

import com.evtanix.android.webviewjsinterface.BaseJavaScriptInterface;
import com.belvodex.ths.base.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetH5Info extends BaseJavaScriptInterface {

    @Override
    public void onEventAction(View webView, String key, String message) throws JSONException {
        super.onEventAction(webView, key, message);
        H5Info h5Info = new H5Info();
        try {
            // Malformed or non-object text throws JSONException here, which the catch below logs.
            JSONObject jsonObject = new JSONObject(message);
            h5Info.setId(jsonObject.optString("id"));
            h5Info.setNavTitle(jsonObject.optString("navTitle"));
            h5Info.setArticleLiked(jsonObject.optBoolean("isArticleLiked"));
            h5Info.setNeedBottomOperatingArea(jsonObject.optBoolean("isNeedBottomOperatingArea"));
            h5Info.setArticleNotFound(jsonObject.optBoolean("articleNotFound", false));
            // The listener is the view itself, so a view that does not implement the interface
            // gets a parse but no delivery.
            if (webView instanceof OnBrowserLoadListener) {
                OnBrowserLoadListener onBrowserLoadListener = (OnBrowserLoadListener) webView;
                onBrowserLoadListener.getH5Info(h5Info);
            }
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Holds the page metadata read above; fields keep Java defaults (null, false) until the
     * setters run.
     */
    public static class H5Info {
        private String id;
        private String navTitle;
        private boolean isArticleLiked;
        private boolean isNeedBottomOperatingArea;

        private boolean articleNotFound;

        public String getId() {
            return id;
        }

        public String getNavTitle() {
            return navTitle;
        }

        public boolean isArticleLiked() {
            return isArticleLiked;
        }

        public boolean isArticleNotFound() {
            return articleNotFound;
        }

        public boolean isNeedBottomOperatingArea() {
            return isNeedBottomOperatingArea;
        }

        public void setArticleLiked(boolean articleLiked) {
            isArticleLiked = articleLiked;
        }

        public void setArticleNotFound(boolean articleNotFound) {
            this.articleNotFound = articleNotFound;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNavTitle(String navTitle) {
            this.navTitle = navTitle;
        }

        public void setNeedBottomOperatingArea(boolean hasOperation) {
            this.isNeedBottomOperatingArea = hasOperation;
        }
    }
}
