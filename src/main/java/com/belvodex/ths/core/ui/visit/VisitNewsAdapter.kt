/*
 * Builds each row of a list whose rows are grouped by day. The isSomeDayFirst and isSomeDayLast
 * flags on ItemBean pick one of four row types. Each type sets the connecting lines, the dot, the
 * bottom gap, the date header and the background. A recycled view keeps the state of the row it
 * showed before, so every branch sets all of these again.
 */
package com.belvodex.ths.core.ui.visit

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.belvodex.ths.R
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.base.utils.CommonUtils
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter
import com.belvodex.ths.core.ui.SimpleWebActivity
import com.belvodex.ths.databinding.ViewFlashNewsListItemBinding

class VisitNewsAdapter(context: Context) : PullToRefreshAdapter<ItemBean>(context) {

    /**
     * Reassigned on each getView call, so it refers only to the row bound last; for that reason
     * the click listener below captures a local copy.
     */
    private lateinit var binding: ViewFlashNewsListItemBinding

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val item = list[position]
        convertView = convertView ?: View.inflate(mContext, R.layout.view_flash_news_list_item, null)
        binding = ViewFlashNewsListItemBinding.bind(convertView)
        // 根列表不显示
        binding.llContainer.visibility = View.GONE
        // 根据当天是否首条和尾条生成item类型
        val itemType: Int = if (item.isSomeDayLast && item.isSomeDayFirst) {
            // Both flags set gives ONLY_ONE; first set and last clear gives FIRST; first clear and
            // last set gives LAST; neither set gives MIDDLE.
            ITEM_TYPE_ONLY_ONE
        } else if (!item.isSomeDayLast && item.isSomeDayFirst) {
            ITEM_TYPE_FIRST
        } else if (item.isSomeDayLast) {
            ITEM_TYPE_LAST
        } else {
            ITEM_TYPE_MIDDLE
        }
        when (itemType) {
            ITEM_TYPE_ONLY_ONE -> {
                // 只有一条下面分割高度到底部
                binding.topLine.visibility = View.GONE
                binding.point.visibility = View.VISIBLE
                binding.bottomLine.visibility = View.GONE
                binding.bottomSpace.visibility = View.VISIBLE
                binding.clTimeContainer.visibility = View.VISIBLE
                // White backgrounds mark a day's closing row (ONLY_ONE and LAST); FIRST and MIDDLE
                // use the drawable.
                applyItemBackground(binding.tvTitle, binding.tvContent, binding.llContainer, true)
            }
            ITEM_TYPE_FIRST -> {
                // 当天首条
                binding.topLine.visibility = View.INVISIBLE
                binding.point.visibility = View.VISIBLE
                binding.bottomLine.visibility = View.VISIBLE
                binding.bottomSpace.visibility = View.GONE
                binding.clTimeContainer.visibility = View.VISIBLE
                applyItemBackground(binding.tvTitle, binding.tvContent, binding.llContainer, false)
            }
            ITEM_TYPE_LAST -> {
                // 阶段末条多加个底部分割高度
                binding.topLine.visibility = View.VISIBLE
                binding.point.visibility = View.VISIBLE
                binding.bottomLine.visibility = View.GONE
                binding.bottomSpace.visibility = View.VISIBLE
                binding.clTimeContainer.visibility = View.GONE
                applyItemBackground(binding.tvTitle, binding.tvContent, binding.llContainer, true)
            }
            else -> {
                // 中间
                binding.topLine.visibility = View.VISIBLE
                binding.point.visibility = View.VISIBLE
                binding.bottomLine.visibility = View.VISIBLE
                binding.bottomSpace.visibility = View.GONE
                binding.clTimeContainer.visibility = View.GONE
                applyItemBackground(binding.tvTitle, binding.tvContent, binding.llContainer, false)
            }
        }

        // 对于最后一条不显示底部分割高度
        if (position == count - 1) {
            // This runs after the type branch, so the very last row of the list drops its bottom
            // gap even when its type turned the gap on.
            binding.bottomSpace.visibility = View.GONE
        }
        // 处理时间戳显示
        if (item.isSomeDayFirst) {
            // Only a day's first row fills the date header, since the branches above already hid
            // the container for other rows. A label equal to 今天 hides the header again.
            val timeLabel = CommonUtils.formatTimeLabel(item.signDate)
            binding.tvTimeTitle.text = timeLabel
            if (timeLabel == "今天") {
                binding.clTimeContainer.visibility = View.GONE
            }
        }
        binding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.textColorMajor))
        binding.tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_80000000))
        binding.tvTitle.text = item.title
        binding.tvContent.text = item.content
        val time = item.time
        binding.tvTime.text = time
        val itemBinding = binding
        // The listener captures this row's binding, not the shared field. A tap on a body shown in
        // five lines finds lineCount 5 > 3 and collapses it to three lines; the next tap finds
        // lineCount 3 and removes the limit.
        binding.tvContent.setOnClickListener { v -> toggleMaxLines(itemBinding, v) }
        return convertView
    }

    /**
     * 切换是否展开折叠
     */
    private fun toggleMaxLines(binding: ViewFlashNewsListItemBinding, v: View) {
        // 展开折叠的点是根据默认是三行来判断的， 展开时全显示
        if (binding.tvContent.lineCount > 3) {
            (v as TextView).maxLines = 3
        } else {
            (v as TextView).maxLines = Int.MAX_VALUE
        }
    }

    /**
     * 设置背景样式
     */
    private fun applyItemBackground(title: TextView, content: TextView, container: ConstraintLayout, b: Boolean) {
        if (b) {
            container.setBackgroundResource(R.color.white)
            title.setBackgroundResource(R.color.white)
            content.setBackgroundResource(R.color.white)
        } else {
            container.setBackgroundResource(R.drawable.view_flash_news_list_item_txt_bg)
            title.setBackgroundResource(R.drawable.view_flash_news_list_item_txt_bg)
            content.setBackgroundResource(R.drawable.view_flash_news_list_item_txt_bg)
        }
    }

    /**
     * Called from the activity's item click, which passes the position as a direct index into the
     * list. The visit_mode_detail pattern is filled with the item's id to form the URL sent to
     * SimpleWebActivity.
     */
    fun openDetail(position: Int) {
        val bean = list[position]
        val intent = Intent(mContext, SimpleWebActivity::class.java)
        intent.putExtra("title", bean.title)
        val detail = mContext.resources.getString(R.string.visit_mode_detail)
        val url = String.format(detail, bean.id)
        intent.putExtra("url", url)
        mContext.startActivity(intent)
    }

    /**
     * These values are used only to choose a case in getView's when.
     */
    companion object {
        /**
         * item类型
         * 1 当天只有一条
         * 2 当天首条
         * 3 当天末条
         * 4 当天中间条
         */
        private const val ITEM_TYPE_ONLY_ONE = 1
        private const val ITEM_TYPE_FIRST = 2
        private const val ITEM_TYPE_LAST = 3
        private const val ITEM_TYPE_MIDDLE = 4
    }
}
