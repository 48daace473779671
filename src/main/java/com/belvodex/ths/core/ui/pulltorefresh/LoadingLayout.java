/*
 * Header view for a pull-to-refresh list with three states. pullToRefresh, releaseToRefresh and
 * refreshing each set their label, copy timeLabel into the last-update text, and then either
 * rotate the arrow or swap it for the progress bar. The setters only store values, which appear at
 * the next state call.
 */
package com.belvodex.ths.core.ui.pulltorefresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvodex.ths.R;

public class LoadingLayout extends FrameLayout {

    /**
     * Milliseconds for each arrow flip.
     */
    static final int ANIMATION_DURATION = 150;
    private final ProgressBar progressBar;
    private final ImageView arrowImage;
    private final TextView pullToRefreshText;
    private final TextView lastUpdateText;
    private final Animation rotateUpAnimation;
    private final Animation rotateDownAnimation;
    /**
     * Empty until setTimeLabel is called, so the first state change clears the last-update text.
     */
    private String timeLabel = "";
    private String refreshingLabel;
    private String releaseLabel;
    private String pullLabel;

    public LoadingLayout(Context context, int mode, String releaseLabel, String pullLabel,
                         String refreshingLabel) {
        super(context);
        // With this as root, inflate attaches the layout to this FrameLayout and returns this same
        // view, so header is this layout itself.
        ViewGroup header = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_pull_to_refresh_header, this);
        pullToRefreshText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
        pullToRefreshText.setTextColor(context.getResources().getColor(R.color.textColorMajor));
        lastUpdateText = (TextView) header.findViewById(R.id.pull_from_last_time);
        lastUpdateText.setTextColor(context.getResources().getColor(R.color.textColorMajor));
        arrowImage = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
        progressBar = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);

        final Interpolator interpolator = new LinearInterpolator();
        // Both rotations turn about the arrow's center, and setFillAfter holds the final angle
        // after the 150 ms run instead of snapping back.
        rotateUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setInterpolator(interpolator);
        rotateUpAnimation.setDuration(ANIMATION_DURATION);
        rotateUpAnimation.setFillAfter(true);
        // Starts at -180, so it undoes a completed up flip.
        rotateDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setInterpolator(interpolator);
        rotateDownAnimation.setDuration(ANIMATION_DURATION);
        rotateDownAnimation.setFillAfter(true);

        this.releaseLabel = releaseLabel;
        this.pullLabel = pullLabel;
        this.refreshingLabel = refreshingLabel;
    }

    /**
     * Shows the arrow, hides the progress bar and leaves the last-update text as it is.
     */
    public void reset() {
        pullToRefreshText.setText(pullLabel);
        arrowImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * clearAnimation drops any held angle first, so the flip always runs from 0 to -180.
     */
    public void releaseToRefresh() {
        pullToRefreshText.setText(releaseLabel);
        lastUpdateText.setText(timeLabel);
        arrowImage.clearAnimation();
        arrowImage.startAnimation(rotateUpAnimation);
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Stored only; shown at the next reset or pullToRefresh call.
     */
    public void setPullLabel(String pullLabel) {
        this.pullLabel = pullLabel;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
    }

    /**
     * INVISIBLE rather than GONE keeps the text's space, so the header height stays the same.
     */
    public void setLastUpdateVisible(boolean visible) {
        if (visible) {
            lastUpdateText.setVisibility(View.VISIBLE);
        } else {
            lastUpdateText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clearing the animation drops any held -180 angle, so a later reset shows the arrow
     * unrotated.
     */
    public void refreshing() {
        pullToRefreshText.setText(refreshingLabel);
        lastUpdateText.setText(timeLabel);
        arrowImage.clearAnimation();
        arrowImage.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void setRefreshingLabel(String refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    public void setReleaseLabel(String releaseLabel) {
        this.releaseLabel = releaseLabel;
    }

    /**
     * The down rotation always starts at -180: if the arrow sits at 0 because no release flip
     * happened, it jumps to -180 and turns back to 0 over 150 ms.
     */
    public void pullToRefresh() {
        pullToRefreshText.setText(pullLabel);
        lastUpdateText.setText(timeLabel);
        arrowImage.clearAnimation();
        arrowImage.startAnimation(rotateDownAnimation);
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Replaces the textColorMajor color set in the constructor on both texts.
     */
    public void setTextColor(int color) {
        pullToRefreshText.setTextColor(color);
        lastUpdateText.setTextColor(color);
    }

}
