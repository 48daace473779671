/*
 * Extends ScrollView so that, while a fling is being started, the view reports no focusable
 * children. fling raises a flag around the superclass call, and getFocusables checks that flag and
 * returns an empty list in place of the real focusables.
 */
package com.belvodex.ths.core.ui.social.remarks.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import java.util.ArrayList;

public class StopAutoScrollView extends ScrollView {
    //滚动时停用focus
    private boolean flinging = false;


    public StopAutoScrollView(Context context) {
        super(context);
    }

    public StopAutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StopAutoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StopAutoScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void fling(int velocityY) {
        // The flag is true only while super.fling is running and is cleared as soon as it returns,
        // so only getFocusables calls made from inside that call see the empty list.
        flinging = true;
        super.fling(velocityY);
        flinging = false;
    }

    @Override
    public ArrayList<View> getFocusables(int direction) {
        if (flinging) {
            // An empty list keeps callers that iterate the result working while hiding every child
            // from the focus search.
            return new ArrayList<>();
        } else {
            return super.getFocusables(direction);
        }
    }
}
