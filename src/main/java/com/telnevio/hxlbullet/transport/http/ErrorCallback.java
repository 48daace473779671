/*
 * Two failure paths of a request, each carrying an error code.
 */
package com.telnevio.hxlbullet.transport.http;

/**
 * Failure of a bullet request: a non-zero code in the answer, or no usable answer.
 */
public interface ErrorCallback {

    void onServerError(int errorCode, String message);

    void onNetError(int errorCode, Exception e);
}
