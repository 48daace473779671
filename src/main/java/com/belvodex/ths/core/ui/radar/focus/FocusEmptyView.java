/*
 * Empty-state layout whose image and text children are looked up once inflation finishes. Its
 * setters then change them while ignoring sentinel inputs.
 */
package com.belvodex.ths.core.ui.radar.focus;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belvodex.ths.R;

public class FocusEmptyView extends LinearLayout{

    private ImageView imageView;
    private TextView textView;

    public FocusEmptyView(Context context) {
        super(context);
    }

    public FocusEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only when this view is inflated from a layout holding these ids. A
        // directly constructed instance leaves both fields null.
        imageView = findViewById(R.id.empty_view_img);
        textView = findViewById(R.id.empty_view_txt);
    }

    public void setImg(int img){
        // -1 means keep the current image.
        if (img != -1) imageView.setImageResource(img);
    }

    public void setTxt(String txt){
        // Null or empty text keeps the current caption.
        if (!TextUtils.isEmpty(txt)) textView.setText(txt);
    }
}
