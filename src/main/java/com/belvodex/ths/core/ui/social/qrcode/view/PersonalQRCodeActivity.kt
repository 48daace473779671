/*
 * Shows a personal QR code screen built from the user data held by the application's base
 * component. The page holds two QR codes. One encodes "userId:" plus the user id and is sized to
 * fit the screen. The other encodes the same text at 100dp with the app logo added. The page also
 * fills the name, avatar and company text, and hands download and scan taps to the view model.
 * initView must measure before loading, because loadQRCode reads qrCodeWidth, which stays 0 until
 * measureQRCodeWidth sets it.
 */
package com.belvodex.ths.core.ui.social.qrcode.view

import android.graphics.BitmapFactory
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.R
import com.belvodex.ths.YSApplication
import com.belvodex.ths.base.utils.CommonUtils
import com.belvodex.ths.base.utils.QrCodeUtils
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.base.utils.extensions.setOnClickListenerWithTrigger
import com.belvodex.ths.commonui.core.BaseMvvmActivity
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.core.ui.social.qrcode.viewModel.PersonalQRCodeViewModel
import com.belvodex.ths.databinding.ActivitySocialPersonalQrcodeBinding

/**
 * @description:个人二维码界面
 */
@Route(path = "/social/qrcode")
@StabilityInferred(parameters = 0)
class PersonalQRCodeActivity : BaseMvvmActivity<ActivitySocialPersonalQrcodeBinding, PersonalQRCodeViewModel>() {
    /**
     * Side length in pixels used for both the bitmap and the layout size of imgQrcode; it is 0
     * until measured.
     */
    private var qrCodeWidth = 0

    override fun getTitleBarStruct(): TitleBarStruct {
        val titleBarStruct = TitleBarStruct()
        titleBarStruct.rightVisible = true
        titleBarStruct.title = resources.getString(R.string.social_qrcode_title)
        return titleBarStruct
    }

    override fun initView() {
        // Must run first so that loadQRCode below builds its bitmap at the measured width rather
        // than 0.
        measureQRCodeWidth()
        initClickListeners()
        loadUserInfo()
    }

    private fun initClickListeners() {
        val binding = viewBinding
        binding.imgDownloadQrcode.setOnClickListenerWithTrigger {
            // Passes the clQrcode container, so the save works on that whole view, not just the QR
            // bitmap.
            viewModel.saveQrCode(binding.clQrcode, this@PersonalQRCodeActivity)
        }

        binding.imgScanQrcode.setOnClickListenerWithTrigger {
            viewModel.scanQrCode(this@PersonalQRCodeActivity)
        }
    }

    private fun loadUserInfo() {
        val binding = viewBinding
        val userData = YSApplication.getBaseComponent().userAuthInfo?.userData
        // If userData or userId is null, Kotlin string concatenation encodes the literal text
        // "userId:null".
        loadQRCode("userId:" + userData?.userId)
        UiHelper.setTextOrHide(binding.tvName, userData?.userName)
        UiHelper.loadCircleAvatar(this, userData?.photo, binding.imgAvatar)
        UiHelper.setTextOrHide(binding.tvNameLogo, userData?.userName)
        // Company name and position are joined with no separator between them.
        UiHelper.setTextOrHide(binding.tvInfo, userData?.companyName + userData?.companyPosition)
        UiHelper.loadCircleAvatar(this, userData?.photo, binding.imgAvatarLogo)

        //设置logo
        val bitmap = QrCodeUtils.addLogo(
            QrCodeUtils.createQrCode("userId:" + userData?.userId, CommonUtils.dpToPx(this, 100F)),
            BitmapFactory.decodeResource(resources, R.drawable.yins_logo),
            0.3F
        )
        // This logo version is fixed at 100dp and does not depend on qrCodeWidth.
        viewBinding.imgQrcodeLogo.setImageBitmap(bitmap)
    }

    private fun loadQRCode(string: String) {
        val bitmap = QrCodeUtils.createQrCode(string, qrCodeWidth)
        // The cast requires imgQrcode's parent to be a LinearLayout; the width and height are set
        // square to match the bitmap.
        val layoutParams = viewBinding.imgQrcode.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = qrCodeWidth
        layoutParams.height = qrCodeWidth
        viewBinding.imgQrcode.setImageBitmap(bitmap)
    }

    private fun measureQRCodeWidth() {
        // An UNSPECIFIED spec lets constraintQrcode report its natural content height, whatever
        // the screen size.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        viewBinding.constraintQrcode.measure(widthMeasureSpec, heightMeasureSpec)
        val measureHeight = viewBinding.constraintQrcode.measuredHeight
        // When the content is taller than the screen, the 160dp value is reduced by the overflow;
        // otherwise the width is a flat 200dp. For example, if 160dp is 480px, the content
        // measures 2000px and the screen 1900px, then 480 - 2000 + 1900 = 380px.
        qrCodeWidth = if (measureHeight > resources.displayMetrics.heightPixels) {
            CommonUtils.dpToPx(this, 200F - 40F) - measureHeight + resources.displayMetrics.heightPixels
        } else {
            CommonUtils.dpToPx(this, 200F)
        }
    }
}
