/*
 * Contract between the player and the view it draws into. The player pushes video geometry in
 * through the setters. The view reports its surface lifecycle to registered callbacks, each event
 * carrying a Holder that can bind the surface to an IMediaPlayer.
 */
package video.player;

import com.telnevio.livestream.ijklib.player.IMediaPlayer;

/**
 * A view the player draws into: it takes the video's size, sample aspect ratio and rotation, and
 * tells its callbacks when its surface comes, changes and goes.
 */
public interface RenderView {

    void setVideoSize(int videoWidth, int videoHeight);

    /**
     * The sample aspect ratio comes as numerator and denominator, so a ratio of 4:3 arrives as 4
     * and 3.
     */
    void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen);

    void setVideoRotation(int degree);

    /** 0 fit inside, 1 fill (crop), 2 wrap content, 3 match parent, 4 16:9, 5 4:3. */
    void setAspectRatio(int aspectRatio);

    /** True when the surface must match the video size before playback starts. */
    boolean hasFixedVideoSize();

    void addCallback(Callback callback);

    void removeCallback(Callback callback);

    interface Holder {

        RenderView getRenderView();

        void bindTo(IMediaPlayer mp);
    }

    interface Callback {

        void onSurfaceCreated(Holder holder, int width, int height);

        void onSurfaceChanged(Holder holder, int format, int width, int height);

        void onSurfaceDestroyed(Holder holder);
    }
}
