/*
 * Package-private calculator shared by both render views. They write the video fields, then
 * onMeasure calls measure and reads measuredWidth and measuredHeight.
 */
package com.telnevio.livestream.ijkplayer.video;

import android.view.View;

/**
 * The size a render view takes for its video size, sample aspect ratio, rotation and aspect mode
 * (RenderView.setAspectRatio), within the parent's measure specs.
 */
final class MeasureHelper {

    int videoWidth;
    int videoHeight;
    int sarNum;
    int sarDen;
    int rotation;
    int aspectRatio;
    int measuredWidth;
    int measuredHeight;

    void measure(int widthMeasureSpec, int heightMeasureSpec) {
        int vw = videoWidth, vh = videoHeight;
        // A quarter-turn rotation swaps the sides, so 1920x1080 rotated 90 is measured as
        // 1080x1920.
        if (rotation == 90 || rotation == 270) {
            vw = videoHeight;
            vh = videoWidth;
        }
        int width = View.getDefaultSize(vw, widthMeasureSpec);
        int height = View.getDefaultSize(vh, heightMeasureSpec);
        if (aspectRatio == 3 || vw <= 0 || vh <= 0) {            // match parent, or no video yet
            measuredWidth = width;
            measuredHeight = height;
            return;
        }
        // Only the spec sizes count, not their modes; an UNSPECIFIED spec gives 0, which skips the
        // fit below and keeps the default sizes.
        int maxWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        float videoRatio;
        if (aspectRatio == 4) {
            videoRatio = 16f / 9f;
        } else if (aspectRatio == 5) {
            videoRatio = 4f / 3f;
        } else {
            videoRatio = (float) vw / vh;
            // The sample aspect ratio stretches the frame: 720x576 with 16/15 gives 1.25 * 16/15,
            // about 1.33.
            if (sarNum > 0 && sarDen > 0) {
                videoRatio = videoRatio * sarNum / sarDen;
            }
        }
        if (aspectRatio == 2) {                                  // wrap content
            width = Math.min(vw, maxWidth);
            height = Math.min(vh, maxHeight);
        } else if (maxWidth > 0 && maxHeight > 0) {
            // Example, 1920x1080 in a 1080x1920 parent: the ratio 1.78 beats 0.56, so fit gives
            // 1080x607 and fill (mode 1) gives 3413x1920.
            boolean wider = videoRatio > (float) maxWidth / maxHeight;
            boolean fill = aspectRatio == 1;                     // fill crops, the others fit
            if (wider != fill) {
                width = maxWidth;
                height = (int) (maxWidth / videoRatio);
            } else {
                height = maxHeight;
                width = (int) (maxHeight * videoRatio);
            }
        }
        measuredWidth = width;
        measuredHeight = height;
    }
}
