/*
 * A container inflated from XML whose three buttons move a LoadingAnimatorView child through the
 * loading, succeed and fail states. The buttons are wired only once inflation has finished. It can
 * only be built from XML, since its sole constructor needs an AttributeSet.
 */
package com.belvodex.ths.commonui.demo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvodex.ths.commonui.R
import com.belvodex.ths.commonui.loading.LoadState
import com.belvodex.ths.commonui.loading.LoadingAnimatorView

class LoadingAnimatorDemoView : ConstraintLayout {
    /**
     * lazy delays the lookup until the first button click, after the child views exist, and then
     * reuses the found view.
     */
    private val vLoadingAnimatorView by lazy {
        findViewById<LoadingAnimatorView>(R.id.vLoadingAnimatorView)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<View>(R.id.btnLoading).setOnClickListener {
            vLoadingAnimatorView.setLoadState(LoadState.STATUS_LOADING)
        }

        findViewById<View>(R.id.btnSucceed).setOnClickListener {
            vLoadingAnimatorView.setLoadState(LoadState.STATUS_SUCCEED)
        }

        findViewById<View>(R.id.btnFail).setOnClickListener {
            vLoadingAnimatorView.setLoadState(LoadState.STATUS_FAIL)
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
}
