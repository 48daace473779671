/*
 * Pull-to-refresh page of ItemBean rows whose empty state is an inflated FocusEmptyView with a
 * fixed image and caption.
 */
package com.belvodex.ths.core.ui.radar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.belvodex.ths.R;
import com.belvodex.ths.core.bean.ItemBean;
import com.belvodex.ths.core.ui.pulltorefresh.PullToRefreshPage;
import com.belvodex.ths.core.ui.radar.focus.FocusEmptyView;

public class RadarPage extends PullToRefreshPage<ItemBean> {

    public RadarPage(Context context) {
        super(context);

    }

    public RadarPage(Context context, int theme) {
        super(context, theme);
    }

    public RadarPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createEmptyView() {
        // The root of layout_focus_empty must be a FocusEmptyView or this cast fails. Inflation
        // has already run its onFinishInflate, so setImg and setTxt find their child views.
        FocusEmptyView emptyView = (FocusEmptyView) inflate(getContext(), R.layout.layout_focus_empty, null);
        emptyView.setImg(R.mipmap.empty_data);
        emptyView.setTxt("暂无数据");
        return emptyView;
    }
}
