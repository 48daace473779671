/*
 * ARouter is initialized either when Android creates this Application or when a host calls init
 * through ApplicationInitializer. Both paths share initArouter, which runs only in the main
 * process and, for debuggable builds, opens logging and debug mode before ARouter.init.
 */
package com.belvodex.ths.commonui

import android.app.Application
import android.content.pm.ApplicationInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.base.ApplicationInitializer
import com.belvodex.ths.base.utils.ApplicationHolder
import com.belvodex.ths.base.utils.ProcessUtils

internal class CommonuiApplication : Application(), ApplicationInitializer {

    override fun init(application: Application) {
        initArouter(application)
    }

    override fun onCreate() {
        super.onCreate()
        initArouter(this)
    }

    private fun initArouter(application: Application) {
        if (ProcessUtils.isMainProcess(application)) {
            if ((application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                ARouter.openLog()
                ARouter.openDebug()
            }
            ARouter.init(application)
        }
    }

    companion object {
        /**
         * The first access throws if ApplicationHolder has no application, and the value is cached
         * after that.
         */
        @JvmStatic
        val application: Application by lazy { ApplicationHolder.getApplication()!! }
    }
}
