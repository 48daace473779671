/*
 * Lays out children left to right, wrapping to a new row when the next child would reach the right
 * padding, and can cut the rows down to a folded limit with a more view placed after the last kept
 * child. Each measure pass measures every child, then has showChildList pick the children that fit
 * into mChildViews. layoutChildRects then stores a Rect for each of them in showChildRectMap and
 * returns the height, and every child is shown or hidden by whether it was picked. onLayout only
 * applies the stored Rects. setFold switches currentMaxLines between originMaxLines and no limit,
 * tells the listener and requests a new layout.
 */
package com.belvodex.ths.commonui.flow

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.belvodex.ths.base.utils.extensions.setVisible
import kotlin.math.max

/**
 * 可折叠的流式布局，超出行数时显示 [moreView]。
 */
class FlowLayoutMore @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ViewGroup(context, attributeSet), View.OnClickListener {


    /**
     * Children chosen by the last measure, in child order, with the more view last when it fits.
     * onLayout and the visibility pass both read this list.
     */
    private val mChildViews = mutableListOf<View>()

    /**
     * One Rect per placed child, reused across passes. Entries for children that are no longer
     * placed stay in the map but are never read, since onLayout walks only mChildViews.
     */
    private val showChildRectMap = mutableMapOf<View, Rect>()

    private var moreView : View? = null

    private var onFlowLayoutMoreStateChangeListener : FlowLayoutMoreListener? = null


    /**
     * Starts folded, so the first measure already applies originMaxLines.
     */
    private var isFold = true

    private var originMaxLines = Int.MAX_VALUE

    /**
     * Row limit used by the next measure: originMaxLines while folded, UNFOLD_MAX_LENGTH while
     * unfolded.
     */
    private var currentMaxLines = Int.MAX_VALUE

    /**
     * 设置折叠后的最大行数，折叠后的实际行数可能小于等于 [maxLines]
     */
    fun setMaxLines(maxLines : Int){
        // While folded the new limit applies from the next measure; unfolded, it waits for the
        // next fold.
        originMaxLines = maxLines
        if(isFold) currentMaxLines = maxLines
    }

    fun setMoreView(moreView : View){
        // The more view is appended as a child; addChildView inserts new children before the last
        // index so that it stays last.
        this.moreView = moreView
        addView(moreView)
    }

    fun setOnFlowLayoutMoreStateChangeListener(onFlowLayoutMoreStateChangeListener : FlowLayoutMoreListener?){
        this.onFlowLayoutMoreStateChangeListener = onFlowLayoutMoreStateChangeListener
    }

    override fun onClick(v: View?) {
        if(v == moreView) {
            setFold(!isFold)
        }
    }

    /**
     * 展开或折叠状态转变
     */
    fun setFold(isFold : Boolean){
        this.isFold = isFold
        currentMaxLines = if(isFold) originMaxLines else UNFOLD_MAX_LENGTH
        onFlowLayoutMoreStateChangeListener?.onFlowLayoutMoreStateChange(isFold)
        // The listener is told before the new rows are measured; requestLayout makes onMeasure run
        // again with the new limit.
        requestLayout()
    }

    fun toggleFold(){
        // Flipping here and then passing the flipped value to setFold gives the same result as
        // setFold(!isFold).
        isFold = !isFold
        setFold(isFold)
    }

