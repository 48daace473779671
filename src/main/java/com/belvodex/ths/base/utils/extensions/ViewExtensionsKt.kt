/*
 * Extension helpers for Android views: a throttled click listener that keeps its last-click time
 * and delay in view tags, a click gated on network availability, a window-bounds hit test, Glide
 * image loading and a visible/gone toggle. setOnClickListenerWithTrigger writes the delay tag that
 * clickEnable reads on each click.
 */
package com.belvodex.ths.base.utils.extensions

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.belvodex.ths.base.R
import com.belvodex.ths.base.utils.NetworkUtils

// Stores the current time as the last trigger and reports whether the configured delay had elapsed.
private fun <T : View> T.clickEnable(): Boolean {
    var flag = false
    val currentTime = System.currentTimeMillis()
    val diffTime = currentTime - triggerLastTime
    val clickDelayTime = triggerDelay
    // Example: with a delay of 500, a last click at 1000 and a tap at 1300, the difference is 300,
    // so the tap is dropped.
    if (diffTime >= clickDelayTime) {
        flag = true
    }
    // This is updated even on dropped taps, so a run of taps spaced closer than the delay keeps
    // being dropped.
    this.triggerLastTime = currentTime
    return flag
}

inline fun <T : View> T.clickOrToast(noinline toast: (T) -> Unit, noinline block: (T) -> Unit) {
    if (NetworkUtils.isNetworkAvailable()) {
        block(this)
    } else toast(this)
}

fun <T : View> T.isTouchInside(event: MotionEvent?): Boolean {
    if (event == null) {
        return false
    }
    val localXY = intArrayOf(0, 0)
    getLocationInWindow(localXY)
    val left = localXY[0]
    val top = localXY[1]
    val right = left + width
    val bottom = top + height
    // The comparisons are strict, so a touch exactly on an edge counts as outside.
    return if (event.x > left && event.x < right &&
            event.y > top && event.y < bottom) {
        true
    } else false
}

private var <T : View>T.triggerLastTime: Long
    get() {
        val lastTag = getTag(R.id.triggerLastTimeKey)
        // A missing or non-Long tag reads as 0, so the first click normally passes.
        return (if (lastTag is Long) lastTag else null) ?: 0
    }
    set(value) {
        setTag(R.id.triggerLastTimeKey, value)
    }

private var <T : View>T.triggerDelay: Long
    get() {
        val delayTag = getTag(R.id.triggerDelayKey)
        return (if (delayTag is Long) delayTag else null) ?: -1
    }
    set(value) {
        setTag(R.id.triggerDelayKey, value)
    }

fun ImageView.loadUrl(url: String?) {
    if (!url.isNullOrBlank()) {
        Glide.with(context)
            .load(url)
            .into(this)
    }
}

fun <T : View> T.setOnClickListenerWithTrigger(delay: Long = 500, block: (T) -> Unit) {
    triggerDelay = delay
    setOnClickListener {
        if (clickEnable()) {
            block(this)
        }
    }
}

fun View.setVisible(isVisible: Boolean) {
    this.visibility = when(isVisible){
        true -> View.VISIBLE
        else -> View.GONE
    }
}
