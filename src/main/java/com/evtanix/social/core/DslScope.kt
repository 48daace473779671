package com.evtanix.social.core

sealed class DslScope {

    fun configure(block: ShareBuilder.() -> Unit) {
        // Runs the block with a new ShareBuilder as receiver.
        with(ShareBuilder()) { block() }
    }
}
