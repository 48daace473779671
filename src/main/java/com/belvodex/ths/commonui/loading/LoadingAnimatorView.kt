/*
 * Shows a loading animation whose drawing is handed to one animator controller per LoadState,
 * created on first use and then cached. Each controller is sized to the view when created and
 * calls invalidate() to ask for a redraw, so each of its frames is painted in onDraw. Before the
 * view has a width, setLoadState only records the state, and the first onDraw that has a size
 * starts it. After that, setLoadState stops the old controller and starts the new one. Detaching
 * stops every cached controller and re-arms the first-draw start.
 */
package com.belvodex.ths.commonui.loading

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.belvodex.ths.commonui.loading.animator.AbsAnimatorController
import com.belvodex.ths.commonui.loading.animator.FailAnimatorController
import com.belvodex.ths.commonui.loading.animator.LoadingAnimatorController
import com.belvodex.ths.commonui.loading.animator.SucceedAnimatorController

/**
 * 用于加载过程中使用的view
 */
class LoadingAnimatorView : View {

    private var firstDraw = true
    private val animatorControllerMap = mutableMapOf<LoadState, AbsAnimatorController>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setLayerType(LAYER_TYPE_NONE, null)
    }

    private var curLoadState = LoadState.STATUS_LOADING

    /**
     * Returns the cached controller for the state, so start and stop always act on the same
     * instance. A new controller gets the current width and height only when it is built, along
     * with a callback that invalidates this view.
     */
    private fun getOrCreateController(state: LoadState): AbsAnimatorController {
        animatorControllerMap.get(state)?.let {
            return it
        }
        val animatorController: AbsAnimatorController = when (state) {
            LoadState.STATUS_LOADING -> {
                LoadingAnimatorController()
            }

            LoadState.STATUS_SUCCEED -> {
                SucceedAnimatorController()
            }

            LoadState.STATUS_FAIL -> {
                FailAnimatorController()
            }
        }
        animatorController.setSize(width, height)
        animatorController.setInvalidateCallback { invalidate() }
        animatorControllerMap[state] = animatorController
        return animatorController
    }

    fun setLoadState(loadState: LoadState) {
        // Until the view has been measured, a state change is only recorded in curLoadState, so
        // the first draw starts that state.
        if (width == 0) {
            curLoadState = loadState
            return
        }
        // The previous state's controller is stopped before the switch. Setting the same state
        // again stops and then restarts the same controller.
        getOrCreateController(curLoadState).stop()
        curLoadState = loadState
        getOrCreateController(curLoadState).start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorControllerMap.entries.forEach {
            it.value.stop()
        }
        // After the view is attached again, the next onDraw restarts the controller for
        // curLoadState.
        firstDraw = true
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            // Drawing is skipped while the view is unmeasured, and firstDraw stays true so the
            // start waits until a size exists.
            if (width == 0) {
                return
            }
            if (firstDraw) {
                firstDraw = false
                getOrCreateController(curLoadState).start()
            }
            // Save and restore keep any canvas changes the controller makes from reaching later
            // drawing.
            it.save()
            getOrCreateController(curLoadState).draw(it)
            it.restore()
        }
    }
}
