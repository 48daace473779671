/*
 * Shows live video items for one module in a pull-to-refresh page, driven by LiveListViewModel.
 * initView fills moduleId from the intent and hands it to the view model. It then routes taps and
 * refresh gestures to the view model and observes videoModel, so results update the list and the
 * footer state. The first page is requested again on every resume.
 */
package com.belvodex.ths.core.ui.live.view

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.R
import com.belvodex.ths.base.bean.LiveBean
import com.belvodex.ths.commonui.core.BaseMvvmActivity
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.core.ui.live.viewModel.LiveListViewModel
import com.belvodex.ths.core.ui.video.view.VideoListAdapter
import com.belvodex.ths.databinding.ActivityLiveListBinding
import com.belvodex.ths.databinding.LayoutVideoPlayerItemBinding

@Route(path = "/live/yuyue_list")
class LiveListActivity : BaseMvvmActivity<ActivityLiveListBinding, LiveListViewModel>() {

    lateinit var videoAdapter: VideoListAdapter

    @Autowired(name = "moduleId")
    @JvmField
    var moduleId: String = "1"

    override fun getTitleBarStruct(): TitleBarStruct = TitleBarStruct().apply {
        rightVisible = true
        title = resources.getString(R.string.video_live_trailer)

    }

    override fun initView() {
        // This has to run before the next line, so that the view model gets the intent's value
        // rather than the default.
        ARouter.getInstance().inject(this)
        viewModel.moduleId = moduleId.toInt()
        viewBinding.run {
            videoAdapter = VideoListAdapter(this@LiveListActivity, true)
            videoAdapter.setOnItemClickListener(object : VideoListAdapter.VideoItemClickListener {
                override fun onItemClick(
                    adapter: PullToRefreshAdapter<LiveBean>,
                    list: MutableList<LiveBean>,
                    i: Int,
                    viewBinding: LayoutVideoPlayerItemBinding
                ) {
                    viewModel.bindVideoItem(list[i], viewBinding)
                }
            })
            pullRefreshIndexPage.setAdapter(videoAdapter)
            // 1: pull to refresh, 2: load the next page
            pullRefreshIndexPage?.setOnRefreshListener { i ->
                when (i) {
                    1 -> {
                        pullRefreshIndexPage.requestTimeBefore =
                            System.currentTimeMillis()
                        // Each pull sets mode to 3. Only a true showNoData sets it back to 1.
                        pullRefreshIndexPage.mode = 3
                        viewModel.refresh()
                    }
                    2 -> viewModel.loadNextPage()
                }
            }
            viewModel.videoModel.run {
                dataList.observe(this@LiveListActivity) { it ->
                    videoAdapter.setData(it)
                    videoAdapter.notifyDataSetChanged()
                    // A null list and an empty list both count as no data.
                    pullRefreshIndexPage.showNoDataView(
                        this.dataList.value == null || this.dataList.value!!.isEmpty())
                }
                refreshTimeComplete.observe(this@LiveListActivity) {
                    pullRefreshIndexPage.onRefreshComplete()
                }
                showNoData.observe(this@LiveListActivity) { it ->
                    if (it) {
                        pullRefreshIndexPage.run {
                            onRefreshComplete()
                            // When there is no more data, the refresh ends, mode becomes 1 and the
                            // no-more footer shows. A false value hides that footer and ends the
                            // refresh.
                            mode = 1
                            showNoMoreView(true)
                        }
                    } else {
                        pullRefreshIndexPage.showNoMoreView(it)
                        pullRefreshIndexPage.onRefreshComplete()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page every time the screen resumes.
        viewModel.refresh()
    }

}
