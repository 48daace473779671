/*
 * Pairs a view callback, which receives loaded lists, selections and messages, with a listener
 * through which the view asks for selection, loading, refresh and more items.
 */
package com.belvodex.ths.core.ui.video

import com.belvodex.ths.base.bean.LiveBean

/**
 * The video list page and its view model.
 */
interface VideoContract {

    interface VideoViewCallback {
        fun onListLoaded(list: MutableList<LiveBean>)

        fun onItemSelected(position: Int, lives: LiveBean)

        fun showToast(msg: String)
    }

    interface VideoListener {
        fun onPositionSelected(position: Int)

        fun loadData()

        fun refresh()

        fun loadMore()
    }
}
