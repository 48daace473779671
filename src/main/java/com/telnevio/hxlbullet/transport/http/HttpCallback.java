/*
 * Adds the success path to ErrorCallback's two failure paths.
 */
package com.telnevio.hxlbullet.transport.http;

/**
 * Result of a bullet request.
 */
public interface HttpCallback<T> extends ErrorCallback {

    void onSuccess(T data);
}
