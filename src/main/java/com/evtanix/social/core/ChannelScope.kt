package com.evtanix.social.core

sealed class ChannelScope {
    /**
     * The block runs with a new ShareBuilder as receiver.
     */
    fun configure(block: ShareBuilder.() -> Unit) {
        ShareBuilder().block()
    }
}
