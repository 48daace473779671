package com.evtanix.social.core

import android.os.Bundle

/**
 * A request being built: its action (handler type and target), what it carries (content or
 * payload), how it is presented and who hears the result. platform is the WeChat scene
 * ("WXSceneSession", "WXSceneTimeline", "WXSceneFavorite"), by default the action.
 */
class ShareBuilder : Message2() {
    var payload: Any? = null
    var content: Any? = null
    var callback: ResultCallback<Bundle>? = null
    var title: String? = null
    var description: String? = null
    var thumbData: ByteArray? = null
    var tagName: String? = null
    var transactionName: String? = null
    var platform: String? = null
        get() = field ?: type

    fun setAction(action: String) {
        type = action
        target = action
    }
}
