/*
 * send is the shared step of every Shareable. It places the content in a new builder before
 * running the caller's block, so the block can read or replace it.
 */
package com.evtanix.social.core

/**
 * Something the app shares: share builds the request (target, texts, callback) and sends it
 * through ShareDispatcher.
 */
interface Shareable {
    fun share(block: ShareBuilder.() -> Unit)
}

internal fun Shareable.send(content: Any, block: ShareBuilder.() -> Unit) {
    val builder = ShareBuilder()
    builder.content = content
    builder.block()
    // Without a callback nothing is dispatched, and the request is dropped without any report.
    val callback = builder.callback ?: return
    ShareDispatcher.dispatch(builder, callback)
}
