/*
 * Shares web pages and images to two chat platforms through the social share library's
 * WebPageShare and ImageShare builders, and reports item shares to the backend. The web-page paths
 * strip the token query parameter with removeQueryParam, turn the bitmap into a scaled PNG
 * thumbnail, and call addSharePoints inside each builder block; addSharePoints subscribes to
 * PointsManager.shareObservable and only logs the outcome. reportItemShare chooses between two
 * backend reports: a circle-share call keyed by an id cut from the jump URL, or an encrypted
 * article report that carries the device's WiFi IP. Every network request subscribes on the io
 * scheduler, observes on the main thread and has an empty dealOnNext, so its response is
 * discarded.
 */
@file:JvmName("ShareUtilKt")

package com.belvodex.ths.share

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.TextUtils
import com.evtanix.social.core.ImageShare
import com.evtanix.social.core.ShareCallback
import com.evtanix.social.core.Shareable
import com.evtanix.social.core.WebPageShare
import com.evtanix.social.core.toolbox.bitmapToPng
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.base.manager.MainThreadRunner
import com.belvodex.ths.base.net.RetrofitClient
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.net.work.BaseObserver
import com.belvodex.ths.base.utils.AesCipher
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.core.bean.ArticleShareBean
import com.belvodex.ths.core.model.PointsManager
import app.file.FileSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import toast.ToastUtil

/**
 * Log tag and points tag used by shareToWeChat and shareImageToWeChat.
 */
private const val wxShareTag = "wxShare"

/**
 * Log tag and points tag used by shareToDingding and shareImageToDingding.
 */
private const val dingdingShareTag = "dingdingShare"

/**
 * 执行分享加积分任务
 */
fun addSharePoints(tag: String) {
    // Starts the points request at once and returns nothing, so its success or failure shows up
    // only in the log under this tag.
    addPointsForTag(tag)
}

fun reportItemShare(
    activity: Activity,
    bean: ItemBean,
    channelId: String
) {
    // 分享类型为2时，取跳转链接中最后一个“=”之后的内容作为id上报
    if (2 == bean.shareType) {
        val jumpUrl = bean.jumpUrl
        val urlTemp: List<String?>? = jumpUrl?.split("=")
        var newsId: String? = null
        if (urlTemp?.isNotEmpty() == true) {
            // The id is the text after the last "=", so a jumpUrl of "x?a=1&id=42" gives "42". A
            // URL with no "=" yields the whole URL, because split always returns at least one
            // element.
            newsId = urlTemp.last()
        }
        // A null jumpUrl, or one that ends in "=", leaves newsId null or empty, and nothing is
        // reported.
        if (newsId.isNullOrEmpty()) {
            return
        }
        RetrofitClient.getBaseApi().getCircleShare(newsId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseModel<Any>>() {
                override fun dealOnNext(loginResponse: BaseModel<Any>) {
                }
            })
        // Type 2 items stop here, so the article report below never runs for them.
        return
    }
    val id: String? = bean.id

    // Other share types need the item's own id, and a null or empty id sends nothing.
    if (id.isNullOrEmpty())
        return


    val wifiManager =
        activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val wifiInfo = wifiManager.connectionInfo
    val ipAddress = wifiInfo.ipAddress
    // 将整型的WiFi IP地址转为点分十进制字符串
    val ip =
        (ipAddress and 0xFF).toString() + "." +
                (ipAddress shr 8 and 0xFF) + "." +
                (ipAddress shr 16 and 0xFF) + "." +
                (ipAddress shr 24 and 0xFF)

    // The upload is only started from the main thread; the request itself subscribes on
    // Schedulers.io().
    MainThreadRunner.runOnMainThread {
        // This caller always passes 0.0 for both coordinates, so the bean carries "0.0", "0.0" and
        // "0.0,0.0".
        yinCaiLogHttpUrl(channelId, id, ip, 0.0, 0.0)
    }

}

/**
 * 上报文章分享，消息串经加密后随请求一起提交
 */
