/*
 * Shows the user's own published posts as rows of a pull-to-refresh list. getView reuses or
 * inflates a row, keeps a ViewHolder in the row's tag, and binds it only for positions inside
 * dataList. Binding colors the audit text by status and renders the content with emotion text,
 * then lays stock spans over it. It also sets margins by whether the post is a circle post and has
 * a cover, and wires clicks that open pages through WebRouter. Taps on the "more" image go to the
 * listener given to setOnMoreClickListener.
 */
package com.belvodex.ths.core.adapter

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belvodex.ths.R
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.base.eventbus.WebEvent
import com.belvodex.ths.base.utils.CommonUtils
import com.belvodex.ths.base.utils.EmotionTextUtils
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.base.utils.extensions.setOnClickListenerWithTrigger
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter
import com.belvodex.ths.core.bean.UserPostBean
import com.belvodex.ths.core.ui.social.remarks.view.StockSpan
import com.belvodex.ths.core.ui.web.WebRouter
import com.belvodex.ths.databinding.ViewMinePublishItemBinding
import java.util.regex.Pattern

class MinePublishAdapter(context: Context) : PullToRefreshAdapter<UserPostBean>(context) {

    /**
     * Stays null until setOnMoreClickListener is called, and while it is null a tap on the more
     * image does nothing.
     */
    private var onMoreClickListener: OnMoreClickListener? = null

    companion object {
        /**
         * These auditStatus values each get their own text color; any other value falls back to
         * the third color in bind.
         */
        private const val AUDIT_STATUS_ING = 0
        private const val AUDIT_STATUS_NOT_PASS = 2
    }

    fun setOnMoreClickListener(onMoreClickListener: OnMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener
    }

    inner class ViewHolder(itemView: View) {

        private val binding = ViewMinePublishItemBinding.bind(itemView)

        /**
         * Takes the whole list as well as the position so the more-click listener can receive
         * both.
         */
        fun bind(list: MutableList<UserPostBean>, position: Int) {

            val item = list[position]

            val jumpUrl: String
            var photoImageVisibility = View.GONE
            var labelTextVisibility = View.GONE
            // Holds a color resource id, not a color; it is resolved against mContext when applied
            // to the audit text.
            val colorInt = when (item.auditStatus) {
                AUDIT_STATUS_ING -> {
                    R.color.color_153ff0
                }
                AUDIT_STATUS_NOT_PASS -> {
                    R.color.color_ff3e3e
                }
                else -> {
                    R.color.new_color_b2b2b2
                }
            }
            // Margins are changed on the views' existing params objects. The branches below set
            // both margins on every bind, so a recycled row never keeps the previous item's
            // spacing.
            val paramsAuditText =
                binding.auditText.layoutParams as ViewGroup.MarginLayoutParams
            val paramsContentText =
                binding.contentText.layoutParams as ViewGroup.MarginLayoutParams


            UiHelper.setTextOrHide(binding.auditText, item.getStatus())
            binding.auditText.setTextColor(ContextCompat.getColor(mContext, colorInt))
            // EmotionTextUtils drops the <stock> tags, so the stock spans are laid over each tag's
            // text in the rendered content afterwards, and both kinds of spans are kept.
            EmotionTextUtils.setCommentTextSimple(
                mContext,
                binding.contentText,
                item.content
            )
            // Must run after setCommentTextSimple, because it reads the text already rendered into
            // contentText.
            applyStockLinks(binding.contentText, item.content, mContext)
            UiHelper.setTextOrHide(binding.publishTimeText, item.getTimeString())


            // A circle post gets an 8dp audit margin, the circle detail URL and a visible label;
            // any other post gets 10dp and the post detail URL.
            if (item.isCircle()) {
                paramsAuditText.setMarginStart(
                    CommonUtils.dpToPx(
                        mContext,
                        8f
                    ).toInt()
                )
                jumpUrl =
                    String.format(
                        mContext.resources.getString(R.string.user_community_circle_details),
                        item.id
                    )
                labelTextVisibility = View.VISIBLE

            } else {
                paramsAuditText.setMarginStart(
                    CommonUtils.dpToPx(
                        mContext,
                        10f
                    ).toInt()
                )
                jumpUrl =
                    String.format(
                        mContext.resources.getString(R.string.user_dynamic_post_detail),
                        item.id
                    )
            }
            // These margins override the ones set above. For example, a circle post without a
            // cover ends with a 16dp audit margin, not 8dp.
            if (item.getCover() != null) {
                photoImageVisibility = View.VISIBLE
                UiHelper.loadCornerImage(item.getCover(), binding.photoImage)
                paramsContentText.setMarginStart(
                    CommonUtils.dpToPx(
                        mContext,
                        10f
                    ).toInt()
                )
            } else {
                paramsContentText.setMarginStart(
                    CommonUtils.dpToPx(
                        mContext,
                        16f
                    ).toInt()
                )
                paramsAuditText.setMarginStart(
                    CommonUtils.dpToPx(
                        mContext,
                        16f
                    ).toInt()
                )
            }
            // Both visibilities start as GONE on every bind, so a reused row hides a label or
            // photo left from an earlier item.
            binding.labelText.visibility = labelTextVisibility
            binding.photoImage.visibility = photoImageVisibility


            // The listener field is read at tap time, so a listener set after binding still
            // receives the tap.
            binding.moreImage.setOnClickListener {
                onMoreClickListener?.onMoreClick(list, position, it)
            }
            val circleInfo = item.circleInfo
            UiHelper.setTextOrHide(binding.labelText, circleInfo?.circleName)

            binding.labelText.setOnClickListenerWithTrigger {
                val itemBean = ItemBean()
                itemBean.newsType = 6
                itemBean.jumpUrl =
                    String.format(
                        binding.root.context.resources.getString(R.string.user_community_circle_page),
                        item.circleInfo?.circleId
                    )
                val webEvent = WebEvent(3, itemBean)
                val bundle = Bundle()
                bundle.putSerializable("WebEvent", webEvent)
                WebRouter.openItem(itemBean, bundle, binding.root.context)

            }
            // jumpUrl is captured per bind, so a tap on a reused row opens the item bound last.
            binding.root.setOnClickListenerWithTrigger {
                val bdl = Bundle()
                val detailsItemBean = ItemBean()
                detailsItemBean.jumpUrl = jumpUrl
                detailsItemBean.shareType = 2
                val eventApp = WebEvent(3, detailsItemBean)
                bdl.putSerializable("WebEvent", eventApp)
                WebRouter.openItem(detailsItemBean, bdl, mContext)
            }
        }

    }

