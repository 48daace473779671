/*
 * A pull-to-refresh page for comment items that changes only its empty view, which it inflates
 * from view_mine_comment_no_data each time getEmptyView is called. Its constructors pass their
 * arguments straight to PullToRefreshPage.
 */
package com.belvodex.ths.core.ui.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;
import com.belvodex.ths.core.bean.MineCommentResponse;

public class MineCommentPage extends PullToRefreshPage<MineCommentResponse.MineCommentBean>{

    public MineCommentPage(Context context) {
        super(context);
    }

    @Override
    public View getEmptyView() {
        // No parent is given, so the view comes back unattached, and each call builds a new view.
        return LinearLayout.inflate(getContext(), R.layout.view_mine_comment_no_data, null);
    }

    public MineCommentPage(Context context, int mode) {
        super(context, mode);
    }

    public MineCommentPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