private fun yinCaiLogHttpUrl(
    channelId: String,
    id: String?,
    ip: String,
    cnLongitude: Double,
    cnLatitude: Double
) {
    // Produces a plain text such as "start|7|<millis>|end", with the channel id and the current
    // time in milliseconds between the pipes.
    val message = "start|$channelId|${System.currentTimeMillis()}|end"
    LogUtils.logDebug("start:" + System.currentTimeMillis())
    // The string returned by encrypt is sent as the first argument of shareArticle, next to the
    // unencrypted bean; the debug logs on either side time the encryption.
    val aesString = AesCipher.getInstance("YOUR_AES_KEY_16B", "YOUR_AES_IV_16B_")
    val result = aesString.encrypt(message)
    LogUtils.logDebug("end:" + System.currentTimeMillis())

    RetrofitClient.getBaseApi()
        .shareArticle(
            result,
            ArticleShareBean(
                id,
                ip,
                channelId,
                cnLongitude.toString(),
                cnLatitude.toString(),
                "$cnLongitude,$cnLatitude"
            )

        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : BaseObserver<BaseModel<Any>>() {
            override fun dealOnNext(loginResponse: BaseModel<Any>) {
            }
        })
}

/**
 * 分享到钉钉平台
 * @param activity
 * @param title 分享的内容标题
 * @param description 分享的内容描述
 * @param url 分享的内容链接
 * @param bmp 缩略图，分享时缩放为50x50像素
 */
fun shareToDingding(
    activity: Activity?,
    title: String?,
    description: String?,
    url: String?,
    bmp: Bitmap?
) {
    // A null url or bitmap returns silently, while a null title or description is sent as an empty
    // string.
    if (url == null || bmp == null) return
    val shareRequest: Shareable = WebPageShare(removeQueryParam(url, "token"))
    // The bitmap is forced to 50x50 whatever its aspect ratio, then encoded as PNG bytes for the
    // thumbnail.
    val thumbBitmap = Bitmap.createScaledBitmap(bmp, 50, 50, true)
    shareRequest
        .share {
            // The title is cut to 200 characters and the description to 400.
            setTitle(title?.take(200) ?: "")
            setDescription(description?.take(400) ?: "")
            setTarget("dd_share")
            setThumbData(bitmapToPng(thumbBitmap, false))
            setType("webpage")
            // The points request starts while the builder block runs, before any result is known;
            // onSucceed subscribes to shareObservable a second time.
            addSharePoints(dingdingShareTag)
            setCallback(object : ShareCallback<Bundle>() {
                @SuppressLint("CheckResult")
                override fun onSucceed(result: Bundle) {
                    LogUtils.printInfo(dingdingShareTag, "dingdingShare onSucceed!")
                    super.onSucceed(result)
                    PointsManager.shareObservable()
                        .subscribe(
                            { logPointsComplete() },
                            { logPointsError(it) }
                        )
                }

                override fun onCompleted() {
                    LogUtils.printInfo(dingdingShareTag, "dingdingShare onCompleted!")
                    super.onCompleted()
                }

                override fun onFailed(code: Int, message: String) {
                    // Only failure code 3 is handled, with an install prompt toast at duration 0;
                    // every other code is dropped without logging.
                    when (code) {
                        3 -> ToastUtil.showToast(activity, "请先安装钉钉再进行分享哦~", 0)
                    }
                }

                private fun logPointsComplete() {
                    LogUtils.printInfo(dingdingShareTag, "share add points complete!")
                }

                private fun logPointsError(throwable: Throwable) {
                    LogUtils.printDebug(dingdingShareTag, "share add points error!")
                    LogUtils.printStackTrace(throwable)
                }
            })
        }
}

/**
 * 将一张图片分享给钉钉
 * @param activity
 * @param path 分享的图片的路径
 */
fun shareImageToDingding(activity: Activity?, path: String?) {
    if (path == null) return
    val file = File(path)
    // A missing file returns without sharing or adding points.
    if (!file.exists()) return
    ImageShare(FileSource(file))
        .share {
            addSharePoints(dingdingShareTag)
            setTarget("dd_share")
            setCallback(object : ShareCallback<Bundle>() {
                override fun onFailed(code: Int, message: String) {
                    when (code) {
                        3 -> ToastUtil.showToast(activity, "请先安装钉钉再进行分享哦~", 0)
                    }
                }
            })
        }
}

