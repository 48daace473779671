/*
 * Lets the user search circles by keyword, with recommended circles listed below. Both lists use
 * the same adapter type and share one listener: a tap in either returns the circle to the caller,
 * and a focus action in either goes to the view model. Every edit of the search box, and the
 * search button, sends the text to the result adapter and to the view model. The view model's two
 * LiveData lists fill the adapters, and showSearchResult picks which lists and notices are
 * visible.
 */
package com.belvodex.ths.core.ui.socialcircle.searchcircle.view

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.commonui.core.BaseMvvmActivity
import com.belvodex.ths.core.adapter.CircleActionListener
import com.belvodex.ths.core.adapter.CircleSearchAdapter
import com.belvodex.ths.core.bean.CircleBean
import com.belvodex.ths.core.ui.socialcircle.searchcircle.viewmodel.CircleSearchViewModel
import com.belvodex.ths.databinding.ActivitySocialCircleSearchBinding

/**
 * 圈子搜索：输入关键字搜索圈子，下方是推荐的圈子；添加模式（focusType 1）下选中的圈子以结果码 10 返回
 */
@Route(path = "/circle/search")
class CircleSearchActivity : BaseMvvmActivity<ActivitySocialCircleSearchBinding, CircleSearchViewModel>() {

    private lateinit var searchAdapter: CircleSearchAdapter
    private lateinit var interestAdapter: CircleSearchAdapter

    override fun initView() {
        // focusType and addId come from the caller, with defaults 0 and -1, and go unchanged to
        // both adapters, which decide how rows behave with them.
        val focusType = intent.getIntExtra("focusType", 0)
        val addId = intent.getIntExtra("addId", -1)
        // Shared by both adapters, so a row from the results and a row from the recommendations
        // behave alike.
        val listener = object : CircleActionListener {
            override fun onCircleClicked(data: CircleBean) {
                val intent = Intent()
                intent.putExtra("choose_circle", data.circleName)
                intent.putExtra("choose_circle_id", data.circleId)
                // The caller reads the choice from choose_circle and choose_circle_id. Finishing
                // right away hands the result back.
                setResult(10, intent)
                finish()
            }

            override fun requestCircleAction(data: CircleBean, callback: (Boolean) -> Unit) {
                viewModel.onFocusClick(callback, data, this@CircleSearchActivity)
            }
        }
        searchAdapter = CircleSearchAdapter(focusType).apply {
            setAddId(addId)
            setFocusClickListener(listener)
        }
        interestAdapter = CircleSearchAdapter(focusType).apply {
            setAddId(addId)
            setFocusClickListener(listener)
        }
        viewBinding.apply {
            back.setOnClickListener { onBackPressed() }
            rvSearchResult.layoutManager = LinearLayoutManager(this@CircleSearchActivity)
            rvSearchResult.adapter = searchAdapter
            rlInterest.layoutManager = LinearLayoutManager(this@CircleSearchActivity)
            rlInterest.adapter = interestAdapter
            // Clearing the text fires afterTextChanged, which hides this button and searches again
            // with empty text.
            imgClose.setOnClickListener { etSearch.setText("") }
            tvSearch.setOnClickListener { search(etSearch.text) }
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    imgClose.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // A search runs on every edit, so tvSearch only repeats the search for the
                    // current text.
                    search(s)
                }
            })
        }
        observeViewModel()
        viewModel.getCircleList()
        // With no list and an empty box, only the recommended circles show until the first result
        // arrives.
        showSearchResult(null)
    }

    private fun search(text: CharSequence?) {
        // A null text becomes empty for the adapter, while the view model receives null.
        searchAdapter.setSearchText(text ?: "")
        viewModel.search(this, text?.toString())
    }

    private fun observeViewModel() {
        viewModel.circleList.observe(this) { list ->
            interestAdapter.dataList = list
            interestAdapter.notifyDataSetChanged()
        }
        viewModel.circleSearchList.observe(this) { list -> showSearchResult(list) }
    }

    /**
     * 没有输入时只显示推荐圈子；有输入但没有结果时显示无数据提示和推荐圈子
     */
    private fun showSearchResult(list: List<CircleBean>?) {
        val hasText = !viewBinding.etSearch.text.isNullOrEmpty()
        val hasResult = !list.isNullOrEmpty()
        searchAdapter.dataList = list
        searchAdapter.notifyDataSetChanged()
        // Example: with text "ab" and an empty list, the results are hidden and the no-data notice
        // and recommendations show. With three results, only the result list shows.
        viewBinding.rvSearchResult.visibility = if (hasResult) View.VISIBLE else View.GONE
        viewBinding.clNoData.visibility = if (hasText && !hasResult) View.VISIBLE else View.GONE
        val showInterest = !hasResult
        viewBinding.tvInterest.visibility = if (showInterest) View.VISIBLE else View.GONE
        viewBinding.rlInterest.visibility = if (showInterest) View.VISIBLE else View.GONE
    }
}
