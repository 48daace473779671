/*
 * Base for pull-to-refresh list pages holding items of type P. It keeps an adapter and passes data
 * changes to it, forwards scroll and click calls to the inherited listView, and gives the header
 * its last-update text from a stored request time. setAdapter must run before the item methods,
 * since most of them use the adapter without a null check.
 */
package com.belvodex.ths.commonui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.belvodex.ths.base.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshPage<P> extends PullToRefreshExpandableListView {
    protected PullToRefreshAdapter<P> adapter;
    protected View headerView;
    /**
     * Request time in millis. It starts at construction time until setRequestTimeBefore replaces
     * it, and getLastRequstTime formats it.
     */
    private long requestTime = System.currentTimeMillis();

    public BaseRefreshPage(Context context) {
        super(context);
    }

    public BaseRefreshPage(Context context, int mode) {
        super(context, mode);
    }

    public BaseRefreshPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void insertItems(int index, List<P> items) {
        // Inserts the whole list at index and then notifies. insertItem below does not call
        // notifyAdapterChanged.
        adapter.insertAll(index, items);
        notifyAdapterChanged();
    }

    /** Shows the presenter's list (its pages so far, or rows it updated) in place of the rows shown. */
    public void addData(List<P> items) {
        setItems(items);
    }

    /** Puts item at index in place of the one there and redraws the list. */
    public void updateItem(int index, P item) {
        adapter.getList().set(index, item);
        notifyAdapterChanged();
    }

    public void insertItem(int index, P item) {
        adapter.insert(index, item);
    }

    @Override
    public String getLastRequstTime() {
        // Passes the millis as a decimal string with pattern MM-dd HH:mm, so the header reads 更新于：
        // followed by month-day and hour:minute.
        return "更新于：" + DateUtils.formatTimestamp(String.valueOf(requestTime), "MM-dd HH:mm");
    }

    protected abstract AbsListView getListView();

    @Override
    public boolean isRefreshable() {
        return true;
    }

    public void setAdapter(PullToRefreshAdapter<P> adapter) {
        this.adapter = adapter;
        // The adapter is stored even when listView is null, but in that case it is never attached
        // here.
        AbsListView listView = this.listView;
        if (listView != null) {
            listView.setAdapter(adapter);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        AbsListView listView = this.listView;
        if (listView != null) {
            listView.setOnItemClickListener(l);
        }
    }

    public long getRequestTimeBefore() {
        return requestTime;
    }

    public void setRequestTimeBefore(long time) {
        this.requestTime = time;
    }

    public void setScrollToPosition(int position) {
        AbsListView listView = this.listView;
        if (listView != null) {
            // setSelection jumps with no animation. The smooth variant below animates and leaves
            // the row topDistance pixels below the top.
            listView.setSelection(position);
        }
    }

    public void setSmoothScrollToPosition(int position, int topDistance) {
        AbsListView listView = this.listView;
        if (listView != null) {
            listView.smoothScrollToPositionFromTop(position, topDistance);
        }
    }

    public void clearItems() {
        if (adapter != null) {
            // Unlike setItems, this tolerates a missing adapter, and it replaces the contents with
            // a fresh empty list rather than null.
            adapter.replaceAll(new ArrayList<P>());
        }
    }

    public void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    public void setItems(List<P> result) {
        adapter.replaceAll(result);
    }

}
