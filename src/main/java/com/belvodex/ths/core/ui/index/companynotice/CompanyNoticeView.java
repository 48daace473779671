/*
 * Shows a short preview of up to three notices inside a LinearLayout and sends any tap to the full
 * notice screen. After inflation, onFinishInflate connects an inner adapter to the child list.
 * setNotices then copies the given list into that adapter, or hides the whole view when there is
 * nothing to show. Both the container and every row open the same route.
 */
package com.belvodex.ths.core.ui.index.companynotice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belvodex.ths.R;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.router.Router;

import java.util.ArrayList;
import java.util.List;

public class CompanyNoticeView extends LinearLayout {
    /**
     * Caps the row count: with five notices, getCount returns min(5, 3) = 3.
     */
    private static final int MAX_VISIBLE_ITEMS = 3;
    private ListView listView;
    private NoticePreviewAdapter adapter;

    public CompanyNoticeView(Context context) {
        super(context);
    }

    public CompanyNoticeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyNoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs onFinishInflate to have run first, since adapter is only created there. A null or
     * empty list hides the view and leaves the old rows in place.
     */
    public void setNotices(List<ItemBean> notices) {
        if (notices == null || notices.size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            adapter.setItems(notices);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        listView = findViewById(R.id.notice_list);
        adapter = new NoticePreviewAdapter(getContext());
        listView.setAdapter(adapter);
        setOnClickListener(CompanyNoticeView::openNoticeList);
    }

    private static void openNoticeList(View v) {
        Router.getInstance().navigate("CompanyNoticeActivity/");
    }

    private class NoticePreviewAdapter extends BaseAdapter {

        private List<ItemBean> items = new ArrayList<>();
        private Context context;

        public NoticePreviewAdapter(Context context) {
            this.context = context;
        }

        /**
         * Copies into the adapter's own list, so later changes to the caller's list do not reach
         * the rows until setItems is called again.
         */
        public void setItems(List<ItemBean> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : Math.min(items.size(), MAX_VISIBLE_ITEMS);
        }

        @Override
        public Object getItem(int position) {
            return items == null ? null : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A row is inflated only when no recycled view is offered; a reused view keeps its
                // children, and the lookups below refill them.
                convertView = View.inflate(context, R.layout.view_company_notice_item, null);
            }
            ItemBean item = items.get(position);
            TextView sourceTV = convertView.findViewById(R.id.notice_source);
            TextView titleTV = convertView.findViewById(R.id.notice_text);
            // Integer addition runs before string concatenation, so position 0 shows "1 " and
            // position 2 shows "3 ".
            sourceTV.setText(position + 1 + " ");
            titleTV.setText(item.title);
            convertView.setOnClickListener(CompanyNoticeView::openNoticeList);
            return convertView;
        }
    }
}
