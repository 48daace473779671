/*
 * Supplies the cells of one emoticon page to a grid. The constructor copies the page's emoticons
 * into items and adds null cells so the delete key gets its own cell, whose index it records.
 * getView reuses item views through a ViewHolder tag and sizes each cell from a dp height times
 * itemHeightRatio. Binding then goes either to a caller-supplied EmoticonBinder or to the default
 * icon-and-click binding. The ratio and the binder are read on every getView call, so changes show
 * on the next redraw.
 */
package com.belvodex.ths.emoticonskeyboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvodex.ths.databinding.EmoticonKeyboardEmoticonItemBinding;
import com.belvodex.ths.emoticonskeyboard.data.EmoticonData;
import com.belvodex.ths.emoticonskeyboard.data.EmoticonPageEntity;

import java.util.ArrayList;
import java.util.List;

import listener.BaseSpanFilter;
import listener.EmoticonBinder;
import listener.ItemClickListener;

/**
 * 一页表情的网格数据源；删除键按页面的 DelBtnStatus 放置。
 */
public class EmoticonsAdapter<T> extends BaseAdapter {
    /**
     * 未设置行高比例时每格的高度（dp）
     */
    private static final int DEFAULT_ITEM_DP = 26;

    protected final Context context;
    protected final EmoticonPageEntity pageEntity;
    protected final ItemClickListener onEmoticonClickListener;
    /**
     * Holds the page's emoticons followed by null filler; a null entry is either an empty cell or
     * the delete key.
     */
    protected final List<Object> items = new ArrayList<>();
    /**
     * Index of the delete-key cell in items, or -1 when the page has none.
     */
    protected final int delBtnPosition;
    protected double itemHeightRatio = 1d;
    protected EmoticonBinder<T> emoticonBinder;

    public EmoticonsAdapter(Context context, EmoticonPageEntity pageEntity, ItemClickListener onEmoticonClickListener) {
        this.context = context;
        this.pageEntity = pageEntity;
        this.onEmoticonClickListener = onEmoticonClickListener;
        // A page with no list still gets its padding or its delete cell below.
        if (pageEntity.getEmoticonList() != null) {
            items.addAll(pageEntity.getEmoticonList());
        }
        switch (pageEntity.getDelBtnStatus()) {
            case LAST:
                // LAST fills up to rows × columns with null and puts the delete key in the final
                // cell. For example, 3 × 7 with 18 emoticons gives 21 items: cells 18 and 19 are
                // empty and cell 20 is the delete key.
                int cells = pageEntity.getRowCount() * pageEntity.getNumColumns();
                while (items.size() < cells) {
                    items.add(null);
                }
                delBtnPosition = cells - 1;
                break;
            case FOLLOW:
                // FOLLOW adds one null cell right after the last emoticon, so 5 emoticons put the
                // delete key at index 5.
                items.add(null);
                delBtnPosition = items.size() - 1;
                break;
            default:
                // GONE, the default, leaves items with emoticons only, and -1 matches no position
                // in isDelBtn.
                delBtnPosition = -1;
                break;
        }
    }

    public void setItemHeightRatio(double itemHeightRatio) {
        this.itemHeightRatio = itemHeightRatio;
    }

    public void setEmoticonBinder(EmoticonBinder<T> emoticonBinder) {
        this.emoticonBinder = emoticonBinder;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected boolean isDelBtn(int position) {
        return position == delBtnPosition;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            EmoticonKeyboardEmoticonItemBinding binding = EmoticonKeyboardEmoticonItemBinding.inflate(LayoutInflater.from(context), parent, false);
            viewHolder = new ViewHolder();
            viewHolder.rootView = binding.getRoot();
            viewHolder.itemLayout = binding.itemLayout;
            viewHolder.iconView = binding.emoticonIcon;
            convertView = binding.getRoot();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Cell height in pixels is 26 dp × density × ratio, truncated; density 3 gives 78 px at
        // ratio 1 and 117 px at ratio 1.5. The params are set on every call so a reused view takes
        // the current ratio.
        int itemHeight = (int) (DEFAULT_ITEM_DP * context.getResources().getDisplayMetrics().density * itemHeightRatio);
        convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        boolean isDel = isDelBtn(position);
        Object item = items.get(position);
        if (emoticonBinder != null) {
            // The binder takes over all binding, clicks included. The unchecked cast assumes its T
            // matches what items holds, which is EmoticonData or null.
            emoticonBinder.bind(position, parent, viewHolder, (T) item, isDel);
        } else {
            bindDefault(viewHolder, item, isDel);
        }
        return convertView;
    }

    /**
     * 没有设置绑定器时：显示表情图标，点击回调 onEmoticonClickListener
     */
    @SuppressWarnings("unchecked")
    private void bindDefault(ViewHolder viewHolder, Object item, boolean isDel) {
        // Non-EmoticonData items, nulls included, get a cleared image so a reused cell never shows
        // an earlier icon.
        if (item instanceof EmoticonData) {
            viewHolder.iconView.setImageDrawable(BaseSpanFilter.loadDrawable(context, ((EmoticonData) item).getIconUri()));
        } else {
            viewHolder.iconView.setImageDrawable(null);
        }
        viewHolder.iconView.setOnClickListener(v -> {
            // Empty filler cells (null and not the delete key) ignore taps, and the delete key
            // reports a null item with isDel true. The position argument is always 0.
            if (onEmoticonClickListener != null && (item != null || isDel)) {
                onEmoticonClickListener.onItemClick(item, 0, isDel, v);
            }
        });
    }

    /**
     * Holds the references stored in each item view's tag so reused views skip lookups. The fields
     * are public so an EmoticonBinder can fill them.
     */
    public static class ViewHolder {
        public View rootView;
        public LinearLayout itemLayout;
        public ImageView iconView;
    }
}
