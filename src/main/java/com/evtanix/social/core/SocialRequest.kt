/*
 * Reusable: each send starts a new builder from the current scope and state.
 */
package com.evtanix.social.core

/**
 * Builds one request and sends it through ShareDispatcher; a sign-in carries the scope and state
 * set here.
 */
class SocialRequest {
    var scope: String? = null
    var state: String? = null

    fun send(block: (ShareBuilder) -> Unit) {
        val builder = ShareBuilder()
        // AuthParams is made only when scope or state is set, and before the block runs, so the
        // block can still replace the payload.
        if (scope != null || state != null) {
            builder.payload = AuthParams(scope, state)
        }
        block(builder)
        val callback = builder.callback ?: return
        ShareDispatcher.dispatch(builder, callback)
    }
}
