/*
 * Base handler for one message type T: handle stores the callback wrapped in WeakResultCallback,
 * then, if shouldProcess allows, casts the message to T and passes it to handleMessage.
 */
package com.evtanix.social.core

import android.os.Bundle
import androidx.annotation.WorkerThread

/**
 * 事件处理基础
 */
abstract class AbstractMessageHandler<T : Message2, R> : HandlerChain {
    override var next: HandlerChain? = null
    protected var callback: ResultCallback<Bundle>? = null
    override fun handle(data: Message2, callback: ResultCallback<Bundle>) {
        this.callback = WeakResultCallback(callback)
        if (shouldProcess()) {
            handleMessage(data as T)
        }
    }

    /**
     * Subclasses override this to skip a message; the callback is stored either way.
     */
    protected open fun shouldProcess(): Boolean {
        return true
    }

    abstract fun handleMessage(message: T)

    @WorkerThread
    protected abstract fun process(message: T): R?
}
