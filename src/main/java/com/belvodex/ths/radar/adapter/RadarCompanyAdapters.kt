/*
 * Adapters for the radar company and park lists. The two company adapters bind a
 * RadarSearchItemBinding, preferring the full company name, and leave the follow button to
 * updateView. The two park adapters share bindPark. PullToRefreshAdapter subclasses build list
 * rows and keep the binding in the row's tag for reuse, while BaseRecycleViewAdapter subclasses
 * only fill a binding they are given.
 */
package com.belvodex.ths.radar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belvodex.ths.base.bean.RadarCompanyBean
import com.belvodex.ths.base.bean.RadarJumpBean
import com.belvodex.ths.commonui.adapter.BaseRecycleViewAdapter
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter
import com.belvodex.ths.radar.bean.RadarParkRecommendBean
import com.belvodex.ths.radar.databinding.RadarSearchItemBinding
import com.belvodex.ths.radar.databinding.RadarSearchParkItemBinding
import com.belvodex.ths.radar.util.RadarUtils
import com.belvodex.ths.radar.util.setTextOrHide

/**
 * 关注的公司：可取消关注
 */
class RadarFocusAdapter(context: Context) : PullToRefreshAdapter<RadarCompanyBean>(context) {
    var focusClickListener: FocusClickListener? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is reused only when its tag holds this binding type; otherwise a fresh
        // row is inflated and tagged with its binding.
        val binding = if (convertView?.tag is RadarSearchItemBinding) convertView.tag as RadarSearchItemBinding
        else RadarSearchItemBinding.inflate(LayoutInflater.from(mContext), parent, false).also { it.root.tag = it }
        // companyName is used only when companyFullName is null; an empty text hides the name
        // view.
        binding.tvRadarName.setTextOrHide(dataList[position].companyFullName ?: dataList[position].companyName)
        updateView(dataList[position], binding, focusClickListener, true)
        return binding.root
    }
}

/**
 * 热门公司：可关注
 */
class RadarHotCompanyAdapter : BaseRecycleViewAdapter<RadarCompanyBean, RadarSearchItemBinding>() {
    var focusClickListener: FocusClickListener? = null

    override fun bindItem(viewBinding: RadarSearchItemBinding, data: RadarCompanyBean, index: Int) {
        viewBinding.tvRadarName.setTextOrHide(data.companyFullName ?: data.companyName)
        updateView(data, viewBinding, focusClickListener, false)
    }
}

/** 雷达网页的园区类型（1 为公司） */
private const val JUMP_TYPE_PARK = 2

/**
 * 园区一行：名称、所在地、入驻企业数；点击打开园区网页
 */
private fun bindPark(binding: RadarSearchParkItemBinding, bean: RadarParkRecommendBean) {
    binding.tvParkName.setTextOrHide(bean.parkName)
    // distinct drops a repeated name: province and city both "上海" give "上海". Nulls are skipped,
    // and when both are null the empty string hides the view.
    binding.tvCityName.setTextOrHide(listOfNotNull(bean.province, bean.city).distinct().joinToString(" "))
    // enterNum is an Int, so the count view always shows a number, 0 included.
    binding.tvCompanyCount.setTextOrHide(bean.enterNum.toString())
    binding.root.setOnClickListener {
        // A missing parkId is sent as an empty string.
        RadarUtils.jumpToWeb(RadarJumpBean(JUMP_TYPE_PARK, bean.parkId ?: ""), it.context)
    }
}

/**
 * 园区搜索结果
 */
class RadarParkAdapter(context: Context) : PullToRefreshAdapter<RadarParkRecommendBean>(context) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = if (convertView?.tag is RadarSearchParkItemBinding) convertView.tag as RadarSearchParkItemBinding
        else RadarSearchParkItemBinding.inflate(LayoutInflater.from(mContext), parent, false).also { it.root.tag = it }
        bindPark(binding, dataList[position])
        return binding.root
    }
}

/**
 * 推荐园区
 */
class RadarParkRecommendAdapter : BaseRecycleViewAdapter<RadarParkRecommendBean, RadarSearchParkItemBinding>() {
    override fun bindItem(viewBinding: RadarSearchParkItemBinding, data: RadarParkRecommendBean, index: Int) {
        bindPark(viewBinding, data)
    }
}
