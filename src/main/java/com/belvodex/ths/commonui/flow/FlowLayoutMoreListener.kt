/*
 * A single callback whose flag tells whether the layout is now folded.
 */
package com.belvodex.ths.commonui.flow

/**
 * Told when a FlowLayoutMore folds or unfolds.
 */
interface FlowLayoutMoreListener {
    fun onFlowLayoutMoreStateChange(isFold: Boolean)
}
