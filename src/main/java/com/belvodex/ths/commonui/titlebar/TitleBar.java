/*
 * Rebuilds the three containers of the inflated title bar from a TitleBarStruct each time
 * setTitleBarStruct runs. It keeps a reference to the TextView it creates for the title, so
 * setTitle can change it later. The back listener must be set before the struct, because the
 * default back button takes whatever listener is set at that moment.
 */
package com.belvodex.ths.commonui.titlebar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.ths.commonui.R;

/**
 * The action bar's custom view (commonui_include_title_bar): left, middle and right containers
 * filled from a TitleBarStruct. The middle shows the struct's title, or the page's title when the
 * struct has neither a title nor a view of its own in the middle or on the right.
 */
public class TitleBar extends LinearLayout {
    private View.OnClickListener backListener;
    private TextView titleView;

    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackListener(View.OnClickListener backListener) {
        this.backListener = backListener;
    }

    public void setTitleBarStruct(TitleBarStruct struct, String defaultTitle) {
        // The containers are found by id on each call, so the title bar's children must already be
        // inflated.
        LinearLayout left = findViewById(R.id.include_title_bar_leftview_ll);
        LinearLayout middle = findViewById(R.id.include_title_bar_middleview_ll);
        LinearLayout right = findViewById(R.id.include_title_bar_rightview_ll);
        // Clearing first lets a second call replace everything the first one added.
        left.removeAllViews();
        middle.removeAllViews();
        right.removeAllViews();

        View leftView = struct.getLeftView();
        if (leftView == null) {
            // With no left view of its own, the struct gets a back arrow padded on both sides and
            // wired to backListener.
            ImageView back = new ImageView(getContext());
            back.setImageResource(R.mipmap.titlebar_back_icon);
            int padding = getResources().getDimensionPixelSize(R.dimen.commonui_title_bar_padding);
            back.setPadding(padding, 0, padding, 0);
            back.setOnClickListener(backListener);
            leftView = back;
        }
        add(left, leftView);

        if (struct.getMiddleView() != null) {
            // No title TextView in this case, so setTitle does nothing.
            titleView = null;
            add(middle, struct.getMiddleView());
        } else if (struct.getRightView() != null && TextUtils.isEmpty(struct.getTitle())) {
            // the page's own title stands in the right slot: the middle only keeps its place
            titleView = null;
        } else {
            titleView = new TextView(getContext());
            titleView.setGravity(Gravity.CENTER);
            titleView.setSingleLine(true);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setTextAppearance(R.style.commonui_title_text);
            // An empty struct title falls back to defaultTitle.
            titleView.setText(TextUtils.isEmpty(struct.getTitle()) ? defaultTitle : struct.getTitle());
            add(middle, titleView);
        }

        if (struct.getRightView() != null) {
            add(right, struct.getRightView());
        }
        if (struct.getCenterView() != null) {
            // The center view goes into the right container too, after the right view.
            add(right, struct.getCenterView());
        }
        // INVISIBLE, unlike GONE, keeps the empty right container's space in the row.
        right.setVisibility(right.getChildCount() > 0 || struct.getRightVisible() ? VISIBLE : INVISIBLE);
    }

    /** Replaces the title text (not a middle view of the page's own). */
    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    private static void add(ViewGroup container, View view) {
        // A view still attached elsewhere, for instance from an earlier call, is detached first,
        // because addView refuses a view that already has a parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }
}
