/*
 * Shows a circle's detail page in the shared web container and fills its title bar with circle
 * data and a clue button. initView sends the shareBean id to the content repository. When the
 * circle arrives, setupCircleTitle swaps in a new TitleBarStruct whose right side opens the
 * circle's community page. setTitle styles the status bar and wires the right icon to the
 * provide-clue page. Both navigations pass a WebEvent in a Bundle under WEB_EVENT.
 */
package com.belvodex.ths.core.ui.web

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.R
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.base.eventbus.WebEvent
import com.belvodex.ths.base.net.work.BaseObserver
import com.belvodex.ths.base.router.Router
import com.belvodex.ths.base.utils.StatusBarUtils
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.base.utils.UserAccountUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.core.bean.CircleBean
import com.belvodex.ths.core.model.ContentRepository
import com.belvodex.ths.view.jsbridge.CommonWebActivity
import com.belvodex.ths.view.jsbridge.GetH5Info

@Route(path = "/web/circle_detail_web")
class CircleDetailWebActivity : CommonWebActivity<BaseViewModel>() {
    /**
     * Set once the page has delivered its H5 info and never reset; setTitle reads it to decide
     * whether the clue icon shows.
     */
    private var isGetH5Info = false

    companion object {
        /**
         * Bundle key for the WebEvent handed to the next web screen; IdentifyWebActivity reads
         * extras under the same literal key.
         */
        private const val WEB_EVENT = "WebEvent"
    }

    override fun initView() {
        super.initView()
        val id = shareBean.id
        // Without an id no request is made and the default title bar stays.
        if (id != null) {
            loadCircleDetail(id)
        }
    }

    private fun loadCircleDetail(id: String) {
        val repository = ContentRepository.getInstance()
        repository.getCircle(id).subscribe(object : BaseObserver<CircleBean?>() {
            override fun dealOnNext(bean: CircleBean?) {
                setupCircleTitle(bean)
            }
        })
    }

    override fun setTitle() {
        super.setTitle()
        StatusBarUtils.with(this)
            .statusBarDarkFont(true)
            .init()
        window.statusBarColor = Color.GRAY
        titleRightView?.setImageResource(R.drawable.xiangqing_baoliao)
        titleRightView?.setOnClickListener { view -> onProvideClueClick(view) }
        titleLeftView?.setImageResource(R.mipmap.titlebar_back_icon)
        // INVISIBLE, not GONE, keeps the icon's space in the bar; it shows only when setTitle runs
        // after getH5Info has been called.
        titleRightView?.visibility = if (isGetH5Info) View.VISIBLE else View.INVISIBLE
    }

    private fun onProvideClueClick(view: View) {
        openProvideClue()
    }

    private fun openProvideClue() {
        // The clue page opens only when this check returns false; the user token is appended
        // directly to the base URL.
        if (!UiHelper.checkLoginOrRedirect()) {
            val webEvent = WebEvent(
                1,
                resources.getString(R.string.provide_clue_url) + UserAccountUtils.getUserToken(),
                resources.getString(R.string.want_to_provide)
            )
            val bundle = Bundle()
            bundle.putSerializable(WEB_EVENT, webEvent)
            Router.getInstance().navigate("NoShareWebActivity/", bundle)
        }
    }

    override fun getH5Info(info: GetH5Info.H5Info?) {
        if (!isGetH5Info) {
            isGetH5Info = true
        }
        super.getH5Info(info)
    }

    private fun setupCircleTitle(bean: CircleBean?) {
        // A fresh struct replaces the one getTitleBarStruct built, so its middle view is dropped
        // in favour of the circle header.
        titleBar = TitleBarStruct()
        setTitleViewWithoutMiddle()
        val rootView =
            LayoutInflater.from(this).inflate(R.layout.circle_title_layout, null) as LinearLayout
        val imageView = rootView.findViewById<ImageView>(R.id.img_icon)
        val picUrl = bean?.circlePicUrl
        UiHelper.loadCornerImage(picUrl, imageView)
        val titleView = rootView.findViewById<TextView>(R.id.tv_title)
        val circleName = bean?.circleName
        UiHelper.setTextOrHide(titleView, circleName)
        rootView.setOnClickListener { v: View? -> openCircleCommunity(rootView, bean) }
        titleBar?.setRightView(rootView)
        notifyTitleBar(titleBar)
    }

    private fun openCircleCommunity(view: View?, bean: CircleBean?) {
        // A null bean or circleId makes the tap do nothing, e.g. a tap that comes before the
        // circle has loaded.
        val circleId = bean?.circleId ?: return
        val itemBean = ItemBean()
        itemBean.setNewsType(6)
        // The resource string is a format pattern, and the circle id is filled into it as text.
        val url = String.format(
            resources.getString(R.string.user_community_circle_page),
            circleId.toString()
        )
        itemBean.jumpUrl = url
        val bundle = Bundle()
        bundle.putSerializable(WEB_EVENT, WebEvent(3, itemBean))
        WebRouter.openItem(itemBean, bundle, this)
    }

    override fun getTitleBarStruct(): TitleBarStruct? {
        setTitleViewWithoutMiddle()
        middleView = createMiddleView()
        // If titleBar is null, the right view is skipped and null is returned.
        titleBar?.setRightView(middleView)
        return titleBar
    }
}
