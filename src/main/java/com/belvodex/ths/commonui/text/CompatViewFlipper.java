/*
 * Subclasses ViewFlipper without overriding anything, so it flips its children exactly as the base
 * class; only the two constructors are given.
 */
package com.belvodex.ths.commonui.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * A ViewFlipper that rotates its children (rolling hint words, company names).
 */
public class CompatViewFlipper extends ViewFlipper {
    public CompatViewFlipper(Context context) {
        super(context);
    }

    public CompatViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
