/*
 * ConstraintLayout that is its own LifecycleOwner, driven by window attachment, so lifecycle-aware
 * observers bound to it stop when it leaves the screen.
 */
package com.belvodex.ths.commonui.core

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * ConstraintLayout with its own lifecycle: created with the view, started and resumed while it is
 * attached to a window, destroyed when it is detached.
 */
open class CommonConstraintLayout(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet), LifecycleOwner {

    private var lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    init {
        // Starts at CREATED, so an observer added before attachment gets ON_CREATE at once.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A registry at DESTROYED is not reused. Reattaching gets a new one, so observers added to
        // the old registry stay behind, and callers must read lifecycle again.
        if (lifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = LifecycleRegistry(this)
        }
        // Jumping straight to RESUMED dispatches ON_START and ON_RESUME, plus ON_CREATE on a new
        // registry.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }
}
