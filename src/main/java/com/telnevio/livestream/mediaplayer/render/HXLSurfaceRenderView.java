/*
 * Forwards each constructor's arguments to the matching BaseRenderViewContainer constructor, then
 * sets the inherited mRenderType to 1, the SurfaceView mode.
 */
package com.telnevio.livestream.mediaplayer.render;

import android.content.Context;
import android.util.AttributeSet;

import com.telnevio.livestream.ijkplayer.video.BaseRenderViewContainer;

public class HXLSurfaceRenderView extends BaseRenderViewContainer{

    public HXLSurfaceRenderView(Context context) {
        super(context);
        // 1: SurfaceView渲染
        mRenderType = 1;
    }

    public HXLSurfaceRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super returns, so any value the base constructor stored is replaced.
        mRenderType = 1;
    }

    public HXLSurfaceRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRenderType = 1;
    }
}
