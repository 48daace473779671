/*
 * Listener the host registers through VideoPlayer.setMediaPlayerCallback. The state methods carry
 * no data, while the error, info, progress, buffering and size methods pass their values.
 */
package com.telnevio.livestream.baseplayer;

/**
 * What the player tells the host: its state changes, progress, buffering, size, info and errors.
 */
public interface MediaPlayerCallback {

    void onPreparing();

    void onPrepared();

    void onPlaying();

    void onPaused();

    void onStopped();

    void onStalled();

    void onSeeking();

    void onFailed();

    void onCompletion();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onProgress(long position, long duration, float progress);

    void onBufferingUpdate(long bufferedPosition, long duration, float bufferPercent);

    void onVideoSizeChanged(int width, int height, int sarNum, int sarDen);
}
