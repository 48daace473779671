/*
 * Builds the replay section of a channel page: a header with a title and a tappable area that
 * opens the playback list screen, above a list of live items filled from the network. getItemView
 * inflates and binds the layout once per holder and starts the first load, then rebuilds the
 * adapter and list setup on every call. request fetches on the IO dispatcher, toggles visibility
 * on Main and pushes the result into the adapter. binding and livePlayerAdapter are lateinit, so
 * getItemView must run before request resumes.
 */
package com.belvodex.ths.core.ui.channelaction

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.R
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.base.bean.LiveBean
import com.belvodex.ths.base.bean.LiveResponse
import com.belvodex.ths.base.net.work.BaseModel
import com.belvodex.ths.base.utils.ClickThrottle
import com.belvodex.ths.core.bean.ChannelInfo
import com.belvodex.ths.core.contract.ChannelActionContract
import com.belvodex.ths.core.model.ContentRepository
import com.belvodex.ths.core.ui.video.view.LivePlayerAdapter
import com.belvodex.ths.databinding.ViewIndexLivePlaybackBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutines run on Main under a SupervisorJob, so one failed load does not cancel later ones;
 * cancelling job stops any pending loads.
 */
class ViewHolderLivePlayback(private val mContext: Context, override var change: MutableLiveData<Boolean>) : ChannelActionContract, CoroutineScope{

    private lateinit var binding: ViewIndexLivePlaybackBinding
    /**
     * Overwritten on each getItemView call and passed as a string to the playback list screen.
     */
    private var moduleId: Int = 0
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    var job: CompletableJob = SupervisorJob()
    private lateinit var livePlayerAdapter: LivePlayerAdapter
    /**
     * Keeps the last loaded list so the adapter rebuilt in getItemView shows it at once; stays
     * null until a load finishes, and is null after a failed one.
     */
    private var dataList: List<LiveBean>? = null
    private var channelInfo: ChannelInfo? = null

    override fun setChannelInfo(channelInfo: ChannelInfo) {
        this.channelInfo = channelInfo
    }

    override fun onModelIdChanged(modelId: Int) {
        // 刷新模块数据
        request(modelId)
    }

    private fun onPlaybackClick(view: View) {
        // Ignores taps that ClickThrottle counts as too fast, so repeated taps don't open the
        // screen twice.
        if (ClickThrottle.isFastClick()){
            return
        }
        ARouter.getInstance()
            .build("/live/playback_list")
            .withTransition(R.anim.activity_right_in, R.anim.anim_no)
            .withString("moduleId", moduleId.toString())
            .navigation(mContext)
    }

    override fun getItemView(convertView: View?, itemModel: ItemBean): View {
        var convertView = convertView
        moduleId = itemModel.moduleId
        // A reused convertView keeps its earlier binding and skips the network load; only a new
        // inflation triggers request.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.view_index_live_playback, null)
            binding = ViewIndexLivePlaybackBinding.bind(convertView)
            request(itemModel.moduleId)
        }
        binding.liveTitle.constraintTotal.setOnClickListener { view -> onPlaybackClick(view) }
        binding.liveTitle.tvTitle.text = "精彩回放"
        livePlayerAdapter = LivePlayerAdapter(change, 2)
        val linearLayoutManager: LinearLayoutManager = object : LinearLayoutManager(convertView?.context) {
            override fun canScrollVertically(): Boolean { //禁止竖直滑动
                return false
            }
        }
        livePlayerAdapter.setChannelInfo(channelInfo)

        val divider = object : androidx.recyclerview.widget.DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL) {
            // Every item gets a 10px top gap except position 0, so the first item sits flush with
            // the header.
            override fun getItemOffsets(outRect: Rect, view: View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.set(0, 10, 0, 0)
                if(parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = 0
                }
            }
        }
        // A transparent drawable makes the divider add spacing only, with nothing drawn.
        ContextCompat.getDrawable(mContext, R.color.transparent)?.let { divider.setDrawable(it) }
        val checkedHeight = divider.getDrawable()?.intrinsicHeight
        if (binding.recyclerLive.itemDecorationCount > 0) {
            for (i in 0 until binding.recyclerLive.itemDecorationCount) {
                binding.recyclerLive.removeItemDecorationAt(i)
            }
        }
        binding.recyclerLive.addItemDecoration(divider)
        binding.recyclerLive.layoutManager = linearLayoutManager
        livePlayerAdapter.dataList = dataList
        binding.recyclerLive.adapter = livePlayerAdapter
        return convertView!!
    }

    fun request(modelId: Int) = launch {
        // async runs on Main here; only requestPlaybackList switches to IO. A list with items
        // shows the trailer and the list, while null or empty (say, 0 items) hides both.
        val deferred = async {
            val list = requestPlaybackList(modelId)?.list
            if (list != null && list.isNotEmpty()) {
                binding.liveTitle.constraintTrailer.visibility = View.VISIBLE
                binding.recyclerLive.visibility = View.VISIBLE
            } else {
                binding.liveTitle.constraintTrailer.visibility = View.GONE
                binding.recyclerLive.visibility = View.GONE
            }
            list
        }
        dataList = deferred.await()
        livePlayerAdapter.dataList = dataList
        // Redraws the whole list, since the data is replaced wholesale.
        livePlayerAdapter.notifyDataSetChanged()
    }

    suspend fun requestPlaybackList(moduleId: Int): LiveResponse?{
        return withContext(Dispatchers.IO){
            try {
                // Fetches page 1 with up to 10 items, blocking inside the IO dispatcher through
                // execute().
                val listByModule = ContentRepository.getInstance().getLiveListByModule(1, 10, moduleId)
                    .execute().body()
                // Generic types are erased, so the cast checks only for BaseModel; a mismatch
                // throws, is caught below, and yields null.
                @Suppress("UNCHECKED_CAST")
                listByModule as BaseModel<LiveResponse>?
                listByModule?.data
            }catch (e: Exception){
                e.printStackTrace()
                null
            }
        }
    }

}
