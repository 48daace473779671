/*
 * Sets up ARouter at startup through either this app's onCreate or the ApplicationInitializer init
 * hook; both run the same router setup. The companion hands out the process-wide Application from
 * ApplicationHolder.
 */
package com.belvodex.ths.radar

import android.app.Application
import android.content.pm.ApplicationInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.base.ApplicationInitializer
import com.belvodex.ths.base.utils.ApplicationHolder
import com.belvodex.ths.base.utils.ProcessUtils

class RadarApplication : Application(), ApplicationInitializer {

    companion object {
        /**
         * Resolved on first access and then cached; the !! throws if ApplicationHolder has no
         * application yet.
         */
        private val applicationHolder: Lazy<Application> = lazy { ApplicationHolder.getApplication()!! }

        @JvmStatic
        fun getApplication(): Application {
            return applicationHolder.value
        }
    }

    override fun onCreate() {
        super.onCreate()
        initRouter(this)
    }

    // Router setup runs only in the main process
    private fun initRouter(application: Application) {
        if (ProcessUtils.isMainProcess(application)) {
            // Log output and debug mode are turned on only in debuggable builds, and before init
            // so they take effect.
            if ((application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                ARouter.openLog()
                ARouter.openDebug()
            }
            ARouter.init(application)
        }
    }

    override fun init(application: Application) {
        initRouter(application)
    }
}
