/*
 * Shows one tab of live videos in a pull-to-refresh list backed by VideoBeanViewModel. onCreate
 * reads the "status" argument and stores it in viewModel.curTab. initViews builds the adapter,
 * routes item clicks to viewModel.onBookingClick, maps pull modes to refresh or loadMore, and
 * observes the view model's list, refresh-complete and no-data LiveData before requesting the
 * first page. Of the VideoContract callbacks, only showToast has a body.
 */
package com.belvodex.ths.core.ui.video.view

import android.os.Bundle
import com.belvodex.ths.base.bean.LiveBean
import com.belvodex.ths.base.utils.extensions.setVisible
import com.belvodex.ths.commonui.core.BaseMvvmFragment
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshExpandableListView
import com.belvodex.ths.core.ui.video.VideoContract
import com.belvodex.ths.core.ui.video.viewModel.VideoBeanViewModel
import com.belvodex.ths.databinding.FragmentVideoBinding
import com.belvodex.ths.databinding.LayoutVideoPlayerItemBinding
import toast.ToastUtil

class VideoViewPage:BaseMvvmFragment<FragmentVideoBinding,VideoBeanViewModel>(),VideoContract.VideoViewCallback,PullToRefreshExpandableListView.OnRefreshListener{

    /**
     * Stays -1 when the fragment has no arguments.
     */
    private var tabStatus = -1
    private lateinit var videoAdapter: VideoListAdapter

    override fun initViews() {
        val viewBinding = viewBinding
        videoAdapter = VideoListAdapter(viewBinding.pullRefreshIndexPage.context, false)
        videoAdapter.setOnItemClickListener(object : VideoListAdapter.VideoItemClickListener {
            override fun onItemClick(
                adapter: PullToRefreshAdapter<LiveBean>,
                tempData: MutableList<LiveBean>,
                position: Int,
                viewBinding: LayoutVideoPlayerItemBinding
            ) {
                // activity!! throws if the fragment is no longer attached when a row is clicked.
                viewModel.onBookingClick(this@VideoViewPage.activity!!,adapter,tempData,tempData[position],viewBinding)
            }
        })
        viewBinding.pullRefreshIndexPage.setAdapter(videoAdapter)
        // Mode 1 refreshes the list, mode 2 loads the next page
        viewBinding.pullRefreshIndexPage.setOnRefreshListener { mode ->
            when (mode) {
                1 -> {
                    // A refresh stamps the current time on the list and switches it to mode 3
                    // before asking the view model for fresh data.
                    viewBinding.pullRefreshIndexPage.setRequestTimeBefore(
                        System.currentTimeMillis())
                    viewBinding.pullRefreshIndexPage.setMode(3)
                    viewModel.refresh()
                }
                2 -> viewModel.loadMore()
            }
        }
        viewModel.videoModel.apply {
            dataList.observe(this@VideoViewPage) {
                videoAdapter.setData(it)
                videoAdapter.notifyDataSetChanged()
                // An empty or null list shows the no-data view; any other list makes the list
                // visible.
                if (dataList.value.isNullOrEmpty()) {
                    this@VideoViewPage.viewBinding.pullRefreshIndexPage.showNoDataView(true)
                } else {
                    this@VideoViewPage.viewBinding.pullRefreshIndexPage.setVisible(true)
                }
            }
            refreshTimeComplete.observe(this@VideoViewPage) {
                this@VideoViewPage.viewBinding.pullRefreshIndexPage.onRefreshComplete()
            }
            // Only a true value acts: it stops the refresh indicator, sets mode 1 and shows the
            // empty view, and false is ignored.
            showNoData.observe(this@VideoViewPage) {
                if(it){
                    val page = this@VideoViewPage.viewBinding.pullRefreshIndexPage
                    page.onRefreshComplete()
                    page.setMode(1)
                    page.showNoDataView(true)
                }
            }
        }
        // the tab's first page
        viewModel.loadData()
    }

    /**
     * Declared as a member, so an existing VideoViewPage is needed to call it. It returns a new
     * fragment whose "status" argument is later read in onCreate.
     */
    fun newInstance(status:Int):VideoViewPage{
        val bundle = Bundle()
        bundle.putInt("status", status)
        val viewPage = VideoViewPage()
        viewPage.arguments = bundle
        return viewPage
    }

    override fun onRefresh(mode: Int) {

    }

    override fun onListLoaded(list: MutableList<LiveBean>) {

    }

    override fun onItemSelected(position: Int, lives: LiveBean) {

    }

    override fun showToast(msg: String) {
        // Shows the message for 1000, passed as the toast duration.
        ToastUtil.showToast(context,msg,1000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // getInt returns 0 when the bundle exists but has no "status" key.
            tabStatus = arguments!!.getInt("status")
        }
        viewModel.curTab = tabStatus
    }

}
