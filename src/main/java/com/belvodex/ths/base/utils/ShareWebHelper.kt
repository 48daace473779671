/*
 * Fills a share ItemBean from a JSON "data" object, loads its share image with Glide and passes
 * the result to ShareHelper.showShare. It also sends lifecycle events to a BridgeWebView's
 * JavaScript bridge, and reloads a URL when the user id no longer matches the one the page was
 * opened with. In loadShareImage the loading dialog is shown first and then dismissed by
 * dismissLoadingLater after each of its three showShare calls.
 */
package com.belvodex.ths.base.utils

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.base.manager.MainThreadRunner
import com.belvodex.ths.base.view.LoadingDialogManager
import com.belvodex.ths.view.jsbridge.BridgeWebView
import java.net.URLDecoder
import java.net.URLEncoder
import org.json.JSONException
import org.json.JSONObject
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

object ShareWebHelper {
    const val LIFECYCLE_FOREGROUND = 2
    const val LIFECYCLE_REMOVED = 1
    const val OTHER_DETAIL_VIEW = "OtherDetailView"
    /**
     * Schedules the dismissal of the shared loading dialog through MainThreadRunner 50 ms later,
     * rather than dismissing it at once.
     */
    private fun dismissLoadingLater() {
        MainThreadRunner.postDelayed({
            LoadingDialogManager.getInstance().postDismiss()
        }, 50L)
    }

    private fun fillShareInfo(jsonObject: JSONObject?, itemBean: ItemBean) {
        // Callers must pass an object whose "data" value is a JSONObject, and loadShareImage
        // checks this before calling. optString turns missing keys into empty strings, so each of
        // the three fields is always overwritten.
        val jSONObject = jsonObject?.opt("data") as JSONObject
        itemBean.jumpUrl = jSONObject.optString("shareUrl")
        itemBean.title = jSONObject.optString("title")
        itemBean.summary = jSONObject.optString("subTitle")
    }


    fun loadShareImage(itemBean: ItemBean, jsonObject: JSONObject?, activity: FragmentActivity) {
        // Nothing is shown if jsonObject is null or lacks a "data" object.
        val jSONObject = jsonObject?.opt("data") as? JSONObject ?: return
        // The dialog opened here is closed on each branch below through dismissLoadingLater.
        LoadingDialogManager.getInstance().show()
        var optString = jSONObject.optString("imageUrl")
        fillShareInfo(jsonObject, itemBean)
        // With an empty imageUrl nothing is loaded and the share is shown without a bitmap.
        if (!TextUtils.isEmpty(optString)) {
            try {
                optString = URLDecoder.decode(optString, "UTF-8")
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
            }
            // Glide.with(activity) ties the request to the activity's lifecycle, and the bitmap
            // arrives in one of the callbacks below.
            Glide.with(activity).asBitmap().load(optString).into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A failed load still shares, with only the link and text and no bitmap.
                    itemBean.bmp = null
                    ShareHelper.showShare(itemBean, activity, false,null)
                    dismissLoadingLater()
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    itemBean.bmp = resource
                    ShareHelper.showShare(itemBean, activity, false,null)
                    dismissLoadingLater()

                }

            }
            )
        } else {
            itemBean.bmp = null
            ShareHelper.showShare(itemBean, activity, false,null)
            dismissLoadingLater()
        }
    }

    /**
     *
     * @param type Int lifecycle mode
     * @param page String?
     * @param webView BridgeWebView?
     */
    fun notifyLifeCycle(type: Int, page: String?, webView: BridgeWebView?) {
        if (webView == null) {
            return
        }
        // Without a bridge nothing is sent.
        if (webView.webViewJavaScriptBridge != null) {
            val json = JSONObject()
            try {
                json.put("type", type)
                // With org.json, putting a null page removes the key, so the payload is then only
                // {"type":n}.
                json.put("page", page)
            } catch (e: JSONException) {
                LogUtils.printStackTrace(e)
            }
            // The JSON text is URL-encoded before it is handed to the "onLifeCycle" handler, and
            // the reply callback ignores any response.
            webView.webViewJavaScriptBridge.callHandler<Any>("onLifeCycle", URLEncoder.encode(json.toString())) { }
        }
    }

    fun redirectIfUserChanged(url: String, lastLoginPhone: String?, webView: BridgeWebView):String? {
        val isLoggedIn = UserAccountUtils.isLoggedIn()
        val curUserPhone = UserAccountUtils.getUserId()
        var needRedirect = false
        // A null lastLoginPhone counts as temporary, but an empty one does not, because
        // "".startsWith("Tmp_") is false.
        val lastLoginPhoneTemp = lastLoginPhone?.startsWith("Tmp_") ?: true
        val curUserPhoneTemp = curUserPhone.startsWith("Tmp_")
        if (lastLoginPhoneTemp && curUserPhoneTemp) {
            // both are tmpUserId
            needRedirect =  lastLoginPhone.isNullOrEmpty()
        } else {
            // lastLoginPhone or curUserPhone is NOT tmpUserId
            if (isLoggedIn) {
                // 登陆后, userId 变更
                needRedirect = curUserPhone != lastLoginPhone
            } else {
                // 退出后，页面的userId为空或与当前不同。
                needRedirect =  lastLoginPhone.isNullOrEmpty() || curUserPhone != lastLoginPhone
            }

        }
        if (needRedirect) {
            webView.loadUrl(url)
            // The current user id is returned whether or not the page was reloaded.
            return curUserPhone
        }
        return curUserPhone
    }
}
