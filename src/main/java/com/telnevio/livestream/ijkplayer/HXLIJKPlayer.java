/*
 * Adapts the base IJK player to the IHXLIJKPlayer interface, and most methods hand straight to the
 * base class. Nine playback commands first call cancelRetry and only then run the base action.
 * initialize registers six listeners that pass prepared, completion, error, info, progress and
 * buffering events to the inherited mHXLMediaPlayerCallback, and each one skips the call when that
 * callback is null. setCurrentStateAndNotify lets the base record a state change and then maps
 * selected states to callback methods. Speed calls reach the engine only when mMediaPlayer is an
 * IjkMediaPlayer.
 */
package com.telnevio.livestream.ijkplayer;

import android.content.Context;

import video.player.BaseIjkPlayer;

import com.telnevio.livestream.baseplayer.IjkOption;
import com.telnevio.livestream.baseplayer.LoadErrorPolicy;
import com.telnevio.livestream.baseplayer.MediaPlayerCallback;
import com.telnevio.livestream.baseplayer.PlayerConfig;
import com.telnevio.livestream.baseplayer.log.PlayerLog;
import com.telnevio.livestream.ijklib.player.IMediaPlayer;
import com.telnevio.livestream.ijklib.player.IjkMediaPlayer;
import com.telnevio.livestream.ijkplayer.video.BaseRenderViewContainer;
import progress.ProgressListener;

import java.util.List;

/**
 * mMediaPlayer, mCurrentState and mHXLMediaPlayerCallback are inherited fields; this class only
 * reads them and never assigns any of them.
 */
public class HXLIJKPlayer extends BaseIjkPlayer implements IHXLIJKPlayer {

    @Override
    public void bindRenderView(BaseRenderViewContainer renderViewContainer) {
        // A null container is logged and the method returns before the base class sees it, so
        // super.bindRenderView is never called with null.
        if (renderViewContainer == null) {
            PlayerLog.print("renderViewContainer is null !");
            return;
        }
        super.bindRenderView(renderViewContainer);
    }

    @Override
    public void controlAudioFocusByOutside(boolean controlByOutside) {
        super.controlAudioFocusByOutside(controlByOutside);
    }

    @Override
    public void enableLoopPlay(boolean enable) {
        setEnableLoopPlay(enable);
    }

    @Override
    public float getCurrentPlaybackSpeed() {
        // Stays 0f when no player exists or it is not an IjkMediaPlayer, so a result of 0 means no
        // speed could be read.
        float currentSpeed = 0f;
        if (mMediaPlayer != null && mMediaPlayer instanceof IjkMediaPlayer) {
            currentSpeed = ((IjkMediaPlayer) mMediaPlayer).getSpeed(1.0f);
        }
        return currentSpeed;
    }

    @Override
    public long getCurrentPosition() {
        return super.getCurrentPosition();
    }

    @Override
    public int getCurrentScalingMode() {
        return super.getCurrentScalingMode();
    }

    @Override
    public long getDuration() {
        return super.getDuration();
    }

    @Override
    public void initialize(Context context, PlayerConfig playerConfig) {
        // The base class is set up first, and then the six forwarding listeners are installed on
        // it; only initialize installs them, unless a caller uses the public setters directly.
        super.initialize(context, playerConfig);
        setOnPreparedListener();
        setOnCompletionListener();
        setOnErrorListener();
        setOnInfoListener();
        setOnPlayProgressListener();

        setOnBufferingUpdateListener();
    }

    @Override
    public boolean isInPlaybackState() {
        return super.isInPlaybackState();
    }

    /**
     * True only while the state field holds that value; any later transition makes it false again.
     */
    @Override
    public boolean isPlayCompleted() {
        // 9: 播放完成状态
        return mCurrentState == 9;
    }

    @Override
    public boolean isPlaying() {
        return super.isPlaying();
    }

    @Override
    public void pause() {
        // Cancelling first is shared by nine commands here, while setRetryWhenNetConnected,
        // enableLoopPlay and the plain setters do not cancel.
        cancelRetry();
        _pause();
    }

    @Override
    public void play() {
        cancelRetry();
        start();
    }

    @Override
    public void prepare() {
        cancelRetry();
        super.prepare();
    }

    @Override
    public void refresh() {
        cancelRetry();
        _refresh();
    }

    @Override
    public void refresh(boolean displayLastVideoFrame) {
        cancelRetry();
        _refresh(displayLastVideoFrame);
    }

    @Override
    public void refresh(boolean displayLastVideoFrame, boolean retryImmediately) {
        cancelRetry();
        _refresh(displayLastVideoFrame, retryImmediately);
    }

    @Override
    public void release() {
        cancelRetry();
        _releaseAll(true);
    }

