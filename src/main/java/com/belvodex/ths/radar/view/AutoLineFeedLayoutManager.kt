/*
 * Lays out RecyclerView items left to right, wrapping to a new row when an item would pass the
 * manager's width. Every adapter position is measured and placed in one pass of onLayoutChildren.
 * Auto-measure lets the RecyclerView take its size from where the children end up.
 */
package com.belvodex.ths.radar.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 *功能描述：自定义换行布局
 */
open class AutoLineFeedLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        // 开始布局之前，将所有的子View先Detach掉，放入到Scrap缓存中
        detachAndScrapAttachedViews(recycler)
        // itemCount is the adapter's item count, not the number of attached views, so every
        // position is fetched and laid out on each pass.
        val childCount = itemCount
        if (childCount <= 0) {
            return
        }
        var offsetX = 0
        var offsetY = 0
        var requireHeight = 0
        for (i in 0 until childCount) {
            val child = recycler.getViewForPosition(i)
            val layoutParams: ViewGroup.MarginLayoutParams = child.layoutParams as RecyclerView.LayoutParams
            addView(child)
            measureChildWithMargins(child, 0, 0)
            // Width and height include decorations and margins, so offsetX moves forward by the
            // item's full slot.
            val width = getDecoratedMeasuredWidth(child) + layoutParams.leftMargin + layoutParams.rightMargin
            val height = getDecoratedMeasuredHeight(child) + layoutParams.topMargin + layoutParams.bottomMargin
            offsetX += width
            // The item fits if its right edge stays within the width. With width 300 and items 120
            // wide, the right edges are 120, 240 and then 360, so the third item wraps.
            if (offsetX <= this.width) {
                layoutDecorated(child, offsetX - width + layoutParams.leftMargin, offsetY + layoutParams.topMargin, offsetX - layoutParams.rightMargin, offsetY + height - layoutParams.bottomMargin)
                requireHeight = max(requireHeight, height)
            } else {
                if (requireHeight == 0) {
                    requireHeight = height
                }
                // offsetY moves down by the tallest item of the finished row. The wrapped item
                // then starts at x 0 with its margin added.
                offsetY += requireHeight
                layoutDecorated(child, layoutParams.leftMargin, offsetY + layoutParams.topMargin, width - layoutParams.rightMargin,
                        offsetY + height - layoutParams.bottomMargin)
                // The new row starts with this item, so the width used so far and the tallest
                // height so far both restart from its size.
                offsetX = width
                requireHeight = height
            }
        }
    }


}
