/*
 * FrameLayout that hosts one render view at a time; the player reads getRenderType to choose a
 * render view, then puts it in with replaceRenderView.
 */
package com.telnevio.livestream.ijkplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The layout that holds the player's render view; mRenderType (1 SurfaceView, 2 TextureView)
 * tells the player which render view to make for it.
 */
public class BaseRenderViewContainer extends FrameLayout {

    /**
     * Stays 0 unless a subclass assigns it, since no constructor sets it.
     */
    protected int mRenderType;

    public BaseRenderViewContainer(Context context) {
        super(context);
    }

    public BaseRenderViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRenderViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getRenderType() {
        return mRenderType;
    }

    /**
     * Puts renderView in place of the current one, centred.
     */
    public void replaceRenderView(View renderView) {
        // Clearing first keeps a single child, so the old render view is dropped before the new
        // one is added.
        removeAllViews();
        addView(renderView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
