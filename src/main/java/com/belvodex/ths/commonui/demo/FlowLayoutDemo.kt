/*
 * Builds a dialog around a FlowLayoutMore. A separate "more" view toggles folding and is recolored
 * by the fold-state listener, and three buttons fold, unfold or append an item. The layout is
 * limited to two lines and set folded before the dialog is shown.
 */
package com.belvodex.ths.commonui.demo

import ui.listener.DemoAction
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import com.belvodex.ths.commonui.R
import com.belvodex.ths.commonui.dialog.NormalDialog
import com.belvodex.ths.commonui.flow.FlowLayoutMore
import com.belvodex.ths.commonui.flow.FlowLayoutMoreListener

class FlowLayoutDemo: DemoAction {
    companion object {
        const val FOLD_MAX_LENGTH = 2
    }

    override fun perform(context: Context) {
        val dialogContentView = LayoutInflater.from(context).inflate(R.layout.commonui_dialog_flowlayoutmore, null) as ViewGroup
        val flowLayoutMore = dialogContentView.findViewById<FlowLayoutMore>(R.id.vFlowLayoutMore)
        // Inflated with the dialog root as parent but not attached, so it gets that parent's
        // layout params without being added to it; it is handed to FlowLayoutMore instead.
        val moreView = LayoutInflater.from(context).inflate(R.layout.commonui_flowlayoutmore_item_more, dialogContentView, false)
        moreView.setOnClickListener { flowLayoutMore.toggleFold() }
        flowLayoutMore.moreView = moreView
        flowLayoutMore.onFlowLayoutMoreStateChangeListener = object : FlowLayoutMoreListener {

            // Red marks the folded state and blue the unfolded one.
            override fun onFoldStateChanged(isFold: Boolean) {
                if (isFold) {
                    moreView.setBackgroundColor(context.resources.getColor(R.color.red))
                } else {
                    moreView.setBackgroundColor(context.resources.getColor(R.color.blue))
                }
            }
        }

        dialogContentView.findViewById<Button>(R.id.btnFold).setOnClickListener { flowLayoutMore.setFold(true) }
        dialogContentView.findViewById<Button>(R.id.btnUnFold).setOnClickListener { flowLayoutMore.setFold(false) }
        dialogContentView.findViewById<Button>(R.id.btnAdd).setOnClickListener {
            // Each tap inflates a fresh item view the same unattached way, so repeated taps append
            // separate views.
            val itemView = LayoutInflater.from(context).inflate(R.layout.commonui_flowlayoutmore_item, dialogContentView, false)
            flowLayoutMore.addChildView(itemView)
        }

        // maxLines is assigned before the first setFold(true) call, so the folded starting state
        // is requested with the two-line limit already set.
        flowLayoutMore.maxLines = FOLD_MAX_LENGTH
        flowLayoutMore.setFold(true)

        NormalDialog(context)
                .setContentView(dialogContentView)
                .show()
    }
}
