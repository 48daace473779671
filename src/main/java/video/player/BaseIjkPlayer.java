/*
 * Wraps an IjkMediaPlayer behind a state machine with a current state and a target state, so that
 * requests such as start() made before preparation finishes are carried out when the player
 * reports it is ready. A URI set through setVideoPath or setVideoURI is opened in openVideo, which
 * creates the player, installs the internal listeners and binds any surface the render view has
 * already delivered; _refresh tears that chain down, rebuilds it and calls prepareAsync. The
 * internal listeners update shared fields (video size, rotation, buffer percentage, state) and
 * then forward to the client listeners. One Handler drives both the 300 ms progress polling and
 * the delayed retries after errors, which an optional LoadErrorPolicy governs, and a network
 * reconnect can also trigger a refresh. initialize must run first, because openVideo,
 * _stopPlayback and _release use mAppContext.
 */
package video.player;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.telnevio.livestream.baseplayer.IjkOption;
import com.telnevio.livestream.baseplayer.LoadErrorPolicy;
import com.telnevio.livestream.baseplayer.MediaPlayerCallback;
import com.telnevio.livestream.baseplayer.PlayerConfig;
import com.telnevio.livestream.baseplayer.log.LogConfig;
import com.telnevio.livestream.baseplayer.log.PlayerLog;
import com.telnevio.livestream.ijklib.player.IMediaPlayer;
import com.telnevio.livestream.ijklib.player.IjkMediaPlayer;
import com.telnevio.liveaddons.core.utils.NetworkUtils;
import com.telnevio.livestream.ijkplayer.video.BaseRenderViewContainer;
import com.telnevio.livestream.ijkplayer.video.SurfaceRenderView;
import com.telnevio.livestream.ijkplayer.video.TextureRenderView;
import progress.ProgressListener;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * All state lives in public fields, so subclasses and callers can read and overwrite them
 * directly; nothing in this class synchronizes access to them.
 */
public class BaseIjkPlayer {

    /**
     * Prefixes every log line; it is an instance field, so a subclass can replace it.
     */
    public String TAG = "BaseIjkPlayer";

    /**
     * State codes run from -1 to 9; setCurrentStateAndNotify uses them to decide whether progress
     * polling runs, and isInPlaybackState uses them to decide whether player calls are allowed.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2; // Player prepared
    public static final int STATE_PLAYING_BUFFERING_START = 3;  // player buffer start
    public static final int STATE_PLAYING_BUFFERING_END = 4;    // player buffer end
    public static final int STATE_ACCURATE_SEEK_START = 5;     // accurate seeking started
    public static final int STATE_ACCURATE_SEEK_COMPLETE = 6;  // accurate seeking completed
    public static final int STATE_PLAYING = 7;
    public static final int STATE_PAUSED = 8;
    public static final int STATE_PLAYBACK_COMPLETED = 9;

    /**
     * Only setCurrentStateAndNotify assigns this field, so every state change also starts or stops
     * the progress timer.
     */
    public int mCurrentState = STATE_IDLE; // 当前状态
    /**
     * start() sets this to STATE_PLAYING even before the player is ready; onPrepared and
     * onSurfaceChanged check it later to begin playback.
     */
    public int mTargetState = STATE_IDLE; //目标状态


    // settable by the client
    public Uri mUri;
    /**
     * Passed to setDataSource in openVideo; the public setVideoURI always stores null here, so
     * only the private two-argument overload supplies headers.
     */
    public Map<String, String> mHeaders;
    /**
     * Applied after the built-in defaults in setIJKMediaPlayerOptions, so an entry with the same
     * category and name is set last.
     */
    public List<IjkOption> mHXLIjkOption;

    // mSeekWhenPrepared may be changed after seekTo() call
    public long mSeekWhenPrepared;

    /**
     * Null between a release and the next openVideo, so most methods check it or go through
     * isInPlaybackState.
     */
    public IMediaPlayer mMediaPlayer = null;


    public PlayerConfig mOptions;

    /**
     * Last percentage reported by the buffering callback; openVideo resets it to 0 for each new
     * player.
     */
    public float mCurrentBufferPercentage;

    public Context mAppContext;

    /**
     * Hosts the render view; bindRenderView compares against it to skip rebinding the same
     * container.
     */
    public BaseRenderViewContainer mRenderViewContainer;  //video widget
    /**
     * Current render view, registered with mSHCallback; surface callbacks from any other view are
     * ignored.
     */
    public RenderView mRenderView;

    /**
     * Set when a surface is created and cleared when it is destroyed; openVideo binds it to a new
     * player if present.
     */
    public RenderView.Holder mSurfaceHolder = null;



    /**
     * Video dimensions, sample aspect ratio and rotation from the size and info callbacks;
     * setRenderView reapplies them to a freshly created view.
     */
    public int mVideoWidth;
    public int mVideoHeight;
    public int mVideoSarNum;
    public int mVideoSarDen;
    public int mVideoRotationDegree;

    /**
     * Surface size from onSurfaceChanged, compared with the video size when the render view has a
     * fixed video size.
     */
    public int mSurfaceWidth;
    public int mSurfaceHeight;

    /**
     * Wall-clock milliseconds: onPrepared fills mPrepareEndTime, _seekTo fills mSeekStartTime and
     * onSeekComplete fills mSeekEndTime.
     */
    public long mPrepareStartTime = 0;
    public long mPrepareEndTime = 0;
    public long mSeekStartTime = 0;
    public long mSeekEndTime = 0;



    // 是否回调视频播放完成时的循环播放 (默认不开启)
    public boolean enableLoopPlay = false;

