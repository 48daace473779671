/*
 * Builds a ListView with a hidden footer, hands it over as the refreshable list, and adds a
 * no-data view beside it on first use. ensureEmptyView creates that view once and caches it, so
 * showNoDataView and setNoDataViewText share one instance. showNoDataView swaps which of it and
 * the list is visible, while showNoMoreView reuses the footer to say there is no more data.
 */
package com.belvodex.ths.commonui.pulltorefresh;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.ths.commonui.R;

/**
 * A pull-to-refresh ListView page with a footer (loading, no more data) and an empty view.
 */
public class PullToRefreshPage<T> extends BaseRefreshPage<T> {
    protected ListView refreshListView;
    protected View footerView;
    private View emptyView;

    public PullToRefreshPage(Context context) {
        super(context);
    }

    public PullToRefreshPage(Context context, int mode) {
        super(context, mode);
    }

    public PullToRefreshPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListView initListView(Context context, AttributeSet attrs) {
        refreshListView = createListView();
        return refreshListView;
    }

    protected ListView createListView() {
        footerView = LinearLayout.inflate(getContext(), R.layout.commonui_layout_pull_page_foot, null);
        ListView list = (ListView) LinearLayout.inflate(getContext(), R.layout.commonui_layout_pull_listview, null);
        // Added with no data and not selectable, so taps on it do not count as row clicks; it
        // stays hidden until showNoMoreView shows it.
        list.addFooterView(footerView, null, false);
        footerView.setVisibility(View.GONE);
        return list;
    }

    @Override
    protected AbsListView getListView() {
        return refreshListView;
    }

    /** The view shown in place of the list when it has no data. */
    public View getEmptyView() {
        // Inflates a new view on every call; only the first one, made by ensureEmptyView, is kept
        // and shown.
        return LinearLayout.inflate(getContext(), R.layout.commonui_layout_pull_nodata_view, null);
    }

    public void showNoDataView(boolean show) {
        ensureEmptyView();
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        refreshListView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /** The empty view's text; clickable text (a CallbackSpan in it) gets link movement. */
    public void setNoDataViewText(CharSequence text, int gravity, boolean clickable) {
        // Remembers whether this call creates the view, so a fresh one starts hidden and setting
        // the text alone never reveals it.
        boolean created = emptyView == null;
        ensureEmptyView();
        if (created) {
            emptyView.setVisibility(View.GONE);
        }
        TextView textView = emptyView.findViewById(R.id.no_data_text);
        // A layout without the no_data_text view leaves the text unchanged.
        if (textView == null) {
            return;
        }
        textView.setText(text);
        textView.setGravity(gravity);
        // Passing false later does not remove a movement method set earlier.
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void ensureEmptyView() {
        if (emptyView == null) {
            emptyView = getEmptyView();
            // Weight 1 with height 0 lets it fill the space the list would take when shown
            // instead.
            addView(emptyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    /** Shows "no more data" under the last row, or hides the footer. */
    public void showNoMoreView(boolean show) {
        if (footerView == null) {
            return;
        }
        TextView text = footerView.findViewById(R.id.pull_page_foot_text);
        if (text != null) {
            // The text is rewritten on every call, even when hiding.
            text.setText(R.string.commonui_pull_page_no_more);
        }
        footerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
