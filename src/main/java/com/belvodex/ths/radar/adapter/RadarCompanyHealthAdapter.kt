/*
 * Binds each ranking entry to a list row showing its rank, company name and score. Positions 0 to
 * 2 get their own badge backgrounds with white text, and later rows share a normal badge with grey
 * text. Tapping a row logs an analytics event and opens a web focus page for that stock.
 */
package com.belvodex.ths.radar.adapter

import androidx.core.content.res.ResourcesCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.base.manager.ProviderLookup
import com.belvodex.ths.base.service.IUmsService
import com.belvodex.ths.base.utils.extensions.setOnClickListenerWithTrigger
import com.belvodex.ths.commonui.adapter.BaseRecycleViewAdapter
import com.belvodex.ths.radar.R
import com.belvodex.ths.radar.bean.RadarRankingBean
import com.belvodex.ths.radar.databinding.RadarCompanyHealthItemBinding
import com.belvodex.ths.radar.util.setTextOrHide

class RadarCompanyHealthAdapter : BaseRecycleViewAdapter<RadarRankingBean, RadarCompanyHealthItemBinding>() {
    override fun bindItem(viewBinding: RadarCompanyHealthItemBinding, data: RadarRankingBean, position: Int) {
        // Position is 0-based, so the first row shows 1.
        viewBinding.tvNumber.setTextOrHide((position + 1).toString())

        viewBinding.tvNumber.apply {
            val textColor: Int
            val backgroundRes: Int
            // Every branch assigns both vals. For example, position 4 (shown as 5) falls to else
            // and gets the normal badge with grey text.
            when (position) {
                0 -> {
                    backgroundRes = R.drawable.radar_ranking_list_item_number_top_background
                    textColor = ResourcesCompat.getColor(context.resources, R.color.white, context.resources.newTheme())
                }
                1 -> {
                    backgroundRes = R.drawable.radar_ranking_list_item_number_second_background
                    textColor = ResourcesCompat.getColor(context.resources, R.color.white, context.resources.newTheme())
                }
                2 -> {
                    backgroundRes = R.drawable.radar_ranking_list_item_number_third_background
                    textColor = ResourcesCompat.getColor(context.resources, R.color.white, context.resources.newTheme())
                }
                else -> {
                    backgroundRes = R.drawable.radar_ranking_list_item_number_normal_background
                    textColor = ResourcesCompat.getColor(context.resources, R.color.grey, context.resources.newTheme())
                }
            }
            // Color and background are set on every bind, so a recycled row that last showed a top
            // badge is reset.
            setTextColor(textColor)
            setBackgroundResource(backgroundRes)
        }

        viewBinding.tvCompanyName.setTextOrHide(data.name)
        // The 分 unit suffix is appended to the score.
        viewBinding.tvCompanyScore.setTextOrHide("${data.score}分")
        viewBinding.root.setOnClickListenerWithTrigger {
            // The service is looked up on each tap; if the lookup gives null, tracking is skipped
            // but navigation still runs.
            val umsService = ProviderLookup.getProviderByPath("/service/ums") as IUmsService?
            umsService?.trackEvent("leida_search", "健康指数", "搜索区")
            // The stock's code and name go to the web route as extras.
            ARouter.getInstance().build("/web/radar_focus")
                .withString("stockCode", data.code)
                .withString("stockName", data.name)
                .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                .navigation()
        }
    }
}