    // 网络连接时是否需要重试
    public boolean retryWhenNetConnected = false;

    //是否由外部控制音频焦点
    public boolean controlAudioFocusByOutside = false;

    /**
     * Registered in initBaseIjkPlayer and removed in _releaseAll.
     */
    public NetworkUtils.NetworkListener mOnNetworkStatusChangedListener = new NetworkUtils.NetworkListener() {
        @Override
        public void onNetworkLost() { // 网络断开情况
            PlayerLog.info(TAG + " --> onDisconnected()");
        }

        @Override
        public void onNetworkChanged(NetworkUtils.NetworkType networkType) { // 网络连接情况
            PlayerLog.info(TAG + " --> onConnected() networkType:"+networkType);

            //保证只有出错情况下重连才自动可回调
            if (retryWhenNetConnected && mCurrentState == STATE_ERROR) {
                // Clearing the pending WHAT_REFRESH message and the retry count first keeps a
                // scheduled retry from refreshing a second time, and gives the next failure a full
                // retry budget.
                cancelRetry();//取消出错消息再重连
                _refresh();
            }
        }
    };

    public IMediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            // Sizes are read back from the player rather than from the callback arguments.
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
            mVideoSarNum = mp.getVideoSarNum();
            mVideoSarDen = mp.getVideoSarDen();

            // Called before the zero check because callbackOnVideoSizeChanged has its own guard
            // against zero sizes.
            callbackOnVideoSizeChanged();

            // A zero width or height (audio only or not yet known) leaves the render view
            // untouched.
            if (mVideoWidth == 0 || mVideoHeight == 0) {
                return;
            }

            if (mRenderView != null) {
                mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
                mRenderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
            }