    /**
     * 移除除 [moreView] 之外的所有子 View
     */
    fun removeExtraChildViews(){
        // Walks from the last index down, so removals don't shift the children not yet visited.
        var i = childCount - 1
        while (i >= 0){
            val child = getChildAt(i)
            if(child != moreView){
                removeViewAt(i)
            }
            i--
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Only chosen children are positioned here; the rest keep their old bounds, but onMeasure
        // has already set their visibility from mChildViews.
        mChildViews.forEach {  childView->
            val rect = showChildRectMap[childView] ?: return@forEach
            childView.layout(rect.left, rect.top, rect.right, rect.bottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width always takes the spec's size, so under AT_MOST the view fills the whole
        // offered width.
        val specWidth = MeasureSpec.getSize(widthMeasureSpec)
        children.forEach { child->
            if(child.layoutParams is MarginLayoutParams){
                // Children inflated from XML get MarginLayoutParams through generateLayoutParams.
                // Children added in code without params get plain ViewGroup params, go through
                // measureChild and count their margins as 0.
                measureChildWithMargins(child,widthMeasureSpec,0,heightMeasureSpec,0)
            } else {
                measureChild(child,widthMeasureSpec,heightMeasureSpec)
            }
        }
        // Order matters: children must be measured before showChildList reads their widths, and
        // the Rects are computed from the list it fills.
        showChildList(specWidth,currentMaxLines,moreView,mChildViews)
        val specHeight = layoutChildRects(specWidth,mChildViews,showChildRectMap)
        setMeasuredDimension(specWidth, resolveSize(specHeight, heightMeasureSpec))
        children.forEach { child->
            child.setVisible(mChildViews.contains(child))
        }
    }


    /**
     * 添加子 View，已设置 [moreView] 时插入到 [moreView] 前面
     */
    fun addChildView(childView : View,layoutParams: LayoutParams? = null){
        if(moreView == null){
            if(layoutParams == null){
                addView(childView)
            } else {
                addView(childView,layoutParams)
            }
        } else {
            if(layoutParams == null){
                // The new child goes at childCount - 1, just before the last child, which is the
                // more view only if nothing was added after it.
                addView(childView,childCount - 1)
            } else {
                addView(childView,childCount - 1,layoutParams)
            }
        }
    }

    /**
     * Example: specWidth 300 with padding 10 on each side gives wantWidth 290, and used starts at
     * 10. Children 100 wide with margins bring used to 110, then 210. The third would make 310 ≥
     * 290, so with both limits at 1 the loop flags overflow and stops with two children.
     */
    private fun showChildList(specWidth : Int, specMaxLines : Int, moreIndicator : View?, outPutChildList: MutableList<View>){
        outPutChildList.clear()
        var maxLines = 1
        val wantWidth = specWidth - paddingRight
        var used = 0
        used += paddingLeft
        var isOverLimit = false
        var i = 0
        val childCount = this.childCount
        if(childCount > 0){
            while (true){
                val child = getChildAt(i++)
                if(child == moreIndicator){
                    // The more view is skipped in the loop and only appended after it.
                    if(i >= childCount) break
                    continue
                }
                val margin = child.layoutParams

                var leftMargin = 0
                var rightMargin = 0
                if(margin is MarginLayoutParams) {
                    leftMargin = margin.leftMargin
                    rightMargin = margin.rightMargin
                }

                var left = leftMargin + rightMargin + child.measuredWidth
                // A child wraps when it would reach wantWidth, not only exceed it;
                // layoutChildRects uses the same rule, so both agree on where rows break.
                if (used + left >= wantWidth) {
                    // Overflow is flagged once the current row already reaches the folded limit,
                    // as this child (i is already past it) is one that remains. The loop stops only
                    // when the row also reaches the current limit, so when unfolded every child is
                    // placed while the flag still turns the more view on, which lets it fold back.
                    if(maxLines >= originMaxLines && i <= this.childCount){
                        isOverLimit = true
                        if(maxLines >= specMaxLines) break
                    }
                    maxLines++
                    used = paddingLeft
                    used += left
                } else {
                    used += left
                }
                outPutChildList.add(child)
                if(i >= childCount) break
            }
        }
        if(isOverLimit && moreIndicator != null){
            moreIndicator.setVisible(true)
            val margin = moreIndicator.layoutParams

            var leftMargin = 0
            var rightMargin = 0
            if(margin is MarginLayoutParams) {
                leftMargin = margin.leftMargin
                rightMargin = margin.rightMargin
            }
            val indicatorViewWidth = moreIndicator.measuredWidth + leftMargin + rightMargin

            // used holds only the last row's width, so this is the room left on that row. In the
            // example, 290 - 210 leaves 80, so a more view 50 wide fits after the second child.
            val emptySpace = wantWidth - used
            if(emptySpace >= indicatorViewWidth){
                outPutChildList.add(moreIndicator)
            } else {
                // 从末尾依次移除子 View，直到剩余空间放得下 moreIndicator
                var j = outPutChildList.size - 1
                // With a more view 100 wide, 80 is too little. Dropping the second child frees
                // 100, leaving 180, so the more view takes its place. If every child is removed
                // and it still doesn't fit, the more view is left out.
                while (j >= 0){
                    val childView = outPutChildList[j--]
                    val childMargin = childView.layoutParams

                    var cLeftMargin = 0
                    var cRightMargin = 0
                    if(childMargin is MarginLayoutParams) {
                        cLeftMargin = childMargin.leftMargin
                        cRightMargin = childMargin.rightMargin
                    }
                    // j was already decremented, so j + 1 is the index just read, which is always
                    // the current last element.
                    outPutChildList.removeAt(j + 1)
                    used -= childView.measuredWidth + cLeftMargin + cRightMargin
                    val space = wantWidth - used
                    if(space >= indicatorViewWidth){
                        outPutChildList.add(moreIndicator)
                        break
                    }
                }
            }
        }
    }


    /**
     * Replays the same wrapping rule over the chosen list to give each child its bounds, and
     * returns the total height.
     */
    private fun layoutChildRects(specWidth : Int, childList: MutableList<View>, outPutRectMap: MutableMap<View, Rect>) : Int{
        val wantWidth = specWidth - paddingRight
        var used = paddingLeft

        var currentTop = paddingTop

        var maxHeight = 0

        var specHeight = 0

        childList.forEachIndexed { index, child ->
            val margin = child.layoutParams

            var leftMargin = 0
            var rightMargin = 0

            var topMargin = 0
            var bottomMargin = 0
            if(margin is MarginLayoutParams) {
                leftMargin = margin.leftMargin
                rightMargin = margin.rightMargin
                topMargin = margin.topMargin
                bottomMargin = margin.bottomMargin
            }
            val areaWidth = leftMargin + rightMargin + child.measuredWidth

            val areaHeight = topMargin + bottomMargin + child.measuredHeight

            var left = used + leftMargin
            var top = currentTop + topMargin
            used += areaWidth
            // A row's height is its tallest child area, margins included.
            if(used < wantWidth){
                maxHeight = max(maxHeight,areaHeight)
            } else {
                // A child too wide for any row lands here even when it is first. maxHeight is
                // still 0 then, so it stays at the first row's top.
                used = areaWidth + paddingLeft
                currentTop += maxHeight
                left = leftMargin + paddingLeft
                top = currentTop + topMargin
                maxHeight = areaHeight
            }
            var rect = outPutRectMap[child]
            if(rect == null){
                rect = Rect()
                outPutRectMap[child] = rect
            }
            rect.left = left
            rect.top = top
            rect.right = left + child.measuredWidth
            rect.bottom = top + child.measuredHeight

            // The height ends below the last row and the bottom padding. An empty list gives 0.
            specHeight = currentTop + maxHeight + paddingBottom
        }
        return specHeight
    }

    /**
     * 从 layout 解析生成的 [LayoutParams] 固定为 [MarginLayoutParams]
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        // Returning MarginLayoutParams here is what lets XML margins reach the measuring and
        // wrapping code.
        return MarginLayoutParams(context, attrs)
    }

    companion object{
        /**
         * With Int.MAX_VALUE rows, the stop check in showChildList never fires while unfolded.
         */
        const val UNFOLD_MAX_LENGTH = Int.MAX_VALUE
    }
}
