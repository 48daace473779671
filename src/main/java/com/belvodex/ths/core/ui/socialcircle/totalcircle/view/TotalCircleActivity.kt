/*
 * Shows a two-page screen of circle lists, reached through the "/circle/total" route, with a
 * TabLayout linked to a ViewPager. Intent extras are read first, because they choose the first
 * highlighted tab and are passed into both CircleFragment pages and into the search screen. Tab
 * styling is applied by hand on custom tab views, and each user tab switch restyles the tabs and
 * logs an event through the UMS service. A search icon in the title bar opens search for a result,
 * and a result code of 10 is passed back to this screen's caller before it closes.
 */
package com.belvodex.ths.core.ui.socialcircle.totalcircle.view

import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.belvodex.ths.R
import com.belvodex.ths.base.manager.ProviderLookup
import com.belvodex.ths.base.service.IUmsService
import com.belvodex.ths.base.utils.CommonUtils
import com.belvodex.ths.base.utils.extensions.setOnClickListenerWithTrigger
import com.belvodex.ths.commonui.core.BaseVBActivity
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.core.adapter.TabViewAdapter
import com.belvodex.ths.databinding.ActivitySocialTotalCircleBinding

@Route(path = "/circle/total")
class TotalCircleActivity : BaseVBActivity<ActivitySocialTotalCircleBinding>() {


    companion object {

        private const val PADDING = 16
        private const val DEFAULT_INDEX = "0"
    }


    private var index: String = DEFAULT_INDEX
    private var focusType: Int = 0
    /**
     * Stays -1 when the launching intent has no "addId" extra, and is forwarded unchanged to both
     * fragments and the search route.
     */
    private var addId = -1


    override fun initView() {
        // Must run before initTabLayout, which reads index, focusType and addId.
        readIntentExtras()
        initTabLayout()
    }

