/*
 * Builds the message centre screen once the push token is ready: a successful token result makes
 * the presenter load the forum list, and showForums turns that list into tabs. The tabs are two
 * fixed entries, comments and praise, followed by one MessageCenterFragment per forum, all in a
 * ViewPager linked to a TabLayout with custom tab views. A loading popup is scheduled 200 ms after
 * the presenter is created and is shown only if no tabs exist by then. The forum result, a failed
 * token or onDestroy cancels or closes it. The token listener and page tracking are active only
 * between onResume and onStop.
 */
package com.belvodex.ths.core.ui.msgcenter

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.belvodex.ths.R
import com.belvodex.ths.base.BaseActivity
import com.belvodex.ths.base.manager.MainThreadRunner
import com.belvodex.ths.base.manager.ProviderLookup
import com.belvodex.ths.base.service.IUmsService
import com.belvodex.ths.base.view.LoadingPopup
import com.belvodex.ths.commonui.adapter.FragmentPagerAdapter
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.core.bean.PushForumStruct
import com.belvodex.ths.core.contract.PushForumContract
import com.belvodex.ths.core.pesenter.MessagePresenter
import com.belvodex.ths.core.ui.mine.MineCommentFragment
import com.belvodex.ths.core.ui.mine.MineCommentPraiseFragment
import com.belvodex.ths.push.PushUtils

/**
 * Message centre container. Hosts the comment and praise tabs plus one tab
 * per push forum in a [ViewPager] linked to a [TabLayout].
 */
