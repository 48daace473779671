/*
 * Shows playback video items for one module in a pull-to-refresh page, driven by
 * PlaybackListViewModel. initView reads moduleId from the intent and requests data at once. Only
 * then does it wire up the adapter, the refresh gestures and the observers. Every later call to
 * the view model passes moduleId again. A tap on a row goes to toggleBooking, and nothing reloads
 * on resume.
 */
package com.belvodex.ths.core.ui.live.view

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.R
import com.belvodex.ths.base.bean.LiveBean
import com.belvodex.ths.base.utils.extensions.setVisible
import com.belvodex.ths.commonui.core.BaseMvvmActivity
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.core.ui.live.viewModel.PlaybackListViewModel
import com.belvodex.ths.core.ui.video.view.VideoListAdapter
import com.belvodex.ths.databinding.ActivityLivePlaybackListBinding
import com.belvodex.ths.databinding.LayoutVideoPlayerItemBinding

@Route(path = "/live/playback_list")
class PlaybackListActivity : BaseMvvmActivity<ActivityLivePlaybackListBinding, PlaybackListViewModel>() {
    lateinit var videoAdapter: VideoListAdapter

    @Autowired(name = "moduleId")
    @JvmField
    var moduleId: String = "1"

    override fun getTitleBarStruct(): TitleBarStruct = TitleBarStruct().apply {
        rightVisible = true
        title = resources.getString(R.string.playback)

    }

    override fun initView() {
        ARouter.getInstance().inject(this)
        // This request is sent before the observers below exist. LiveData gives an observer its
        // latest value once the observer becomes active, so an early result still reaches the
        // list.
        viewModel.request(moduleId.toInt())
        viewBinding.run {
            videoAdapter = VideoListAdapter(this@PlaybackListActivity, false)
            videoAdapter.setOnItemClickListener(object : VideoListAdapter.VideoItemClickListener {
                override fun onItemClick(
                    adapter: PullToRefreshAdapter<LiveBean>,
                    list: MutableList<LiveBean>,
                    i: Int,
                    viewBinding: LayoutVideoPlayerItemBinding
                ) {
                    // Along with the tapped item and its row layout, the view model receives the
                    // activity, the adapter and the whole list.
                    viewModel.toggleBooking( this@PlaybackListActivity,adapter,list,list[i], viewBinding)
                }
            })
            recyclerLive.run {
                pullRefreshIndexPage.setAdapter(videoAdapter)
                // 1: pull to refresh, 2: load the next page
                pullRefreshIndexPage?.setOnRefreshListener { i ->
                    when (i) {
                        1 -> {
                            pullRefreshIndexPage.requestTimeBefore = System.currentTimeMillis()
                            // Each pull sets mode to 3. Only a true showNoData sets it back to 1.
                            pullRefreshIndexPage.mode = 3
                            viewModel.refresh(moduleId.toInt())
                        }
                        2 -> viewModel.loadNextPage(
                            moduleId.toInt()
                        )
                    }
                }
                viewModel.videoModel.run {
                    dataList.observe(this@PlaybackListActivity) { it ->
                        videoAdapter.setData(it)
                        videoAdapter.notifyDataSetChanged()
                        // A null or empty list shows the no-data view. Any other list only makes
                        // the page visible.
                        if (this.dataList.value == null || this.dataList.value!!.isEmpty()) {
                            pullRefreshIndexPage.showNoDataView(true)
                        } else {
                            pullRefreshIndexPage.setVisible(true)
                        }

                    }
                    refreshTimeComplete.observe(this@PlaybackListActivity) {
                        pullRefreshIndexPage.onRefreshComplete()
                    }
                    showNoData.observe(this@PlaybackListActivity) { it ->
                        if (it) {
                            pullRefreshIndexPage.run {
                                onRefreshComplete()
                                mode = 1
                                showNoMoreView(true)
                            }
                        }
                    }
                }
            }
        }
    }

}
