/*
 * Shows the text passed in under EXTRA_TEXT and copies it to the system clipboard as plain text
 * when the copy button is tapped.
 */
package com.belvodex.ths.qrcode

import android.content.ClipData
import android.content.ClipboardManager
import com.belvodex.ths.R
import com.belvodex.ths.commonui.core.BaseMvvmActivity
import com.belvodex.ths.commonui.core.BaseViewModel
import com.belvodex.ths.databinding.PageScanCodeResultBinding
import toast.ToastUtil

/** A scanned text that is no code of the app: shown, and copied on request. */
class ScanCodeResultActivity : BaseMvvmActivity<PageScanCodeResultBinding, BaseViewModel>() {

    override fun initView() {
        // A missing extra gives null: the view shows nothing, and a copy tap still builds a clip
        // from that null text.
        val text = intent.getStringExtra(EXTRA_TEXT)
        viewBinding.tvScanResult.text = text
        viewBinding.tvResultCopy.setOnClickListener {
            (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("text", text))
            ToastUtil.showToast(this, getString(R.string.comment_copy), 0)
        }
    }

    companion object {
        const val EXTRA_TEXT = "text"
    }
}
