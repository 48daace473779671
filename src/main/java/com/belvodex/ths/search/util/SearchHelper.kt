/*
 * Converts hot-list and search-result beans into ItemBean, opens them through the page-jump
 * provider, gates actions behind login, and formats heat values. Providers are looked up by path
 * on every call. A missing page-jump provider makes jumpToItem do nothing.
 */
package com.belvodex.ths.search.util

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.base.manager.ProviderLookup
import com.belvodex.ths.base.service.IPageJumpService
import com.belvodex.ths.base.service.IUserInfoService
import com.belvodex.ths.search.R
import com.belvodex.ths.search.bean.SearchHotBean
import com.belvodex.ths.search.bean.SearchResultItemBean
import com.belvodex.ths.search.bean.SearchVideoBean

/**
 * 搜索结果、热榜条目的跳转与登录检查
 */
object SearchHelper {

    /**
     * 打开条目对应的页面；没有跳转服务时不做任何事
     */
    fun jumpToItem(itemBean: ItemBean) {
        val pageJumpService = ProviderLookup.getProviderByPath("/service/page_jump") as IPageJumpService?
        pageJumpService?.openItemPage(itemBean)
    }

    fun toItemFromHot(bean: SearchHotBean): ItemBean {
        return ItemBean().apply {
            // id and articleId both take articleId, so code reading either field sees the same
            // value.
            id = bean.articleId
            articleId = bean.articleId
            title = bean.title
            jumpUrl = bean.url
            imgUrl = bean.img
            newsType = bean.type
            articleTypeId = bean.articleTypeId
        }
    }

    fun toItemFromResult(bean: SearchResultItemBean): ItemBean {
        return ItemBean().apply {
            id = bean.articleId
            articleId = bean.articleId
            title = bean.title
            jumpUrl = bean.url
            imgUrl = bean.img
            newsType = bean.type
            articleTypeId = bean.articleTypeId
            likeFlag = bean.likeFlag
        }
    }

    /**
     * Unlike the other converters, this one sets no newsType, so the ItemBean keeps whatever its
     * constructor gives.
     */
    fun toItemFromVideo(bean: SearchVideoBean): ItemBean {
        return ItemBean().apply {
            id = bean.articleId
            articleId = bean.articleId
            title = bean.title
            jumpUrl = bean.url
            imgUrl = bean.img
            articleTypeId = bean.articleTypeId
            likeFlag = bean.likeFlag
        }
    }

    /**
     * 未登录时打开登录页
     *
     * @return true 表示已打开登录页，调用方应停止当前操作
     */
    fun requireLogin(context: Context): Boolean {
        // A missing user service counts as logged out.
        val userInfoService = ProviderLookup.getProviderByPath("/service/user_info") as IUserInfoService?
        if (userInfoService != null && userInfoService.isLoggedIn()) {
            return false
        }
        // Navigation happens here, so a caller only needs to return when this yields true.
        ARouter.getInstance().build("/login/LoginActivity")
            .withTransition(R.anim.activity_right_in, R.anim.anim_no)
            .navigation(context)
        return true
    }

    /**
     * 热度显示：一万及以上以“万”为单位保留一位小数，其余原样显示
     */
    fun formatHotValue(hotValue: String?): String {
        // Text that does not parse as a Long is returned unchanged, and null becomes "". For
        // example, "007" parses to 7 and shows as "7".
        val value = hotValue?.toLongOrNull() ?: return hotValue ?: ""
        // 12345 gives 12345 / 10000.0 = 1.2345, formatted as "1.2万". 9999 stays "9999".
        return if (value >= 10000) String.format("%.1f万", value / 10000.0) else value.toString()
    }
}
