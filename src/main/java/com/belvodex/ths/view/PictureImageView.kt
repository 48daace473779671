/*
 * onImageReady clears the background for good. Nothing in this class restores it, so a reused view
 * keeps no placeholder.
 */
package com.belvodex.ths.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 大图：加载中显示占位底色，图片就绪后去掉
 */
class PictureImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    fun onImageReady() {
        background = null
    }
}
