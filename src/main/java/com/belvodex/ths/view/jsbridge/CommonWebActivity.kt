/*
 * Hosts a web page inside an abstract activity, loading the URL taken from the launching intent
 * and mirroring the page's title and scroll position into a custom title bar. initView first
 * installs the chrome client. It then reads the extras, which may replace shareBean and start a
 * load, applies grayscale, derives a content id from the jump URL and requests share data for that
 * id. The order matters because each step reads shareBean as the step before left it. shareBean is
 * the shared state: the intent, the share-data request, the page's H5 info and share JSON all fill
 * it, and ShareHelper receives it when sharing. A file pick from the page is held in one of two
 * pending callbacks until onActivityResult answers it, and results from other screens reach the
 * page as URL-encoded JSON through the bridge's commonH5Handler.
 */
package com.belvodex.ths.view.jsbridge

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.BadParcelableException
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.reflect.TypeToken
import com.evtanix.push.core.utils.RomUtils
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.belvodex.ths.R
import com.belvodex.ths.YSApplication
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.base.eventbus.WebEvent
import com.belvodex.ths.base.manager.MainThreadRunner
import com.belvodex.ths.base.net.work.BaseObserver
import com.belvodex.ths.base.utils.ClickThrottle
import com.belvodex.ths.base.utils.CommonUtils
import com.belvodex.ths.base.utils.GrayManager
import com.belvodex.ths.base.utils.GsonUtils
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.base.utils.NetworkUtils
import com.belvodex.ths.base.utils.ShareHelper
import com.belvodex.ths.base.utils.ShareWebHelper
import com.belvodex.ths.base.utils.StatusBarUtils
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.base.utils.UserAccountUtils
import com.belvodex.ths.base.view.LoadingDialogManager
import com.belvodex.ths.commonui.core.BaseMvvmActivity
import com.belvodex.ths.commonui.permission.PermissionUtils
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.core.bean.CommentResponse
import com.belvodex.ths.core.bean.ShareData
import com.belvodex.ths.core.bean.ShareInfo
import com.belvodex.ths.core.model.ContentRepository
import com.belvodex.ths.core.ui.ImageSelectActivity
import com.belvodex.ths.databinding.ActivityWebBinding
import toast.ToastUtil
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * 带有原生分享功能的公共WEB页
 *
 */
abstract class CommonWebActivity<VM : ViewModel> : BaseMvvmActivity<ActivityWebBinding,VM>(), OnBrowserLoadListener {
    /**
     * Name of the screen just returned from, set in onActivityResult and consumed once on the next
     * onResume, which reports it to ShareWebHelper and then clears it.
     */
    private var lastPage: String? = null
    /**
     * Content to share; getExtras can swap in a whole new instance from the intent's WebEvent, so
     * any reference taken before initView may point at the old object.
     */
    var shareBean: ItemBean = ItemBean()
    /**
     * Read only on the showShareDialog path without "data"; getImgData(JSONObject) declares its
     * own local of the same name.
     */
    private var supportPoster: Boolean = false
    /**
     * Stays null until the first onResume records the login state; each later resume compares
     * against it to detect a login change.
     */
    private var isLoginState: Boolean? = null

    /**
     * 标题栏相关
     */
    protected var isAnimateInit: Boolean = false
    /**
     * When false, titles from the page are stored in titleCurrent but not shown in middleView.
     */
    protected var isTitleInit: Boolean = true
    /**
     * When true, onReceivedTitle copies each page title into titleCurrent.
     */
    protected var isUseWebTitle: Boolean = false
    /**
     * Preferred title for getCurrentTitle, which falls back to the app name when this is null or
     * empty.
     */
    protected var titleCurrent: String? = null
    protected var titleBar: TitleBarStruct? = null
    protected var titleLeftView: ImageView? = null
    protected var titleRightView: ImageView? = null
    protected var middleView: TextView? = null

    /**
     * Read from the extras in getExtras and checked by setGrayById, which runs after getExtras.
     */
    private var articleTopicId: String? = null

    fun setSupportPoster(isSupport: Boolean) {
        supportPoster = isSupport
    }


