/*
 * Shows one picture whose address comes from the intent extra "url". It loads the picture through
 * ImageLoader into viewBinding.imgUrl, rounding all four corners by the same radius. A Glide
 * request listener watches the load, and only a successful load calls the view's onImageReady
 * hook. Both listener callbacks return false so that Glide's default handling still runs.
 */
package com.belvodex.ths.core.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.belvodex.ths.base.utils.image.CornerRadii
import com.belvodex.ths.base.utils.image.ImageLoader
import com.belvodex.ths.base.utils.CommonUtils
import com.belvodex.ths.commonui.core.BaseMvvmActivity
import com.belvodex.ths.core.viewmodel.PictureShowViewModel
import com.belvodex.ths.databinding.ActivityPictureShowBinding

/**
 * 图片查看
 */
@Route(path = "/picture/show")
class PictureShowActivity : BaseMvvmActivity<ActivityPictureShowBinding, PictureShowViewModel>() {
    var bitmap: Bitmap? = null

    override fun initView() {
        val url: String? = intent.getStringExtra("url")
        // Converts 4 dp to pixels once, so every corner passed in CornerRadii gets the same
        // radius.
        val cornerRadii: Float = CommonUtils.dpToPx(this, 4f).toFloat()
        //加载大图
        ImageLoader.loadImageWithListener(
            this,
            viewBinding.imgUrl,
            url,
            CornerRadii(cornerRadii, cornerRadii, cornerRadii, cornerRadii),
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves the failure to Glide's normal handling, such as
                    // showing any error placeholder.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The image view is notified only after the drawable is ready, and returning
                    // false still lets Glide put the drawable on the target.
                    viewBinding.imgUrl.onImageReady()
                    return false
                }
            }
        )
    }
}
