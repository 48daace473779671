/*
 * Heads the handler chain and answers any message reaching it with failure code 3, naming the
 * message target.
 */
package com.evtanix.social.core

import android.os.Bundle

/**
 * 默认事件处理类
 */
object DefaultHandler : HandlerChain {
    override var next: HandlerChain? = null

    override fun handle(data: Message2, callback: ResultCallback<Bundle>) {
        callback.onFailure(3, "找不到对应事件处理，请检查是否注册${data.target}?")
    }

    override fun getSupportedTypes(): Array<String> {
        return arrayOf()
    }
}