    /**
     * Returns the title bar's back action. If the last back/forward entry's original URL contains
     * ERROR_URL, finish() is called, but goBack() still runs after it in the same branch.
     */
    override fun getBackListener(): View.OnClickListener? {
        return View.OnClickListener {
            if (viewBinding.webView.canGoBack()) {
                val list = viewBinding.webView.copyBackForwardList()
                if (list.size > 1) {
                    val lastPage = list.getItemAtIndex(list.size - 1)
                    val url = lastPage.originalUrl
                    if (url.contains(ERROR_URL)) {
                        finish()
                    }
                }
                viewBinding.webView.goBack()
            } else {
                finish()
            }
        }
    }

    /**
     * A null h5Info sets both the share id and the title to null.
     */
    override fun getH5Info(h5Info: GetH5Info.H5Info?) {
        shareBean.id = h5Info?.getId()
        titleCurrent = h5Info?.getNavTitle()
    }

    override fun shareTips() {
        // Delays the bubble by 500 ms; showTopicShare checks again that the activity is alive and
        // the right view is attached.
        MainThreadRunner.postDelayed(Runnable { showTopicShare() }, NUM_500.toLong())
    }

    override fun initView() {
        // Registers this activity for the load callbacks webViewLoaded, webfinish,
        // onCustomPageFinished and the share hooks.
        viewBinding.webView.setOnBrowserLoadListener(this)
        viewBinding.webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView, progress: Int) {
                super.onProgressChanged(webView, progress)
                // Hands progress to an open hook so subclasses can react without replacing the
                // chrome client.
                this@CommonWebActivity.onProgressChanged(webView, progress)
            }

            override fun onShowCustomView(view: View, callback: IX5WebChromeClient.CustomViewCallback) {
                super.onShowCustomView(view, callback)
                this@CommonWebActivity.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                this@CommonWebActivity.onHideCustomView()
            }

            override fun onReceivedTitle(webView: WebView, s: String) {
                super.onReceivedTitle(webView, s)
                // Titles are ignored unless isUseWebTitle is set; the title view is then updated
                // on the main thread.
                if (isUseWebTitle) {
                    MainThreadRunner.runOnMainThread(Runnable {
                        titleCurrent = s
                        if (isTitleInit) {
                            setMiddleViewTitle()
                        }
                    })
                }
            }

