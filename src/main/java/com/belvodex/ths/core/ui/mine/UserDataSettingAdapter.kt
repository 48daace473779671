/*
 * Binds one settings row from a UserDataSettingItemBean. The row can hold a left label, an
 * optional right label, an arrow, an optional circular avatar loaded with Glide, an optional
 * switch, and a second right label. Each optional view is shown only when its field is non-blank
 * or non-null. Every view's state is set again on each bind, so recycled rows keep no content from
 * an earlier item. Switch changes are forwarded through the base adapter's
 * onBaseItemClickListener.
 */
package com.belvodex.ths.core.ui.mine

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.belvodex.ths.R
import com.belvodex.ths.base.utils.extensions.loadUrl
import com.belvodex.ths.base.utils.extensions.setVisible
import com.belvodex.ths.commonui.adapter.BaseRecycleViewAdapter
import com.belvodex.ths.core.bean.UserDataSettingItemBean
import com.belvodex.ths.databinding.ViewUserDataSettingItemBinding

class UserDataSettingAdapter : BaseRecycleViewAdapter<UserDataSettingItemBean, ViewUserDataSettingItemBinding>() {

    // 特定于该Item的回调
    var onItemCheckListener: ((UserDataSettingItemBean, Position: Int,Boolean) -> Unit)? = null

    override fun bindItem(
        binding: ViewUserDataSettingItemBinding,
        item: UserDataSettingItemBean,
        position: Int
    ) {
        // 1. 绑定文本
        binding.tvLeftLabel.text = (item.leftLabelText)
        // The text is assigned even when it is null or blank, and the visibility check below then
        // hides the view.
        binding.tvRightLabel.text = (item.rightLabelText)

        // 2. 动态控制可见性
        val showRightText = !item.rightLabelText.isNullOrBlank()
        binding.tvRightLabel.setVisible(showRightText)

        // The arrow depends only on the rightMoreVisible flag and not on any text.
        val showArrow = item.rightMoreVisible
        binding.ivRightMore.setVisible(showArrow)
        
        val showImage = !item.rightImageUrl.isNullOrBlank()
        binding.ivRightIcon.setVisible(showImage)


        // loadUrl runs even when the URL is blank; the Glide request below then replaces it only
        // for a non-blank URL.
        binding.ivRightIcon.loadUrl(item.rightImageUrl)
        if (!item.rightImageUrl.isNullOrBlank()) {
            // Crops the image to a circle and shows user_head_login while the URL is loading.
            val options = RequestOptions.circleCropTransform()
                .placeholder(R.drawable.user_head_login)
            
            // This fallback loads the same default drawable with the same circle options, so a
            // failing URL still shows a round default head.
            val errorRequest =  Glide.with(binding.ivRightIcon.context).asBitmap().load(R.drawable.user_head_login).apply(options)

            Glide.with(binding.ivRightIcon.context).asBitmap()
                .error(errorRequest)
                .load(item.rightImageUrl)
                .apply(options)
                .into(binding.ivRightIcon)
            binding.ivRightIcon.setVisible(true)
        } else {
            binding.ivRightIcon.setVisible(false)
        }

        // 3. 处理开关逻辑
        if (item.rightToggleButtonCheck != null) {
            // 先移除复用时残留的监听，避免设置选中状态时触发上一个条目的回调
            binding.switchButton.setOnCheckedChangeListener(null)
            binding.switchButton.isChecked = item.rightToggleButtonCheck ?: false
            // The listener ignores the new checked value and does not update
            // item.rightToggleButtonCheck, so the callback must read the state from
            // binding.switchButton.
            binding.switchButton.setOnCheckedChangeListener { _, _ ->
                onBaseItemClickListener?.bindItem(binding,item,position) // 触发回调
            }
        } else {
            // Clears the listener when the item has no switch, so a hidden switch on a recycled
            // row cannot fire a callback for this position.
            binding.switchButton.setOnCheckedChangeListener(null)
        }
        // 仅当开关状态不为空时显示开关
        binding.switchButton.setVisible(item.rightToggleButtonCheck != null)


        // Follows the same rule as the first right label: null or blank text hides the view.
        val showRight2Text = !item.rightLabel2Text.isNullOrBlank()
        binding.tvRightLabel2.setVisible(showRight2Text)
        binding.tvRightLabel2.text = item.rightLabel2Text 

    }
}
