/*
 * Generic two-way result callback, filled in by ApiCallbackAdapter.
 */
package com.telnevio.liveaddons.core.base;

/**
 * Result of an asynchronous call: either the value or an error.
 */
public interface Callback2<T> {

    void onSuccess(T data);

    void onFailed(ErrorInfo errorInfo);
}
