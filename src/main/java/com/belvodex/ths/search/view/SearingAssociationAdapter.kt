/*
 * Binds association entries into list rows, showing each associateWord with the first match of
 * searchKey coloured. A tap on the row's arrow icon passes that row's position to
 * arrowClickCallback.
 */
package com.belvodex.ths.search.view

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.belvodex.ths.commonui.adapter.BaseRecycleViewAdapter
import com.belvodex.ths.search.R
import com.belvodex.ths.search.bean.SearchingAssociationBean
import com.belvodex.ths.search.databinding.SearchViewSearchingAssociationItemBinding

class SearingAssociationAdapter :BaseRecycleViewAdapter<
        SearchingAssociationBean,
        SearchViewSearchingAssociationItemBinding>() {

    /**
     * 点击了箭头
     */
    var arrowClickCallback: ((Int)->Unit) = { }

    override fun bindItem(viewBinding: SearchViewSearchingAssociationItemBinding, data: SearchingAssociationBean, position: Int) {
        // The listener captures the position passed to this bind; the default callback ignores it.
        viewBinding.arrowIcon.setOnClickListener {
            arrowClickCallback(position)
        }
        data.associateWord?.let {
            // An empty word is shown as-is with no span.
            if (it.isEmpty()) {
                viewBinding.contentText.text = data.associateWord
            } else {
                val spanText = SpannableString(it)

                // A null searchKey leaves the word uncoloured.
                data.searchKey?.let { keyword ->
                    val index = spanText.indexOf(keyword, 0)

                    // Only the first match is coloured: for "hello" with key "ll", index is 2 and
                    // the span covers 2 to 4.
                    if (index >= 0) {
                        spanText.setSpan(
                            ForegroundColorSpan(
                                viewBinding.contentText.context.resources.getColor(R.color.color_f03e3e),
                            ), index, keyword.length + index,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }

                }
                viewBinding.contentText.text = spanText
            }
        } ?: kotlin.run {
            // A null associateWord sets null text, clearing whatever a reused row showed.
            viewBinding.contentText.text = data.associateWord
        }

    }

}