    fun interface OnMoreClickListener {
        fun onMoreClick(list: MutableList<UserPostBean>, position: Int, view: View)
    }

    /**
     * Example: for content "Buy <stock>AAA</stock> and <stock>BBB</stock>", codes is [AAA, BBB].
     * If the rendered text is "Buy AAA and BBB", AAA is spanned over 4..7 and BBB over 12..15.
     */
    private fun applyStockLinks(textView: TextView, content: CharSequence?, context: Context) {
        if (content.isNullOrEmpty()) return
        
        // The reluctant group matches each tag pair separately. Without DOTALL, a tag whose code
        // contains a line break is not matched.
        val pattern = Pattern.compile("<stock>(.*?)</stock>")
        val matcher = pattern.matcher(content)
        val codes = mutableListOf<String>()
        
        // 提取所有股票代码
        while (matcher.find()) {
            // A group that matched nothing is stored as an empty code, which gets no span.
            val code = matcher.group(1) ?: ""
            codes.add(code)
        }
        
        // 找到所有股票标签的位置
        val spannableString = SpannableStringBuilder(textView.text)
        // Each search starts past the previous hit, so a repeated code spans its next occurrence
        // rather than the first one again. A code that is not found leaves lastIndex unchanged.
        var lastIndex = 0
        codes.forEach { code ->
            val startIndex = spannableString.indexOf(code, lastIndex)
            if (code.isNotEmpty() && startIndex >= 0) {
                spannableString.setSpan(
                    StockSpan(context, code),
                    startIndex,
                    startIndex + code.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                lastIndex = startIndex + code.length
            }
        }
        
        // Replaces the rendered text with the copy that carries both the earlier spans and the new
        // stock spans.
        textView.text = spannableString
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        var node = convertView
        val holder: ViewHolder
        // A convert view whose tag is not a ViewHolder is not reused; a fresh row is inflated
        // instead.
        if (null == node || node.tag !is ViewHolder) {
            node = LayoutInflater.from(mContext).inflate(R.layout.view_mine_publish_item, parent, false)
            holder = ViewHolder(node)
            node.tag = holder
        } else {
            holder = node.tag as ViewHolder
        }

        // For a position outside dataList, the row is returned without binding and keeps whatever
        // it showed before.
        if (position >= 0 && position < dataList.size) {
            holder.bind(dataList, position)
        }
        return node

    }
}
