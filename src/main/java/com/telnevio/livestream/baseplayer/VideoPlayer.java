package com.telnevio.livestream.baseplayer;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * The video player as a view or controller offers it: the ijk player's calls, with the render view
 * given as a plain View.
 */
public interface VideoPlayer {

    /**
     * 设置IJK属性值列表
     * @param list
     */
    public void setHXLIjkOption(List<IjkOption> list);

    /**
     * 设置媒体加载错误处理策略
     * @param errorPolicy
     */
    public void setLoadErrorHandlingPolicy(LoadErrorPolicy errorPolicy);

    /**
     * 设置网络连接后是否自动重连
     * @param isReconnect
     */
    public void setRetryWhenNetConnected(boolean isReconnect);

    /**
     * 设置初始化参数
     * @param context
     * @param playerConfig
     */
    public void initialize(Context context, PlayerConfig playerConfig);

    /**
     * 设置绑定渲染容器
     */
    public void bindRenderView2(View view);

    /**
     * 播放器回调接口
     *
     * @param mediaPlayerCallback
     */
    void setMediaPlayerCallback(MediaPlayerCallback mediaPlayerCallback);

    /**
     * 设置播放视频的URL
     *
     * @param path
     */
    public void setVideoPath(String path);

    /**
     * 准备播放
     */
    void prepare();

    /**
     * 检查播放器是否可以播放，或者是否已在播放状态
     *
     * @return
     */
    public boolean isInPlaybackState();

    /**
     * 启动播放
     */
    public void play();

    /**
     * 重新播放（也是直播类刷新画面的方法）。
     */
    public void refresh();

    /**
     * 重新播放（也是直播类刷新画面的方法）。
     *
     * @param displayLastVideoFrame
     */
    public void refresh(boolean displayLastVideoFrame);

    /**
     * 重新播放（也是直播类刷新画面的方法）。
     *
     * @param displayLastVideoFrame
     * @param retryImmediately
     */
    public void refresh(boolean displayLastVideoFrame, boolean retryImmediately);

    /**
     * 暂停播放
     */
    public void pause();

    /**
     * 正在播放中？
     *
     * @return 播放中返回true，否则返回false.
     */
    public boolean isPlaying();

    /**
     * 获取该视频文件或流的时长。
     *
     * @return 返回该视频文件或流的时长
     */
    public long getDuration();

    /**
     * 获取该视频文件或流的当前播放位置。
     *
     * @return 返回该视频文件或流的当前播放位置
     */
    public long getCurrentPosition();

    /**
     * 获取当前的播放速率
     *
     * @return
     */
    public float getCurrentPlaybackSpeed();

    /**
     * 设置播放速率
     *
     * @param speed
     */
    public void setPlaybackSpeed(float speed);

    /**
     * 播放是否结束
     *
     * @return true表示已经播放完毕
     */
    public boolean isPlayCompleted();

    /**
     * 停止播放
     */
    public void stop();

    /**
     * 释放播放器资源
     */
    public void release();

    /**
     * 播放器是否采用外部音频焦点，true表示采用外部焦点
     *
     * @param byOutside
     */
    public void controlAudioFocusByOutside(boolean byOutside);

    /**
     * 设置是否循环播放
     *
     * @param enableLoopPlay 开启循环播放则为true， 否则为false
     */
    public void enableLoopPlay(boolean enableLoopPlay);

    /**
     * 开始拖动进度
     */
    public void startDraggingProgress();

    /**
     * 结束拖动进度，跳转到指定位置
     * @param progress
     */
    public void stopDraggingProgress(long progress);

    /**
     * 设置缩放模式
     * @param scalingMode
     */
    public void setScalingMode(int scalingMode);

    /**
     * 获取视频的缩放模式
     *
     * @return 返回缩放模式
     */
    public int getCurrentScalingMode();

    /**
     * 设置音量大小
     *
     * @param leftVolume
     * @param rightVolume
     */
    public void setVolume(float leftVolume, float rightVolume);

}
