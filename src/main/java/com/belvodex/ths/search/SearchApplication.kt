/*
 * Enables ARouter logging and debug mode only for debuggable builds running in the main process.
 * This happens when the system creates this Application or when a host calls init. The companion
 * exposes the application held by ApplicationHolder, resolved lazily on first access.
 */
package com.belvodex.ths.search

import android.app.Application
import android.content.pm.ApplicationInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.base.ApplicationInitializer
import com.belvodex.ths.base.utils.ApplicationHolder
import com.belvodex.ths.base.utils.ProcessUtils

class SearchApplication : Application(), ApplicationInitializer {
    companion object {
        @JvmStatic
        val application: Application by lazy {
            // Throws if ApplicationHolder holds no application at the moment of first access.
            ApplicationHolder.getApplication()!!
        }
    }

    private fun initRouter(application: Application) {
        if (ProcessUtils.isMainProcess(application) &&
            (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        ) {
            ARouter.openLog()
            ARouter.openDebug()
        }
    }

    override fun init(application: Application) {
        initRouter(application)
    }

    override fun onCreate() {
        super.onCreate()
        initRouter(this)
    }
}
