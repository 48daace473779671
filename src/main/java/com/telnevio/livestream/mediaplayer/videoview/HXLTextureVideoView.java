package com.telnevio.livestream.mediaplayer.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.telnevio.livestream.baseplayer.IjkOption;
import com.telnevio.livestream.baseplayer.LoadErrorPolicy;
import com.telnevio.livestream.baseplayer.MediaPlayerCallback;
import com.telnevio.livestream.baseplayer.PlayerConfig;
import com.telnevio.livestream.baseplayer.VideoPlayer;
import com.telnevio.livestream.ijkplayer.video.TextureRenderView;
import app.player.PlayerController;

import java.util.List;

/**
 * Texture view that forwards every VideoPlayer call to one PlayerController created in its
 * constructor; the view itself holds no playback state.
 */
public class HXLTextureVideoView extends TextureRenderView implements VideoPlayer {

	private PlayerController playerController;

	/**
	 * 初始化播放器
	 */
	private void initPlayer() {
		// Each view instance owns its own controller, so two views never share playback.
		playerController = new PlayerController();
		// The view binds itself here, which is why bindRenderView2 below does nothing; a target passed
		// there is ignored.
		playerController.bindRenderView2(this);
	}

	/**
	 * 初始化Texture视频视图
	 * @param context
	 */
	public HXLTextureVideoView(Context context) {
		// Every constructor must call initPlayer, since all delegating methods dereference
		// playerController without a null check.
		super(context);
		initPlayer();
	}

	/**
	 * 初始化Texture视频视图
	 * @param context
	 * @param attrs
	 */
	public HXLTextureVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPlayer();
	}

	/**
	 * 初始化Texture视频视图
	 * @param context
	 * @param attrs
	 * @param defStyleAttr
	 */
	public HXLTextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPlayer();
	}

	/**
	 * 初始化Texture视频视图
	 * @param context
	 * @param attrs
	 * @param defStyleAttr
	 * @param defStyleRes
	 */
	public HXLTextureVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initPlayer();
	}

	/**
	 * 空实现，视图已在initPlayer中绑定到播放器
	 * @param target
	 */
	@Override
	public void bindRenderView2(View target) {

	}

	/**
	 * 是否由外部控制音频焦点
	 * @param openFlag
	 */
	@Override
	public void controlAudioFocusByOutside(boolean openFlag) {
		playerController.controlAudioFocusByOutside(openFlag);
	}

	/**
	 * 是否开启循环播放
	 * @param open
	 */
	@Override
	public void enableLoopPlay(boolean open) {
		playerController.enableLoopPlay(open);
	}

	/**
	 * 获取当前设定的播放速度
	 * @return
	 */
	@Override
	public float getCurrentPlaybackSpeed() {
		return playerController.getCurrentPlaybackSpeed();
	}

	/**
	 * 获取当前播放位置
	 * @return
	 */
	@Override
	public long getCurrentPosition() {
		return playerController.getCurrentPosition();
	}

	/**
	 * 获取当前视频拉伸模式
	 * @return
	 */
	@Override
	public int getCurrentScalingMode() {
		return playerController.getCurrentScalingMode();
	}

	/**
	 * 获取播放视频总时长
	 * @return
	 */
	@Override
	public long getDuration() {
		return playerController.getDuration();
	}

	/**
	 * 初始化播放配置信息
	 * @param context
	 * @param configuration
	 */
	@Override
	public void initialize(Context context, PlayerConfig configuration) {
		// Configuration goes to the controller as given; the view keeps no copy.
		playerController.initialize(context, configuration);
	}

	/**
	 * 是否处于可播放状态
	 * @return
	 */
	@Override
	public boolean isInPlaybackState() {
		return playerController.isInPlaybackState();
	}

	/**
	 * 是否已播放完毕，true为播放完毕
	 * @return
	 */
	@Override
	public boolean isPlayCompleted() {
		return playerController.isPlayCompleted();
	}

	/**
	 * 是否处于播放状态
	 * @return
	 */
	@Override
	public boolean isPlaying() {
		return playerController.isPlaying();
	}

	/**
	 * 暂停播放
	 */
	@Override
	public void pause() {
		playerController.pause();
	}

	/**
	 * 开始播放
	 */
	@Override
	public void play() {
		playerController.play();
	}

	/**
	 * 准备播放
	 */
	@Override
	public void prepare() {
		playerController.prepare();
	}

	/**
	 * 刷新
	 */
	@Override
	public void refresh() {
		playerController.refresh();
	}

	/**
	 * 释放资源
	 */
	@Override
	public void release() {
		// Releasing does not clear playerController, so calls after this still reach the same
		// controller.
		playerController.release();
	}

	/**
	 * 设置定制ijk参数
	 * @param options
	 */
	@Override
	public void setHXLIjkOption(List<IjkOption> options) {
		playerController.setHXLIjkOption(options);
	}

	/**
	 * 设置IJK播放错误遇到时异常处理的策略
	 * @param policy
	 */
	@Override
	public void setLoadErrorHandlingPolicy(LoadErrorPolicy policy) {
		playerController.setLoadErrorHandlingPolicy(policy);
	}

	/**
	 * 设置播放器回调
	 * @param playerCallback
	 */
	@Override
	public void setMediaPlayerCallback(MediaPlayerCallback playerCallback) {
		playerController.setMediaPlayerCallback(playerCallback);
	}

	/**
	 * 设置播放速度
	 * @param speed
	 */
	@Override
	public void setPlaybackSpeed(float speed) {
		playerController.setPlaybackSpeed(speed);
	}

	/**
	 * 设置网络连接成功后是否进行重连
	 * @param open
	 */
	@Override
	public void setRetryWhenNetConnected(boolean open) {
		playerController.setRetryWhenNetConnected(open);
	}

	/**
	 * 设置视频拉伸模式
	 * @param scalingMode
	 */
	@Override
	public void setScalingMode(int scalingMode) {
		playerController.setScalingMode(scalingMode);
	}

	/**
	 * 设置播放视频的地址
	 * @param videoPath
	 */
	@Override
	public void setVideoPath(String videoPath) {
		playerController.setVideoPath(videoPath);
	}

	/**
	 * 设置左右声道音量大小
	 * @param leftVolume
	 * @param rightVolume
	 */
	@Override
	public void setVolume(float leftVolume, float rightVolume) {
		playerController.setVolume(leftVolume, rightVolume);
	}

	/**
	 * 开始拖拽进度条
	 */
	@Override
	public void startDraggingProgress() {
		playerController.startDraggingProgress();
	}

	/**
	 * 停止播放
	 */
	@Override
	public void stop() {
		playerController.stop();
	}

	/**
	 * 停止拖拽进度条
	 * @param position
	 */
	@Override
	public void stopDraggingProgress(long position) {
		// The position is handed to the controller unchanged; its unit is whatever
		// getCurrentPosition and getDuration use.
		playerController.stopDraggingProgress(position);
	}

	/**
	 * 刷新
	 * @param force
	 */
	@Override
	public void refresh(boolean force) {
		// Overloads of refresh pass their flags straight through; only the controller decides what
		// force and keepPosition change.
		playerController.refresh(force);
	}

	/**
	 * 刷新
	 * @param force
	 * @param keepPosition
	 */
	@Override
	public void refresh(boolean force, boolean keepPosition) {
		playerController.refresh(force, keepPosition);
	}
}
