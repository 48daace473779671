package com.evtanix.social.core

import android.os.Bundle

interface HandlerChain {

    /**
     * 目前支持的类型 默认是没有设置的 也是为了方便重写
     *
     * @return Array<String>
     */
    fun getSupportedTypes(): Array<String> {
        return emptyArray()
    }

    fun handle(data: Message2, callback: ResultCallback<Bundle>) {}

    /**
     * Handles the data here if its target is one of the supported types, otherwise passes it down
     * the chain.
     */
    fun forward(data: Message2, callback: ResultCallback<Bundle>) {
        val msgType = data.target
        // Matches by exact string equality; an empty supported list means this link never handles
        // anything itself.
        val foundTypes = getSupportedTypes().filter { type ->
            msgType == type
        }
        when {
            foundTypes.isNotEmpty() -> handle(data, callback)
            // Passes the data to the next link; the last link with no match falls back to
            // DefaultHandler, so every message is handled somewhere.
            next != null -> next?.forward(data, callback)
            else -> DefaultHandler.handle(data, callback)
        }
    }


    var next: HandlerChain?
}
