package com.belvodex.ths.base

import android.app.Application
import android.content.pm.ApplicationInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.base.utils.ApplicationHolder
import com.belvodex.ths.base.utils.ProcessUtils

/**
 * name: BaseApplication.kt
 */

class BaseApplication : Application(), ApplicationInitializer {

    companion object {
        /**
         * APP全局应用委托
         */
        private val applicationDelegate = lazy {
            // The !! throws if ApplicationHolder has no application yet; lazy does not cache the
            // failure, so a later call retries.
            ApplicationHolder.getApplication()!!
        }

        /**
         * 获取APP全局应用
         */
        @JvmStatic
        fun getApplication(): Application = applicationDelegate.value
    }
    private fun initRouter(application: Application) {
        // Logging and debug mode are enabled only when both hold: main process and a manifest
        // marked debuggable.
        if (ProcessUtils.isMainProcess(application) &&
            (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        ) {
            ARouter.openLog()
            ARouter.openDebug()
        }
    }

    /**
     * Same setup as onCreate, so it also applies when another application calls init.
     */
    override fun init(application: Application) {
        initRouter(application)
    }

    override fun onCreate() {
        super.onCreate()
        initRouter(this)
    }

}
