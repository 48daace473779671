/*
 * A GridView that adds no behaviour of its own. The three constructors pass straight through to
 * GridView, so the view can be built in code or inflated from XML with attributes and a default
 * style.
 */
package com.belvodex.ths.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid of the visualize channel's page (layout_ys_gridview_index).
 */
public class GridViewWithHeaderAndFooter extends GridView {

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
