/*
 * Binds circle search results. When search text is set, the first case-insensitive match in each
 * circle name is coloured. Every other part of the row is passed to bindItemView along with
 * focusType, the listener and addId. The setters only store values, so they take effect on rows
 * bound after they are called.
 */
package com.belvodex.ths.core.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.belvodex.ths.R
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.commonui.adapter.BaseRecycleViewAdapter
import com.belvodex.ths.core.bean.CircleBean
import com.belvodex.ths.databinding.ViewSocialCircleItemBinding

class CircleSearchAdapter(private val focusType: Int = 0) : BaseRecycleViewAdapter<CircleBean, ViewSocialCircleItemBinding>() {


    /**
     * Starts at -1 and is passed unchanged to bindItemView.
     */
    private var addId = -1
    private var searchText: CharSequence = ""
    private var focusClickListener: CircleActionListener? = null

    fun setSearchText(searchText: CharSequence) {
        this.searchText = searchText
    }

    fun setAddId(addId: Int) {
        this.addId = addId
    }

    fun setFocusClickListener(onFocusClickListener: CircleActionListener) {
        this.focusClickListener = onFocusClickListener
    }

    override fun bindItem(viewBinding: ViewSocialCircleItemBinding, data: CircleBean, position: Int) {
        if (searchText.isEmpty()) {
            UiHelper.setTextOrHide(viewBinding.tvCircleName, data.circleName)
        } else {
            // The match is case-insensitive and starts from index 0, and a null name gives -1. For
            // example, the name "Running Club" with search "run" gives index 0.
            val findIndex = data.circleName?.indexOf(searchText.toString(), 0, true) ?: -1
            // The highlight length comes from the search text, so "run" at index 0 colours
            // characters 0 up to 3.
            val spannableString = highlightMatch(data.circleName, viewBinding.tvCircleName.context, findIndex, searchText.length)
            UiHelper.setTextOrHide(viewBinding.tvCircleName, spannableString)
        }
        bindItemView(data, viewBinding, focusClickListener, focusType, addId)
    }

    private fun highlightMatch(text: String?, context: Context, findIndex: Int, length: Int): SpannableString? {
        // Returns null when there is no match or no name, so setTextOrHide receives null instead
        // of the plain name.
        if (findIndex < 0 || text.isNullOrEmpty()) {
            return null
        }
        val spannableString = SpannableString(text)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge
        // of the match.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_f03e3e)), findIndex, findIndex + length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
