/*
 * Shows a list of circles in a pull-to-refresh page backed by CircleViewModel. initViews first
 * reads the arguments, which set the tab, focus type and selected id, and tells the view model to
 * fetch. It then builds the adapter and subscribes to the view model's LiveData. The observers
 * push each list into the adapter and update the page's refresh state once loading finishes.
 * Tapping a circle returns its name and id to the host activity and closes the screen.
 */
package com.belvodex.ths.core.ui.socialcircle.totalcircle.view

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.R
import com.belvodex.ths.base.utils.CommonUtils
import com.belvodex.ths.commonui.core.BaseMvvmFragment
import com.belvodex.ths.commonui.text.CallbackSpan
import com.belvodex.ths.core.adapter.CircleActionListener
import com.belvodex.ths.core.adapter.CircleAdapter
import com.belvodex.ths.core.bean.CircleBean
import com.belvodex.ths.core.ui.socialcircle.totalcircle.viewmodel.CircleViewModel
import com.belvodex.ths.databinding.FragmentSocialCircleBinding

class CircleFragment : BaseMvvmFragment<FragmentSocialCircleBinding, CircleViewModel>() {

    companion object {
        private const val TOTAL_TAB_TYPE = 2
        private const val DEFAULT_CIRCLE_ID = -1
    }

    private lateinit var circleAdapter : CircleAdapter
    private var tabIndex = 0
    private var focusType = 0
    /**
     * Stays at DEFAULT_CIRCLE_ID unless the "addId" argument supplies another id; it is handed to
     * the adapter before each list update.
     */
    private var addId : Int = DEFAULT_CIRCLE_ID
    /**
     * Read only when the tip text is tapped, so it can be set after initViews has run.
     */
    private var defaultTextClick : (() -> Unit)? = null

    // 设置无数据时的提示文案
    private fun setNoDataTip(textClick : () -> Unit) {
        val lightTip = resources.getString(R.string.circle_invite_light_tip)
        val tip = resources.getString(R.string.circle_no_data_tip) + "\n" + resources.getString(R.string.circle_invite_tip)
        // The tappable span is added only when lightTip occurs after the first character of tip;
        // if indexOf returns -1 or 0, no tip is set.
        val clickIndex = tip.indexOf(lightTip)
        if (clickIndex > 0) {
            val spanString = SpannableString(tip)
            spanString.setSpan(CallbackSpan{textClick.invoke()},clickIndex,clickIndex + lightTip.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The no-data line is sized at 14dp, and the invite text after the newline is sized at
            // 12dp; the "+ 1" skips the "\n".
            spanString.setSpan(AbsoluteSizeSpan(CommonUtils.dpToPx(context,14f)),0,resources.getString(R.string.circle_no_data_tip).length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanString.setSpan(AbsoluteSizeSpan(CommonUtils.dpToPx(context,12f)),resources.getString(R.string.circle_no_data_tip).length + 1,tip.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.pullRefreshIndexPage.setNoDataViewText(spanString, Gravity.CENTER, true)
        }
    }

    fun setDefaultTextClickListener(defaultTextClickListener: () -> Unit) {
        defaultTextClick = defaultTextClickListener
    }

    private fun initAdapter() {
        val refreshPage = viewBinding.pullRefreshIndexPage
        val context = refreshPage.context
        circleAdapter = CircleAdapter(context, focusType)
        circleAdapter.setOnCircleActionListener(object : CircleActionListener {
            override fun onCircleClicked(data: CircleBean) {
                val intent = Intent()
                intent.putExtra("choose_circle", data.circleName)
                intent.putExtra("choose_circle_id", data.circleId)
                // Result code 10 carries the extras "choose_circle" and "choose_circle_id" back to
                // the caller.
                activity?.setResult(10, intent)
                activity?.onBackPressed()
            }

            override fun requestCircleAction(data: CircleBean,callback: (Boolean) -> Unit) {
                viewModel.onFocusClick(callback,data,refreshPage.context)
            }

        })
        refreshPage.setAdapter(circleAdapter)

        refreshPage.setOnRefreshListener {
            // 1 下拉刷新，2 上拉加载更多
            when (it) {
                1 -> {
                    refreshPage.setRequestTimeBefore(System.currentTimeMillis())
                    refreshPage.setMode(3)
                    viewModel.refresh()
                }
                2 -> {
                    viewModel.loadNextPage()
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.circleList.observe(this, Observer {
            viewBinding.pullRefreshIndexPage.showNoDataView(it.isNullOrEmpty())
            // The id is set before replaceAll so the rows bound from the new list already see it.
            circleAdapter.setAddId(addId)
            circleAdapter.replaceAll(it)
        })
        viewModel.refreshTimeComplete.observe(this) {
            viewBinding.pullRefreshIndexPage.onRefreshComplete()
        }
        viewModel.pullDownComplete.observe(this) {
            val binding = viewBinding

            binding.pullRefreshIndexPage.onRefreshComplete()
            // When the flag is true, the mode becomes 1 and the no-more view is shown; otherwise
            // the mode becomes 3.
            binding.pullRefreshIndexPage.setMode(if (it) 1 else 3)
            binding.pullRefreshIndexPage.showNoMoreView(it)
        }
    }

    override fun initViews() {
        // This must run before initAdapter because the adapter is built with the focusType read
        // here.
        parseArguments()

        initAdapter()

        observeViewModel()

    }

    private fun parseArguments() {
        if (arguments != null) {
            // getInt returns 0 when the key is missing.
            tabIndex = arguments?.getInt("tabIndex") ?: 0
            if (tabIndex == TOTAL_TAB_TYPE) {  //点击跳转到总圈子页面
                setNoDataTip{
                    ARouter.getInstance().build("/circle/total")
                        .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                        .navigation(context)
                }
                // The total tab (2) is passed to the view model as tab 1, and its tip opens the
                // "/circle/total" route.
                tabIndex = 1
            } else {
                setNoDataTip {
                    defaultTextClick?.invoke()
                }
            }
            focusType = arguments?.getInt("focusType", 0) ?: 0
            addId = arguments?.getInt("addId", DEFAULT_CIRCLE_ID) ?: DEFAULT_CIRCLE_ID
        }
        viewModel.updateTabIndex(tabIndex)

        viewModel.fetchCircleList()
    }

    override fun onUserInvisible() {
        super.onUserInvisible()
    }

    override fun onUserVisible() {
        super.onUserVisible()
    }

    /**
     * This creates a new fragment and leaves the receiver untouched; its bundle holds the keys
     * that parseArguments reads.
     */
    fun newInstanceByTab(tabIndex : Int) : CircleFragment {
        return newInstance(tabIndex,0,DEFAULT_CIRCLE_ID)
    }

    fun newInstance(tabIndex : Int,focusType :Int, addId : Int): CircleFragment {
        val bundle = Bundle()
        val fragment = CircleFragment()
        bundle.putInt("tabIndex", tabIndex)
        bundle.putInt("focusType", focusType)
        bundle.putInt("addId", addId)
        fragment.arguments = bundle
        return fragment
    }
}