/**
 * 去除URL链接中的某个键名参数值
 * @param url URL的地址
 * @param id 键名
 * @return 如果不存在，则返回输入的URL
 */
fun removeQueryParam(url: String, id: String): String {
    // An empty url or key skips parsing and returns the url unchanged.
    if (!TextUtils.isEmpty(url)
        && !TextUtils.isEmpty(id)
    ) {
        try {
            val urlArr =
                TextUtils.split(url, "\\?")
            // A url without "?" makes urlArr[1] throw; the catch logs it and the input url is
            // returned.
            val paramArr = TextUtils.split(urlArr[1], "&")
            var oldValue: String? = null
            for (keyValuePair in paramArr) {
                val keyValue =
                    TextUtils.split(keyValuePair, "=")
                // When the key appears more than once, the value of the last pair wins; a matching
                // pair with no "=" throws and falls back to the input url.
                if (id == keyValue[0]) {
                    oldValue = keyValue[1]
                }
            }
            // For "h/p?token=abc&x=1" with id "token", every "token=abc" is replaced, which gives
            // "h/p?&x=1". If the key is absent, the search text is "token=null", which usually
            // leaves the url unchanged.
            return url.replace("$id=$oldValue", "")
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
        }
    }
    return url
}

@SuppressLint("CheckResult")
private fun addPointsForTag(tag: String) {
    PointsManager.shareObservable()
        .subscribe(
            { logPointsComplete(tag) },
            { logPointsError(tag, it) }
        )
}

private fun logPointsComplete(tag: String) {
    LogUtils.printInfo(tag, "share add points complete!")
}

private fun logPointsError(tag: String, throwable: Throwable) {
    LogUtils.printDebug(tag, "share add points error!")
    LogUtils.printStackTrace(throwable)
}

/**
 * 分享到微信平台
 * @param activity
 * @param title 分享的内容标题
 * @param description 分享的内容描述
 * @param url 分享的内容链接
 * @param bmp 缩略图，分享时缩放为150x150像素
 * @param target 分享目标平台
 */
@SuppressLint("CheckResult")
fun shareToWeChat(
    activity: Activity?,
    title: String?,
    description: String?,
    url: String?,
    bmp: Bitmap?,
    target: String?
) {
    if (url == null || bmp == null) return
    // The thumbnail is forced to 150x150 before PNG encoding, unlike the 50x50 used for the other
    // platform.
    val thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true)
    WebPageShare(removeQueryParam(url, "token"))
        .share {
            setTitle(title?.take(200) ?: "")
            setDescription(if (description != null && description.length > 100) description.subSequence(0, 50)
                .toString() else description ?: "")
            // target is passed through unchecked and may be null here, unlike in
            // shareImageToWeChat.
            setTarget(target)
            setThumbData(bitmapToPng(thumb, false))
            setType("webpage")
            addSharePoints(wxShareTag)
            setCallback(object : ShareCallback<Bundle>() {
                override fun onFailed(code: Int, message: String) {
                    LogUtils.printInfo(wxShareTag, "wxShare onFailed!")
                    when (code) {
                        3 -> ToastUtil.showToast(activity, "请先安装微信再进行分享哦~", 0)
                    }
                }
            })
        }
}

fun shareImageToWeChat(activity: Activity?, target: String?, path: String?) {
    // Both target and path are required; either one null cancels the share.
    if (target == null || path == null) return
    val file = File(path)
    if (!file.exists()) return
    ImageShare(FileSource(file))
        .share {
            setTarget(target)
            // Marks the request as an image share, while shareImageToDingding sets no type.
            setType("sharepic")
            addSharePoints(wxShareTag)
            setCallback(object : ShareCallback<Bundle>() {
                override fun onFailed(code: Int, message: String) {
                    when (code) {
                        3 -> ToastUtil.showToast(activity, "请先安装微信再进行分享哦~", 0)
                    }
                }
            })
        }
}
