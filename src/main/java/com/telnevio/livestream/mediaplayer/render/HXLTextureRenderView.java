/*
 * Same shape as the SurfaceView variant: each constructor calls the matching
 * BaseRenderViewContainer constructor, then sets the inherited mRenderType to 2, the TextureView
 * mode.
 */
package com.telnevio.livestream.mediaplayer.render;

import android.content.Context;
import android.util.AttributeSet;

import com.telnevio.livestream.ijkplayer.video.BaseRenderViewContainer;

public class HXLTextureRenderView extends BaseRenderViewContainer{

    public HXLTextureRenderView(Context context) {
        super(context);
        // 2: TextureView渲染
        mRenderType = 2;
    }

    public HXLTextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super returns, overriding whatever the base constructor stored.
        mRenderType = 2;
    }

    public HXLTextureRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRenderType = 2;
    }
}
