/*
 * Renders company search results as rows of a pull-to-refresh list. getView reuses or inflates a
 * row and passes the bean to an inner ViewHolder, which sets the name text, a tag list, the bean's
 * own view updates and a logo. The search text and focus-click listener are adapter-wide state
 * read on every bind, so setSearchText must precede a redraw for highlights to match. Each holder
 * keeps its own Glide target so a rebind can cancel the previous row's logo load.
 */
package com.belvodex.ths.radar.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.belvodex.ths.base.utils.extensions.setVisible
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter
import com.belvodex.ths.radar.R
import com.belvodex.ths.radar.bean.RadarCompanySearchBean
import com.belvodex.ths.radar.databinding.RadarSearchCompanyItemBinding
import com.belvodex.ths.radar.util.RadarUiUtils
import com.belvodex.ths.radar.view.AutoLineFeedLayoutManager

class RadarSearchAdapter(context: Context) : PullToRefreshAdapter<RadarCompanySearchBean>(context) {

    private var searchText: CharSequence = ""
    private var onFocusClickListener: OnFocusClickListener? = null

    /**
     * Colours length characters from index. An index of -1 (no match) or empty text returns
     * unstyled text; for example "Acme Labs" with index 5 and length 4 colours span 5 to 9.
     */
    private fun highlight(text: String?, context: Context, index: Int, length: Int): SpannableString {
        if (index < 0 || text.isNullOrEmpty()) {
            return SpannableString(text)
        }
        return SpannableString(text).apply {
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_f03e3e))
            setSpan(colorSpan, index, length + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        // A recycled view whose tag is not this adapter's ViewHolder is inflated anew rather than
        // cast.
        if (view == null || view.tag !is ViewHolder) {
            view = LayoutInflater.from(mContext).inflate(R.layout.radar_search_company_item, parent, false)
            view.tag = ViewHolder(view)
        }
        val viewHolder = view.tag as ViewHolder
        // For an out-of-range position the recycled row keeps whatever it showed before.
        if (position >= 0 && position < dataList.size) {
            viewHolder.bind(dataList[position])
        }

        return view
    }

    fun setOnFocusClickListener(onFocusClickListener: OnFocusClickListener) {
        this.onFocusClickListener = onFocusClickListener
    }

    fun setSearchText(text: CharSequence) {
        searchText = text
    }

    inner class ViewHolder(itemView: View) {
        private val binding = RadarSearchCompanyItemBinding.bind(itemView)
        private var logoTarget: CustomTarget<Bitmap>? = null

        fun bind(data: RadarCompanySearchBean) {
            when (searchText.length) {
                0 -> {
                    RadarUiUtils.setTextOrHide(binding.tvRadarName, data.corpName)
                }
                else -> {
                    // The match ignores case; a null corpName yields -1, so highlight returns
                    // plain text.
                    val indexOfData = data.corpName?.indexOf(searchText.toString(), 0, ignoreCase = true) ?: -1
                    val highlight = highlight(data.corpName, binding.tvRadarName.context, indexOfData, searchText.length)
                    RadarUiUtils.setTextOrHide(binding.tvRadarName, highlight)
                }
            }

            // 有匹配字段时以其 HTML 文本覆盖名称
            val markedString = data.matchedFields?.text ?: data.corpName
            // This call is unconditional and runs after the branch above, so it replaces that text
            // with HTML-parsed matched-field text or, failing that, the corp name.
            RadarUiUtils.setTextOrHide(binding.tvRadarName, Html.fromHtml(markedString))


            /**
             * 标签列表
             */
            val tagAdapter = RadarSearchTagAdapter()
            // A new tag adapter and layout manager are attached on every bind, so a recycled row
            // never keeps a previous item's tags.
            binding.searchTagList.run {
                layoutManager = AutoLineFeedLayoutManager()
                adapter = tagAdapter
            }
            tagAdapter.setData(data.getTagList())
            tagAdapter.notifyDataSetChanged()

            /**
             * 列表 item 数据绑定
             */
            data.updateView(binding, onFocusClickListener)

            // 默认 logo 文字：无简称时取全称首字，简称超过 4 个字时取首字，否则显示简称
            var logoTextSize = 20f
            // Examples: no short name with corpName "Belvo Tech" gives "B" at 20dp; short name
            // "Belvodex" (8 chars) gives "B" at 20dp; short name "THS" gives "THS" at 15dp.
            val logoText = if (data.shortName.isNullOrEmpty() && !data.corpName.isNullOrEmpty()) {
                data.corpName?.first().toString()
            } else if ((data.shortName?.length ?: 0) > 4) {
                data.shortName?.first().toString()
            } else {
                logoTextSize = 15f
                data.shortName
            }
            RadarUiUtils.setTextOrHide(binding.tvDefaultLogo, logoText)
            binding.tvDefaultLogo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, logoTextSize)
            // Default logo views are shown first and hidden only once a bitmap reaches
            // onResourceReady.
            binding.tvDefaultLogo.setVisible(true)
            binding.ivDefaultLogo.setVisible(true)

            // Clearing the old target cancels the load started for this row's previous item, so a
            // late bitmap cannot land on the new item; the image is then blanked.
            logoTarget?.let { Glide.with(mContext).clear(it) }
            logoTarget = null
            binding.radarPhoto.setImageResource(R.color.transparent)
            if (!data.logo.isNullOrEmpty()) {
                val requestOptionsLogin = RequestOptions.circleCropTransform()
                    .placeholder(R.color.white)
                val errorRequest: RequestBuilder<Bitmap> =
                    Glide.with(mContext).asBitmap().load(R.color.white).apply(requestOptionsLogin)
                // The logo is circle-cropped with a white placeholder; if the URL load fails, the
                // white error request is tried instead.
                logoTarget = Glide.with(mContext).asBitmap().error(errorRequest).load(data.getLogoUrl()).apply(requestOptionsLogin)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            binding.radarPhoto.setImageBitmap(resource)
                            binding.tvDefaultLogo.setVisible(false)
                            binding.ivDefaultLogo.setVisible(false)
                        }

                        // The image is not reset here because each rebind already blanks it before
                        // loading.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            // 无需处理
                        }

                        // Restores the default logo views when no bitmap could be loaded.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            binding.tvDefaultLogo.setVisible(true)
                            binding.ivDefaultLogo.setVisible(true)
                        }
                    })
            }
        }
    }
}
