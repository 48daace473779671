/*
 * Recommended accounts to follow, paged from 1. The first page loads when the window attaches.
 * Pull-down restarts and load-more advances pageIndex before asking the FocusPresenter for that
 * page. The title bar carries a search icon that records a tracking event and sets slide-up
 * transition animations.
 */
package com.belvodex.ths.core.ui.radar.focus;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvodex.ths.R;
import com.belvodex.ths.base.track.EventTracker;
import com.belvodex.ths.base.track.TrackEvents;
import com.belvodex.ths.core.presenter.FocusPresenter;
import com.belvodex.ths.utils.DensityUtils;
import com.belvodex.ths.view.titlebar.TitleBar;

import org.b.a.e;

public class RecommendFocusActivity extends FocusActivity {

    /**
     * Starts at 1 for the first load, and a pull-down refresh resets it to 1.
     */
    private int pageIndex = 1;
    @Override
    protected void initView() {
        super.initView();
        // Replaces the base empty caption with one specific to recommendations.
        empty_view.setTxt("暂无推荐关注");
    }

    @Override
    public void onAttachedToWindow() {
        // pageIndex is still 1 at first attach, so this fetches the first page.
        super.onAttachedToWindow();
        ((FocusPresenter)getPresenter()).loadPage(pageIndex);
    }

    @e
    @Override
    public TitleBar createTitleBar() {
        TitleBar titleBar = new TitleBar();
        // MATCH_PARENT in both directions, centred, with 16 dp of horizontal padding converted to
        // pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        params.gravity = Gravity.CENTER;
        ImageView iamgeView = new ImageView(this);
        iamgeView.setLayoutParams(params);
        iamgeView.setImageResource(R.mipmap.search);
        int padding = DensityUtils.dp2px(this, 16);
        iamgeView.setPadding(padding, 0, padding, 0);

        iamgeView.setOnClickListener(this::onSearchClick);

        titleBar.addRightView(iamgeView);
        return  titleBar;
    }

    private void onSearchClick(View v) {
        EventTracker.getInstance().track(TrackEvents.FOCUS_SEARCH);
        overridePendingTransition(R.anim.slide_up_in, R.anim.slide_up_out);
    }

    @Override
    public void onRefresh(int mode) {
        if(mode == 1) {
            pull_to_refresh_page.setRequestTimeBefore(System.currentTimeMillis());
            // Refresh restarts at page 1, like the initial load.
            pageIndex = 1;
            ((FocusPresenter)getPresenter()).loadPage(pageIndex);
        }
        if(mode == 2) {
            // Load-more moves to the next page. From page 2, the request is for page 3.
            pageIndex++;
            ((FocusPresenter)getPresenter()).loadPage(pageIndex);
        }
    }

}
