/*
 * Park tab of radar search. Before a search it shows recommended parks; after a search it shows
 * paged results, the no-data view and the filter bar. Two bottom dialogs pick an area or a
 * company-count range from string arrays. Each pick updates the bar label, remembers its row and
 * asks the view model to filter with the current query. searchText, areaIndex and numIndex live in
 * the fragment, so refreshes and reopened dialogs reuse them.
 */
package com.belvodex.ths.radar.view

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvodex.ths.base.utils.extensions.setVisible
import com.belvodex.ths.commonui.adapter.ItemBinder
import com.belvodex.ths.commonui.core.BaseMvvmFragment
import com.belvodex.ths.radar.R
import com.belvodex.ths.radar.adapter.RadarParkAdapter
import com.belvodex.ths.radar.adapter.RadarParkRecommendAdapter
import com.belvodex.ths.radar.bean.Label
import com.belvodex.ths.radar.bean.RadarProvinceBean
import com.belvodex.ths.radar.databinding.RadarBottomSelectDialogBinding
import com.belvodex.ths.radar.databinding.RadarBottomSelectNumDialogBinding
import com.belvodex.ths.radar.databinding.RadarDropDownItemBinding
import com.belvodex.ths.radar.databinding.RadarSearchParkActivityBinding
import com.belvodex.ths.radar.viewmodel.RadarSearchParkViewModel

/**
 * 搜索园区：搜索前显示推荐园区，搜索后显示结果，可按地区与入驻企业数筛选
 */
class RadarSearchParkFragment : BaseMvvmFragment<RadarSearchParkActivityBinding, RadarSearchParkViewModel>() {

    private var searchText: String = ""

    /** 选中的地区、企业数，0 为“全部” */
    private var areaIndex = 0
    private var numIndex = 0

    override fun initViews() {
        val recommendAdapter = RadarParkRecommendAdapter()
        val resultAdapter = RadarParkAdapter(requireContext())
        viewBinding.apply {
            tvRecommend.setText(R.string.radar_recommend_park)
            rlRecommend.layoutManager = LinearLayoutManager(context)
            rlRecommend.adapter = recommendAdapter
            // Only the recommend list is used here; the interest section stays hidden.
            tvInterest.setVisible(false)
            rlInterest.setVisible(false)
            llArea.setOnClickListener { showAreaDialog() }
            llNum.setOnClickListener { showNumDialog() }
            rvSearchResult.apply {
                setAdapter(resultAdapter)
                setOnRefreshListener { action ->
                    when (action) {
                        // Action 1 starts the search again from the first page and action 2 loads
                        // the next page, both with the stored query.
                        1 -> viewModel.startNewSearch(searchText)
                        2 -> viewModel.loadNextPage(searchText)
                    }
                }
            }
        }
        showResult(false, false)
        viewModel.defaultHotBean.observe(this) {
            recommendAdapter.dataList = it
            recommendAdapter.notifyDataSetChanged()
        }
        viewModel.searchResult.observe(this) {
            resultAdapter.replaceAll(it)
            showResult(true, it.isEmpty())
        }
        // No more pages: only pull-down refresh stays (mode 1), otherwise both ways (mode 3).
        viewModel.pullDownComplete.observe(this) { viewBinding.rvSearchResult.setMode(if (it) 1 else 3) }
        viewModel.refreshTimeComplete.observe(this) { viewBinding.rvSearchResult.onRefreshComplete() }
    }

    private fun showResult(searched: Boolean, empty: Boolean) {
        viewBinding.apply {
            clRecommendData.setVisible(!searched)
            // The filter bar appears only once a search has run.
            llClassify.setVisible(searched)
            rvSearchResult.setVisible(searched && !empty)
            clNoData.setVisible(searched && empty)
        }
    }

    fun search(text: String) {
        // Stored first so refreshes and filter picks reuse this query.
        searchText = text
        viewModel.startNewSearch(text)
    }

    /**
     * 按省份筛选
     */
    private fun showAreaDialog() {
        val binding = RadarBottomSelectDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = bottomDialog(binding.root)
        // Each province name becomes a bean whose label and value are that name, with no code or
        // children.
        val provinces = resources.getStringArray(R.array.radar_province_arr).map { RadarProvinceBean(null, null, it, it) }
        binding.tvTitle.setText(R.string.radar_area)
        // Only the province list is used; the tabs and the city and area lists stay hidden.
        binding.tlClassify.setVisible(false)
        binding.recyclerViewCity.setVisible(false)
        binding.recyclerViewArea.setVisible(false)
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        val adapter = BottomSelectAdapter()
        // Reopening marks the row picked last time, and row 0 the first time.
        adapter.selectedPosition = areaIndex
        adapter.updateDataList(provinces)
        // Runs with the picked row: it remembers the row's index, shows its label on the bar,
        // filters and closes the dialog.
        adapter.onBaseItemClickListener = object : ItemBinder<RadarProvinceBean, RadarDropDownItemBinding> {
            override fun bindItem(viewBinding: RadarDropDownItemBinding, data: RadarProvinceBean, index: Int) {
                areaIndex = index
                // Row 0 is "全部": no area filter.
                val labels = if (index == 0) listOf() else listOf(Label(data.label))
                // The qualified name reaches the fragment's binding, not the row binding parameter
                // of the same name.
                this@RadarSearchParkFragment.viewBinding.tvIndustry.text = data.label
                viewModel.filterByAreaLabels(labels, searchText)
                dialog.dismiss()
            }
        }
        binding.recyclerViewProvince.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewProvince.adapter = adapter
        dialog.show()
    }

    /**
     * 按入驻企业数筛选
     */
    private fun showNumDialog() {
        val binding = RadarBottomSelectNumDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = bottomDialog(binding.root)
        // Company-count options are built the same way as provinces, from their own string array.
        val nums = resources.getStringArray(R.array.radar_enter_num_arr).map { RadarProvinceBean(null, null, it, it) }
        binding.tvTitle.setText(R.string.radar_enter_num)
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        val adapter = BottomSelectAdapter()
        adapter.selectedPosition = numIndex
        adapter.updateDataList(nums)
        adapter.onBaseItemClickListener = object : ItemBinder<RadarProvinceBean, RadarDropDownItemBinding> {
            override fun bindItem(viewBinding: RadarDropDownItemBinding, data: RadarProvinceBean, index: Int) {
                numIndex = index
                // Row 0 clears the count filter with an empty list; any other row sends its label.
                val labels = if (index == 0) listOf() else listOf(Label(data.label))
                // The count label goes to tvProfess, while the area label goes to tvIndustry.
                this@RadarSearchParkFragment.viewBinding.tvProfess.text = data.label
                viewModel.filterByEnterLabels(labels, searchText)
                dialog.dismiss()
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        dialog.show()
    }

    /**
     * Builds a fresh dialog on every call: the content fills the width, sits at the bottom of the
     * screen and is only as tall as it needs.
     */
    private fun bottomDialog(content: ViewGroup): Dialog {
        return Dialog(requireContext()).apply {
            setContentView(content)
            window?.setGravity(Gravity.BOTTOM)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
