/*
 * SurfaceView-backed RenderView. The SurfaceHolder callback records the surface's state and
 * forwards each event to every registered Callback, with holder as the handle that binds a player
 * through setDisplay. Callbacks added after the surface exists get its created and changed events
 * replayed, so registration order does not matter. Sizing goes through MeasureHelper in onMeasure,
 * and setVideoSize also fixes the surface buffer to the video size.
 */
package com.telnevio.livestream.ijkplayer.video;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.telnevio.livestream.ijklib.player.IMediaPlayer;

import java.util.concurrent.CopyOnWriteArrayList;

import video.player.RenderView;

/**
 * Renders into a SurfaceView; the surface is sized to the video, so playback waits until it
 * matches (hasFixedVideoSize).
 */
public class SurfaceRenderView extends SurfaceView implements RenderView {

    private final MeasureHelper measureHelper = new MeasureHelper();
    /**
     * Copy-on-write, so a callback can add or remove callbacks while an event is being dispatched
     * without a ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();
    private final Holder holder = new Holder() {
        @Override
        public RenderView getRenderView() {
            return SurfaceRenderView.this;
        }

        @Override
        public void bindTo(IMediaPlayer mp) {
            if (mp != null) {
                // Hands the player the SurfaceHolder rather than a Surface; a null player is
                // ignored.
                mp.setDisplay(getHolder());
            }
        }
    };
    /**
     * Tracks whether the surface exists, so addCallback knows whether to replay events.
     */
    private boolean created;
    private int surfaceWidth;
    private int surfaceHeight;
    private int surfaceFormat;

    public SurfaceRenderView(Context context) {
        super(context);
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder sh) {
                created = true;
                for (Callback c : callbacks) {
                    // The size is not known until surfaceChanged, so 0x0 is passed here.
                    c.onSurfaceCreated(holder, 0, 0);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder sh, int format, int width, int height) {
                surfaceFormat = format;
                surfaceWidth = width;
                surfaceHeight = height;
                for (Callback c : callbacks) {
                    c.onSurfaceChanged(holder, format, width, height);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder sh) {
                created = false;
                for (Callback c : callbacks) {
                    c.onSurfaceDestroyed(holder);
                }
            }
        });
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        if (videoWidth > 0 && videoHeight > 0) {
            measureHelper.videoWidth = videoWidth;
            measureHelper.videoHeight = videoHeight;
            // Sizes the buffer to the video so the surface scales it to the view; zero or negative
            // sizes are ignored, leaving the last good size in place.
            getHolder().setFixedSize(videoWidth, videoHeight);
            requestLayout();
        }
    }

    @Override
    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        measureHelper.sarNum = videoSarNum;
        measureHelper.sarDen = videoSarDen;
        requestLayout();
    }

    @Override
    public void setVideoRotation(int degree) {
        // a SurfaceView cannot be rotated; the size callback reports the rotated size
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        measureHelper.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    public boolean hasFixedVideoSize() {
        return true;
    }

    @Override
    public void addCallback(Callback callback) {
        callbacks.add(callback);
        if (created) {
            callback.onSurfaceCreated(holder, surfaceWidth, surfaceHeight);
            // Replays the change only once a real size has been reported; a surface that was
            // created but not yet changed gets just the created event.
            if (surfaceWidth > 0 && surfaceHeight > 0) {
                callback.onSurfaceChanged(holder, surfaceFormat, surfaceWidth, surfaceHeight);
            }
        }
    }

    @Override
    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureHelper.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureHelper.measuredWidth, measureHelper.measuredHeight);
    }
}
