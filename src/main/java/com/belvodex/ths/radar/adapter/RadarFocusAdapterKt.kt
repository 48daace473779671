/*
 * Binds one company row: it builds a text placeholder logo, sizes the placeholder and photo views
 * for a compact or full layout, loads the remote logo over them, and wires the follow button and
 * the row tap. The follow state lives in bean.follow. updateView reads it once to draw the button.
 * After a successful listener callback, toggleFollow flips it and updateFocusButton redraws from
 * the new value.
 */
@file:JvmName("RadarFocusAdapterKt")

package com.belvodex.ths.radar.adapter

import android.content.Context
import android.graphics.Bitmap
import android.util.TypedValue
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.belvodex.ths.base.bean.RadarCompanyBean
import com.belvodex.ths.base.bean.RadarJumpBean
import com.belvodex.ths.base.utils.extensions.setOnClickListenerWithTrigger
import com.belvodex.ths.base.utils.extensions.setVisible
import com.belvodex.ths.radar.R
import com.belvodex.ths.radar.databinding.RadarSearchItemBinding
import com.belvodex.ths.radar.util.RadarUiUtils
import com.belvodex.ths.radar.util.RadarUtils
import toast.ToastUtil

/**
 * 切换关注状态（取反）+ 显示对应 Toast 提示
 */
private fun toggleFollow(bean: RadarCompanyBean, context: Context): Int {
    // Only follow == 0 becomes 1. Every other value becomes 0, so the result is always 0 or 1.
    val (newFollow, toastMsg) = if (bean.follow == 0) {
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
private fun updateFocusButton(
    bean: RadarCompanyBean,
    context: Context,
    binding: RadarSearchItemBinding,
) {
    // 1. 确定按钮文本
    val followText = when (bean.follow) {
        // Only follow == 1 gives the followed label and 0.3 alpha. A value of 0 or any other value
        // draws as not followed at full opacity.
        0 -> context.resources.getString(R.string.radar_focus)
        1 -> context.resources.getString(R.string.radar_focused)
        else -> context.resources.getString(R.string.radar_focus)
    }
    // 2. 确定按钮透明度
    val alpha = when (bean.follow) {
        1 -> 0.3f  // 已关注：半透明
        else -> 1f // 未关注：完全不透明
    }
    // 3. 更新 View
    binding.tvRadarFocus.apply {
        this.alpha = alpha
        RadarUiUtils.setTextOrHide(this, followText)
    }
}

internal fun updateView(
    bean: RadarCompanyBean,
    binding: RadarSearchItemBinding,
    listener: FocusClickListener?,
    isFocus: Boolean,
) {

    // The defaults are made visible and the photo is cleared on every call because a previous
    // successful load hides them. Without this reset, the row could show no placeholder or a stale
    // image.
    binding.tvDefaultLogo.setVisible(true)

    binding.ivDefaultLogo.setVisible(true)

    binding.radarPhoto.setImageResource(R.color.transparent)

    // The larger size (17 when focused, 20 otherwise) is for a single character. The else branch
    // lowers it to 11 or 15 for the longer processed name.
    var textSize = if (isFocus) 17f else 20f
    // 简称为空时显示全称首字；简称超过4个字时显示首字，否则显示处理后的名称
    val companyName = bean.companyName
    val companyFullName = bean.companyFullName
    // Example: a null companyName with full name "Alpha" gives "A", and a 5-character companyName
    // gives its first character. A companyName of 1 to 4 characters, or both names empty, goes to
    // changeCompanyName.
    val displayName = if (companyName.isNullOrEmpty() && !companyFullName.isNullOrEmpty()) {
        companyFullName?.first().toString()
    } else if ((companyName?.length ?: 0) > 4) {
        companyName?.first().toString()
    } else {
        textSize = if (isFocus) 11f else 15f
        bean.changeCompanyName()
    }

    // One square size, 35dp when focused and 44dp otherwise, is applied to both defaults and the
    // photo so they overlap exactly.
    val px = if (isFocus) {
        RadarUiUtils.dpToPx(binding.tvDefaultLogo.context, 35f)
    } else {
        RadarUiUtils.dpToPx(binding.tvDefaultLogo.context, 44f)
    }

    with(binding.tvDefaultLogo) {
        layoutParams.width = px
        layoutParams.height = px
    }

    with(binding.ivDefaultLogo) {
        layoutParams.width = px
        layoutParams.height = px
    }

    with(binding.radarPhoto) {
        layoutParams.width = px
        layoutParams.height = px
    }

    binding.tvDefaultLogo.text = displayName
    binding.tvDefaultLogo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)

    // When logo is null or empty, no request is made and the placeholder stays.
    if (!bean.logo.isNullOrEmpty()) {
        RadarUiUtils.loadCenterCroppedImage(
            bean.logoUrl,
            binding.radarPhoto,
            RadarUiUtils.dpToPx(binding.radarPhoto.context, 5f),
            object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning false leaves failure handling to Glide. The placeholders stay
                    // because nothing hides them here.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // The defaults are hidden only once a bitmap arrives. Returning false still
                    // lets Glide set it on radarPhoto.
                    binding.tvDefaultLogo.setVisible(false)
                    binding.ivDefaultLogo.setVisible(false)

                    return false
                }
            })
    }

    val context = binding.tvRadarFocus.context
    updateFocusButton(bean, context, binding)
    // 关注按钮点击
    binding.tvRadarFocus.setOnClickListenerWithTrigger {
        // When navigateToLogin returns true, the tap ends here and the listener is never asked.
        if (RadarUtils.navigateToLogin(binding.tvRadarFocus.context)) return@setOnClickListenerWithTrigger

        // A false flag only shows a network toast and leaves follow unchanged. A true flag flips
        // follow and redraws. A null listener makes the tap do nothing.
        listener?.onFocusClick(bean) { flag ->
            if (!flag) {
                ToastUtil.showToast(
                    binding.tvRadarFocus.context,
                    "请检查网络状态再操作",
                    1
                )
            }else{
                val context = binding.tvRadarFocus.context
                bean.follow = toggleFollow(bean, context)
                updateFocusButton(bean, context, binding)
            }
        }
    }
    binding.root.setOnClickListenerWithTrigger {
        // A null companyId becomes an empty string for RadarJumpBean.
        val radar = RadarJumpBean(1, bean.companyId ?: "")
        RadarUtils.jumpToWeb(radar, binding.tvRadarFocus.context)
    }


}
