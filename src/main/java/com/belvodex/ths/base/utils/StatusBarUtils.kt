/*
 * Builder-style status bar setup plus static size helpers. with creates an instance for one
 * activity, statusBarDarkFont records the wanted icon colour, and init applies it to the window's
 * decor view; nothing changes until init runs. The companion's helpers return pixels.
 * setTranslucent lets the content draw under a transparent status bar, and
 * getTopNavigationBarHeight then gives the top offset the content needs.
 */
package com.belvodex.ths.base.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View

/**
 * 状态栏工具: 状态栏/标题栏高度, 以及状态栏字体颜色的设置
 * (StatusBarUtils.with(activity).statusBarDarkFont(true).init())
 */
class StatusBarUtils private constructor(private val activity: Activity) {

    /**
     * Defaults to false, so init without statusBarDarkFont clears the light status bar flag.
     */
    private var darkFont = false

    /** true: 深色字体图标(浅色背景); false: 浅色字体图标 */
    fun statusBarDarkFont(dark: Boolean): StatusBarUtils {
        darkFont = dark
        return this
    }

    fun init() {
        val decorView = activity.window.decorView
        // Only the light status bar bit changes, and flags already set, such as those from
        // setTranslucent, are kept. E.g. flags 0x500 with darkFont true become 0x2500.
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (darkFont) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    companion object {

        @JvmStatic
        fun with(activity: Activity): StatusBarUtils = StatusBarUtils(activity)

        @JvmStatic
        fun getStatusBarHeight(context: Context): Int = DisplayUtils.getStatusBarHeight(context)

        /** 标题栏(ActionBar)高度 */
        @JvmStatic
        fun getActionBarHeight(context: Context): Int {
            val value = TypedValue()
            // Resolves the theme's actionBarSize; a theme without it yields 0. E.g. 56dp at a
            // density of 3 converts to 168 pixels.
            if (context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
                return TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
            }
            return 0
        }

        /** 顶部导航栏高度: 状态栏 + 标题栏 */
        @JvmStatic
        fun getTopNavigationBarHeight(context: Context): Int =
            getStatusBarHeight(context) + getActionBarHeight(context)

        /** 内容延伸到透明的状态栏下 */
        @JvmStatic
        fun setTranslucent(activity: Activity) {
            val window = activity.window
            // The layout flags let content extend under the status bar and keep the insets stable;
            // the transparent colour alone would not move the content.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }
    }
}
