/*
 * Wraps the base class's flip interval and start and stop, so the stored interval is applied each
 * time flipping starts.
 */
package com.belvodex.ths.commonui.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterViewFlipper;

/**
 * An AdapterViewFlipper flipped by startFlip and stopFlip; startFlip shows the next item every flip
 * delay (setFlipDelayedTime).
 */
public class CompatAdapterViewFlipper extends AdapterViewFlipper {
    /**
     * Milliseconds between flips, 3000 unless changed.
     */
    private int flipDelayedTime = 3000;

    public CompatAdapterViewFlipper(Context context) {
        super(context);
    }

    public CompatAdapterViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlipDelayedTime(int flipDelayedTime) {
        // Takes effect at the next startFlip; flipping already running keeps the interval set when
        // it started.
        this.flipDelayedTime = flipDelayedTime;
    }

    public void startFlip() {
        setFlipInterval(flipDelayedTime);
        startFlipping();
    }

    public void stopFlip() {
        stopFlipping();
    }
}
