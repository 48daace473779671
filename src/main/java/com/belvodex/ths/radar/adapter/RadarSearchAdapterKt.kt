/*
 * Binds one company search row by drawing the follow button from the bean's follow field and
 * wiring the follow tap and the row tap. The helpers are extensions on RadarCompanySearchBean, so
 * follow is read and written directly on the bean. After a successful listener callback,
 * showFollowToast returns the flipped value, updateView stores it into follow, and
 * updateFocusButton redraws.
 */
@file:JvmName("RadarSearchAdapterKt")

package com.belvodex.ths.radar.adapter

import android.content.Context
import com.belvodex.ths.base.bean.RadarJumpBean
import com.belvodex.ths.base.utils.extensions.setOnClickListenerWithTrigger
import com.belvodex.ths.radar.R
import com.belvodex.ths.radar.bean.RadarCompanySearchBean
import com.belvodex.ths.radar.databinding.RadarSearchCompanyItemBinding
import com.belvodex.ths.radar.util.RadarUiUtils
import com.belvodex.ths.radar.util.RadarUtils
import toast.ToastUtil

// ============ 工具函数（私有，供核心函数内部调用） ============

/**
 * 切换关注状态（取反）+ 显示对应 Toast 提示
 */
private fun RadarCompanySearchBean.showFollowToast(context: Context): Int {
    // Only follow == 0 becomes 1. Any other value becomes 0, so follow is 0 or 1 after a
    // successful tap.
    val (newFollow, toastMsg) = if (follow == 0) {
        Pair(1, "监控成功")
    } else {
        Pair(0, "取消监控")
    }
    ToastUtil.showToast(context, toastMsg, 1)
    return newFollow
}

/**
 * 更新关注按钮的文本和透明度（适配不同状态）
 */
private fun RadarCompanySearchBean.updateFocusButton(
    context: Context,
    binding: RadarSearchCompanyItemBinding
) {
    // 1. 确定按钮文本
    val followText = when (follow) {
        0 -> context.resources.getString(R.string.radar_focus)
        1 -> context.resources.getString(R.string.radar_focused)
        else -> context.resources.getString(R.string.radar_focus)
    }
    // 2. 确定按钮透明度
    val alpha = when (follow) {
        // Values other than 1 draw as not followed at full opacity.
        1 -> 0.3f  // 已关注：半透明
        else -> 1f // 未关注：完全不透明
    }
    // 3. 更新 View
    binding.tvRadarFocus.apply {
        this.alpha = alpha
        RadarUiUtils.setTextOrHide(this, followText)
    }
}

/**
 * 绑定单个 Item 视图的核心逻辑（关注按钮、点击事件）
 */
internal fun RadarCompanySearchBean.updateView(
    binding: RadarSearchCompanyItemBinding,
    onFocusClick: OnFocusClickListener?
) {

    val context = binding.tvRadarFocus.context
    updateFocusButton(context, binding)
    // 关注按钮点击
    binding.tvRadarFocus.setOnClickListenerWithTrigger {
        // When navigateToLogin returns true, the tap stops before the listener.
        if (RadarUtils.navigateToLogin(binding.tvRadarFocus.context)) return@setOnClickListenerWithTrigger

        // A false flag shows a network toast and keeps follow unchanged. A null listener makes the
        // tap do nothing.
        onFocusClick?.onFocusClick(this) { flag ->
            if (!flag){
                ToastUtil.showToast(
                    binding.tvRadarFocus.context,
                    "请检查网络状态再操作",
                    1
                )
            }else{
                val context = binding.tvRadarFocus.context
                follow = showFollowToast(context)
                updateFocusButton(context, binding)
            }
        }
    }
    binding.root.setOnClickListenerWithTrigger {
        // A null orgid becomes an empty string for RadarJumpBean.
        val radar = RadarJumpBean(1, orgid ?: "")
        RadarUtils.jumpToWeb(radar, binding.tvRadarFocus.context)
    }


}
