/*
 * Shows one of two radar web pages inside a bridge web view, choosing the URL from the fragment's
 * "tabIndex" argument. It also manages a GIF loading overlay and an inflated empty-state view
 * around the web view's load callbacks. When the animation listener reports a new load, any
 * empty-state view is removed and the overlay and cover appear. A load error hides them on the
 * main thread and adds the empty-state view. removeLoadingAnimation only hides them.
 */
package com.belvodex.ths.core.ui.radarnew

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.belvodex.ths.R
import com.belvodex.ths.base.manager.MainThreadRunner
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.core.ui.index.BaseVBWebRefreshableFragment
import com.belvodex.ths.databinding.FragmentRadarWebBinding
import com.belvodex.ths.view.jsbridge.BridgeWebView
import com.belvodex.ths.view.jsbridge.OnBrowserLoadListener

/**
 *    desc   : 雷达 web view
 */
class RadarWebFragment : BaseVBWebRefreshableFragment<FragmentRadarWebBinding>(),
    OnBrowserLoadListener {

    /**
     * Set only in applyTabTitle, and only when arguments exist; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var loadUrl: String

    /**
     * The empty-state view currently added inside the web view, or null; tracked so that at most
     * one copy is attached.
     */
    private var noDataView: View? = null

    override fun initView() {

        applyTabTitle()

        viewBinding.webView.setOnBrowserLoadListener(this)
        context?.let {
            Glide.with(it)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(R.drawable.web_loading_animation)
                .into(viewBinding.ivLoadingAnimation)
        }

        // The web view's own loading view is turned off, so the GIF overlay and cover view act as
        // the loading indicator.
        viewBinding.webView.setNeedShowLoadingView(false)

        viewBinding.webView.setAnimationLoadListener {
            // 需要展示加载动画时显示loading动画和遮罩
            showContentOnAnimation(viewBinding, this, it)
        }
        viewBinding.webView.setLoadErrorListener {
            onLoadError(this)
        }
    }

    override fun onBackground() {
        super.onBackground()
        // Logs -1 when there is no tabIndex argument, and "null" when the fragment has no
        // arguments at all.
        LogUtils.printInfo(RadarWebFragment::class.java.simpleName, "onBackground: index = ${arguments?.getInt("tabIndex", -1)}")
    }

    override fun onForeground() {
        super.onForeground()
        LogUtils.printInfo(RadarWebFragment::class.java.simpleName, "onForeground: index = ${arguments?.getInt("tabIndex", -1)}")
    }

    override val webView: BridgeWebView
        get() = viewBinding.webView

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    /**
     * The tabIndex stored here drives applyTabTitle: index 0 loads radar_home_page, and any other
     * index loads radar_follow.
     */
    fun newInstance(index: Int): RadarWebFragment {
        val bundle = Bundle()
        val fragment = RadarWebFragment()
        bundle.putInt("tabIndex", index)
        fragment.arguments = bundle
        return fragment
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.ivLoadingAnimation.visibility = View.GONE
        viewBinding.coverView.visibility = View.GONE
    }

    private fun showContentOnAnimation(
        binding: FragmentRadarWebBinding, fragment: RadarWebFragment, showAnimation: Boolean
    ) {
        // A false value does nothing here; the overlay is hidden only through
        // removeLoadingAnimation or onLoadError.
        if (showAnimation) {
            removeNoDataView(fragment) // a new load starts
            binding.ivLoadingAnimation.visibility = View.VISIBLE
            fragment.viewBinding.coverView.visibility = View.VISIBLE
        }
    }

    private fun onLoadError(fragment: RadarWebFragment) {
        // The view changes are run through MainThreadRunner rather than directly in the listener.
        MainThreadRunner.runOnMainThread {
            showNoDataView(fragment)
        }
    }

    private fun removeNoDataView(fragment: RadarWebFragment) {
        fragment.noDataView?.let { fragment.viewBinding.webView.removeView(it) }
        fragment.noDataView = null
    }

    private fun showNoDataView(fragment: RadarWebFragment) {
        removeNoDataView(fragment)
        // The web view is passed as the parent only for layout parameters, because attachToRoot is
        // false; the view is attached by the explicit addView below.
        val noDataView = LayoutInflater.from(fragment.context)
            .inflate(R.layout.commonui_layout_pull_nodata_view, fragment.viewBinding.webView, false)
        // The empty-state view is added inside the web view, replacing any earlier copy; it is
        // removed when the next load starts.
        fragment.viewBinding.webView.addView(noDataView)
        fragment.noDataView = noDataView

        // 移除loading动画
        fragment.viewBinding.ivLoadingAnimation.visibility = View.GONE
        fragment.viewBinding.coverView.visibility = View.GONE
    }

    private fun applyTabTitle() {
        if (arguments != null) {
            // A missing tabIndex falls back to 0, which selects the home page URL.
            val index = arguments?.getInt("tabIndex", TAB_INDEX_IMPORTANT) ?: TAB_INDEX_IMPORTANT
            loadUrl = if (index == TAB_INDEX_IMPORTANT) {
                resources.getString(R.string.radar_home_page)
            } else {
                resources.getString(R.string.radar_follow)
            }
        }
    }

    companion object {
        private const val TAB_INDEX_IMPORTANT = 0
    }

    override fun removeLoadingAnimation() {
        MainThreadRunner.runOnMainThread {
            // Hides the same two views that showNoDataView hides, but leaves any empty-state view
            // in place.
            hideLoadingViews(this)
        }
    }

    private fun hideLoadingViews(fragment: RadarWebFragment) {
        // 移除loading动画
        fragment.viewBinding.ivLoadingAnimation.visibility = View.GONE
        fragment.viewBinding.coverView.visibility = View.GONE
    }

}
