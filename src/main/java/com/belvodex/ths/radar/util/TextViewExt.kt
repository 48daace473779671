/*
 * Extension form, so a TextView can call setTextOrHide on itself.
 */
package com.belvodex.ths.radar.util

import android.widget.TextView

/**
 * Same as [RadarUiUtils.setTextOrHide]: empty text hides the view.
 */
fun TextView.setTextOrHide(cs: CharSequence?) {
    RadarUiUtils.setTextOrHide(this, cs)
}
