/*
 * Inflates the shadow dialog layout and binds it. It gives the button container and the icon each
 * a ShadowDrawable built with the same arguments and shadow color, then shows the content in a
 * NormalDialog.
 */
package com.belvodex.ths.commonui.demo

import ui.listener.DemoAction
import android.content.Context
import android.view.LayoutInflater
import com.belvodex.ths.commonui.R
import com.belvodex.ths.commonui.databinding.CommonuiDialogShadowBinding
import com.belvodex.ths.commonui.dialog.NormalDialog
import com.belvodex.ths.commonui.shadow.ShadowDrawable

class ShadowDialogDemo : DemoAction {
    override fun perform(context: Context) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.commonui_dialog_shadow, null)
        // bind expects contentView to be the root of this layout; it looks up the bound child
        // views by ID and throws if a required one is missing.
        val binding = CommonuiDialogShadowBinding.bind(contentView)

        // Each view below gets its own ShadowDrawable instance, so bounds and callbacks stay
        // separate.
        val sd = ShadowDrawable(4, 4)
        sd.setShadowColor(context.resources.getColor(R.color.shadow_new))
        binding.vBtnShadowContainer.background = sd

        val iconSd = ShadowDrawable(4, 4)
        iconSd.setShadowColor(context.resources.getColor(R.color.shadow_new))
        binding.ivIcon.background = iconSd

        NormalDialog(context)
            .setContentView(contentView)
            .show()
    }
}
