/*
 * The user's own follow list. Pull-down is turned off, and the presenter refreshes the list each
 * time the screen resumes. The title bar gets an add icon that records a tracking event.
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

public class MyFocusActivity extends FocusActivity {

    @Override
    protected void initView() {
        super.initView();
        // Runs after the base has attached the listener, so this overrides the base's setup.
        pull_to_refresh_page.setPullToRefreshEnabled(false);
    }

    /**
     * Refresh gestures are not acted on here. Reloading happens in onResume instead.
     */
    @Override
    public void onRefresh(int mode) {

    }

    @Override
    protected void onResume() {
        // Reloads on every return to the foreground, so changes made on other screens appear.
        super.onResume();
        ((FocusPresenter)getPresenter()).refresh();
    }

    @e
    @Override
    public TitleBar createTitleBar() {
        TitleBar titleBar = new TitleBar();
        // -1 by -1 is MATCH_PARENT in both directions, so the icon fills its slot and is centred.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        params.gravity = Gravity.CENTER;
        ImageView iamgeView = new ImageView(this);
        iamgeView.setLayoutParams(params);
        iamgeView.setImageResource(R.mipmap.add_focus);
        // 16 dp is converted to pixels for this screen's density and applied on the left and right
        // only.
        int padding = DensityUtils.dp2px(this, 16);
        iamgeView.setPadding(padding, 0, padding, 0);

        iamgeView.setOnClickListener(MyFocusActivity::onAddClick);

        titleBar.addRightView(iamgeView);
        return titleBar;
    }

    private static void onAddClick(View v) {
        EventTracker.getInstance().track(TrackEvents.FOCUS_ADD);
    }
}
