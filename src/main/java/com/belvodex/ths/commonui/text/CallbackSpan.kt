/*
 * Wraps a Kotlin function in a ClickableSpan, so tapping the spanned text calls it when the text
 * view has link movement.
 */
package com.belvodex.ths.commonui.text

import android.view.View
import android.text.style.ClickableSpan

/**
 * A clickable span that runs the given callback when its text is tapped.
 */
class CallbackSpan(private val callback: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        callback()
    }
}
