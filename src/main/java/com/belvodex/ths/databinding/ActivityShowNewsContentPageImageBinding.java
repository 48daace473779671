/*
 * Gives typed access to the views of the activity_show_news_content_page_image layout: three
 * ImageViews, a title RelativeLayout, a Button, a TextView and a ViewPager, all beneath a
 * RelativeLayout root. inflate produces the root and passes it to bind, which finds each child by
 * ID in a fixed order. bind builds the binding only when all of them are present. If any is
 * absent, bind throws before an object exists, so an instance never has null fields.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvodex.ths.R;

public final class ActivityShowNewsContentPageImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final Button zxImageSave;
    @NonNull
    public final TextView zxImageStatus;
    @NonNull
    public final ViewPager zxViewpager;

    /**
     * Private; bind is its only caller and passes the views in field order.
     */
    private ActivityShowNewsContentPageImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivSave, @NonNull ImageView ivShare, @NonNull RelativeLayout rlTitle, @NonNull Button zxImageSave, @NonNull TextView zxImageStatus, @NonNull ViewPager zxViewpager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.ivShare = ivShare;
        this.rlTitle = rlTitle;
        this.zxImageSave = zxImageSave;
        this.zxImageStatus = zxImageStatus;
        this.zxViewpager = zxViewpager;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityShowNewsContentPageImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityShowNewsContentPageImageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching. A given viewGroup only shapes the root's layout params, and
        // any requested attach follows, so bind still receives the layout's root.
        View root = layoutInflater.inflate(R.layout.activity_show_news_content_page_image, viewGroup, false);
        if (attachToParent) {
            // viewGroup must not be null when attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShowNewsContentPageImageBinding bind(@NonNull View view) {
        // id tracks the lookup in progress. For example, with iv_back, iv_save and iv_share found
        // but rl_title missing, the exception reports R.id.rl_title.
        int id = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
        if (ivBack != null) {
            id = R.id.iv_save;
            ImageView ivSave = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_save);
            if (ivSave != null) {
                id = R.id.iv_share;
                ImageView ivShare = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_share);
                if (ivShare != null) {
                    id = R.id.rl_title;
                    RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_title);
                    if (rlTitle != null) {
                        id = R.id.zx_image_save;
                        Button zxImageSave = (Button) ViewBindings.findChildViewById(view, R.id.zx_image_save);
                        if (zxImageSave != null) {
                            id = R.id.zx_image_status;
                            TextView zxImageStatus = (TextView) ViewBindings.findChildViewById(view, R.id.zx_image_status);
                            if (zxImageStatus != null) {
                                id = R.id.zx_viewpager;
                                // A view with this ID of another class makes this cast throw
                                // ClassCastException rather than the missing-view exception.
                                ViewPager zxViewpager = (ViewPager) ViewBindings.findChildViewById(view, R.id.zx_viewpager);
                                if (zxViewpager != null) {
                                    // The root is cast to RelativeLayout only here, after every
                                    // child has been found.
                                    return new ActivityShowNewsContentPageImageBinding((RelativeLayout) view, ivBack, ivSave, ivShare, rlTitle, zxImageSave, zxImageStatus, zxViewpager);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of the last id assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
