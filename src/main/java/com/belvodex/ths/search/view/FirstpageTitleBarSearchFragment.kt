/*
 * Renders the home page search bar from FirstpageTitleBarSearchVM: a flipper that cycles cue
 * words, tap areas that open search, and a hot-list icon whose visibility the view model sets.
 * Taps pass the index of the word currently displayed. onResume and onStop are forwarded to
 * onForeground and onBackground.
 */
package com.belvodex.ths.search.view

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.base.utils.extensions.setVisible
import com.belvodex.ths.commonui.core.BaseMvvmFragment
import com.belvodex.ths.search.R
import com.belvodex.ths.search.databinding.SearchFragmentFirstpageTitlebarSearchBinding
import com.belvodex.ths.search.viewmodel.FirstpageTitleBarSearchVM

/**
 * 首页头部的搜索框：轮播提示词，点击打开搜索页，热榜图标打开热榜
 */
class FirstpageTitleBarSearchFragment :
    BaseMvvmFragment<SearchFragmentFirstpageTitlebarSearchBinding, FirstpageTitleBarSearchVM>() {

    override fun initViews() {
        val model = viewModel.firstpageTitleBarModel
        viewBinding.apply {
            keyWordFlipper.setInAnimation(context, R.anim.slide_up_in)
            keyWordFlipper.setOutAnimation(context, R.anim.slide_up_out)
            // displayedChild is read at tap time, so it names the word visible at that moment.
            keyWordFlipper.setOnClickListener { viewModel.openSearch(it.context, keyWordFlipper.displayedChild) }
            searchBackView.setOnClickListener { viewModel.openSearch(it.context, keyWordFlipper.displayedChild) }
            hotIconView.setOnClickListener {
                ARouter.getInstance().build("/yshot/container_activity")
                    .withTransition(R.anim.activity_right_in, R.anim.anim_no)
                    .navigation(it.context)
            }
        }
        model.showHotListIcon.observe(this) { viewBinding.hotIconView.setVisible(it) }
        model.keyWordList.observe(this) { showKeyWords(it) }
    }

    private fun showKeyWords(words: List<String>) {
        val flipper = viewBinding.keyWordFlipper
        // Stopped first so the rebuild starts from a still flipper. Each emission rebuilds the
        // whole list, and flipping restarts below only when there is more than one word.
        flipper.stopFlipping()
        flipper.removeAllViews()
        for (word in words) {
            val textView = TextView(flipper.context).apply {
                text = word
                gravity = Gravity.CENTER_VERTICAL
                isSingleLine = true
                setTextColor(ContextCompat.getColor(context, R.color.textColorAssist))
            }
            flipper.addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // One word needs no flipping.
        if (words.size > 1) flipper.startFlipping()
    }

    override fun onResume() {
        super.onResume()
        // onResume pairs with onStop rather than onPause, so the view model is not told of the
        // background while the fragment is merely paused.
        viewModel.onForeground()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onBackground()
    }
}