            override fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String, capture: String) {
                // Keeps the single-Uri callback so resultFileChoose or clearUpload can answer it
                // once the picker returns.
                mvalueCallback = valueCallback
                val reason= resources.getString(R.string.permission_common_content)
                val content= String.format(reason,"读文件权限",
                    "读文件权限", "用于照片及文件的访问")

                PermissionUtils.requestPermission(this@CommonWebActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE, content,
                    object : PermissionUtils.PermissionCallback {
                        override fun granted() {
                            // Launches ImageSelectActivity under the same request code as the
                            // newer chooser, so both routes reach resultFileChoose.
                            val intent = Intent(this@CommonWebActivity, ImageSelectActivity::class.java)
                            this@CommonWebActivity.startActivityForResult(intent,
                                FILECHOOSER_RESULTCODE_FOR_ANDROID_5)
                        }

                        override fun deny() {
                            // Answers null so the page's file input is not left waiting when
                            // permission is refused.
                            mvalueCallback?.onReceiveValue(null)
                        }
                    })
            }

            override fun onShowFileChooser(webView: WebView
                                           , uploadMsg: ValueCallback<Array<Uri>>
                                           , fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
                mUploadMessageForAndroid5 = uploadMsg
                openFileChooserImplForAndroid5()
                // Returning true tells the web view this activity will answer uploadMsg itself.
                return true
            }

            private fun openFileChooserImplForAndroid5() {
                val reason= resources.getString(R.string.permission_common_content)
                val content= String.format(reason,"读文件权限",
                    "读文件权限", "用于照片及文件的访问")

                PermissionUtils.requestPermission(this@CommonWebActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE, content,
                    object : PermissionUtils.PermissionCallback {
                        override fun granted() {
                            val intent: Intent
                            // When RomUtils.isMiui() reports true, a generic image content picker
                            // is used; otherwise the media-store image picker is used.
                            if (RomUtils.isMiui()) {
                                intent = Intent(Intent.ACTION_GET_CONTENT)
                                intent.type = "image/*"
                            } else {
                                intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                            }

                            this@CommonWebActivity.startActivityForResult(intent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5)
                        }

                        override fun deny() {
                            mUploadMessageForAndroid5?.onReceiveValue(null)
                        }
                    })
            }
        })

        // getExtras may replace shareBean, so splitJumpUrl and requestShareData must run after it
        // to see the new jumpUrl and id.
        getExtras()
        setGrayById()
        splitJumpUrl()
        requestShareData(shareBean.id)
        setTitle()
    }

    /**
     * 根据跳转链接 获取文章或者话题的ID
     */
    private fun splitJumpUrl() {
        // Example: jumpUrl "a?x=1&articleId=42" splits into "a?x=1" and "articleId=42"; the second
        // piece splits on "articleId=" into "" and "42", which is all digits, so id becomes "42".
        // The loop returns at the first piece that yields a non-empty id.
        if(shareBean.jumpUrl ==null) return
        val split = (shareBean.jumpUrl as String).split("&")
        // An id already set, for example by the intent's WebEvent, is kept and the URL is not
        // parsed.
        if(shareBean.id!=null) return
        split.forEach { item ->
            val articleSplit = item.split("articleId=")
            val topicSplit = item.split("topicId=")
            val circleSplit = item.split("circleDetailsId=")
            if(articleSplit.size>1 && TextUtils.isDigitsOnly(articleSplit[1])){
                shareBean.id = articleSplit[1]
            }else if(topicSplit.size>1 && TextUtils.isDigitsOnly(topicSplit[1])){
                shareBean.id = topicSplit[1]
            }else if(circleSplit.size>1 && TextUtils.isDigitsOnly(circleSplit[1])){
                shareBean.id = circleSplit[1]
            }
            if(!shareBean.id.isNullOrEmpty()) return
        }
    }

    private fun setGrayById() {
        val application = YSApplication.getBaseComponent()
        // Turns the window gray when articleTopicId is in either the gray article list or the gray
        // topic list.
        if (application.getGrayArticleIdList().contains(articleTopicId) || application.getGrayTopicIdList().contains(articleTopicId)) {
            isGray = true
            GrayManager.applyGray(this.window.decorView)
        }
    }

    protected open fun getExtras() {
        // Without extras nothing is loaded from here, and shareBean keeps its default empty
        // instance.
        val extras = intent.extras ?: return
        articleTopicId = extras.getString("articleTopicId")
        val webEvent = extras.getSerializable(WEB_EVENT)
        if (extras.containsKey("needShowLoading")) {
            //需要loading
            val needShowLoading = extras.getBoolean("needShowLoading")
            viewBinding.webView.setNeedShowLoadingView(needShowLoading)
        }
        if (webEvent is WebEvent) {
            // Only a WebEvent whose id is 3 carries an item, and only that case starts a page
            // load.
            if (webEvent.id == 3) {
                val shareBean = webEvent.item
                this.shareBean = shareBean
                var url: String? = shareBean.jumpUrl
                // The flag is appended with "&", so the jump URL is expected to already carry a
                // query string.
                if (intent !=null && intent.extras !=null && intent.extras?.getBoolean("isComment",false)!!) {
                    url +="&wakeUpCommentInputAndKeyboard=true"
                }
                // The cached temp URL set next is the plain jumpUrl, without the comment flag.
                loadUrl(url)
                //缓存最新链接，
                YSApplication.getBaseComponent().setTempUrl(shareBean.jumpUrl)
            }
        }
    }

    /**
     * A null URL is ignored. Offline, an error layout is added on top of the web view instead of
     * loading. Its refresh button reloads only once the network is back and the click is not too
     * fast; otherwise it shows a toast.
     */
    fun loadUrl(url: String?) {
        if (url == null) {
            return
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            val errorView = LayoutInflater.from(this).inflate(R.layout.layout_web_error
                , viewBinding.webView, false)
            errorView.findViewById<TextView>(R.id.tv_refresh).setOnClickListener{//刷新网页
                if(NetworkUtils.isNetworkAvailable()){
                    if (!ClickThrottle.isFastClick()) {
                        viewBinding.webView.removeView(errorView)
                        viewBinding.webView.loadUrl(url)
                    }
                    return@setOnClickListener
                }
                ToastUtil.showToast(this, "请连接网络后重试", 1000)

            }
            viewBinding.webView.addView(errorView)
            return
        }
        // Only online loads clear the history; the offline branch returns before this.
        viewBinding.webView.clearHistory()
        if (url.endsWith(".pdf")|| url.endsWith(".PDF")) {
            viewBinding.webView.loadUrl(PDF_URL + url)
        } else {
            viewBinding.webView.loadUrl(url)
        }
    }

    /**
     * 标题栏动画
     */
    protected fun setStatusBarScroll() {
        // t is the vertical scroll offset. Example: t = 75 gives scale 0.5 and alpha 127, so the
        // status bar becomes argb(127,102,102,102) and the title bar argb(127,255,255,255). Past
        // 150 the status bar is gray and the title bar opaque white.
        viewBinding.webView.setScrollChange { l: Int, t: Int ->
            //处于webview最顶端
            if (t <= 0) {
                setStatusBarColor(Color.argb(0, 0, 0, 0),
                    Color.argb(0, NUM_255, NUM_255, NUM_255),
                    t)
            } else {
                //滑动距离在150以内时，根据滑动比例计算背景透明度
                if (t <= NUM_150) {
                    val scale = t.toFloat() / NUM_150
                    val alpha = (NUM_255 * scale).toInt()
                    setStatusBarColor(Color.argb(alpha, NUM_102, NUM_102, NUM_102),
                        Color.argb(alpha, NUM_255, NUM_255, NUM_255), t)
                } else {
                    //滑出了规定范围，直接取背景颜色为完全不透明
                    setStatusBarColor(Color.GRAY,
                        Color.argb(NUM_255, NUM_255, NUM_255, NUM_255),
                        t)
                }
            }
        }
    }

    /**
     * Hides the title text while scrollY is less than the status bar height plus the action bar
     * height, and shows it once past that. Both branches set the same back icon.
     */
    protected open fun setStatusBarColor(statusBarColor: Int, titleBarColor: Int, scrollY: Int) {
        setTitleBarBackground(titleBarColor)
        window.statusBarColor = statusBarColor
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        val titleBarHeight = StatusBarUtils.getActionBarHeight(this)
        if (scrollY < statusBarHeight + titleBarHeight) {
            //如果处于透明状态
            titleLeftView?.setImageResource(R.mipmap.titlebar_back_icon)
            middleView?.let{
                it.setText("")
            }
        } else {
            //如果处于灰白色状态
            titleLeftView?.setImageResource(R.mipmap.titlebar_back_icon)
            setMiddleViewTitle()
        }
    }

    override fun webViewLoaded(url: String?) {}

    override fun webfinish() {
        finish()
    }

    protected open fun onHideCustomView() {}

    override fun fileDownLoad(img: String?) {}

    override fun removeLoadingAnimation() {}

    protected open fun onShowCustomView(view: View, callback: IX5WebChromeClient.CustomViewCallback) {}

    protected open fun onProgressChanged(view: WebView, progress: Int) {}

    /**
     * Runs setTitle after every page finishes, so subclasses refresh the title bar for the new
     * page.
     */
    override fun onCustomPageFinished(view: WebView?, url: String?) {
        setTitle()
    }

    protected open fun setTitle() {}

    /**
     * Skips empty ids. On success it copies title, summary and type into shareBean and calls
     * setTitle even when the response is null. It then loads the cover into shareBean.bmp.
     */
    protected open fun requestShareData(id: String?) {
        if (id.isNullOrEmpty()) return

        ContentRepository.getInstance().getShareData(id).subscribe(object : BaseObserver<ShareData>() {
            override fun dealOnNext(shareData: ShareData?) {
                if (shareData != null) {
                    if (shareData.getBean() != null) {
                        shareBean.title = shareData.getBean().getTitle()
                        shareBean.setSummary(shareData.getBean().getSummary())
                        shareBean.articleTypeId = shareData.getBean().getArticleTypeId()
                    }
                }
                setTitle()
                if (shareData?.getBean() != null) {
                    val shareCover = shareData.getBean().getCover()
                    getImgData(shareCover)
                }
            }
        })
    }

    /**
     * 下载分享封面图并保存到分享数据中
     */
    protected fun getImgData(img: String) {
        if (!TextUtils.isEmpty(img)) {
            var url = img
            try {
                url = URLDecoder.decode(url, "UTF-8")
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
            }
            if (!isFinishing && !isDestroyed) {
                Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        // Only the bitmap is stored; onLoadCleared does nothing, so a bitmap
                        // already stored stays in shareBean.
                        shareBean.bmp = bitmap
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            }
        }
    }

    protected fun setMiddleViewTitle() {
        // Does nothing until a subclass has assigned middleView, for example from
        // createMiddleView.
        if(middleView!=null){
            middleView!!.text = getCurrentTitle()
        }
    }

    /**
     * Pending answer for the newer multi-Uri chooser; the older route uses mvalueCallback, and
     * each route sets only its own field.
     */
    private var mUploadMessageForAndroid5: ValueCallback<Array<Uri>>? = null
    private var mvalueCallback: ValueCallback<Uri>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is tested before requestCode. A chooser request that returns resultCode 10 or
        // 100 is therefore handled as those cases, not as a file pick.
        if (resultCode == 10) {
            // 跳转全部评论页
            lastPage = "AllReplyView"
        } else if (resultCode == 100) {
            //评论内容发送成功之后返回的回调
            resultNum100(data)
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            //选择图片的回调
            resultFileChoose(data)
        } else if (resultCode == 101 || resultCode == 103) {
            // 发表 100爆文
            // 发表 小牛圈
            resultPublish(data, resultCode)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While ClickThrottle.isWithinInterval(1000) reports true, any key is consumed with no
        // action.
        if (ClickThrottle.isWithinInterval(1000)) {
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && viewBinding.webView.canGoBack()) {
            val list = viewBinding.webView.copyBackForwardList()
            if (list.size > 1) {
                val url = list.getItemAtIndex(list.size - 1).originalUrl
                // 上一页是错误页时交由系统处理返回
                if (url.contains(ERROR_URL)) {
                    return super.onKeyDown(keyCode, event)
                }
            }
            viewBinding.webView.goBack()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The first resume only records the login state. A later resume reports "LoginView" if the
     * state changed, otherwise lastPage or "OtherDetailView". lastPage is then cleared so each
     * report happens once.
     */
    override fun onResume() {
        super.onResume()
        var curPage: String? = lastPage
        // 处理登陆状态的变化！
        if (isLoginState == null) {
            isLoginState = UserAccountUtils.isLoggedIn()
        } else {
            if (isLoginState != UserAccountUtils.isLoggedIn()) {
                isLoginState = UserAccountUtils.isLoggedIn()
                curPage = "LoginView"
            }
        }
        if (curPage.isNullOrBlank()) {
            curPage = "OtherDetailView"
        }
        lastPage = null
        ShareWebHelper.notifyLifeCycle(2
            , curPage, viewBinding.webView)
    }

    /**
     * 发表爆文 小牛圈
     *
     * @param data
     * @param resultCode
     */
    protected fun resultPublish(data: Intent?, resultCode: Int) {
        val resultStr = data?.getStringExtra("resultData")
        val action = if(resultCode == 101)
            "userSubmitSpeak"
        else
            "userSubmitCircleSpeak"
        if ( resultStr!=null && resultStr.isNotEmpty()) {
            try {
                val jsonData = JSONObject(resultStr)
                val json = JSONObject()
                json.put("action", action)
                json.put("data", jsonData)
                if(viewBinding.webView.webViewJavaScriptBridge!=null){
                    viewBinding.webView.webViewJavaScriptBridge.callHandler<Any>("commonH5Handler",
                        URLEncoder.encode(json.toString()).replace("+", "%20")) { }
                }
            } catch (e: JSONException) {
                LogUtils.printStackTrace(e)
            }

        }
    }

    /**
     * 评论内容发送成功之后返回的回调
     *
     * @param data
     */
    protected fun resultNum100(data: Intent?) {
        if(data==null) return
        try {
            when(val parcelableExtra = data.getParcelableExtra<Parcelable>("commentBean")){
                is CommentResponse.ArticleCommentBean ->{
                    if(TextUtils.isEmpty(parcelableExtra.commentId)){
                        return
                    }
                    val jsonData = JSONObject()
                    val json = JSONObject()
                    jsonData.put("commentId", parcelableExtra.commentId)
                    json.put("action", "userChangedReply")
                    json.put("data", jsonData)
                    if(viewBinding.webView.webViewJavaScriptBridge!=null){
                        viewBinding.webView.webViewJavaScriptBridge.callHandler<Any>("commonH5Handler",
                            URLEncoder.encode(json.toString())) { }
                    }
                }
            }
        } catch (e: JSONException) {
            LogUtils.printStackTrace(e)
        } catch (e: BadParcelableException) {
            LogUtils.printStackTrace(e)
        }

    }

    /**
     * 选择图片的回调
     *
     * @param data
     */
    protected fun resultFileChoose(data: Intent?) {
        if (data != null) {
            val result = data.data
            if (result != null) {
                if (null != mvalueCallback) {
                    mvalueCallback!!.onReceiveValue(result)
                } else if (null != mUploadMessageForAndroid5) {
                    mUploadMessageForAndroid5!!.onReceiveValue(arrayOf(result))
                } else {
                    clearUpload()
                }
            } else {
                clearUpload()
            }
        } else {
            clearUpload()
        }
    }

    /**
     * Answers null to whichever callback is pending, the single-Uri one first, and clears that
     * field so the page's file input is released.
     */
    private fun clearUpload() {
        if (null != mvalueCallback) {
            mvalueCallback!!.onReceiveValue(null)
            mvalueCallback = null
        } else if (null != mUploadMessageForAndroid5) {
            mUploadMessageForAndroid5!!.onReceiveValue(null)
            mUploadMessageForAndroid5 = null
        }
    }

    /**
     * Example: titleCurrent "" or null returns the app name; "News" returns "News".
     */
    protected open fun getCurrentTitle(): String? {
        val defaultTitle = resources.getString(R.string.app_name)
        var tmpTitle : String?
        if (!TextUtils.isEmpty(titleCurrent)) {
            tmpTitle = titleCurrent
        }else{
            tmpTitle = defaultTitle
        }
        return tmpTitle
    }

    /**
     * Builds a bold, single-line, centered title with end ellipsis, whose text is fixed at
     * creation. It does not assign the middleView field; callers must do that for
     * setMiddleViewTitle to update it.
     */
    protected fun createMiddleView(): TextView {
        val middleView = TextView(this)
        middleView.setTextColor(ContextCompat.getColor(this, R.color.textColorMajor))
        middleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.font_large).toFloat())
        middleView.id = R.id.title_bar_title
        middleView.gravity = Gravity.CENTER
        middleView.setSingleLine(true)
        middleView.ellipsize = TextUtils.TruncateAt.END
        middleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        middleView.text = getCurrentTitle()
        return middleView
    }

    /**
     * Same navigation rule as getBackListener: on the error page finish() is called and goBack()
     * still follows.
     */
    protected fun titleLeftClick() {
        if (viewBinding.webView.canGoBack()) {
            val list = viewBinding.webView.copyBackForwardList()
            if (list.size > 1) {
                val lastPage = list.getItemAtIndex(list.size - 1)
                val url = lastPage.originalUrl
                if (url.contains(ERROR_URL)) {
                    this@CommonWebActivity.finish()
                }
            }
            viewBinding.webView.goBack()
        } else {
            this@CommonWebActivity.finish()
        }
    }

    protected fun titleRightClick() {

    }

    /**
     * 处理分享弹窗点击事件
     * 格式和外面不一样需要单独处理
     * @param shareJson
     */
    override fun showShareDialog(shareJson: JSONObject?) {
        if(UiHelper.checkLoginOrRedirect()){
            return
        }
        if (shareJson!=null && shareJson.has("data")) {
            try {
                // Turns a missing value into an exception the catch below logs. A non-object
                // "data" fails the cast and is logged the same way, and getImgData still runs.
                val any = shareJson.opt("data") ?: throw NullPointerException("null cannot be cast to non-null type org.json.JSONObject")
                val shareInfo: ShareInfo = GsonUtils.fromJsonType<ShareInfo>((any as JSONObject).toString(),
                    object : TypeToken<ShareInfo>() {

                    }.type)
                shareBean.apply {
                    if(!shareInfo.title.isNullOrEmpty()){
                        title = shareInfo.title
                    }
                    if(!shareInfo.subTitle.isNullOrEmpty()){
                        setSummary(shareInfo.subTitle)
                    }
                    if(!shareInfo.shareUrl.isNullOrEmpty()){
                        jumpUrl = shareInfo.shareUrl
                    }
                }
            } catch (e: Exception) {
                LogUtils.printStackTrace(e)
            }
            getImgData(shareJson)
        }else{
            handleShareBeanByJSONObject(shareJson)
            ShareHelper.shareNormal(shareBean, this, supportPoster, null)
        }
    }

    /**
     * Unlike paresJson, a key that is present is copied even when its value is empty.
     */
    private fun handleShareBeanByJSONObject(shareJson: JSONObject?){
        if(shareJson !=null && shareJson.has("data")){
            val content: JSONObject = shareJson.opt("data") as JSONObject
            if(content.has("shareUrl")){
                shareBean.jumpUrl = content.optString("shareUrl")
            }
            if(content.has("title")){
                shareBean.title = content.optString("title")
            }
            if(content.has("subTitle")){
                shareBean.setSummary(content.optString("subTitle"))
            }
        }
    }

    /**
     * Shows the loading dialog first. A null JSON dismisses it directly; every other path reaches
     * loadShareImage, and showPopWindow dismisses it after sharing.
     */
    private fun getImgData(shareJson: JSONObject?) {
            LoadingDialogManager.getInstance().show()
        if(shareJson==null){
            dismissShareLogin()
            return
        }
        val shareImageUrl = shareJson.optJSONObject("data")?.optString("imageUrl", "")?:""
        var posterUrl: String? = shareJson.optJSONObject("data")?.optString("posterUrl", "")?:""// 分享出去的内容
        paresJson(shareJson)
        // The "include" entries pick the share mode. "picture" routes to ShareHelper.sharePoster
        // with posterUrl, and "poster" routes to shareNormal with its poster flag true.
        val arrayObject = shareJson.optJSONArray("include")
        var supportPoster = false
        var needPoster = false
        if (arrayObject !=null){
            val imageUrl: String?
            try {
                imageUrl = URLDecoder.decode(shareImageUrl, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                LogUtils.printStackTrace(e)
                loadShareImage(shareImageUrl, false, false, posterUrl)
                return
            }

            val size = arrayObject.length()
            if (size > 0) {
                var i = 0
                while (i < size) {
                    try {
                        // Any other entry clears both flags and posterUrl, but later entries can
                        // set a flag again. Example: ["poster","link"] ends with both false;
                        // ["link","poster"] ends with supportPoster true and posterUrl still null.
                        when (arrayObject.getString(i).lowercase(Locale.getDefault())) {
                            "poster" -> {
                                supportPoster = true
                            }// 如果有poster
                            "picture" -> {
                                needPoster = true
                            }
                            else -> {
                                needPoster = false
                                supportPoster = false
                                posterUrl = null
                            }
                        }
                        // Stops after the last index. A JSONException also ends the loop, keeping
                        // the flags gathered so far.
                        if (i + 1 >= size) {
                            break
                        }
                        i++
                    } catch (e: JSONException) {
                        LogUtils.printStackTrace(e)

                        break
                    }

                }
            }
            // needPoster fills loadShareImage's isSupportPoster and supportPoster fills
            // isNewPoster. The decoded URL is decoded again inside loadShareImage.
            loadShareImage(imageUrl, needPoster, supportPoster, posterUrl)
        }else{
            // Without an "include" array, the share is a plain one with no poster flags and the
            // undecoded image URL.
            loadShareImage(shareImageUrl, false, false, posterUrl)
            return
        }
    }


    /**
     * An empty URL or a failed load still opens the share with a null bitmap, so the share dialog
     * appears either way.
     */
    private fun loadShareImage(imageUrl: String?, isSupportPoster: Boolean, isNewPoster: Boolean, imgUrl: String?) {
        if (TextUtils.isEmpty(imageUrl)) {
            showPopWindow(null, isSupportPoster, imgUrl, isNewPoster)
            return
        }
        var url = imageUrl
        try {
            url = URLDecoder.decode(url, "UTF-8")
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
        }

        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                showPopWindow(null, isSupportPoster, imgUrl, isNewPoster)
            }

            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                showPopWindow(bitmap, isSupportPoster, imgUrl, isNewPoster)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun showPopWindow(bitmap: Bitmap?, isSupportPoster: Boolean, imgUrl: String?, isNewPoster: Boolean) {
        // Overwrites any cover stored earlier by requestShareData, even with null.
        shareBean.bmp = bitmap
        if (isSupportPoster) {
            ShareHelper.sharePoster(imgUrl, this, shareBean)
        } else {
            ShareHelper.shareNormal(shareBean, this, isNewPoster, imgUrl)
        }
        dismissShareLogin()
    }

    private fun dismissShareLogin() {
        // Posts the dismiss 50 ms later on the main thread through postDismiss.
        MainThreadRunner.postDelayed(Runnable { LoadingDialogManager.getInstance().postDismiss() }, 50L)
    }

    /**
     * Copies only non-empty shareUrl, title and subTitle. When "data" is not an object every
     * lookup yields null, so nothing is copied, yet the share type is still set to 2.
     */
    private fun paresJson(data: JSONObject) {
        val object1 = data.opt("data") as? JSONObject
        //           分享的一些内容
            if(!object1?.optString("shareUrl").isNullOrEmpty()){
                shareBean.jumpUrl = object1?.optString("shareUrl")
            }
            if(!object1?.optString("title").isNullOrEmpty()){
                shareBean.title = object1?.optString("title")
            }
            if(!object1?.optString("subTitle").isNullOrEmpty()){
                shareBean.setSummary(object1?.optString("subTitle"))
            }
        shareBean.setShareType(2)
    }

    /**
     * 展示话题页的分享引导气泡
     *
     */
    private fun showTopicShare() {
        if (isFinishing || isDestroyed) return
        // Example: with the right view 165 px wide, the popup 552 px and the padding 48 px, the x
        // offset is 165 − 552 − 96 = −483. The bubble is shifted left and raised 48 px.
        if (titleRightView != null && titleRightView!!.isAttachedToWindow) {
            val inflater = LayoutInflater.from(this)
            val contentView = inflater.inflate(R.layout.dialog_topic_share_tips, null)
            val window = PopupWindow(contentView)
            window.width = CommonUtils.dpToPx(this, NUM_184.toFloat())
            window.height = CommonUtils.dpToPx(this, NUM_40.toFloat())
            window.isFocusable = true
            window.isOutsideTouchable = true
            window.isTouchable = true
            window.showAsDropDown(titleRightView,
                (titleRightView?.width ?: 0) - window.width - CommonUtils.dpToPx(this, TITLE_PADDING) * 2,
                -CommonUtils.dpToPx(this, TITLE_PADDING))
        }
    }

    /**
     * 中间见不使用标题栏 只占位
     */
    protected fun setTitleViewWithoutMiddle() {
        titleBar = TitleBarStruct()
        //左侧
        val layoutParamsLeft = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val ivSize = CommonUtils.dpToPx(applicationContext, 55f)
        //右侧
        val layoutParamRight = LinearLayout.LayoutParams(ivSize, ivSize, 17f)

        titleRightView = ImageView(this)
        titleRightView!!.layoutParams = layoutParamRight
        titleLeftView = ImageView(this)
        titleLeftView!!.layoutParams = layoutParamsLeft
        //返回icon
        titleLeftView!!.setImageResource(R.mipmap.titlebar_back_icon)
        //icon
        val g = CommonUtils.dpToPx(this, TITLE_PADDING)
        titleRightView!!.setPadding(g, 0, g, 0)
        titleLeftView!!.setPadding(g, 0, g, 0)
        titleLeftView!!.setOnClickListener { titleLeftClick() }
        titleRightView!!.setImageResource(R.drawable.titlebar_more)
        titleRightView!!.visibility = View.INVISIBLE
        titleRightView!!.setOnClickListener { titleRightClick() }
        //赋值
        titleBar!!.setCenterView(titleRightView)
        titleBar!!.setLeftView(titleLeftView)
    }

    /**
     * Request code 5 is shared by both file chooser routes. ERROR_URL is matched with contains(),
     * so any URL that includes it counts as the error page.
     */
    companion object {
        const val NUM_40 = 40
        const val NUM_150 = 150
        const val NUM_102 = 102
        const val NUM_255 = 255
        const val NUM_500 = 500
        const val NUM_16 = 16
        private const val WEB_EVENT = "WebEvent"
        private const val UTF = "UTF-8"
        const val NUM_184 = 184
        private const val TITLE_PADDING = 16f
        private const val PDF_URL = "file:///android_asset/pdf.html?file="
        private const val FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5
        private const val ARTICLE_ID = "articleId"
        private const val ERROR_URL = "file:///android_asset/error.html"

    }
}
