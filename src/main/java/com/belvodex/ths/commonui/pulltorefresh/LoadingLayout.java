/*
 * Header view for pull-to-refresh lists with a status text, a last-update text, a flipping arrow
 * and a progress spinner. The owner switches it between the pull, release and refreshing states
 * through the show methods, and resetState returns it to the pull text. Labels and the time text
 * given to the setters only reach the screen on the next show call.
 */
package com.belvodex.ths.commonui.pulltorefresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvodex.ths.commonui.R;

public class LoadingLayout extends FrameLayout {

    static final int ANIMATION_DURATION_MS = 150;
    /**
     * Arrow rotations about its centre. Release turns from 0 to -180 degrees and pull turns back
     * from -180 to 0. Each runs linearly over 150 ms and setFillAfter holds the end angle.
     */
    private final Animation flipToReleaseAnimation, flipToPullAnimation;
    private final ProgressBar progressBar;
    private final ImageView arrowImage;
    private final TextView titleText, lastTimeText;
    /**
     * Written into lastTimeText by every show method. It stays empty until setTimeLabel is called.
     */
    private String timeLabel = "";
    private String releaseLabel;

    private String pullLabel;
    private String refreshingLabel;

    // 设置最后刷新时间是否显示
    public void setTimeVisible(boolean visible) {
        if (visible) {
            lastTimeText.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row's space, so the header height does not
            // change.
            lastTimeText.setVisibility(INVISIBLE);
        }
    }

    public LoadingLayout(Context context, int mode, String releaseLabel,
                         String pullLabel, String refreshingLabel) {
        super(context);

        // Inflating with this as root attaches the layout to this FrameLayout and returns it, so
        // the lookups below search the new header.
        ViewGroup headerView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.commonui_layout_pull_to_refresh_header, this);

        titleText = (TextView) headerView.findViewById(R.id.pull_to_refresh_text);
        titleText.setTextColor(context.getResources().getColor(R.color.textColorMajor));
        titleText.setText(pullLabel);
        lastTimeText = (TextView) headerView.findViewById(R.id.pull_from_last_time);
        lastTimeText.setTextColor(context.getResources().getColor(R.color.textColorMajor));
        arrowImage = (ImageView) headerView.findViewById(R.id.pull_to_refresh_image);

        progressBar = (ProgressBar) headerView
                .findViewById(R.id.pull_to_refresh_progress);

        final LinearInterpolator interpolator = new LinearInterpolator();
        flipToReleaseAnimation = new RotateAnimation(0, -180,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        flipToReleaseAnimation.setInterpolator(interpolator);
        flipToReleaseAnimation.setDuration(ANIMATION_DURATION_MS);
        flipToReleaseAnimation.setFillAfter(true);

        flipToPullAnimation = new RotateAnimation(-180, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        flipToPullAnimation.setInterpolator(interpolator);
        flipToPullAnimation.setDuration(ANIMATION_DURATION_MS);
        flipToPullAnimation.setFillAfter(true);

        this.releaseLabel = releaseLabel;
        this.pullLabel = pullLabel;
        this.refreshingLabel = refreshingLabel;
    }

    // 下拉
    public void showPullState() {
        titleText.setText(pullLabel);
        lastTimeText.setText(timeLabel);
        // Clearing first drops any flip still running, so the new rotation begins from its own
        // start angle.
        arrowImage.clearAnimation();
        arrowImage.startAnimation(flipToPullAnimation);
        progressBar.setVisibility(View.INVISIBLE);
    }

    // 正在刷新
    public void showRefreshingState() {
        titleText.setText(refreshingLabel);
        lastTimeText.setText(timeLabel);

        arrowImage.clearAnimation();
        // The arrow hides while the spinner shows. resetState makes it visible again.
        arrowImage.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    // 释放刷新
    public void showReleaseState() {
        titleText.setText(releaseLabel);
        lastTimeText.setText(timeLabel);

        arrowImage.clearAnimation();
        arrowImage.startAnimation(flipToReleaseAnimation);

        progressBar.setVisibility(View.INVISIBLE);
    }

    // 初始化状态
    public void resetState() {
        // Undoes what the refreshing state changed: pull text, arrow shown, spinner hidden. The
        // time text is left as it is.
        titleText.setText(pullLabel);
        arrowImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    public void setPullLabel(String pullLabel) {
        // Label setters only store the text. It appears at the next state change that uses that
        // label.
        this.pullLabel = pullLabel;
    }

    public void setRefreshingLabel(String refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    public void setReleaseLabel(String releaseLabel) {
        this.releaseLabel = releaseLabel;
    }

    public void setTextColor(int textColor) {
        titleText.setTextColor(textColor);
        lastTimeText.setTextColor(textColor);
    }

    // 设置最后一次刷新的时间
    public void setTimeLabel(String lastRequestTime) {
        // Only stored. lastTimeText shows it from the next show call on.
        timeLabel = lastRequestTime;
    }

}
