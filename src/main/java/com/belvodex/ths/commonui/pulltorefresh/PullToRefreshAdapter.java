/*
 * Holds rows in a list it owns and answers count, item and id from it; getList hands out that same
 * live list. insert and insertAll change the list without notifying, so callers must call
 * notifyDataSetChanged themselves, while replaceAll clears, copies and notifies in one step.
 */
package com.belvodex.ths.commonui.pulltorefresh;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of a pull-to-refresh page; subclasses draw the rows in getView.
 */
public abstract class PullToRefreshAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected final List<T> dataList = new ArrayList<>();

    public PullToRefreshAdapter(Context context) {
        this.mContext = context;
    }

    public List<T> getList() {
        return dataList;
    }

    public void insertAll(int index, List<T> items) {
        dataList.addAll(index, items);
    }

    public void insert(int index, T item) {
        dataList.add(index, item);
    }

    /**
     * A null list leaves the adapter empty, and the list is still told to redraw.
     */
    public void replaceAll(List<T> items) {
        dataList.clear();
        if (items != null) {
            dataList.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes whenever rows are inserted before it.
        return position;
    }
}
