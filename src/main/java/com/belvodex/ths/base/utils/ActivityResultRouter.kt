/*
 * Maps request codes to callbacks so that an activity result reaches the caller that started it,
 * whether it was started by Intent or by ARouter path. The host activity must forward its results
 * to handleResult for callbacks to run.
 */
package com.belvodex.ths.base.utils

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter

object ActivityResultRouter {

    private val callbackListeners = mutableMapOf<Int, OnActivityResultListener>()
    private var requestCodeIncrement = 1

    fun launchForResult(
        activity: Activity,
        intent: Intent,
        callback: OnActivityResultListener
    ) {
        // Pre-increment means the first code issued is 2, and each launch gets a new code.
        callbackListeners[++requestCodeIncrement] = callback
        activity.startActivityForResult(intent, requestCodeIncrement)
    }

    fun navigateForResult(
        activity: Activity,
        routerPath: String,
        callback: OnActivityResultListener
    ) {
        callbackListeners[++requestCodeIncrement] = callback
        ARouter.getInstance().build(routerPath).navigation(activity, requestCodeIncrement)
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val listener = callbackListeners[requestCode]
        listener?.onResult(resultCode, data)
        // The entry is removed even when no listener matched, so each code is used at most once.
        callbackListeners.remove(requestCode)
    }
}
