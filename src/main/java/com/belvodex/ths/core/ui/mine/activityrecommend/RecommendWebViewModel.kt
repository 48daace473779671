/*
 * Builds an ItemBean for sharing from the page currently shown in a BridgeWebView and posts it to
 * shareBean. requestShareData runs SHARE_INFO_JS and parses the returned object. It then either
 * posts at once or first loads the picture through Glide and attaches the bitmap. The bean is
 * posted with or without a bitmap.
 */
package com.belvodex.ths.core.ui.mine.activityrecommend

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.base.utils.TbsWebViewJsKt
import com.belvodex.ths.view.jsbridge.BridgeWebView
import org.json.JSONException
import org.json.JSONObject

/**
 * The share data of a recommended activity's page, read from the loaded page itself: its title,
 * its description (or first paragraph), its address and its first picture as the thumbnail.
 */
class RecommendWebViewModel : ViewModel() {

    private val shareBean = MutableLiveData<ItemBean>()

    fun shareBeanLiveData(): LiveData<ItemBean> = shareBean

    /** Reads the page; a page that gives no result (not loaded yet) posts nothing. */
    fun requestShareData(webView: BridgeWebView, activity: FragmentActivity) {
        TbsWebViewJsKt.evaluateJs(webView, SHARE_INFO_JS) { result ->
            val info = try {
                // A null result returns without posting, and a result that does not parse is
                // logged and likewise posts nothing.
                JSONObject(result ?: return@evaluateJs)
            } catch (e: JSONException) {
                LogUtils.printStackTrace(e)
                return@evaluateJs
            }
            val item = ItemBean().apply {
                // optString yields an empty string for any missing key.
                title = info.optString("title")
                setSummary(info.optString("subTitle"))
                jumpUrl = info.optString("shareUrl")
                imgUrl = info.optString("imageUrl")
            }
            // With no picture, or an activity already finishing, the bean is posted without a
            // bitmap instead of starting a Glide load tied to that activity.
            if (item.imgUrl.isNullOrEmpty() || activity.isFinishing) {
                shareBean.value = item
                return@evaluateJs
            }
            Glide.with(activity).asBitmap().load(item.imgUrl).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    item.bmp = resource
                    shareBean.value = item
                }

                // A failed picture load still posts the bean, just without a bitmap.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    shareBean.value = item
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
    }

    private companion object {
        /**
         * The summary comes from the meta description, else the first paragraph's text, else an
         * empty string; the picture is the first img on the page.
         */
        const val SHARE_INFO_JS = "(function(){var d=document.querySelector('meta[name=description]'),p=document.querySelector('p'),i=document.querySelector('img');" +
                "return {title:document.title,subTitle:d?d.content:(p?p.innerText:''),shareUrl:location.href,imageUrl:i?i.src:''}})()"
    }
}
