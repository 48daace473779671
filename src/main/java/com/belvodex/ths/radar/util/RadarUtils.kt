/*
 * Small helpers shared by the radar screens. They read dimension attributes as pixels, open the
 * login and web pages through ARouter, and reach the user, tracking and page services looked up by
 * path. Each lookup copes with a missing provider. Tracking is then skipped, a blank Fragment is
 * returned, and login is treated as required.
 */
package com.belvodex.ths.radar.util

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.TypedValue
import androidx.annotation.StyleableRes
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.base.bean.RadarJumpBean
import com.belvodex.ths.base.manager.ProviderLookup
import com.belvodex.ths.base.service.IRadarPageJumpService
import com.belvodex.ths.base.service.IUmsService
import com.belvodex.ths.base.service.IUserInfoService
import com.belvodex.ths.radar.R

object RadarUtils {

    @JvmStatic
    fun getDimensionValue(typeArray: TypedArray, @StyleableRes attrIndex: Int, defValue: Float): Float {
        val value = TypedValue()
        // getValue returns false when the attribute is unset, so defValue is returned unscaled.
        return if (typeArray.getValue(attrIndex, value)) {
            toPixels(value)
        } else defValue
    }

    /**
     * 将尺寸值转换为像素，仅对dp和sp单位进行缩放
     */
    @JvmStatic
    fun toPixels(typedValue: TypedValue?): Float {
        if (typedValue == null) return 0f
        val data = typedValue.data
        // The unit sits in the low bits of the complex data, beside the packed float value.
        val unit = data shr TypedValue.COMPLEX_UNIT_SHIFT and TypedValue.COMPLEX_UNIT_MASK
        var result = TypedValue.complexToFloat(data)
        // Only dp and sp are scaled, using the system display metrics rather than any context's.
        // For example, 16dp at density 2.0 gives 32. Px, pt, in and mm come back as the raw float.
        when (unit) {
            TypedValue.COMPLEX_UNIT_DIP -> {
                result *= Resources.getSystem().displayMetrics.density
            }

            TypedValue.COMPLEX_UNIT_SP -> {
                result *= Resources.getSystem().displayMetrics.scaledDensity
            }
        }
        return result
    }

    /**
     * 跳转到登录页
     */
    fun navigateToLogin(context: Context): Boolean {
        // Returns true when it opens the login screen, which also happens if the user service is
        // absent. False means the user is already logged in.
        val userInfoService = ProviderLookup.getProviderByPath("/service/user_info") as IUserInfoService?
        if (userInfoService == null || !userInfoService.isLoggedIn()) {
            ARouter.getInstance().build("/login/LoginActivity")
                .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                .navigation(context)
            return true
        }
        return false
    }

    /**
     * 埋点上报
     */
    fun reportEvent(pageCode: String, pageName: String?, elementName: String?) {
        val umsService = ProviderLookup.getProviderByPath("/service/ums") as IUmsService?
        umsService?.trackEvent(pageCode, pageName, elementName)
    }

    /**
     * 埋点上报
     */
    fun reportPage(pageCode: String, pageName: String, isOpen: Boolean) {
        val umsService = ProviderLookup.getProviderByPath("/service/ums") as IUmsService?
        umsService?.trackPage(pageCode, pageName, isOpen)
    }

    /**
     * 获取雷达页面
     */
    fun getRadarPageFragment(index: Int): Fragment {
        // The index goes straight to the provider. Without one, an empty Fragment is returned so
        // callers never get null.
        val service =
            ProviderLookup.getProviderByPath("/service/radar_page_jump") as IRadarPageJumpService?
        return service?.createFragment(index) ?: Fragment()
    }

    /**
     * 在webview中打开雷达页面
     */
    fun jumpToWeb(bean: RadarJumpBean, context: Context) {
        // The bean's type, orgId and corpNum travel as extras under these keys, with the same
        // slide-in transition as the login route.
        ARouter.getInstance().build("/web/radar_activity")
            .withInt("jumpType", bean.type)
            .withString("orgId", bean.orgId)
            .withString("corpNum", bean.corpNum)
            .withTransition(R.anim.activity_right_in, R.anim.anim_no)
            .navigation(context)
    }
}
