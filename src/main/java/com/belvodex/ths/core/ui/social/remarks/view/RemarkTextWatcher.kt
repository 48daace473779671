/*
 * Gives TextWatcher's before and after callbacks empty defaults, so implementers need only write
 * onTextChanged.
 */
package com.belvodex.ths.core.ui.social.remarks.view

import android.text.Editable
import android.text.TextWatcher

/**
 * 只关心 onTextChanged 的输入监听
 */
interface RemarkTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
