package com.evtanix.social.core

sealed class ChannelScope {
    /**
     * The block runs with a ChannelBuilder bound to this scope as receiver.
     */
    fun configure(block: ChannelBuilder.() -> Unit) {
        ChannelBuilder(this).block()
    }
}