    private fun initTabLayout() {
        val tabs = resources.getStringArray(R.array.tab_circle_array)
        val fragments = arrayListOf<Fragment>()
        fragments.add(CircleFragment().newInstance(0, focusType, addId))
        fragments.add(CircleFragment().newInstance(1, focusType, addId).apply {
            // Tapping the second page's default text jumps the pager back to the first page.
            setDefaultTextClickListener {
                this@TotalCircleActivity.viewBinding.viewpagerIndex.currentItem = 0
            }
        })

        // For example, with two tab titles, "1" gives 1, while "5" or "a" falls back to 0.
        val focusTabIndex = getTabIndex(index, tabs)

        viewBinding.run {
            val adapter =
                TabViewAdapter(
                    supportFragmentManager,
                    fragments as List<Fragment>,
                    tabs)

            viewpagerIndex.adapter = adapter
            //将tabLayout与viewPager联动
            tablayoutIndex.setupWithViewPager(viewpagerIndex)
            //添加tab布局
            val tabCount = adapter.count
            if (tabCount > 0) {
                for (i in 0 until tabCount) {
                    val tabAt = tablayoutIndex.getTabAt(i)
                    tabAt?.setCustomView(R.layout.tab_layout_text)

                    if (tabAt?.customView != null) {
                        val titleView = tabAt.customView
                        val tabTitle = titleView?.findViewById<TextView>(R.id.tv_tab)
                        //记录tab索引
                        val tag = tabAt.customView?.parent as View
                        tag.setTag(i)
                        // The initial tab is styled here directly, because selectTab below runs
                        // before the listener is added, so onTabSelected is not called for it and
                        // no event is logged.
                        if (i == focusTabIndex) {
                            tabTitle?.isSelected = true
                            tabTitle?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                            tabTitle?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            //选中tab样式
                            tabTitle?.setBackgroundResource(R.drawable.view_kuai_xun_tab_bg)
                        }
                        //设置点击监听
                        tag.setOnClickListener { }
                        tabTitle?.text = tabs[i]
                    }
                }
            }
            tablayoutIndex.selectTab(tablayoutIndex.getTabAt(focusTabIndex))
            //TabLayout添加监听
            tablayoutIndex.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    //添加选中效果
                    applyTabStyle(tab, true)
                    // Passing false switches pages without the scroll animation.
                    viewpagerIndex.setCurrentItem(tab.position, false)
                    val ums =
                        ProviderLookup.getProviderByPath("/service/ums") as IUmsService?
                    ums?.onEvent("shiyou_quanzi_quanbu", tabs[tab.position], "顶部通栏")
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    //去掉选中效果
                    applyTabStyle(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }

    /**
     * Both states use the same text colour and differ only in size (20 vs 15 dip), weight and
     * background. Tabs without a custom view are left untouched.
     */
    private fun applyTabStyle(tab: TabLayout.Tab, isSelect: Boolean) {
        if (tab.customView == null) {
            return
        }
        val tabTitle = tab.customView!!.findViewById<TextView>(R.id.tv_tab)!!
        if (isSelect) {
            tabTitle.setTextColor(ContextCompat.getColor(this, R.color.textColorMajor))
            tabTitle.isSelected = true
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            tabTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tabTitle.setBackgroundResource(R.drawable.view_kuai_xun_tab_bg)
        } else {
            tabTitle.setTextColor(ContextCompat.getColor(this, R.color.textColorMajor))
            tabTitle.isSelected = false
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            tabTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tabTitle.background = null
        }
    }

    private fun readIntentExtras() {
        intent.run {
            index = getStringExtra("index") ?: DEFAULT_INDEX
            focusType = getIntExtra("focusType", 0)
            addId = getIntExtra("addId", -1)
        }
    }

    /**
     * The index is used only if it is non-empty, all digits and smaller than the array size.
     * Otherwise tab 0 is used. The array must not be null.
     */
    private fun getTabIndex(index: String, array: Array<String?>?): Int {
        if (index.isNotEmpty() && TextUtils.isDigitsOnly(index) && index.toInt() < array!!.size) {
            //判断index事数字且不能大于现有数组的大小
            return index.toInt()
        }
        return DEFAULT_INDEX.toInt()
    }

    /**
     * The 16 dp padding is converted to pixels for the left and right sides. A click logs a search
     * event, then opens the search route with focusType and addId, using request code 10.
     */
    private fun createRightView(): ImageView {
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        val padding = CommonUtils.dpToPx(this, PADDING.toFloat())
        return ImageView(this).apply {
            layoutParams = params
            setImageResource(R.drawable.toobar_search)
            setOnClickListenerWithTrigger {
                val service =
                    ProviderLookup.getProviderByPath("/service/ums") as IUmsService?
                service?.onEvent("shiyou_quanzi_quanbu", "圈子搜索", "顶部通栏")

                ARouter.getInstance().build("/circle/search")
                    .withInt("focusType", focusType)
                    .withInt("addId", addId)
                    .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(this@TotalCircleActivity, 10)
            }
            setPadding(padding, 0, padding, 0)
        }
    }

    override fun getTitleBarStruct(): TitleBarStruct {
        return TitleBarStruct().apply {
            rightVisible = true
            title = resources.getString(R.string.circle_total)
            // The search icon is placed as the title bar's centerView.
            centerView = createRightView()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data is ignored, even if its code is 10.
        if (data == null) {
            return
        }
        // Only resultCode is checked, not requestCode. A result of 10 is copied to this activity's
        // result, and the screen closes so the caller receives it.
        if (resultCode == 10) {
            setResult(10, data)
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts page tracking. The matching call in onStop passes false to end it.
        val service = ProviderLookup.getProviderByPath("/service/ums") as IUmsService?
        service?.trackPage("shiyou_quanzi_quanbu", "柿友-圈子-全部圈子", true)
    }

    override fun onStop() {
        super.onStop()
        val service = ProviderLookup.getProviderByPath("/service/ums") as IUmsService?
        service?.trackPage("shiyou_quanzi_quanbu", "柿友-圈子-全部圈子", false)
    }

}
