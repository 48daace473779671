/*
 * Forwards each callback event to a wrapped Bundle callback that is held only weakly, so this
 * wrapper does not keep that callback reachable; an event is forwarded only while the callback has
 * not been garbage collected.
 */
package com.evtanix.social.core

import android.os.Bundle
import androidx.annotation.WorkerThread
import java.lang.ref.WeakReference

class WeakResultCallback(callback: ResultCallback<Bundle>) : ResultCallback<Bundle> {

    /**
     * This is the only reference the wrapper holds; once get() returns null, every forwarded event
     * becomes a silent no-op.
     */
    private val callbackRef: WeakReference<ResultCallback<Bundle>> = WeakReference(callback)

    override fun onSuccess(result: Bundle) {
        val callback = callbackRef.get()
        callback?.onSuccess(result)
    }

    @WorkerThread
    override fun onBackground() {
        val callback = callbackRef.get()
        callback?.onBackground()
    }

    override fun onStart() {
        val callback = callbackRef.get()
        callback?.onStart()
        callbackRef.clear()
    }

    override fun onFailure(code: Int, message: String) {
        val callback = callbackRef.get()
        callback?.onFailure(code, message)
    }

}
