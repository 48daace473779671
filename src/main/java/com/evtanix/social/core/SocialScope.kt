package com.evtanix.social.core

sealed class SocialScope {

    /**
     * The block runs with a ShareBuilder bound to this scope as receiver.
     */
    fun configure(block: ShareBuilder.() -> Unit) {
        ShareBuilder(this).block()
    }
}
