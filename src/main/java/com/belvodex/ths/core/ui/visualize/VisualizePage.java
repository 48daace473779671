/*
 * Gives the base refresh page a GridView inflated from a layout, and returns that same grid each
 * time the base asks for its list view.
 */
package com.belvodex.ths.core.ui.visualize;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.belvodex.ths.R;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.commonui.pulltorefresh.BaseRefreshPage;

/**
 * Pull-to-refresh grid of a visualize channel, two items a row.
 */
public class VisualizePage extends BaseRefreshPage<ItemBean> {

    private GridView gridView;

    public VisualizePage(Context context) {
        super(context);
    }

    public VisualizePage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected AbsListView initListView(Context context, AttributeSet attrs) {
        // Inflated with no parent. The layout's root must be a GridView or this cast throws
        // ClassCastException.
        gridView = (GridView) LinearLayout.inflate(getContext(), R.layout.layout_ys_gridview_index, null);
        return gridView;
    }

    @Override
    protected AbsListView getListView() {
        // Null until initListView has run.
        return gridView;
    }
}
