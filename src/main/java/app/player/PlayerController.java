/*
 * Wraps one HXLIJKPlayer, created in the constructor, and implements VideoPlayer by forwarding
 * every call except bindRenderView2 to it with the same arguments and return values. The only
 * logic of its own is in bindRenderView2, which accepts just the two render view types it can pass
 * to the player and logs anything else. The wrapper keeps no state besides the player and adds no
 * argument checks, so any rules about call order or valid values are those of HXLIJKPlayer.
 */
package app.player;

import android.content.Context;
import android.view.View;

import com.telnevio.livestream.baseplayer.IjkOption;
import com.telnevio.livestream.baseplayer.LoadErrorPolicy;
import com.telnevio.livestream.baseplayer.MediaPlayerCallback;
import com.telnevio.livestream.baseplayer.PlayerConfig;
import com.telnevio.livestream.baseplayer.VideoPlayer;
import com.telnevio.livestream.baseplayer.log.PlayerLog;
import com.telnevio.livestream.ijkplayer.HXLIJKPlayer;
import com.telnevio.livestream.ijkplayer.video.BaseRenderViewContainer;
import com.telnevio.livestream.mediaplayer.render.HXLSurfaceRenderView;
import com.telnevio.livestream.mediaplayer.render.HXLTextureRenderView;

import java.util.List;

/**
 * 播放器控制器封装：
 * <p>封装提供简单的接口，内部委托给 HXLIJKPlayer，屏蔽所有的调用细节</p>
 */

public class PlayerController implements VideoPlayer {
	/**
	 * Prefix for the messages this class writes through PlayerLog.
	 */
	private static final String TAG = "HXLMediaPlayer";

	/**
	 * Assigned once in the constructor and never replaced, so calls made after release still go to
	 * this same player instance.
	 */
	private HXLIJKPlayer player;

	public PlayerController() {
		player = new HXLIJKPlayer();
	}

	/**
	 * 绑定渲染layout
	 */
	@Override
	public void bindRenderView2(View view) {
		// A null view is logged and ignored; no call reaches the player, so whatever it had bound
		// before is left as it was.
		if (view == null) {
			PlayerLog.log(TAG + " --> bindRenderView() view is null !");
			return;
		}

		// Only the texture and surface render views are cast to BaseRenderViewContainer and bound.
		if (view instanceof HXLTextureRenderView || view instanceof HXLSurfaceRenderView) {
			player.bindRenderView((BaseRenderViewContainer) view);
		} else {
			// Any other View is only logged and nothing reaches the player; the log text names
			// bindRenderView(), not bindRenderView2.
			PlayerLog.log(TAG + " --> bindRenderView() view instanceof "+view+" not support !");
		}
	}

	@Override
	public void controlAudioFocusByOutside(boolean isControlByOutside) {
		// From here on each method is a plain pass-through with no checks of its own.
		player.controlAudioFocusByOutside( isControlByOutside);
	}

	@Override
	public void enableLoopPlay(boolean isLoopPlay) {
		player.enableLoopPlay( isLoopPlay);
	}

	@Override
	public float getCurrentPlaybackSpeed() {
		return player.getCurrentPlaybackSpeed();
	}

	@Override
	public long getCurrentPosition() {
		return player.getCurrentPosition();
	}

	@Override
	public int getCurrentScalingMode() {
		return player.getCurrentScalingMode();
	}

	@Override
	public long getDuration() {
		return player.getDuration();
	}

	/**
	 * Context and config go straight to the player; nulls are not checked here.
	 */
	@Override
	public void initialize(Context context, PlayerConfig playerConfig) {
		player.initialize( context,  playerConfig);
	}

	@Override
	public boolean isInPlaybackState() {
		return player.isInPlaybackState();
	}

	@Override
	public boolean isPlayCompleted() {
		return player.isPlayCompleted();
	}

	@Override
	public boolean isPlaying() {
		return player.isPlaying();
	}

	@Override
	public void pause() {
		player.pause();
	}

	@Override
	public void play() {
		player.play();
	}

	@Override
	public void prepare() {
		player.prepare();
	}

	/**
	 * The three refresh overloads map one to one onto the player's overloads, with the flags
	 * passed unchanged.
	 */
	@Override
	public void refresh() {
		player.refresh();
	}

	@Override
	public void refresh(boolean flag) {
		player.refresh( flag);
	}

	@Override
	public void refresh(boolean flag, boolean otherFlag) {
		player.refresh( flag,  otherFlag);
	}

	@Override
	public void release() {
		player.release();
	}

	/**
	 * The list reference is handed to the player as is; this class keeps no reference of its own.
	 */
	@Override
	public void setHXLIjkOption(List<IjkOption> list) {
		player.setHXLIjkOption( list);
	}

	@Override
	public void setLoadErrorHandlingPolicy(LoadErrorPolicy loadErrorPolicy) {
		player.setLoadErrorHandlingPolicy( loadErrorPolicy);
	}

	@Override
	public void setMediaPlayerCallback(MediaPlayerCallback mediaPlayerCallback) {
		player.setMediaPlayerCallback( mediaPlayerCallback);
	}

	@Override
	public void setPlaybackSpeed(float speed) {
		player.setPlaybackSpeed( speed);
	}

	@Override
	public void setRetryWhenNetConnected(boolean isRetryWhenNetConnected) {
		player.setRetryWhenNetConnected( isRetryWhenNetConnected);
	}

	/**
	 * No range check on the scaling mode here, so an out-of-range value reaches the player
	 * unchanged.
	 */
	@Override
	public void setScalingMode(int scalingMode) {
		player.setScalingMode( scalingMode);
	}

	@Override
	public void setVideoPath(String path) {
		player.setVideoPath( path);
	}

	/**
	 * Left and right volumes are passed separately and are not clamped.
	 */
	@Override
	public void setVolume(float leftVolume, float rightVolume) {
		player.setVolume( leftVolume,  rightVolume);
	}

	/**
	 * Pairs with stopDraggingProgress below, whose dragPosition is forwarded unchanged.
	 */
	@Override
	public void startDraggingProgress() {
		player.startDraggingProgress();
	}

	@Override
	public void stop() {
		player.stop();
	}

	@Override
	public void stopDraggingProgress(long dragPosition) {
		player.stopDraggingProgress( dragPosition);
	}

}
