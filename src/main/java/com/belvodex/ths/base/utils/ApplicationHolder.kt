/*
 * Holds the process's Application, which is either set explicitly or fetched on first request by
 * reflection through ActivityThread.currentActivityThread and its getApplication method.
 * Reflection failures are printed and leave the result null.
 */
package com.belvodex.ths.base.utils

import android.app.Application

object ApplicationHolder {

    private var applicationInner: Application? = null

    fun getActivityThread(): Any? {
        var activityThread: Any? = null
        try {
            val forName = Class.forName("android.app.ActivityThread")
            val m = forName.getMethod("currentActivityThread")
            m.isAccessible = true
            activityThread = m.invoke(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return activityThread
    }

    fun getApplication(): Application? {
        if (applicationInner == null) {
            // Not set yet: ask the current ActivityThread via reflection
            try {
                val at = getActivityThread()
                val app = at?.javaClass?.getMethod("getApplication")?.invoke(at)
                // A null or non-Application result leaves the field null, so the next call tries
                // reflection again.
                applicationInner = app as? Application
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return applicationInner
    }

    fun setApplication(application: Application) {
        applicationInner = application
    }

}
