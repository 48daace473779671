package com.evtanix.social.core

sealed class DslScope {

    fun configure(block: ScopeBuilder.() -> Unit) {
        // Runs the block with a ScopeBuilder bound to this scope as receiver.
        with(ScopeBuilder(this)) { block() }
    }
}