class MessageCenterContainerActivity :
    BaseActivity<MessagePresenter>(),
    PushForumContract.View2,
    PushUtils.PushTokenListener {

    /**
     * Replaced on each showLoading call after the earlier popup is dismissed, so at most one popup
     * is referenced.
     */
    var progressAnimationDialog: LoadingPopup? = null
    private val tabLayout by lazy { findViewById<TabLayout>(R.id.tabLayout)!! }
    private val viewPager by lazy { findViewById<ViewPager>(R.id.viewpager_index)!! }
    /**
     * Kept in the same order as the forum list after the two fixed tabs are prepended; its
     * emptiness tells onLoadTimeout whether tabs exist yet.
     */
    val fragmentList: MutableList<Fragment> = ArrayList<Fragment>()
    private val showLoadingViewRunnable = Runnable { onLoadTimeout(this) }

    override fun getLayoutId(): Int = R.layout.activity_message_center_container

    override fun initView() = Unit

    override fun getTitleBarStruct(): TitleBarStruct =
        TitleBarStruct().apply {
            setTitle(resources.getString(R.string.message_center_container_title))
        }

    override fun createPresenter(): MessagePresenter {
        // If forums arrive within 200 ms, dismissLoading removes this runnable and the popup never
        // appears.
        MainThreadRunner.postDelayed(showLoadingViewRunnable, 200)
        return MessagePresenter()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the fragment of the selected tab gets the result; getOrNull skips forwarding when
        // the position has no fragment, for example before any tabs are built.
        fragmentList.getOrNull(tabLayout.selectedTabPosition)
            ?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.onDestroy()
        dismissLoading()
    }

    override fun onResume() {
        super.onResume()
        val service = ProviderLookup.getProviderByPath<IUmsService>("/service/ums")
        // Registered here and removed in onStop, so onTokenResult only reacts while the screen is
        // visible.
        PushUtils.addListener(this)
        service?.trackPage("message", "消息中心", true)
    }

    override fun onStop() {
        super.onStop()
        val service = ProviderLookup.getProviderByPath<IUmsService>("/service/ums")
        PushUtils.removeListener(this)
        service?.trackPage("message", "消息中心", false)
    }

    override fun showForums(forumList: MutableList<PushForumStruct>) {
        dismissLoading()
        // The loader is already dismissed, so an empty list leaves the screen with no tabs and no
        // popup.
        if (forumList.isEmpty()) return

        val mineCommentTab = PushForumStruct().apply {
            forumName = "评论"
            forumId = ""
        }
        val mineLikeTab = PushForumStruct().apply {
            forumName = "赞同我"
            forumId = ""
        }
        // Inserting at 0 and 1 shifts the forums so that forumList[i] matches fragmentList[i];
        // with 3 forums the list grows to 5 and the loop from 2 adds 3 forum fragments.
        forumList.add(0, mineCommentTab)
        fragmentList.add(MineCommentFragment())
        forumList.add(1, mineLikeTab)
        fragmentList.add(MineCommentPraiseFragment())

        for (i in 2 until forumList.size) {
            fragmentList.add(createForumFragment(forumList[i]))
        }

        val adapter = FragmentPagerAdapter(supportFragmentManager, fragmentList)
        // Keeps two pages on each side of the current one alive instead of recreating them.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = adapter
        // setupWithViewPager builds the tabs from the adapter, so the custom views must be set
        // after this call.
        tabLayout.setupWithViewPager(viewPager)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, true)
                // Passing false switches pages without a scroll animation.
                tab?.let { viewPager.setCurrentItem(it.position, false) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })

        // The adapter count equals forumList.size, so forumList[index] stays in range.
        for (index in 0 until adapter.count) {
            tabLayout.getTabAt(index)?.apply {
                setCustomView(R.layout.tab_layout_text)
                customView?.let { tabView ->
                    val tabText = tabView.findViewById<TextView>(R.id.tv_tab)!!
                    (tabView.parent as View).tag = index
                    // The first tab is selected before the listener exists, so onTabSelected never
                    // styles it; these lines repeat updateTabStyle's selected style by hand.
                    if (index == 0) {
                        tabText.run {
                            isSelected = true
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            setBackgroundResource(R.drawable.view_kuai_xun_tab_bg)
                        }
                    }
                    tabText.text = forumList[index].forumName
                }
            }
        }
    }

    // ---- Tab helpers --------------------------------------------------------

    /** Applies the selected or unselected text style to a tab cell. */
    private fun updateTabStyle(tab: TabLayout.Tab?, selected: Boolean) {
        // Tabs without a custom view are left unchanged.
        tab?.customView?.let { view ->
            val tv = view.findViewById<TextView>(R.id.tv_tab)!!
            if (selected) {
                tv.isSelected = true
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                tv.setBackgroundResource(R.drawable.view_kuai_xun_tab_bg)
            } else {
                tv.isSelected = false
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                tv.background = null
            }
        }
    }

    /** Create a dynamic message-type fragment from a [PushForumStruct]. */
    private fun createForumFragment(forum: PushForumStruct): Fragment {
        val bundle = Bundle()
        // The forum is passed to the fragment as a serialized argument under this key.
        bundle.putSerializable("key_push_type_struct", forum)
        val fragment = MessageCenterFragment()
        fragment.arguments = bundle
        return fragment
    }

    private fun dismissLoading() {
        // If nothing is pending or showing, both steps have no effect, so callers need no check
        // first.
        MainThreadRunner.removeCallbacks(showLoadingViewRunnable)
        progressAnimationDialog?.dismiss()
    }

    /** Shows the loading popup if no forum tabs have been added yet. */
    private fun onLoadTimeout(activity: MessageCenterContainerActivity) {
        // An empty fragmentList means showForums has not built tabs yet.
        if (activity.fragmentList.size == 0) activity.showLoading()
    }

    private fun showLoading() {
        // Closes any earlier popup and cancels the pending runnable before a new popup is created.
        dismissLoading()
        progressAnimationDialog = LoadingPopup().also { it.show(this) }
    }

    override fun onTokenResult(success: Boolean, token: String?) {
        // The loaded forums come back through showForums; on failure only the loader is hidden and
        // no tabs are built.
        if (success) {
            mPresenter?.loadForumList()
        } else {
            dismissLoading()
        }
    }
}
