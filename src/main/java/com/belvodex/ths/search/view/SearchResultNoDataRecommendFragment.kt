/*
 * Asks the server for one keyword as soon as the fragment's views are set up, doing the blocking
 * call on the IO dispatcher and then updating the tip view on the main dispatcher. The keyword
 * replaces the placeholder in a string template. The keyword's place in the result becomes a
 * tappable span, and a tap hands the keyword to onStringClickListener. A null or empty keyword, or
 * a failed request, hides the tip.
 */
package com.belvodex.ths.search.view

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import com.belvodex.ths.commonui.core.BaseVBFragment
import com.belvodex.ths.commonui.text.CallbackSpan
import app.listener2.OnContentDisplayListener
import com.belvodex.ths.search.R
import com.belvodex.ths.search.databinding.SearchFragmentSearchResultNoDataRecommendBinding
import com.belvodex.ths.search.net.ApiSearch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchResultNoDataRecommendFragment : BaseVBFragment<SearchFragmentSearchResultNoDataRecommendBinding>()  {
    /**
     * Gets the keyword when its span is tapped; while null, taps do nothing.
     */
    var onStringClickListener: OnContentDisplayListener? = null

    override fun initViews() {
        this.refresh()
    }

    private fun showRecommend(keyword: String?) {
        if (keyword.isNullOrEmpty()) {
            viewBinding.noDataRecommendTip.visibility = View.GONE
            return
        }

        viewBinding.noDataRecommendTip.visibility = View.VISIBLE




        val replaceKey = resources.getString(R.string.search_tv_search_result_no_data_recommend_replace_key)
        val template = resources.getString(R.string.search_tv_search_result_no_data_recommend_tip)
        val tipContent  = template.replace(
            replaceKey,
            keyword
        )

        // Finds the first match; if the keyword is at index 5 and three characters long, the span
        // covers 5 to 8, end exclusive.
        val index = tipContent.indexOf(keyword, 0)

        // The span and new text are set only when the match starts after index 0; otherwise the
        // view keeps its previous text while still being visible.
        if (index > 0) {
            val spannableString = SpannableString(tipContent)

            // the recommended keyword inside the tip is clickable
            spannableString.setSpan(CallbackSpan{
                onStringClickListener?.showContent(keyword)
            }, index, keyword.length + index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // Without LinkMovementMethod the TextView would not send touches to the CallbackSpan.
            viewBinding.noDataRecommendTip.movementMethod = LinkMovementMethod.getInstance()
            viewBinding.noDataRecommendTip.text = spannableString

        }
    }

    private fun refresh(): Job {
        // showRecommend touches views, so it runs on Main; requestData suspends this coroutine
        // while the network call runs on IO.
        return  launch(Dispatchers.Main) {
            showRecommend(requestData())
        }
    }

    private suspend fun requestData(): String? {
        var keyWord: String?= null
        // execute() blocks, so it must stay off the main thread; any exception is printed and
        // keyWord stays null.
        withContext (Dispatchers.IO) {
            try {
                val data = ApiSearch.apiSearchService.getNoResultCueWord()
                    .execute().body()
                val bean = data?.data
                // A null body, null data or null keyword all leave the result null.
                bean?.keyword?.let {
                    keyWord = it
                }

            }catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        return keyWord
    }
}
