/*
 * Adapts ResultCallback to named hooks that all default to doing nothing, so a subclass overrides
 * only the ones it needs. Each ResultCallback method forwards to one hook; for example,
 * onBackground goes to onStarted and onFailure's code and text go to onFailed.
 */
package com.evtanix.social.core

/**
 * A sign-in or share caller's callback: onStarted when the request is being sent, onSucceed or
 * onFailed, then onCompleted.
 */
abstract class ShareCallback<T> : ResultCallback<T> {
    open fun onStarted() {}

    open fun onSucceed(result: T) {}

    open fun onFailed(statusCode: Int, message: String) {}

    open fun onCompleted() {}

    override fun onBackground() = onStarted()

    override fun onStart() = onCompleted()

    override fun onSuccess(data: T) = onSucceed(data)

    override fun onFailure(code: Int, desc: String) = onFailed(code, desc)
}
