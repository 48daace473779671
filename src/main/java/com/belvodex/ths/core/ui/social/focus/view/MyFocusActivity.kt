/*
 * Hosts three tabs in a ViewPager linked to a TabLayout whose tabs use a custom text layout: a
 * user fragment, a circle fragment opened on MINE_TAB_INDEX, and a topic fragment. setupTabs
 * builds the fragments in the same order as the label array and picks the starting tab from the
 * optional "index" extra. It styles that tab by hand and selects it, and only then attaches a
 * listener that restyles tabs through updateTabStyle and moves the pager. The title bar puts a
 * back icon on the left and the title view in the right slot.
 */
package com.belvodex.ths.core.ui.social.focus.view

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.belvodex.ths.R
import com.belvodex.ths.base.utils.CommonUtils
import com.belvodex.ths.base.utils.UiHelper
import com.belvodex.ths.commonui.core.BaseVBActivity
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.core.adapter.TabViewAdapter
import com.belvodex.ths.core.ui.social.focus.FocusTopicFragment
import com.belvodex.ths.core.ui.social.focus.FocusUserFragment
import com.belvodex.ths.core.ui.socialcircle.totalcircle.view.CircleFragment
import com.belvodex.ths.databinding.ActivitySocialFocusBinding

@Route(path = "/social/my_focus")
class MyFocusActivity : BaseVBActivity<ActivitySocialFocusBinding>() {

    override fun getTitleBarStruct(): TitleBarStruct {
        val titleBarStruct = TitleBarStruct()

        //左部向左的图标
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER
        // 16 dp is converted to pixels and used as left and right padding, so the back icon's
        // clickable area reaches beyond the image itself.
        val margin = CommonUtils.dpToPx(this, 16f)
        val closeViewLeft = ImageView(this)
        closeViewLeft.layoutParams = params
        closeViewLeft.setImageResource(R.mipmap.titlebar_back_icon)
        closeViewLeft.setPadding(margin, 0, margin, 0)
        closeViewLeft.setOnClickListener {
            onBackPressed()
        }

        //中部标题
        val title = resources.getString(R.string.social_focus_title)
        val titleTextView = UiHelper.createTitleView(this, title)
        titleBarStruct.leftView = closeViewLeft
        titleBarStruct.rightView = titleTextView

        return titleBarStruct
    }

    override fun initView() {
        setupTabs()
    }

    private fun setupTabs() {
        val tabLabels = resources.getStringArray(R.array.tab_focus_array)

        // This order must match the labels in tab_focus_array, because TabViewAdapter receives
        // both lists and the loop below reads tabLabels by page position.
        val fragments: MutableList<Fragment> = ArrayList()
        fragments.add(FocusUserFragment())
        fragments.add(CircleFragment().newInstanceByTab(MINE_TAB_INDEX))
        fragments.add(FocusTopicFragment())

        var currentIndex = 0

        //定位到传入的tab
        intent.getStringExtra("index")?.let {
            // Only digits within the label count are accepted; e.g. "1" with three labels gives 1,
            // while "5", "-1" or an empty string fall back to 0. A digit string too long for Int
            // makes toInt() throw.
            currentIndex = if (it.isNotEmpty() && TextUtils.isDigitsOnly(it) && it.toInt() < tabLabels.size) it.toInt() else 0
        }

        viewBinding.apply {

            tablayoutIndex.apply {

                val adapter = TabViewAdapter(supportFragmentManager, fragments, tabLabels)

                viewpagerIndex.adapter = adapter
                setupWithViewPager(viewpagerIndex)
                // With the limit equal to the page count, every page stays alive once created, so
                // switching tabs does not recreate the fragments.
                viewpagerIndex.setOffscreenPageLimit(fragments.size)


                //设置tab自定义布局
                for (i in 0 until adapter.count) {
                    getTabAt(i)?.setCustomView(R.layout.tab_layout_text)
                    if (getTabAt(i)?.customView != null) {
                        val tabView = getTabAt(i)?.customView?.findViewById<TextView?>(R.id.tv_tab)
                        (getTabAt(i)?.customView?.parent as View).tag = i
                        if (i == currentIndex) {
                            tabView?.isSelected = true
                            tabView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                            tabView?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            tabView?.setBackgroundResource(R.drawable.view_kuai_xun_tab_bg)
                        }
                        (getTabAt(i)?.customView?.parent as View).setOnClickListener { }
                        tabView?.text = tabLabels[i]
                    }
                }
                // The selection listener is attached only after this call, which is why the loop
                // above styles the starting tab by hand instead of going through updateTabStyle.
                selectTab(getTabAt(currentIndex))

                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        updateTabStyle(tab, true)
                        // Passing false jumps to the page without the scrolling animation.
                        viewpagerIndex.setCurrentItem(tab.position, false)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        updateTabStyle(tab, false)
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }
                })
            }
        }

    }

    /**
     * Selected tabs get 18 dp bold text in textColorMajor over the tab background. Unselected tabs
     * get 15 dp normal text in textColorMinor with no background.
     */
    private fun updateTabStyle(tab: TabLayout.Tab, selected: Boolean) {
        if (tab.customView != null) {
            // A custom view without a tv_tab child makes the !! below throw a
            // NullPointerException.
            val tabView = tab.customView!!.findViewById<View?>(R.id.tv_tab) as TextView?
            if (selected) {
                tabView!!.isSelected = true
                tabView.setTextColor(
                    getResources().getColor(R.color.textColorMajor)
                )
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                tabView.setBackgroundResource(R.drawable.view_kuai_xun_tab_bg)
            } else {
                tabView!!.isSelected = false
                tabView.setTextColor(
                    getResources().getColor(
                        R.color.textColorMinor
                    )
                )
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                tabView.setBackground(null)
            }
        }
    }


    companion object {
        /** 我的tab下标  */
        private const val MINE_TAB_INDEX:Int = 2
    }
}
