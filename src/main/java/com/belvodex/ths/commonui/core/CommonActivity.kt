/*
 * A base activity that gives every screen the same window setup: optional gray rendering, pan
 * soft-input mode, a light status bar, a custom action-bar title bar, crash capture and
 * registration with ActivityStackManager. Subclasses override getTitleBarStruct and
 * getBackListener, which onCreate passes into notifyTitleBar. The activity is also a main-thread
 * coroutine scope whose supervisor job is cancelled in onDestroy. A saved-state flag and a
 * process-wide flag together detect a restore after the process died and send the user back to the
 * splash route. Activity results and permission results are passed on to shared handlers.
 */
package com.belvodex.ths.commonui.core

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.exception.handler.CrashReporter
import com.belvodex.ths.base.utils.ActivityResultRouter
import com.belvodex.ths.base.utils.GrayManager
import com.belvodex.ths.base.utils.SharedPrefsUtils
import com.belvodex.ths.base.utils.manager.ActivityStackManager
import com.belvodex.ths.base.utils.runtimepermission.PermissionManager
import com.belvodex.ths.commonui.R
import com.belvodex.ths.commonui.titlebar.TitleBar
import com.belvodex.ths.commonui.titlebar.TitleBarStruct
import com.belvodex.ths.commonui.titlebar.TitleBarStructProvider
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

open class CommonActivity : AppCompatActivity(), TitleBarStructProvider, CoroutineScope {

    interface Keys {
        companion object {
            /**
             * Written as true into every saved state by onSaveInstanceState and read back by
             * isActivityKilled.
             */
            const val ACTIVITY_KILLED = "killed"
        }
    }

    companion object {
        /**
         * Set once any activity of this kind is created in the current process; it starts false
         * again only in a new process.
         */
        private var processAlive = false
    }

    /**
     * Set to true only by setGray, and only when GrayManager has gray mode enabled; nothing here
     * sets it back to false.
     */
    protected var isGray = false

    /**
     * 用来在 Coroutine 中发起操作 UI 的请求
     */
    private val job: CompletableJob = SupervisorJob()
    /**
     * Coroutines launched from this activity run on the main thread. A failing child does not
     * cancel its siblings, and onDestroy cancels them all through job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Holds the most recently inflated title bar; each notifyTitleBar call that gets past the
     * back-visibility check replaces it.
     */
    private var titleBar: TitleBar? = null

    /**
     * Returning null here makes notifyTitleBar return early, so the action bar stays as the theme
     * defines it unless a subclass overrides this.
     */
    override fun getTitleBarStruct(): TitleBarStruct? {
        return null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(Keys.ACTIVITY_KILLED, true)
    }

    protected fun notifyTitleBar(titleBarStruct: TitleBarStruct?){
        val actionBar = supportActionBar
        // When there is no struct or no support action bar, the bar is left untouched.
        if (titleBarStruct == null || actionBar == null) {
            return
        }
        // When the struct hides the back button, the whole action bar is hidden instead of showing
        // a custom bar.
        if (!titleBarStruct.isBackVisible) {
            dismissTitleBar()
            return
        }
        val lp = ActionBar.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER
        )
        titleBar = LayoutInflater.from(this).inflate(R.layout.commonui_include_title_bar, null) as TitleBar
        // When the subclass supplies no listener, the back button calls finish().
        titleBar?.setBackListener(getBackListener() ?: View.OnClickListener { finish() })
        titleBar?.setTitleBarStruct(titleBarStruct, title.toString())
        actionBar.setCustomView(titleBar, lp)
        // Setting only DISPLAY_SHOW_CUSTOM clears the other display options; the next calls
        // restate that home and title stay off.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        actionBar.setDisplayShowCustomEnabled(true)
        actionBar.setDisplayShowHomeEnabled(false)
        actionBar.setDisplayShowTitleEnabled(false)
        // backgroundColor is used as a drawable resource id, unlike setTitleBarBackground, which
        // takes a raw color int.
        actionBar.setBackgroundDrawable(ResourcesCompat.getDrawable(resources, titleBarStruct.backgroundColor, theme))
        supportActionBar?.setElevation(0.0f)
        showTitleBar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 3001 also goes to PermissionManager. Every result, including 3001, still
        // reaches ActivityResultRouter.
        if (requestCode == 3001) {
            PermissionManager.getInstance().handleActivityResult()
        }
        ActivityResultRouter.handleResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setGray()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        ActivityStackManager.getInstance().push(this)
        notifyTitleBar(titleBarStruct)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Replaces all systemUiVisibility flags with the light-status-bar flag alone, so
            // status-bar icons are drawn dark on API 23 and above.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // 开启崩溃捕获
        if (!SharedPrefsUtils.getBoolean("is_first", true)) {
            // Crash capture starts only once "is_first" has been stored as false; its default of
            // true leaves capture off.
            CrashReporter.init(this)
        }
        // A saved state carrying the killed flag, restored before any activity of this kind was
        // created in the current process, means the process was recreated by the system, so
        // the splash route is opened again instead of trusting in-memory state; a first launch has
        // a null bundle and skips this.
        if (isActivityKilled(savedInstanceState)) {
            ARouter.getInstance().build("/ys/splash")
                .withTransition(R.anim.anim_no, R.anim.anim_no)
                .navigation(this)
        }
        // This is set only after the check. If a killed process restores two stacked activities,
        // the first one sees false and opens splash, and the second one sees true and does not.
        processAlive = true
    }

    private fun isActivityKilled(savedInstanceState: Bundle?): Boolean {
        // A null bundle or a missing key gives false.
        return !processAlive && (savedInstanceState?.getBoolean(Keys.ACTIVITY_KILLED, false) ?: false)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionManager.getInstance().handleRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        // The job is cancelled before super.onDestroy, so pending UI coroutines stop before
        // teardown.
        job.cancel()
        super.onDestroy()
    }

    open fun setGray() {
        if (GrayManager.isGrayEnabled) {
            isGray = true
            GrayManager.applyGray(window.decorView)
        }
    }

    fun setTitleBarBackground(color: Int) {
        val actionBar = supportActionBar
        actionBar?.setBackgroundDrawable(ColorDrawable(color))
        actionBar?.setSplitBackgroundDrawable(ColorDrawable(color))
    }

    @SuppressLint("RestrictedApi")
    fun dismissTitleBar() {
        val actionBar = supportActionBar
        actionBar?.setShowHideAnimationEnabled(false)
        actionBar?.hide()
    }

    @SuppressLint("RestrictedApi")
    fun showTitleBar() {
        val actionBar = supportActionBar
        actionBar?.setShowHideAnimationEnabled(false)
        actionBar?.show()
    }

    override fun getBackListener(): View.OnClickListener? {
        return null
    }

}
