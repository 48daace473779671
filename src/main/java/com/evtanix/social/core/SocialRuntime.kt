/*
 * Process-wide SDK state shared by every caller. config is a plain HashMap read by key; Dd, for
 * example, reads "DD_ID". context returns the application, so application must be set before
 * anything reads context, or lateinit throws.
 */
package com.evtanix.social.core

import android.app.Activity
import android.app.Application
import android.content.Context
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * State of the social SDK: its config (app ids, file provider) and the app's message callback.
 */
object SocialRuntime {
    val config: MutableMap<String, String> = HashMap()

    var callback: SocialCallback? = null

    /** Set by SocialInit.init. */
    lateinit var application: Application

    val context: Context
        get() = application

    /** The activity a request was made from, when the caller set one. */
    var activityRef: WeakReference<Activity?> = WeakReference(null)

    /** Requests are built and sent in this scope. */
    val scope: CoroutineScope = MainScope()
}
