/*
 * Adapters for article, video and live search rows built on PullToRefreshAdapter, plus a shared
 * title highlighter and a helper that swaps a result list for the no-result page. Each getView
 * reuses convertView, fills views from dataList[position] and sets fresh click listeners. These
 * listeners report the position, or the bean and its button for booking, and leave every action to
 * the fragment that owns the adapter.
 */
package com.belvodex.ths.search.view

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belvodex.ths.base.utils.extensions.setVisible
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter
import com.belvodex.ths.search.R
import com.belvodex.ths.search.bean.SearchLiveBean
import com.belvodex.ths.search.bean.SearchResultItemBean
import com.belvodex.ths.search.bean.SearchVideoBean

/**
 * The server marks matches as <em class="hl">..</em>; without marks the search key is coloured.
 */
private fun highlight(context: Context, highlightTitle: String?, title: String?, searchKey: String?): CharSequence {
    // A server-marked title takes priority: its em tags become font tags in the highlight colour,
    // and Html.fromHtml renders them.
    if (!highlightTitle.isNullOrEmpty()) {
        return Html.fromHtml(highlightTitle.replace("<em class=\"hl\">", "<font color='#F03E3E'>").replace("</em>", "</font>"))
    }
    val text = SpannableString(title ?: "")
    // Otherwise only the first case-sensitive match of searchKey is coloured. For example, title
    // "abc gold" with key "gold" gives index 4 and colours characters 4 to 8. A null or empty key,
    // or no match, leaves the title plain.
    val index = if (searchKey.isNullOrEmpty()) -1 else text.indexOf(searchKey)
    if (index >= 0) {
        text.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_f03e3e)),
            index, index + searchKey!!.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    return text
}

/**
 * Reuses convertView when the list offers one, and otherwise inflates without attaching.
 */
private fun inflateRow(context: Context, layout: Int, convertView: View?, parent: ViewGroup?): View =
    convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)

/**
 * 文章结果：标题、来源、时间
 */
class SearchArticleResultAdapter(context: Context) : PullToRefreshAdapter<SearchResultItemBean>(context) {
    /** 点击某条 */
    var onItemClick: (Int) -> Unit = {}

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = inflateRow(mContext, R.layout.search_view_search_result_article_item, convertView, parent)
        val bean = dataList[position]
        view.findViewById<TextView>(R.id.tvTitle)!!.text = highlight(mContext, bean.highlightTitle, bean.title, bean.searchKey)
        view.findViewById<TextView>(R.id.tvSource)!!.text = bean.source
        view.findViewById<TextView>(R.id.tvTime)!!.text = bean.time
        // Listeners are replaced on each getView, so a recycled row reports its new position.
        view.setOnClickListener { onItemClick(position) }
        return view
    }
}

/**
 * 视频结果：标题、时间，可点赞、评论
 */
class SearchVideoResultAdapter(context: Context) : PullToRefreshAdapter<SearchVideoBean>(context) {
    /** 点击某条 */
    var onItemClick: (Int) -> Unit = {}

    /** 点赞 */
    var onLikeClick: (Int) -> Unit = {}

    /** 评论 */
    var onCommentClick: (Int) -> Unit = {}

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = inflateRow(mContext, R.layout.search_view_search_result_video_item, convertView, parent)
        val bean = dataList[position]
        view.findViewById<TextView>(R.id.tvTitle)!!.text = highlight(mContext, bean.highlightTitle, bean.title, bean.searchKey)
        view.findViewById<TextView>(R.id.tvTime)!!.text = bean.time
        view.setOnClickListener { onItemClick(position) }
        view.findViewById<TextView>(R.id.tvLike)!!.apply {
            // Counts show as plain numbers, and likeFlag drives the selected state of the like
            // view.
            text = bean.likeNum.toString()
            isSelected = bean.likeFlag
            setOnClickListener { onLikeClick(position) }
        }
        view.findViewById<TextView>(R.id.tvComment)!!.apply {
            text = bean.commentNum.toString()
            setOnClickListener { onCommentClick(position) }
        }
        return view
    }
}

/**
 * 直播结果：标题、状态、预约人数，可预约
 */
class SearchLiveResultAdapter(context: Context) : PullToRefreshAdapter<SearchLiveBean>(context) {
    /** 点击某条 */
    var onItemClick: (Int) -> Unit = {}

    /** 预约或取消预约 */
    var onBookingClick: (SearchLiveBean, TextView) -> Unit = { _, _ -> }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = inflateRow(mContext, R.layout.search_view_search_result_live_item, convertView, parent)
        val bean = dataList[position]
        // Live rows pass no server-marked title, so only searchKey colouring applies.
        view.findViewById<TextView>(R.id.tvTitle)!!.text = highlight(mContext, null, bean.title, bean.searchKey)
        view.findViewById<TextView>(R.id.tvTime)!!.text = bean.time
        view.findViewById<TextView>(R.id.tvSubscribeNum)!!.text = bean.subscribeNumStr
        view.setOnClickListener { onItemClick(position) }
        view.findViewById<TextView>(R.id.tvBooking)!!.apply {
            // Only upcoming lives (status 0) can be booked.
            setVisible(bean.status == LIVE_STATUS_NOT_STARTED)
            updateBooking(this, bean.subscribeFlag)
            // The callback receives this same TextView, so its owner can call updateBooking on it
            // after a booking call.
            setOnClickListener { onBookingClick(bean, this) }
        }
        return view
    }

    companion object {
        const val LIVE_STATUS_NOT_STARTED = 0

        /**
         * Sets the selected state and the text together. The live fragment calls it after a
         * successful booking toggle.
         */
        fun updateBooking(view: TextView, subscribeFlag: Boolean) {
            view.isSelected = subscribeFlag
            view.setText(if (subscribeFlag) R.string.search_live_booked else R.string.search_live_booking)
        }
    }
}

/**
 * Shows the no-result page in place of the list, creating it on first use; its recommended word is
 * passed on to listener.
 */
internal fun showResultNoData(
    fragment: androidx.fragment.app.Fragment,
    container: View,
    list: View,
    show: Boolean,
    listener: () -> app.listener2.OnContentDisplayListener?
) {
    // The container and the list are always set to opposite visibility.
    container.setVisible(show)
    list.setVisible(!show)
    // findFragmentById keeps one no-result fragment per container, so later empty results reuse
    // it.
    if (show && fragment.childFragmentManager.findFragmentById(container.id) == null) {
        val noDataFragment = SearchResultNoDataFragment().apply {
            onStringClickListener = object : app.listener2.OnContentDisplayListener {
                override fun showContent(content: String) {
                    // The lambda is re-read on each tap, so a listener set after creation still
                    // receives the word.
                    listener()?.showContent(content)
                }
            }
        }
        fragment.childFragmentManager.beginTransaction().replace(container.id, noDataFragment).commit()
    }
}
