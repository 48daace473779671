/*
 * Subclasses NestedScrollView without overriding anything, so it scrolls exactly as the base
 * class; only the code and XML constructors are given.
 */
package com.belvodex.ths.commonui.scrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The NestedScrollView of pages whose header docks while the content scrolls under it.
 */
public class TouchNestedScrollView extends NestedScrollView {
    public TouchNestedScrollView(Context context) {
        super(context);
    }

    public TouchNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
