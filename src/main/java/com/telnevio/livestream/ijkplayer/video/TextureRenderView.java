/*
 * TextureView-backed RenderView. The listener records the SurfaceTexture and its size and forwards
 * each event to the registered Callbacks, and holder binds a player by wrapping that texture in a
 * new Surface. Every constructor registers the same listener, so the view works however it is
 * built or inflated. Video size, sample aspect ratio, rotation and aspect mode only update
 * MeasureHelper and request a layout, and onMeasure then applies them.
 */
package com.telnevio.livestream.ijkplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.telnevio.livestream.ijklib.player.IMediaPlayer;

import java.util.concurrent.CopyOnWriteArrayList;

import video.player.RenderView;

/**
 * Renders into a TextureView, which scales the video to the view, so playback need not wait for
 * the surface size; rotation is applied to the view.
 */
public class TextureRenderView extends TextureView implements RenderView {

    private final MeasureHelper measureHelper = new MeasureHelper();
    private final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Null until the texture is available and again after it is destroyed; holder and addCallback
     * both test it.
     */
    private SurfaceTexture surfaceTexture;
    private int surfaceWidth;
    private int surfaceHeight;

    private final Holder holder = new Holder() {
        @Override
        public RenderView getRenderView() {
            return TextureRenderView.this;
        }

        @Override
        public void bindTo(IMediaPlayer mp) {
            if (mp == null) {
                return;
            }
            // Each bind makes a fresh Surface over the same texture; when there is no texture yet,
            // null is passed.
            mp.setSurface(surfaceTexture != null ? new Surface(surfaceTexture) : null);
        }
    };

    private final SurfaceTextureListener listener = new SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            surfaceTexture = surface;
            surfaceWidth = width;
            surfaceHeight = height;
            for (Callback c : callbacks) {
                c.onSurfaceCreated(holder, width, height);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            surfaceWidth = width;
            surfaceHeight = height;
            for (Callback c : callbacks) {
                // The listener gives no format, so 0 is passed.
                c.onSurfaceChanged(holder, 0, width, height);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Callbacks are told before the field is cleared, so during this dispatch holder still
            // refers to the texture.
            for (Callback c : callbacks) {
                c.onSurfaceDestroyed(holder);
            }
            surfaceTexture = null;
            // Returning true lets the TextureView release the SurfaceTexture itself, so it is not
            // reused after this.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(listener);
    }

    public TextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(listener);
    }

    public TextureRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(listener);
    }

    public TextureRenderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setSurfaceTextureListener(listener);
    }

    public Holder getSurfaceHolder() {
        return holder;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // Zero or negative sizes are ignored, keeping the previous video size; no buffer is fixed,
        // because the texture scales to the view.
        if (videoWidth > 0 && videoHeight > 0) {
            measureHelper.videoWidth = videoWidth;
            measureHelper.videoHeight = videoHeight;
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
        // Recorded for MeasureHelper so that 90 and 270 swap width and height when measuring,
        // while setRotation turns the drawn view.
        measureHelper.rotation = degree;
        setRotation(degree);
        requestLayout();
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        measureHelper.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    public boolean hasFixedVideoSize() {
        return false;
    }

    @Override
    public void addCallback(Callback callback) {
        callbacks.add(callback);
        // Only the created event is replayed, with the last known size; unlike the surface view,
        // no separate change event follows.
        if (surfaceTexture != null) {
            callback.onSurfaceCreated(holder, surfaceWidth, surfaceHeight);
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
