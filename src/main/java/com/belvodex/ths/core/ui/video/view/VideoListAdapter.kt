/*
 * Turns LiveBean rows into item views, reusing a binding stored in each row's tag, and leaves all
 * drawing of the row's content to LiveVideoItemHelper. When a listener is set, the booking button
 * reports the adapter, its list, the position and the row's binding.
 */
package com.belvodex.ths.core.ui.video.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belvodex.ths.base.bean.LiveBean
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter
import com.belvodex.ths.databinding.LayoutVideoPlayerItemBinding

/**
 * Rows of live rooms for the video and live lists: a tap opens the live room, the booking button goes
 * to the listener. showLiveDate puts the booking count in the date view of upcoming rooms.
 */
class VideoListAdapter(context: Context, private val showLiveDate: Boolean) : PullToRefreshAdapter<LiveBean>(context) {

    interface VideoItemClickListener {
        fun onItemClick(
            adapter: PullToRefreshAdapter<LiveBean>,
            list: MutableList<LiveBean>,
            i: Int,
            viewBinding: LayoutVideoPlayerItemBinding
        )
    }

    private var listener: VideoItemClickListener? = null

    fun setOnItemClickListener(listener: VideoItemClickListener) {
        this.listener = listener
    }

    /**
     * Replaces the contents in place, and a null list leaves them empty. Nothing here notifies the
     * list view of the change.
     */
    fun setData(list: List<LiveBean>?) {
        dataList.clear()
        list?.let { dataList.addAll(it) }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is reused only when its tag holds a binding. Otherwise a new row is
        // inflated and its binding is kept in the tag for the next reuse.
        val binding = if (convertView?.tag is LayoutVideoPlayerItemBinding) {
            convertView.tag as LayoutVideoPlayerItemBinding
        } else {
            LayoutVideoPlayerItemBinding.inflate(LayoutInflater.from(mContext), parent, false).also { it.root.tag = it }
        }
        LiveVideoItemHelper.bindLiveItem(dataList[position], binding, showLiveDate, null, null)
        // The handler is set again on each bind, so a recycled row reports its current position,
        // not the one it was first built for.
        listener?.let { l ->
            binding.tvVideoBooking.setOnClickListener { l.onItemClick(this, dataList, position, binding) }
        }
        return binding.root
    }
}
