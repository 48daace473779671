/*
 * Pull-to-refresh page of ItemBean rows whose list, header and footer all come from layout
 * resources instead of being built in code. initListView gets the list from createListView and
 * places a fixed header above the rows. createListView also inflates the footer into the inherited
 * footerView field. Item clicks go straight to the inflated list.
 */
package com.belvodex.ths.core.ui.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belvodex.ths.R;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;

public class IndexPage extends PullToRefreshPage<ItemBean> {

    private ListView listView;

    public IndexPage(Context context) {
        super(context);
    }

    public IndexPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexPage(Context context, int mode) {
        super(context, mode);
    }

    @Override
    public ListView initListView(Context context, AttributeSet attrs) {
        // createListView also stores the list in listView, so refreshListView and listView hold
        // the same instance from here on.
        refreshListView = createListView();
        View header = LinearLayout.inflate(getContext(), R.layout.layout_index_page_head, null);
        refreshListView.addHeaderView(header);
        return refreshListView;
    }

    @Override
    protected ListView createListView() {
        footerView = LinearLayout.inflate(getContext(), R.layout.commonui_layout_pull_page_foot, null);
        listView = (ListView)LinearLayout.inflate(getContext(), R.layout.layout_ys_listview_index, null);
        return listView;
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        // Needs createListView to have run first; until then listView is null.
        listView.setOnItemClickListener(l);
    }
}
