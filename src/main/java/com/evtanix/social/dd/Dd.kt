/*
 * Creates the DingTalk API once, on the first call to api(), from the application context and the
 * "DD_ID" config entry, with a missing entry becoming an empty string. Because the value is
 * cached, config must hold the id before that first call.
 */
package com.evtanix.social.dd

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory
import com.android.dingtalk.share.ddsharemodule.IDDShareApi
import com.evtanix.social.core.SocialRuntime

/**
 * The DingTalk app's API for the app's DingTalk id (config "DD_ID").
 */
object Dd {
    private val api: IDDShareApi by lazy {
        DDShareApiFactory.createDDShareApi(SocialRuntime.context, SocialRuntime.config["DD_ID"] ?: "", false)
    }

    fun api(): IDDShareApi = api
}
