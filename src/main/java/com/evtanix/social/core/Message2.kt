package com.evtanix.social.core

/**
 * A request to a social platform: its type picks the handler (HandlerChain.getSupportedTypes),
 * its target names the platform action it is for.
 */
open class Message2 {
    var type: String? = null
    var target: String? = null
}
