/*
 * Dismisses the held dialog on every call and ignores the complaint flag.
 */
package com.belvodex.ths.core.ui

import com.belvodex.ths.core.ui.commend.feedback.BottomFullDialog

class ComplaintFeedbackCallback(private val dialog: BottomFullDialog) : Function1<Boolean, Unit> {
    override fun invoke(complaint: Boolean) {
        dialog.dismiss()
    }
}
