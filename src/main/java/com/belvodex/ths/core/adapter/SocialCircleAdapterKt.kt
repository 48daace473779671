/*
 * Binds a social-circle list row whose single button works in two modes chosen by focusType: 0
 * follows or unfollows the circle, and any other value adds or removes it as the pick identified
 * by addId. The public functions are thin wrappers over private ones, and bindItemView loads the
 * picture, draws the button and installs click handlers. A button click asks the
 * CircleActionListener to run the request. Only a true result flips bean.followType and redraws
 * the button, while tapping the card opens the circle's community page.
 */
package com.belvodex.ths.core.adapter

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.belvodex.ths.R
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.base.eventbus.WebEvent
import com.belvodex.ths.base.utils.CommonUtils
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.base.utils.extensions.setOnClickListenerWithTrigger
import com.belvodex.ths.core.bean.CircleBean
import com.belvodex.ths.core.ui.web.WebRouter
import com.belvodex.ths.databinding.ViewSocialCircleItemBinding
import toast.ToastUtil

fun toggleFollow(bean: CircleBean, context: Context, focusType: Int): Int {
    return toggleFollowWithToast(bean, context, focusType)
}

fun refreshFocusButton(
    bean: CircleBean,
    context: Context,
    binding: ViewSocialCircleItemBinding,
    focusType: Int,
    addId: Int
) {
    updateFocusButton(bean,context,binding,focusType,addId)
}


fun bindItemView(
    bean: CircleBean,
    binding: ViewSocialCircleItemBinding,
    onFocusClickListener : CircleActionListener?,
    focusType: Int,
    addId: Int
) {
    updateView(bean, binding,onFocusClickListener, focusType, addId)
}

/**
 * 关注逻辑封装：返回新的 followType（1=已关注，0=未关注）
 */
private fun toggleFollowWithToast(bean: CircleBean, context: Context, focusType: Int): Int {
    val newFollowType: Int
    val toastMsg: String

    // Any followType other than 0 counts as followed and flips to 0; the click handler calls this
    // in add mode only while followType is 0, so there it returns 1 with the combined toast.
    if (bean.followType == 0) {
        toastMsg = "关注成功"
        newFollowType = 1
    } else {
        toastMsg = "取消关注"
        newFollowType = 0
    }

    // 如果是添加圈子模式（focusType == 1）
    val finalToast = if (focusType == 1) "关注成功并已添加" else toastMsg
    ToastUtil.showToast(context, finalToast, Toast.LENGTH_LONG)

    return newFollowType
}

/**
 * 更新关注按钮UI
 */
private fun updateFocusButton(
    bean: CircleBean,
    context: Context,
    binding: ViewSocialCircleItemBinding,
    focusType: Int,
    addId: Int
) {
    val addCircleText: String
    val addCircleAlpha: Float

    // The add label reads as already added, at 0.3 alpha, only when circleId is non-null and
    // equals addId; addId 5 with circleId 5 gives the added text, while circleId 7 gives the add
    // text at full opacity.
    if (bean.circleId == null || addId != bean.circleId) {
        addCircleText = context.resources.getString(R.string.social_circle_add)
        addCircleAlpha = 1.0f
    } else {
        addCircleText = context.resources.getString(R.string.social_circle_added)
        addCircleAlpha = 0.3f
    }

    var focusText = context.resources.getString(R.string.social_focus_title)
    var focusAlpha: Float

    // A followType other than 0 or 1 keeps the default follow text at full opacity.
    when (bean.followType) {
        0 -> {
            focusText = context.resources.getString(R.string.social_focus_title)
            focusAlpha = 1.0f
        }
        1 -> {
            focusText = context.resources.getString(R.string.social_already_focus)
            focusAlpha = 0.3f
        }
        else -> {
            focusAlpha = 1.0f
        }
    }

    if (focusType == 0) {
        binding.tvCircleFocus.alpha = focusAlpha
        UiHelper.setTextOrHide(binding.tvCircleFocus, focusText)
    } else {
        binding.tvCircleFocus.alpha = addCircleAlpha
        UiHelper.setTextOrHide(binding.tvCircleFocus, addCircleText)
    }
}

/**
 * 更新整个 item UI
 */
private fun updateView(
    bean: CircleBean,
    binding: ViewSocialCircleItemBinding,
    onFocusClickListener: CircleActionListener?,
    focusType: Int,
    addId: Int
) {
    // 图片加载
    val picUrl = bean.circlePicUrl
    UiHelper.loadRoundedImage(picUrl, binding.imgCirclePhoto, CommonUtils.dpToPx(binding.imgCirclePhoto.context, 10f))

    val context = binding.tvCircleFocus.context
    updateFocusButton(bean,context,binding,focusType,addId)


    // 点击事件绑定
    binding.tvCircleFocus.setOnClickListenerWithTrigger {
        // The rest runs only when checkLoginOrRedirect returns false.
        if (!UiHelper.checkLoginOrRedirect()) {
            // The request path serves follow mode always and add mode only for an unfollowed
            // circle, so adding a circle first follows it.
            if (bean.followType == 0 || focusType == 0) {
                onFocusClickListener?.requestCircleAction(bean) { result ->
                    if (!result) {
                        ToastUtil.showToast(binding.tvCircleFocus.context, "请检查网络状态再操作", Toast.LENGTH_LONG)
                        return@requestCircleAction
                    }

                    // In add mode the listener is told about the circle before the follow state
                    // flips, so adding and following happen in one tap.
                    if (focusType == 1) onFocusClickListener?.onCircleClicked(bean)

                    val context = binding.tvCircleFocus.context
                    bean.followType = toggleFollow(bean, context, focusType)
                    refreshFocusButton(bean,binding.tvCircleFocus.context,binding,focusType,addId)
                }
            } else {
                // 已关注点击“添加”
                if (bean.circleId == null || addId != bean.circleId) {
                    ToastUtil.showToast(binding.tvCircleFocus.context, "添加成功", Toast.LENGTH_LONG)
                    onFocusClickListener?.onCircleClicked(bean)
                } else {
                    ToastUtil.showToast(binding.tvCircleFocus.context, "取消添加成功", Toast.LENGTH_LONG)
                    onFocusClickListener?.onCircleClicked(
                        CircleBean(
                            -1,
                            binding.tvCircleFocus.context.getString(R.string.circle_choose_name),
                            null
                        )
                    )
                }
            }
        }
    }

    // 点击卡片跳转
    binding.root.setOnClickListenerWithTrigger {
        val info = ItemBean().apply { newsType = 6 }
        val page = binding.root.context.resources.getString(R.string.user_community_circle_page)
        // The resource string is a format pattern into which circleId is inserted to build the
        // page address.
        info.jumpUrl = String.format(page, bean.circleId)

        val bundle = Bundle().apply {
            putSerializable("WebEvent", WebEvent(3, info))
        }
        WebRouter.openItem(info, bundle, binding.root.context)
    }
}
