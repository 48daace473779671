package com.belvodex.ths.core.ui.video

import android.content.Context
import android.util.AttributeSet
import com.belvodex.ths.base.bean.LiveBean
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage

/**
 * The pull-to-refresh list of live rooms that the video and live list screens show.
 */
class VideoPage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PullToRefreshPage<LiveBean>(context, attrs)
