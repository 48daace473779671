package com.evtanix.social.core

sealed class PlatformScope {
    /**
     * The block runs with a PlatformBuilder bound to this scope as receiver.
     */
    fun configure(block: PlatformBuilder.() -> Unit) {
        PlatformBuilder(this).block();
    }

}
