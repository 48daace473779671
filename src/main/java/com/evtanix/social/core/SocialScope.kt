package com.evtanix.social.core

sealed class SocialScope {

    /**
     * The block runs with a new ShareBuilder as receiver.
     */
    fun configure(block: ShareBuilder.() -> Unit) {
        ShareBuilder().block()
    }
}
