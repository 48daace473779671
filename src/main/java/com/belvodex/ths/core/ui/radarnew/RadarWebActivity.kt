/*
 * Web page for radar details built on CommonWebActivity. initView runs the base setup, then the
 * two open hooks in fixed order, setupStatusBar before loadContent, so a subclass overrides only
 * those. loadContent picks the address from jumpType. Type 1 appends orgId to the company string,
 * and type 2 formats the park string with orgId and corpNum (default "0"). Any other value,
 * including a missing jumpType, loads jumpUrl.
 */
package com.belvodex.ths.core.ui.radarnew

import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.R
import com.belvodex.ths.base.utils.StatusBarUtils
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.view.jsbridge.CommonWebActivity

/**
 * 雷达网页：公司、园区详情，或给出的链接；子类改写 loadContent 与 setupStatusBar
 */
@Route(path = "/web/radar_activity")
open class RadarWebActivity : CommonWebActivity<BaseViewModel>() {

    override fun initView() {
        super.initView()
        isUseWebTitle = true
        setupStatusBar()
        loadContent()
    }

    override fun getTitleBarStruct(): TitleBarStruct? {
        setTitleViewWithoutMiddle()
        // The middle view is created here and placed on the title bar's right side.
        middleView = createMiddleView()
        titleBar?.setRightView(middleView)
        return titleBar
    }

    /**
     * 加载网页：jumpType 1 公司（orgId），2 园区（orgId 为园区编号），其余为 jumpUrl
     */
    open fun loadContent() {
        val orgId = intent.getStringExtra("orgId") ?: ""
        when (intent.getIntExtra("jumpType", 0)) {
            JUMP_TYPE_COMPANY -> loadUrl(resources.getString(R.string.radar_company) + orgId)
            JUMP_TYPE_PARK -> loadUrl(String.format(resources.getString(R.string.radar_park), orgId, intent.getStringExtra("corpNum") ?: "0"))
            else -> loadUrl(intent.getStringExtra("jumpUrl"))
        }
    }

    /**
     * 设置状态栏样式
     */
    open fun setupStatusBar() {
        StatusBarUtils.with(this).statusBarDarkFont(true).init()
    }

    companion object {
        const val JUMP_TYPE_COMPANY = 1
        const val JUMP_TYPE_PARK = 2
    }
}
