package com.belvodex.ths.core.ui.social.focus.view

import android.content.Context
import android.util.AttributeSet
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage
import com.belvodex.ths.core.bean.FansBean

/**
 * 我的关注-用户列表页（下拉刷新、上拉加载下一页）
 */
class FocusPage(context: Context, attrs: AttributeSet?) : PullToRefreshPage<FansBean>(context, attrs)
