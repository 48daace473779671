/*
 * ListView that builds its own FocusListAdapter once inflated and forwards item lists to it.
 */
package com.belvodex.ths.core.ui.radar.focus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.belvodex.ths.core.adapter.FocusListAdapter;
import com.belvodex.ths.core.bean.FocusBean;

import java.util.List;

public class FocusListVew extends ListView {

    private FocusListAdapter adapter;

    public FocusListVew(Context context) {
        super(context);
    }

    public FocusListVew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusListVew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The adapter exists only after inflation from XML. Calling setItems earlier would hit a
        // null adapter.
        adapter = new FocusListAdapter(getContext());
        setAdapter(adapter);
    }

    public void setItems(List<FocusBean> items) {
        adapter.setItems(items);
    }
}