    @Override
    public void setCurrentStateAndNotify(int currentState) {
        // The base class handles the change before the callback hears of it. Preparing, error,
        // idle (stopped), playing, paused, seeking and buffering start (stalled) reach the
        // callback; any other value, such as 9, is not forwarded.
        super.setCurrentStateAndNotify(currentState);

        // 将播放器状态变化分发给对应的回调
        if(currentState == 1){
            // The null check is repeated in each branch, so with no callback set the change is
            // only recorded by the base class.
            if(mHXLMediaPlayerCallback != null) {
                mHXLMediaPlayerCallback.onPreparing();
            }
        } else if(currentState == STATE_ERROR){
            if(mHXLMediaPlayerCallback != null) {
                mHXLMediaPlayerCallback.onFailed();
            }
        } else if(currentState == STATE_IDLE){
            if(mHXLMediaPlayerCallback != null) {
                mHXLMediaPlayerCallback.onStopped();
            }
        } else if (currentState == STATE_PLAYING) {
            if(mHXLMediaPlayerCallback != null) {
                mHXLMediaPlayerCallback.onPlaying();
            }
        } else if (currentState == STATE_PAUSED) {
            if(mHXLMediaPlayerCallback != null) {
                mHXLMediaPlayerCallback.onPaused();
            }
        } else if (currentState == 5) {
            if(mHXLMediaPlayerCallback != null) {
                mHXLMediaPlayerCallback.onSeeking();
            }
        } else if (currentState == STATE_PLAYING_BUFFERING_START) {
            if(mHXLMediaPlayerCallback != null) {
                mHXLMediaPlayerCallback.onStalled();
            }
        }

    }

    @Override
    public void setHXLIjkOption(List<IjkOption> options) {
        super.setHXLIjkOption(options);
    }

    @Override
    public void setLoadErrorHandlingPolicy(LoadErrorPolicy policy) {
        super.setLoadErrorHandlingPolicy(policy);
    }

    @Override
    public void setMediaPlayerCallback(MediaPlayerCallback mediaPlayerCallback) {
        super.setMediaPlayerCallback(mediaPlayerCallback);
    }

    public void setOnBufferingUpdateListener() {
        super.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, float cacheProgress) {
                long duration = getDuration();
                // cacheProgress is treated as a percentage of duration: a duration of 200000 with
                // 25.0 gives 200000*25/100 = 50000. The float result is truncated toward zero by
                // the cast, and a duration of 0 gives 0.
                long cacheProgLong = (long) (duration * cacheProgress / 100);
                if (mHXLMediaPlayerCallback != null)
                    mHXLMediaPlayerCallback.onBufferingUpdate(cacheProgLong, duration, cacheProgress);
            }
        });
    }

    public void setOnCompletionListener() {
        super.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                if (mHXLMediaPlayerCallback != null)
                    mHXLMediaPlayerCallback.onCompletion();
            }
        });
    }

    public void setOnErrorListener() {
        super.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                if (mHXLMediaPlayerCallback != null)
                    mHXLMediaPlayerCallback.onError(what, extra);
                // Returns true even when no callback is set, so the listener's result never
                // depends on whether a callback exists.
                return true;
            }
        });
    }

    public void setOnInfoListener() {
        super.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                if (mHXLMediaPlayerCallback != null)
                    mHXLMediaPlayerCallback.onInfo(what, extra);
                // As in onError, the result is true whatever the callback state.
                return true;
            }
        });
    }

    public void setOnPlayProgressListener() {
        // Passes progress, duration and buffer percentage through unchanged, unlike the buffering
        // listener, which converts the percentage to a position first.
        super.setOnPlayProgressListener(new ProgressListener() {
            @Override
            public void onProgress(long progress, long duration, float bufferPercent) {
                if (mHXLMediaPlayerCallback != null)
                    mHXLMediaPlayerCallback.onProgress(progress, duration, bufferPercent);
            }
        });
    }

    public void setOnPreparedListener() {
        super.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                if (mHXLMediaPlayerCallback != null)
                    mHXLMediaPlayerCallback.onPrepared();
            }
        });
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        // The speed is dropped without a log when the player is missing or is not an
        // IjkMediaPlayer.
        if (mMediaPlayer != null && mMediaPlayer instanceof IjkMediaPlayer) {
            ((IjkMediaPlayer) mMediaPlayer).setSpeed(speed);
        }
    }

    @Override
    public void setRetryWhenNetConnected(boolean isRetry) {
        // Unlike the playback commands, this does not call cancelRetry.
        _setRetryWhenNetConnected(isRetry);
    }

    @Override
    public void setScalingMode(int scalingMode) {
        super.setScalingMode(scalingMode);
    }

    @Override
    public void setVideoPath(String videoPath) {
        super.setVideoPath(videoPath);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        super.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void startDraggingProgress() {
        // Only raises the seek-touch flag; no seek happens until stopDraggingProgress supplies the
        // final position.
        setHadSeekTouch(true);
    }

    @Override
    public void stop() {
        cancelRetry();
        _stopPlayback();
    }

    @Override
    public void stopDraggingProgress(long progress) {
        cancelRetry();
        // The seek is issued while the flag is still set, and the flag is cleared only afterwards;
        // a drag that never reaches this method leaves the flag set.
        _seekTo(progress);
        setHadSeekTouch(false);
    }

}
