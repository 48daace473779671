/*
 * Binds a banner whose pages each show up to two recommended activities, each with an image, title
 * and deadline, and opens the tapped one in the recommend web page. The banner library calls
 * onCreateHolder to inflate a page and onBindView to fill it from RecommendPages.pageData. Each
 * tap listener captures its item index and page, and openWebPage reads the jump URL from that same
 * list. It then logs a click event and routes to /web/recommend_web with a WebEvent bundle.
 */
package com.belvodex.ths.core.ui.mine.activityrecommend

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.R
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.base.eventbus.WebEvent
import com.belvodex.ths.base.manager.ProviderLookup
import com.belvodex.ths.base.service.IUmsService
import com.belvodex.ths.base.utils.DateUtils
import com.belvodex.ths.base.utils.UiHelper
import com.youth.banner.adapter.BannerAdapter

class ActivityRecommendBannerAdapter(
    list: MutableList<RecommendPages>?,
    val context: Context
) : BannerAdapter<RecommendPages, ActivityRecommendBannerAdapter.ViewHolder>(list) {

    /**
     * Looks up every view once per inflated page; each !! throws while the holder is built if the
     * layout lacks that id, so these ids must match layout_user_page_activity_recom_item.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivItemImage1: ImageView = itemView.findViewById<ImageView>(R.id.iv_item_image_1)!!
        val ivItemImage2: ImageView = itemView.findViewById<ImageView>(R.id.iv_item_image_2)!!
        val tvItemTitle1: TextView = itemView.findViewById<TextView>(R.id.tv_item_title_1)!!
        val tvItemTitle2: TextView = itemView.findViewById<TextView>(R.id.tv_item_title_2)!!
        val tvItemDeadLineTime1: TextView = itemView.findViewById<TextView>(R.id.tv_item_dead_line_time_1)!!
        val tvItemDeadLineTime2: TextView = itemView.findViewById<TextView>(R.id.tv_item_dead_line_time_2)!!
        val gpItem2: Group = itemView.findViewById<Group>(R.id.gp_item_2)!!
        val vItem1: View = itemView.findViewById<View>(R.id.v_item_1)!!
        val vItem2: View = itemView.findViewById<View>(R.id.v_item_2)!!
        val cvItemImageCard2: View = itemView.findViewById<View>(R.id.cv_item_image_card_2)!!
    }

    override fun onCreateHolder(group: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(group?.context)
            .inflate(R.layout.layout_user_page_activity_recom_item, group, false)
        return ViewHolder(view)
    }

    override fun onBindView(
        holder: ViewHolder?,
        data: RecommendPages?,
        position: Int,
        size: Int
    ) {
        if (holder == null || data == null) {
            return
        }
        // A page with null pageData returns here with nothing bound; otherwise item 0 is read
        // directly, so pageData is expected to hold at least one entry.
        val pageData = data.pageData ?: return
        UiHelper.loadRoundedImage(pageData[0].imageUrl, holder.ivItemImage1, 0)
        UiHelper.setTextOrHide(holder.tvItemTitle1, pageData[0].title)
        // Appending "000" as text turns seconds into milliseconds, e.g. a deadline of 90 becomes
        // "90000"; a null deadline passes null, so setTextOrHide receives no text.
        UiHelper.setTextOrHide(
            holder.tvItemDeadLineTime1,
            pageData[0].deadLine?.let {
                // the deadline is in seconds, the formatter expects milliseconds
                DateUtils.formatTimestamp(
                    "${it}000",
                    pattern = "yyyy年MM月dd日"
                )
            }
        )
        holder.vItem1.setOnClickListener {
            openWebPage(0, data)
        }
        // With a single item the second slot is hidden: pages after the first use INVISIBLE so the
        // slot keeps its space, while the first page uses GONE so its layout collapses.
        if (pageData.size < 2) {
            if (position>=1) {
                holder.gpItem2.visibility = View.INVISIBLE
            } else {
                holder.gpItem2.visibility = View.GONE
            }
        } else {
            holder.gpItem2.visibility = View.VISIBLE
            UiHelper.loadRoundedImage(pageData[1].imageUrl, holder.ivItemImage2, 0)
            UiHelper.setTextOrHide(holder.tvItemTitle2, pageData[1].title)
            UiHelper.setTextOrHide(
                holder.tvItemDeadLineTime2,
                pageData[1].deadLine?.let {
                    DateUtils.formatTimestamp(
                        "${it}000",
                        pattern = "yyyy年MM月dd日"
                    )
                }
            )
            // realCount is the banner's number of data pages, so this extra bottom margin on the
            // second card is applied only when the banner holds two or more pages.
            if (realCount >= 2) {
                (holder.cvItemImageCard2.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    bottomMargin = context.resources.getDimensionPixelSize(R.dimen.dp_14)
                }
            }
            holder.vItem2.setOnClickListener {
                openWebPage(1, data)
            }
        }

    }

    /**
     * A null list or missing URL still navigates, with a null jumpUrl in the bean. The analytics
     * service is optional: if no provider is registered at that path, the event is skipped and
     * navigation still happens.
     */
    private fun openWebPage(index: Int, data: RecommendPages) {
        val jumpUrl = data.pageData?.get(index)?.jumpUrl
        val umsService = ProviderLookup.getProviderByPath<IUmsService>("/service/ums")
        umsService?.onEvent("wode", "活动点击", "活动推荐")
        // The WebEvent travels as a Serializable under the key "WebEvent", and the route path
        // matches RecommendWebActivity's @Route.
        ARouter.getInstance().build("/web/recommend_web").with(Bundle().apply {
            putSerializable("WebEvent", WebEvent(3, ItemBean().apply { this.jumpUrl = jumpUrl }))
        })
            .withTransition(R.anim.activity_right_in, R.anim.anim_no)
            .navigation(context)
    }
}
