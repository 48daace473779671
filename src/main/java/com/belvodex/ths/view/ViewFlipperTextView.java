/*
 * A vertically flipping ticker that shows each list item's title in its own TextView, produced by
 * an inner adapter. The constructor reads the interval, animation duration, line count, text size
 * and alignment from styled attributes, then wires up the adapter and the slide-up animations.
 * Callers supply items through setWithList and start or stop rotation through scheduleFlipping;
 * setNotices on its own changes only this view's reference, not the adapter's.
 */
package com.belvodex.ths.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvodex.ths.R;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.base.utils.CommonUtils;
import com.belvodex.ths.commonui.text.CompatAdapterViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class ViewFlipperTextView extends CompatAdapterViewFlipper {

    // 开始位置
    private static final int GRAVITY_START = 0;
    // 居中显示
    private static final int GRAVITY_CENTER = 1;
    //结束位置
    private static final int GRAVITY_END = 2;


    /**
     * 默认滚动间隔 3s
     */
    public static final int DEFAULT_FLIP_INTERVAL = 3000;
    /**
     * 默认滚动动画时长 500ms
     */
    public static final int DEFAULT_ANIM_DURATION = 500;

    private int flipInterval = DEFAULT_FLIP_INTERVAL;
    private int animDuration = DEFAULT_ANIM_DURATION;



    /**
     * Measured in pixels; 0 means the created TextViews keep their default size.
     */
    private int textSize;
    private int maxLines = 2;
    /**
     * Applied only to existing children by setTextColor; new TextViews take R.color.textColorMajor
     * instead.
     */
    private int textColor = 16711936;
    private int gravity = Gravity.START | Gravity.CENTER_VERTICAL;

    private NoticeAdapter adapter;
    private Context mContext;


    /**
     * init hands this same list object to the adapter, so in-place changes reach both.
     */
    private List<? extends ItemBean> notices;

    public ViewFlipperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }



    private TextView createTextView(String text) {
        TextView textView = new TextView(mContext);
        textView.setGravity(gravity);
        textView.setTextColor(getResources().getColor(R.color.textColorMajor));
        textView.setText(text);
        if (textSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        textView.setMaxLines(maxLines);
        // Adds 5 px plus 1.2x line spacing; together with maxLines and the end ellipsis, this caps
        // each item's height.
        textView.setLineSpacing(5f, 1.2f);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // The field has no initializer, so at construction this always creates the empty list the
        // adapter starts with.
        if (notices == null) {
            notices = new ArrayList<>();
        }


        // Attributes are read by index into this styleable array, so indices 0, 1, 2, 3 and 6 must
        // match its declared order.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.VerticalScrollTextViewStyle, 0, 0);
        flipInterval = a.getInteger(2, DEFAULT_FLIP_INTERVAL);
        animDuration = a.getInteger(0, DEFAULT_ANIM_DURATION);
        maxLines = a.getInteger(3, maxLines);

        if (a.hasValue(6)) {
            // Overwritten only when the attribute is set; otherwise textSize stays 0 and the
            // TextView default applies.
            textSize = (int) a.getDimension(6, textSize);
        }

        // A value of 0, 1 or 2 selects start, centre or end alignment, and start and end are also
        // centred vertically; any other value falls back to start.
        int gravityType = a.getInt(1, GRAVITY_START);
        switch (gravityType) {
            case GRAVITY_START:
                gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                break;

            case GRAVITY_CENTER:
                gravity = Gravity.CENTER;
                break;

            case GRAVITY_END:
                gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                break;

            default:
                gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }

        a.recycle();

        adapter = new NoticeAdapter(notices);
        setAdapter(adapter);
        setupAnimations();
        setFlipInterval(flipInterval);
    }

    private void setupAnimations() {
        // 设置切换时的动画
        setInAnimation(getContext(), R.animator.slide_up_in);
        setOutAnimation(getContext(), R.animator.slide_up_out);
    }

    /**
     * Rotates only with at least two items, since one item has nothing to flip to; with zero or
     * one it stops, and a null list is ignored.
     */
    public void scheduleFlipping(int cycleTime) {
        if (notices == null) {
            return;
        }
        if (notices.size() > 1) {
            setFlipDelayedTime(cycleTime);
            startFlip();
        } else {
            stopFlip();
        }
    }

    public List<? extends ItemBean> getNotices() {
        return notices;
    }

    public void setNotices(List<? extends ItemBean> notices) {
        this.notices = notices;
    }

    public void setTextColor(int nowTextColor){
        textColor = nowTextColor;
        if(notices != null){
            // Walks item indices but colours existing children only; getChildAt returns null past
            // the child count, hence the check.
            for (int i = 0; i < notices.size(); i++) {
                TextView view = (TextView) getChildAt(i);
                if (view != null) {
                    view.setTextColor(textColor);
                }
            }
        }
    }

    /**
     * Points both this view and the adapter at the new list before notifying, so getCount and
     * getView read the new items.
     */
    public void setWithList(List<? extends ItemBean> notices) {
        setNotices(notices);
        adapter.notices = notices;
        adapter.notifyDataSetChanged();
    }

    /**
     * 通知列表的适配器
     */
    public class NoticeAdapter extends BaseAdapter {

        private List<? extends ItemBean> notices;

        public NoticeAdapter(List<? extends ItemBean> notices) {
            this.notices = notices;
        }

        @Override
        public int getCount() {
            return notices.size();
        }

        @Override
        public Object getItem(int position) {
            return notices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled view carries its holder as a tag, set when the view was first built.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                holder = new ViewHolder();

                TextView textView = createTextView(notices.get(position).title);
                convertView = holder.textView = textView;
                convertView.setTag(holder);
            }

            // Runs for new and recycled views alike, so a reused TextView shows the title for the
            // current position.
            holder.textView.setText(notices.get(position).title);
            return convertView;
        }

        public class ViewHolder {

            public TextView textView;
        }

    }
}
