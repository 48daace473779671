/*
 * Routes share messages into a singly linked handler chain rooted at DefaultHandler. addHandler
 * appends to the tail. dispatch rejects messages without a target and otherwise forwards from the
 * root. onActivityResult passes results to every chained handler that implements
 * ActivityResultListener.
 */
package com.evtanix.social.core

import android.content.Intent
import android.os.Bundle

/**
 * 分享事件分发器
 */
object ShareDispatcher {
    private fun dispatchMessage(message: Message2, callback: ResultCallback<Bundle>) {
        DefaultHandler.forward(message, callback)
    }

    fun dispatch(message: Message2, callback: ResultCallback<Bundle>) {
        if (message.target == null) {
            Logger.d("Message target is null")
            callback.onFailure(3, "未设置target")
        } else {
            dispatchMessage(message, callback)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var chain: HandlerChain = DefaultHandler
        // The next link is taken before the body runs, so the root is skipped: for
        // DefaultHandler→A→B, A then B are visited.
        while (chain.next?.also { chain = it } != null) {
            (chain as? ActivityResultListener)?.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun logHandlerChain() {
        var chain: HandlerChain = DefaultHandler
        while (chain.next?.also { chain = it } != null) {
            Logger.info(chain.toString())
        }
    }

    fun addHandler(shareable: HandlerChain): ShareDispatcher {
        var chain: HandlerChain = DefaultHandler
        // Walks to the tail; a handler already linked after the root is not added twice.
        while (chain.next != null) {
            if (chain.next == shareable) {
                return this
            }
            chain = chain.next!!
        }
        chain.next = shareable
        return this
    }
}
