/*
 * Shows a radar "focus" list by getting a fragment from a radar service provider, found by its
 * route path, and placing it in the fl_fragment container. The title bar shows only the
 * radar_focus_company string title.
 */
package com.belvodex.ths.core.ui.mine

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.belvodex.ths.R
import com.belvodex.ths.base.manager.ProviderLookup
import com.belvodex.ths.base.service.IRadarService
import com.belvodex.ths.commonui.core.BaseVBActivity
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.databinding.ActivityRadarFocusBinding

@Route(path = "/mine/radar_focus")
class MineRadarFocusActivity : BaseVBActivity<ActivityRadarFocusBinding>() {

    override fun getTitleBarStruct(): TitleBarStruct? {
        // The struct is returned unchanged; the title comes from the separate setTitle call.
        val tbs = TitleBarStruct()
        setTitle(R.string.radar_focus_company)
        return tbs
    }

    override fun initView() {
        var fragment: Fragment? = null
        // If the lookup yields null, no fragment is created and the container stays empty.
        val radarService = ProviderLookup.getProviderByPath("/radar/radar_service") as IRadarService?
        if (radarService != null) {
            fragment = radarService.createFocusFragment(null)
        }
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (null != fragment) {
            transaction.replace(R.id.fl_fragment, fragment)
        }
        // The commit runs even with no fragment, as an empty transaction.
        transaction.commit()
    }
}
