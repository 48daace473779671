/*
 * Shows a tabbed list of bookings as VideoViewPage pages, hosted in a ViewPager that is linked to
 * a TabLayout, with tab titles from the tab_appoint_arr string array. initView builds the pages
 * and gives each tab a custom text view. It styles the first tab as selected, then registers a
 * listener that restyles tabs through updateTabStyle and switches pages. An optional tabIndex
 * extra picks the starting page.
 */
package com.belvodex.ths.core.ui.mine

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.belvodex.ths.R
import com.belvodex.ths.commonui.core.BaseVBActivity
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.core.adapter.TabViewAdapter
import com.belvodex.ths.core.ui.video.view.VideoViewPage
import com.belvodex.ths.databinding.ActivityAppointmentListBinding

class AppointmentListActivity : BaseVBActivity<ActivityAppointmentListBinding>() {
    /**
     * Filled once in initView; its order has to match the titles passed to TabViewAdapter.
     */
    private val fragmentArrayList: MutableList<Fragment> = ArrayList()
    override fun getTitleBarStruct(): TitleBarStruct {
        val titleBarStruct = TitleBarStruct()
        titleBarStruct.rightVisible = true
        titleBarStruct.title = resources.getString(R.string.booking_list)
        return titleBarStruct
    }

    override fun initView() {
        val strings: Array<String> = resources.getStringArray(R.array.tab_appoint_arr)
        for (index: Int in strings.indices) {
            when (index) {
                0 -> fragmentArrayList.add(VideoViewPage().newInstance(-1))
                1 -> fragmentArrayList.add(VideoViewPage().newInstance(1))
                2 -> fragmentArrayList.add(VideoViewPage().newInstance(0))
            }
        }
        viewBinding.vpList.adapter = TabViewAdapter(supportFragmentManager, fragmentArrayList, strings)
        // setupWithViewPager builds the tabs from the adapter, so the custom views below must be
        // set after this call.
        viewBinding.tbList.setupWithViewPager(viewBinding.vpList)
        // A limit of 3 pages on each side keeps all three pages alive while switching, so they are
        // not rebuilt.
        viewBinding.vpList.offscreenPageLimit = 3
        val adapter = viewBinding.vpList.adapter
        if (adapter != null) {
            val count: Int = adapter.count
            if (count > 0) {
                for (index in 0 until count) {
                    val mTab = viewBinding.tbList.getTabAt(index)
                    mTab?.setCustomView(R.layout.tab_layout_text)
                    if (mTab != null && mTab.customView != null) {
                        val tvTab: TextView = mTab.customView!!.findViewById(R.id.tv_tab)
                        val mTabView: View = mTab.customView!!.parent as View
                        mTabView.tag = index
                        // The listener is not registered yet, so the first tab, which starts
                        // selected, is styled here by hand with the same values updateTabStyle
                        // uses.
                        if (index == 0) {
                            tvTab.isSelected = true
                            tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                            tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            tvTab.setBackgroundResource(R.drawable.view_kuai_xun_tab_bg)
                        }
                        mTabView.setOnClickListener { }
                        tvTab.text = strings[index]
                    }
                }
            }
        }
        // Registered before the tabIndex extra is applied, so moving to that page selects its tab
        // and this listener restyles both the new tab and the old one.
        viewBinding.tbList.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabStyle(tab, true)
                // Passing false switches pages without the smooth-scroll animation.
                viewBinding.vpList.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        val extras = intent.extras
        if (extras != null) {
            // Example: tabIndex 2 makes the third page current, so tab 2 turns bold at 20dp and
            // gets the background, while tab 0 goes back to 15dp normal text.
            val index = extras.getInt("tabIndex", 0)
            viewBinding.vpList.currentItem = index
        }
    }

    /**
     * Tabs without a custom view are left unchanged; a deselected tab gets 15dp normal text with
     * its background removed.
     */
    private fun updateTabStyle(tab: TabLayout.Tab, selected: Boolean) {
        if (tab.customView != null) {
            val tvTab: TextView = tab.customView!!.findViewById(R.id.tv_tab)
            if (selected) {
                tvTab.isSelected = true
                tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                tvTab.setTypeface(
                    Typeface.defaultFromStyle(
                        Typeface.BOLD
                    )
                )
                tvTab.setBackgroundResource(R.drawable.view_kuai_xun_tab_bg)
            } else {
                tvTab.isSelected = false
                tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                tvTab.background = null
            }
        }
    }
}