            // Forces the view to measure again with the new video size.
            if (mRenderView != null && mRenderView instanceof View) {
                ((View) mRenderView).requestLayout();
            }
        }
    };




    // 准备就绪
    public IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            mPrepareEndTime = System.currentTimeMillis();

            // Setting PREPARED first makes isInPlaybackState true, so the seek, volume and start
            // calls below reach the player, and the progress timer starts.
            setCurrentStateAndNotify(STATE_PREPARED);

            if (mOnPreparedListener != null) {
                // The client receives mMediaPlayer, not the callback's argument.
                mOnPreparedListener.onPrepared(mMediaPlayer);
            }

            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();

            // A local copy is needed because _seekTo resets mSeekWhenPrepared to 0 once it
            // actually seeks.
            long seekToPosition = mSeekWhenPrepared;// mSeekWhenPrepared may be changed after seekTo() call
            if (seekToPosition != 0) {
                _seekTo(seekToPosition);
            }

            // Volume set before or between players is kept in the fields and reapplied to each new
            // player here.
            if (mVolumeLeft != null && mVolumeRight != null) {
                setVolume(mVolumeLeft, mVolumeRight);
            }

            // A non-zero size means video; the else branch handles audio-only media and starts it
            // directly if playback was requested.
            if (mVideoWidth != 0 && mVideoHeight != 0) {//Support Some Audio

                if (mRenderView == null) return;

                mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
                mRenderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
                // With a fixed-size view whose surface does not yet match, start is left to
                // onSurfaceChanged; for example, video 1280x720 on a 1920x1080 surface returns
                // here, and playback starts once the surface reports 1280x720.
                if (mRenderView.hasFixedVideoSize()
                        && !(mSurfaceWidth == mVideoWidth && mSurfaceHeight == mVideoHeight)) return;

                // Carries out a start() that was requested before preparation finished.
                if (mTargetState == STATE_PLAYING) {
                    start();
                } else if (!isPlaying() &&
                        (seekToPosition != 0 || getCurrentPosition() > 0)) {
                    // paused into a video: nothing further to do
                }
            } else if (mTargetState == STATE_PLAYING) {
                start();
            }

        }
    };

    // 播放结束
    public IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            // getDuration returns -1 outside a playback state, which sends this callback down the
            // error branch.
            long duration = getDuration();
            long curPos = getCurrentPosition();
            PlayerLog.info(TAG + " --> onCompletion currentPosition:" + curPos + ",duration:"+duration);

            // Example: duration 60000 and position 58500 differ by 1500 < 2000, so playback counts
            // as complete; position 30000 is treated as an early end and goes to the error path
            // with -1,-1, where the retry policy may refresh.
            if (duration > 0 && (curPos >= duration || Math.abs(duration - curPos) < 2 * 1000)) {//当duration大于0并且curPos差值小于2秒则当做播放完成

                // Looping needs the target still to be PLAYING; the refresh clears the pending
                // seek and autostarts, so playback restarts from the beginning.
                if (enableLoopPlay && mTargetState == STATE_PLAYING) {
                    // 循环播放：重新加载并开始播放
                    _refresh(true, false, false);
                } else {
                    // Moving the target off PLAYING keeps a later onSurfaceChanged from starting
                    // playback again.
                    setCurrentStateAndNotify(STATE_PLAYBACK_COMPLETED);
                    mTargetState = STATE_PLAYBACK_COMPLETED;
                    if (mOnCompletionListener != null) {
                        mOnCompletionListener.onCompletion(mMediaPlayer);
                    }
                }
            } else {
                dealOnErrorInternal(-1, -1);
            }
        }
    };

    // 缓冲状态与视频旋转信息
    public IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int arg1, int arg2) {
            //开始缓冲
            if (arg1 == 701) {
                setCurrentStateAndNotify(STATE_PLAYING_BUFFERING_START);
            } else if (arg1 == 702) {  //缓冲结束
                setCurrentStateAndNotify(STATE_PLAYING_BUFFERING_END);
            } else if (arg1 == 10001) { // 视频旋转角度变化
                // The stored rotation makes callbackOnVideoSizeChanged swap width and height for
                // 90 and 270 degrees.
                mVideoRotationDegree = arg2;
                if (mRenderView != null)
                    mRenderView.setVideoRotation(arg2);
                callbackOnVideoSizeChanged();
            }

            // The client sees every info code, including the ones handled above.
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(mp, arg1, arg2);
            }
            // Returning true reports the event as handled to the player.
            return true;
        } /* end onInfo */
    }; /* end new IMediaPlayer.OnInfoListener */

    // 出错回调 当播放音视频时出现问题，会产生错误
    public IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer player, int framework_err, int impl_err) {
            PlayerLog.info (TAG + " Error: " + framework_err + "," + impl_err);
            // Errors go through the retry policy first, so the client listener may not be called
            // until retries run out.
            dealOnErrorInternal(framework_err, impl_err);
            return true;
        }
    };

    /**
     * While true, the WHAT_REFRESH handler performs the refresh; mRetryTimes counts failures since
     * the last cancelRetry.
     */
    public boolean isRetrying = false; // 是否重试
    public int mRetryTimes = 0; // 重试次数

    public IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, float percent) {
            // Stored so getBufferPercentage can report it while a player exists.
            mCurrentBufferPercentage = percent;
            if (null != mOnBufferingUpdateListener) {
                mOnBufferingUpdateListener.onBufferingUpdate(mp, percent);
            }
        }
    };

    //定位完成监听器
    public IMediaPlayer.OnSeekCompleteListener mSeekCompleteListener = new IMediaPlayer.OnSeekCompleteListener(){
        @Override
        public void onSeekComplete(IMediaPlayer mp){
            PlayerLog.info (TAG + " -->onSeekComplete");
            mSeekEndTime = System.currentTimeMillis();
        }
    };


    /**
     * Each method ignores callbacks whose holder belongs to a view other than mRenderView, such as
     * a view replaced by setRenderView.
     */
    public RenderView.Callback mSHCallback = new RenderView.Callback() {
        @Override
        public void onSurfaceDestroyed(RenderView.Holder holder) {
            PlayerLog.info (TAG + " --> onSurfaceDestroyed()");
            if (holder.getRenderView() != mRenderView) {
                PlayerLog.error (TAG + " onSurfaceDestroyed: unmatched render callback\n");
                return;
            }

            // Only the display is detached; the player stays alive so it can be bound to the next
            // surface.
            mSurfaceHolder = null;
            releaseWithoutStop();
        }

        @Override
        public void onSurfaceCreated(RenderView.Holder holder, int width, int height) {
            PlayerLog.info (TAG + " --> onSurfaceCreated() ,width:" +width+",height:"+height);

            if (holder.getRenderView() != mRenderView) {
                PlayerLog.error (TAG + " onSurfaceCreated: unmatched render callback\n");
                return;
            }

            mSurfaceHolder = holder;
            // An existing player is bound to the new surface; otherwise openVideo creates one and
            // binds this holder itself, but openVideo alone does not call prepareAsync.
            if (mMediaPlayer != null)
                bindSurfaceHolder(mMediaPlayer, holder);
            else
                openVideo();
        }

        @Override
        public void onSurfaceChanged(RenderView.Holder holder, int format, int w, int h) {
            PlayerLog.info (TAG + " --> onSurfaceChanged() format:" + format + ",width:" +w+",height:" +h);

            if (holder.getRenderView() != mRenderView) {
                PlayerLog.error (TAG + " onSurfaceChanged: unmatched render callback\n");
                return;
            }

            // Stored for the fixed-size check in onPrepared.
            mSurfaceWidth = w;
            mSurfaceHeight = h;
            // Playback starts here only when it was requested and the surface fits the video; the
            // pending seek is applied first, and _seekTo keeps it for later if the player is not
            // yet prepared.
            boolean isValidState =  (mTargetState == STATE_PLAYING);
            boolean hasValidSize = !mRenderView.hasFixedVideoSize() || (mVideoWidth == w && mVideoHeight == h);
            if (mMediaPlayer != null && isValidState && hasValidSize) {
                if (mSeekWhenPrepared != 0) {
                    _seekTo(mSeekWhenPrepared);
                }
                start();
            }
        }
    };




    /**
     * Client listeners; the internal listeners read these fields at call time and skip the ones
     * that are null.
     */
    public IMediaPlayer.OnPreparedListener mOnPreparedListener;
    public IMediaPlayer.OnCompletionListener mOnCompletionListener;
    public IMediaPlayer.OnErrorListener mOnErrorListener;
    public IMediaPlayer.OnInfoListener mOnInfoListener;
    public IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;

    /**
     * Receives the rotation-corrected video size.
     */
    public MediaPlayerCallback mHXLMediaPlayerCallback;
    /**
     * With a policy set, errors are retried before the client is told; without one, they go
     * straight to the client.
     */
    public LoadErrorPolicy mHXLLoadErrorHandlingPolicy;

    /**
     * Kept so each new render view gets the same scaling mode.
     */
    public int mCurrentAspectRatio = 0;

    /**
     * Boxed so that null means never set; onPrepared reapplies the volume only when both are set.
     */
    public Float mVolumeLeft = null;
    public Float mVolumeRight = null;

    public ProgressListener mOnPlayProgressListener;

    /**
     * Only PLAYER_TYPE_IJK produces a player in createPlayer.
     */
    public int mCurrentPlayerType = PLAYER_TYPE_IJK; //当前Player播放器类型

    public static final int WHAT_CALLBACK_PROGRESS = 1;
    public static final int WHAT_REFRESH = 2;
    /**
     * Interval in milliseconds between progress callbacks.
     */
    public static final long DELAY_MILLIS = 300;


    /**
     * callbackProgress re-posts itself only while this is true, so clearing it ends the polling
     * chain even if a message is already being handled.
     */
    public boolean mPostProgress;
    /**
     * Messages are handled on the thread that constructed this object, because the Looper is taken
     * at construction time.
     */
    public Handler mHandler = new Handler(Looper.myLooper()) { // 当前线程的Looper 用于播放循环任务调度
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == WHAT_CALLBACK_PROGRESS) {
                callbackProgress();
            } else if (what == WHAT_REFRESH) {
                // A delayed retry runs only while isRetrying is still set; cancelRetry clears it.
                if (isRetrying) {
                    _refresh();
                } else {
                    PlayerLog.warn (TAG + " --> handleMessage WHAT_REFRESH retry canceled !");
                }
            }
        }
    };

    public static final int PLAYER_TYPE_IJK = 0;
    public static final int PLAYER_TYPE_EXO = 1;
    public static final int PLAYER_TYPE_ANDROID_MEDIAPLAYER = 2;


    /**
     * 功能描述: 初始化基础视频播放器
     *
     */
    public void initialize(Context context, PlayerConfig options) {
        // The application context is kept, so the player holds no reference to the context passed
        // in.
        mAppContext = context.getApplicationContext();
        this.mOptions = options;

        initBaseIjkPlayer();
    }

    /**
     * 基本初始化操作
     *
     */
    private void initBaseIjkPlayer() {
        initLog();

        // 添加网络状态监听器
        NetworkUtils.addListener(mAppContext, mOnNetworkStatusChangedListener);

        mVideoWidth = 0;
        mVideoHeight = 0;

        setCurrentStateAndNotify(STATE_IDLE);
        mTargetState = STATE_IDLE;
    }

    private void initLog() {
        // Without options, debug logging is off and the log config is null.
        boolean debug = false;
        LogConfig logConfig = null;
        if (mOptions != null) {
            debug = mOptions.isDebug();
            logConfig = mOptions.getLogConfig();
        }

        PlayerLog.setDebugEnabled(debug);
        PlayerLog.setTag("HXLIJKPlayer");
        PlayerLog.setLogConfig(logConfig);
    }

    // option categories: 1 = format, 2 = codec, 4 = player
    private void setIJKMediaPlayerOptions(IjkMediaPlayer ijkMediaPlayer) {
        PlayerLog.info (TAG + " --> setIJKMediaPlayerOptions()");
        if (ijkMediaPlayer == null) {
            PlayerLog.error (TAG + " --> setIJKMediaPlayerOptions() ijkMediaPlayer is null !");
            return;
        }

        // With automatic start off, playback begins only when onPrepared calls start() because the
        // target is PLAYING.
        ijkMediaPlayer.setOption(4, "start-on-prepared", 0L);  // 1. auto start on prepared

        ijkMediaPlayer.setOption(4, "r", 29L); // 2. output fps
        ijkMediaPlayer.setOption(4, "framedrop", 0L); // 3. drop frames when cpu is too slow
        ijkMediaPlayer.setOption(4, "max_cached_duration", 3000L); // 4. max packet duration
        ijkMediaPlayer.setOption(4, "enable-accurate-seek", 0L); // 5. enable accurate seek
        ijkMediaPlayer.setOption(4, "soundtouch", 1L); // 6. enable soundtouch

        ijkMediaPlayer.setOption(1, "flush_packets", 1L); // 7. flush packets for small buffer

        //超时时间
        ijkMediaPlayer.setOption(1, "timeout", 30000000L);
        ijkMediaPlayer.setOption(1, "analyzemaxduration", 100L);

        //清除DNS缓存
        ijkMediaPlayer.setOption(1, "dns_cache_clear", 1L);
        ijkMediaPlayer.setOption(1, "dns_cache_timeout", -1L);

        ijkMediaPlayer.setOption(1, "http-detect-range-support", 0L);

        ijkMediaPlayer.setOption(1, "fflags", "fastseek");

        // 8. 跳过循环滤波（可加快解码速度,图像质量会降低）
        ijkMediaPlayer.setOption(2, "skip_loop_filter", 48L);

        // Outside options are applied last, so they override the defaults above.
        setIJKOptionFromOutside (ijkMediaPlayer, mHXLIjkOption);
    }


    private void setIJKOptionFromOutside(IjkMediaPlayer ijkMediaPlayer, List<IjkOption> ijkOptions) {
        if (ijkOptions != null && ijkOptions.size() > 0) {
            for (IjkOption option : ijkOptions) {
                // Any valueType other than 0 is sent as a string value.
                if (option.getValueType() == 0) { // 0: long value
                    ijkMediaPlayer.setOption(option.getCategory(), option.getName(), option.getLongValue());
                } else {
                    ijkMediaPlayer.setOption(option.getCategory(), option.getName(), option.getStringValue());
                }
            }
        }
    }


    /**
     * Null containers and the container already bound are ignored; otherwise a render view of the
     * container's type replaces the current one.
     */
    public void bindRenderView(final BaseRenderViewContainer renderViewContainer) {
        if (renderViewContainer == null) {
            PlayerLog.warn (TAG + " --> bindRenderView() renderViewContainer is null !");
            return;
        }

        if (renderViewContainer == mRenderViewContainer) {
            PlayerLog.warn (TAG + " --> bindRenderView() renderViewContainer equals mRenderViewContainer!");
            return;
        }
        mRenderViewContainer = renderViewContainer;

        // createRender returns null for an unknown type, in which case setRenderView only detaches
        // the old view.
        setRenderView(createRender(mAppContext, renderViewContainer.getRenderType()));
    }

    // renderType: 1 = SurfaceView, 2 = TextureView
    public RenderView createRender(Context context, int renderType) {
        RenderView renderView = null;
        switch (renderType) {
            case 1:
                renderView = new SurfaceRenderView(context);
                break;
            case 2:
                TextureRenderView textureRenderView = new TextureRenderView(context);
                if (mMediaPlayer != null) {
                    textureRenderView.getSurfaceHolder().bindTo(mMediaPlayer);
                    textureRenderView.setVideoSize(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight());
                    textureRenderView.setVideoSampleAspectRatio(mMediaPlayer.getVideoSarNum(), mMediaPlayer.getVideoSarDen());
                    textureRenderView.setAspectRatio(mCurrentAspectRatio);
                }
                renderView = textureRenderView;
                break;
            default:
                String.format(Locale.getDefault(), "invalid render %d\n", renderType);
        }

        return renderView;
    }

    /**
     * The player is detached from the old view's surface and the old view's callback is removed
     * before the new view is set up.
     */
    private void setRenderView(RenderView renderView) {
        if (mRenderView != null) {
            if (mMediaPlayer != null) {
                mMediaPlayer.setDisplay(null);
                mMediaPlayer.setSurface(null);
            }

            mRenderView.removeCallback(mSHCallback);
            mRenderView = null;
        }

        if (renderView == null)
            return;

        mRenderView = renderView;
        renderView.setAspectRatio(mCurrentAspectRatio);
        // Only positive sizes are applied, so a view created before any video is known keeps its
        // defaults.
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            renderView.setVideoSize(mVideoWidth, mVideoHeight);
        }
        if (mVideoSarNum > 0 && mVideoSarDen > 0) {
            renderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
        }

        if (mRenderView != null && mRenderView instanceof View) {
            // mRenderViewContainer is set by bindRenderView, the only caller, just before this
            // runs.
            mRenderViewContainer.replaceRenderView((View) mRenderView);
        }

        // Registering the callback last means the new view's surface creation goes through
        // onSurfaceCreated, which binds or opens the player.
        mRenderView.addCallback(mSHCallback);
        mRenderView.setVideoRotation(mVideoRotationDegree);
    }

    /**
     * 功能描述: 设置播放地址
     *
     * @param path 视频播放地址
     */
    public void setVideoPath(String path) {
        // Parses the string and forwards it with no headers.
        setVideoURI(Uri.parse(path));
    }

    /**
     * 功能描述: 设置播放地址
     *
     * @param uri 播放地址
     */
    public void setVideoURI(Uri uri) {
        setVideoURI(uri, null);
    }

    /**
     * 功能描述: 设置带请求头的播放地址
     *
     * @param uri     播放地址
     * @param headers 请求头
     */
    private void setVideoURI(Uri uri, Map<String, String> headers) {
        // A new URI clears the pending seek but opens nothing; prepare or _refresh must follow.
        mUri = uri;
        mHeaders = headers;
        mSeekWhenPrepared = 0;
    }

    /**
     * 功能描述: 准备播放
     */
    public void prepare() {
        // Prepares without starting, so the caller must call start() afterwards.
        if (mUri == null) {
            PlayerLog.warn (TAG + " --> prepare() must invoke setVideoPath first !");
            return;
        }

        _refresh(false);
    }

    /**
     * 功能描述: 刷新播放
     */
    public void _refresh() {
        // Refreshes with autostart, clears the pending seek and resets the target state.
        _refresh(true);
    }


    /**
     * 功能描述: 刷新播放器，播放当前视频
     *
     * @param start 是否自动开始播放
     */
    public void _refresh(boolean start) {
        _refresh(start, false);
    }


    /**
     * 功能描述: 刷新播放器
     *
     * @param start             是否自动开始播放
     * @param keepSeekWhenFresh 刷新时是否保留待定位的位置
     */
    public void _refresh(boolean start, boolean keepSeekWhenFresh) {
        _refresh(start, keepSeekWhenFresh, true);
    }


    /**
     * 功能描述: 刷新
     *
     * @param start             是否自动开始播放
     * @param keepSeekWhenFresh 刷新时是否保留待定位的位置
     * @param cancelAutoReFresh 是否重置目标状态
     */
    public void _refresh(boolean start, boolean keepSeekWhenFresh, boolean cancelAutoReFresh) {
        // Every other overload ends here; the player is fully stopped, the render view recreated
        // and a new player prepared asynchronously.
        if (mUri == null) {
            // not ready for playback just yet
            PlayerLog.warn (TAG + " --> refresh() must invoke setVideoPath first !");
            return;
        }

        // A refresh normally starts from 0; keepSeekWhenFresh keeps the pending position for the
        // new player.
        if (!keepSeekWhenFresh)
            mSeekWhenPrepared = 0;

        // _stopPlayback already releases the player and sets the target to IDLE, so _release then
        // finds no player and mainly cancels the progress timer.
        _stopPlayback();
        _release(cancelAutoReFresh);

        // 重新绑定
        BaseRenderViewContainer viewContainer = mRenderViewContainer;
        mRenderViewContainer = null;
        bindRenderView(viewContainer);

        // openVideo sets STATE_ERROR when opening fails, in which case prepareAsync is skipped.
        openVideo();
        if (mMediaPlayer != null && mCurrentState != STATE_ERROR) {
            mMediaPlayer.prepareAsync();
            setCurrentStateAndNotify(STATE_PREPARING);
        }

        // While PREPARING, start() only records the target; onPrepared then starts playback.
        if (start) {
            start();
        }
    }


    /**
     * 开始播放
     */
    public void start() {
        // The target is set even when the player is not ready, which is how a start is deferred
        // until preparation finishes.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            setCurrentStateAndNotify(STATE_PLAYING);
        }
        mTargetState = STATE_PLAYING;
    }

    /**
     * 暂停播放
     */
    public void _pause() {
        // Without a player the target is left unchanged.
        if (mMediaPlayer == null) {
            return;
        }

        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setCurrentStateAndNotify(STATE_PAUSED);
        }
        // Recording PAUSED keeps onPrepared and onSurfaceChanged from starting playback later.
        mTargetState = STATE_PAUSED;
    }

    /**
     * 停止播放
     */
    public void _stopPlayback() {
        // Stops and releases the player, resets both states to IDLE and gives up audio focus.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            setCurrentStateAndNotify(STATE_IDLE);
            mTargetState = STATE_IDLE;
            AudioManager am = (AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(null);
        }
    }

    /**
     * 重置播放器并释放资源
     * @param cancelAutoReFresh 是否重置目标状态
     */
    public void _release(boolean cancelAutoReFresh) {
        // With cancelAutoReFresh false the target survives, so a start() requested before
        // openVideo still takes effect; the progress timer is cancelled even when there is no
        // player.
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            setCurrentStateAndNotify(STATE_IDLE);
            if (cancelAutoReFresh) {
                mTargetState = STATE_IDLE;
            }

            if (!controlAudioFocusByOutside)
                ((AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
        }

        cancelProgressTimer();
    }

    /**
     * 释放播放器，包括监听网络状态的消息
     * @param cancelAutoReFresh 是否重置目标状态
     */
    public void _releaseAll(boolean cancelAutoReFresh) {
        // Also cancels pending retries and unregisters the network listener, so a later reconnect
        // no longer refreshes.
        this._release(cancelAutoReFresh);
        cancelRetry();

        // 清除网络连接监听器
        NetworkUtils.removeListener(mAppContext, mOnNetworkStatusChangedListener);
    }

    /**
     * Detaches the display only; the player and its state are kept.
     */
    public void releaseWithoutStop() {
        if (mMediaPlayer != null)
            mMediaPlayer.setDisplay(null);
    }




    /**
     * 状态变化通知
     *
     * @param newState 播放器状态
     */
    public void setCurrentStateAndNotify(int newState) {
        PlayerLog.info (TAG + " --> setCurrentStateAndNotify() state:" + newState);
        // Example: STATE_PLAYING starts the timer, which first cancels any pending tick so chains
        // never double; buffering and seek states leave the timer as it is.
        mCurrentState = newState;

        // 设置播放进度回调轮询
        switch (newState) {
            case STATE_IDLE:
            case STATE_PAUSED:
            case STATE_ERROR:
            case STATE_PLAYBACK_COMPLETED:
                cancelProgressTimer();
                break;
            case STATE_PREPARED:
            case STATE_PLAYING:
                startProgressTimer();
                break;
            case STATE_PREPARING:
            case STATE_PLAYING_BUFFERING_START:
            case STATE_PLAYING_BUFFERING_END:
            case STATE_ACCURATE_SEEK_START:
            case STATE_ACCURATE_SEEK_COMPLETE:
            default:
                break;
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public float getBufferPercentage() {
        // Reports 0 when there is no player.
        if (mMediaPlayer != null) {
            return mCurrentBufferPercentage;
        }
        return 0;
    }

    /**
     * PREPARED, the buffering and seek states, PLAYING, PAUSED and PLAYBACK_COMPLETED all count as
     * playback states.
     */
    public boolean isInPlaybackState() {
        return (mMediaPlayer != null &&
                mCurrentState != STATE_ERROR &&
                mCurrentState != STATE_IDLE &&
                mCurrentState != STATE_PREPARING);
    }

    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Example: _seekTo(5000) while PREPARING stores 5000 for onPrepared; while PLAYING it seeks at
     * once and stores 0.
     */
    public void _seekTo(long msec) {
        if (isInPlaybackState()) {
            mSeekStartTime = System.currentTimeMillis();
            mMediaPlayer.seekTo(msec);
            msec = 0;
        }
        mSeekWhenPrepared = msec;
    }

    public int getAudioSessionId() {
        return 0;
    }

    /**
     * 功能描述: 获得视频总时长
     *
     */
    public long getDuration() {
        // Returns -1 outside a playback state.
        if (isInPlaybackState()) {
            return mMediaPlayer.getDuration();
        }

        return -1;
    }

    /**
     * 功能描述: 打开视频
     *
     */
    public void openVideo() {
        // Does nothing without a URI.
        if (mUri == null) {
            return;
        }

        // we shouldn't clear the target state, because somebody might have called start() before prepared
        _release(false);

        // Audio focus is requested before the player is created unless focus is controlled from
        // outside.
        if (!controlAudioFocusByOutside)
            ((AudioManager) mAppContext.getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        try {
            mMediaPlayer = createPlayer(mCurrentPlayerType);

            mMediaPlayer.setOnPreparedListener(mPreparedListener);
            mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
            mMediaPlayer.setOnCompletionListener(mCompletionListener);
            mMediaPlayer.setOnErrorListener(mErrorListener);
            mMediaPlayer.setOnInfoListener(mInfoListener);
            mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
            mMediaPlayer.setOnSeekCompleteListener(mSeekCompleteListener);
            // Resets the buffer percentage because it belongs to the previous player.
            mCurrentBufferPercentage = 0;

            // On ICE_CREAM_SANDWICH and later the context, URI and headers are passed; older
            // versions get the URI string only.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mMediaPlayer.setDataSource(mAppContext, mUri, mHeaders);
            } else {
                mMediaPlayer.setDataSource(mUri.toString());
            }

            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // If no surface exists yet, onSurfaceCreated binds it when it arrives.
            if (mSurfaceHolder != null) {
                bindSurfaceHolder(mMediaPlayer, mSurfaceHolder);
            }
        } catch (IOException ex) { // IOException 网络不正常,资源文件不存在
            PlayerLog.error (ex, TAG + " Unable to open content: " + mUri);
            setCurrentStateAndNotify(STATE_ERROR);
            mTargetState = STATE_ERROR;
            mErrorListener.onError(mMediaPlayer, 1, 0);
        } catch (IllegalArgumentException ex) {
            PlayerLog.error (ex, TAG +" Unable to open content: " + mUri);
            setCurrentStateAndNotify(STATE_ERROR);
            mTargetState = STATE_ERROR;
            mErrorListener.onError(mMediaPlayer, 1, 0);
        }
    }

    /**
     * Returns null for any type other than PLAYER_TYPE_IJK or when no URI is set.
     */
    public IMediaPlayer createPlayer(int playerType) {
        IMediaPlayer mediaPlayer = null;

        // Each player gets the built-in options plus mHXLIjkOption, so option changes only apply
        // to players created afterwards.
        if (playerType == PLAYER_TYPE_IJK && mUri != null) {
            IjkMediaPlayer ijkMediaPlayer = new IjkMediaPlayer();

            setIJKMediaPlayerOptions(ijkMediaPlayer);

            boolean debug = false;
            if (mOptions != null) {
                debug = mOptions.isDebug();
            }

            // 3 = debug, 8 = silent
            if (debug) {
                IjkMediaPlayer.native_setLogLevel(3);
            } else {
                IjkMediaPlayer.native_setLogLevel(8);
            }

            mediaPlayer = ijkMediaPlayer;
        }

        return mediaPlayer;
    }

    /**
     * A null holder clears the display instead of binding.
     */
    private void bindSurfaceHolder(IMediaPlayer mp, RenderView.Holder holder) {
        if (mp == null)
            return;

        if (holder == null) {
            mp.setDisplay(null);
            return;
        }

        holder.bindTo(mp);
    }


    /**
     * While a seek drag is active, progress callbacks stop; on release, the timer restarts, and
     * callbackProgress reports only while playing.
     */
    public void setHadSeekTouch(boolean mHadSeekTouch) {
        this.mHadSeekTouch = mHadSeekTouch;
        if (mHadSeekTouch) {
            cancelProgressTimer();
        } else {
            startProgressTimer();
        }
    }

    public boolean mHadSeekTouch = false;

    /**
     * 设置缩放模式
     *
     */
    public void setScalingMode(int scalingMode) {
        // The mode is stored even without a view, so the next view created gets it.
        int newScalingMode = getRenderViewScalingMode (scalingMode);
        if (mRenderView != null){
            mRenderView.setAspectRatio(newScalingMode);
        }

        mCurrentAspectRatio = newScalingMode;
    }


    public int getCurrentScalingMode()
    {
        return getHXLScalingMode(mCurrentAspectRatio);
    }


    /**
     * Modes 1 to 5 pass through unchanged and any other value maps to 0; for example, 7 becomes 0.
     */
    public static int getRenderViewScalingMode(int scalingMode) {
        switch (scalingMode) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:

                return 0;
        }
    }

    /**
     * Same mapping as getRenderViewScalingMode, used to report the stored mode back to callers.
     */
    public static int getHXLScalingMode(int scalingMode) {
        switch (scalingMode) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:

                return 0;
        }
    }


    /**
     * Listener setters take effect immediately, since the internal listeners read these fields on
     * each event.
     */
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }


    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    /**
     * Used only when createPlayer builds the next player, so set it before prepare or _refresh.
     */
    public void setHXLIjkOption(List<IjkOption> ijkOption) {
        mHXLIjkOption = ijkOption;
    }

    public void setOnPlayProgressListener(ProgressListener listener) {
        mOnPlayProgressListener = listener;
    }

    public void setLoadErrorHandlingPolicy(LoadErrorPolicy loadErrorPolicy) {
        mHXLLoadErrorHandlingPolicy = loadErrorPolicy;
    }

    public void setMediaPlayerCallback(MediaPlayerCallback callback) {
        mHXLMediaPlayerCallback = callback;
    }

    // 获取选择的Track
    public int getSelectedTrack(int trackType) {
        // Passes the current player, which may be null between releases.
        return TrackHelper.getSelected(mMediaPlayer, trackType);
    }

    // 选择某一个Track
    public void selectTrack(int stream) {
        TrackHelper.select(mMediaPlayer, stream);
    }

    // 释放选择的Track
    public void deselectTrack(int stream) {
        TrackHelper.deselect(mMediaPlayer, stream);
    }


    /**
     * 功能描述: 播放出错处理
     *
     * @param framework_err 错误ID
     * @param impl_err      错误扩展ID
     */
    private void dealOnErrorInternal(int framework_err, int impl_err) {
        // Example with a maximum of 3: failures 1 to 3 each schedule a refresh after
        // getRetryDelay(n); the 4th goes to callbackOnError, which resets the count to 0.
        PlayerLog.info (TAG + " -->dealOnErrorInternal() what:" + framework_err + ",extra:" + impl_err);
        if (mHXLLoadErrorHandlingPolicy != null) {
            setCurrentStateAndNotify(STATE_ERROR);
            mTargetState = STATE_ERROR;

            // Setting this lets the WHAT_REFRESH handler act when the delayed message arrives.
            isRetrying = true;
            mRetryTimes += 1;
            //获取最大重试次数
            int maxRetryTimes = mHXLLoadErrorHandlingPolicy.getMaxRetryTimes();
            if (mRetryTimes <= maxRetryTimes) {
                //获取重试时间
                long retryTime = mHXLLoadErrorHandlingPolicy.getRetryDelay(mRetryTimes);
                if (mHandler != null) {
                    // The delayed _refresh() autostarts, clears the pending seek and resets the
                    // target state.
                    mHandler.sendEmptyMessageDelayed(WHAT_REFRESH, retryTime);
                }
                return;
            }
        }
        callbackOnError(framework_err, impl_err);
    }

    /**
     * 回调出错信息
     *
     * @param framework_err 错误ID
     * @param impl_err      错误扩展ID
     */
    private void callbackOnError(int framework_err, int impl_err) {
        PlayerLog.info (TAG + " -->callbackOnError() what:" + framework_err + ",extra:" + impl_err);
        // Clears any scheduled retry and the failure count before the client is told.
        cancelRetry(); //播放出错时，重置标志
        setCurrentStateAndNotify(STATE_ERROR);
        mTargetState = STATE_ERROR;

        if (mOnErrorListener != null) {
            mOnErrorListener.onError(mMediaPlayer, framework_err, impl_err);
        }
    }

    /**
     * 回调视频大小
     */
    private void callbackOnVideoSizeChanged() {
        // Zero sizes are logged and not reported.
        if (mVideoWidth == 0 || mVideoHeight == 0) {
            PlayerLog.warn (TAG + " callbackOnVideoSizeChanged mVideoWidth=" + mVideoWidth + ",mVideoHeight=" + mVideoHeight);
            return;
        }

        int new_VideoWidth = mVideoWidth;
        int new_VideoHeight = mVideoHeight;
        // Example: 1920x1080 with rotation 90 is reported as 1080x1920.
        if (mVideoRotationDegree == 90 || mVideoRotationDegree == 270) {
            new_VideoWidth = mVideoHeight;
            new_VideoHeight = mVideoWidth;
        }

        if (mHXLMediaPlayerCallback != null) {
            mHXLMediaPlayerCallback.onVideoSizeChanged(new_VideoWidth, new_VideoHeight, mVideoSarNum, mVideoSarDen);
        }
    }

    private void callbackProgress() {
        if (isPlaying()) {
            long position = getCurrentPosition();
            long duration = getDuration();

            // The position is clamped to the duration, and a duration of 0 divides by 1; for
            // example, position 30000 of 60000 gives 50.0, and 61000 of 60000 gives 100.0.
            position = position > duration ? duration : position;
            float progress = position * 1.0f * 100 / (duration == 0 ? 1 : duration);

            if (mOnPlayProgressListener != null) {
                mOnPlayProgressListener.onProgress(position, duration, progress);
            }
        }

        // The next tick is posted even while not playing, as long as polling is enabled.
        if (mPostProgress) {
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(WHAT_CALLBACK_PROGRESS, DELAY_MILLIS);
            }
        }
    }

    private void startProgressTimer() {
        // Cancelling first ensures only one polling chain exists.
        cancelProgressTimer();
        mPostProgress = true;
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(WHAT_CALLBACK_PROGRESS, DELAY_MILLIS);
        }
    }

    private void cancelProgressTimer() {
        // Clearing the flag stops a tick already being handled from re-posting.
        mPostProgress = false;
        if (mHandler != null) {
            mHandler.removeMessages(WHAT_CALLBACK_PROGRESS);
        }
    }

    public void cancelRetry() {
        PlayerLog.info(TAG + "--> cancelRetry");
        // Resets the retry flag and count and removes any queued retry.
        isRetrying = false;
        mRetryTimes = 0;
        if (mHandler != null) {
            mHandler.removeMessages(WHAT_REFRESH);
        }
    }

    /**
     * 音量控制
     * @param leftVolume  左音量
     * @param rightVolume 右音量
     */
    public void setVolume(float leftVolume, float rightVolume) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(leftVolume, rightVolume);
        }

        // Stored even without a player so onPrepared can apply the volume to the next one.
        mVolumeLeft = leftVolume;
        mVolumeRight = rightVolume;
    }

    /**
     * 功能描述: 设置循环播放
     *
     */
    public void setEnableLoopPlay(boolean enableLoopPlay) {
        // Checked in onCompletion, so it can be changed during playback.
        this.enableLoopPlay = enableLoopPlay;
    }

    /**
     * 功能描述: 设置网络连接时是否需要重试
     *
     */
    public void _setRetryWhenNetConnected(boolean retryWhenNetConnected) {
        this.retryWhenNetConnected = retryWhenNetConnected;
    }


    /**
     * 是否由外部控制音频焦点，默认由内部控制
     */
    public void controlAudioFocusByOutside(boolean isAlwaysRequestAudioFocus) {
        // True makes openVideo and _release leave audio focus alone.
        this.controlAudioFocusByOutside = isAlwaysRequestAudioFocus;
    }

}
