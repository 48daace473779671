/*
 * Gives typed access to the share_display_image layout, a RelativeLayout root with ten required
 * child views of several types. The inflate overloads create the tree and pass it to bind. bind
 * resolves the children in alphabetical order of their IDs and stops at the first absent one. Once
 * construction succeeds every field is final and non-null, so callers can use the views without
 * further checks. A missing child is reported as a NullPointerException naming its resource.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.titlebar.TitleBar;

public final class ShareDisplayImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RelativeLayout bottomBar;

    @NonNull
    public final TitleBar pageTitleBar;

    @NonNull
    public final ConstraintLayout progressBar;

    @NonNull
    public final ImageView progressImage;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView shareBtns;

    @NonNull
    public final LinearLayout titleBarLeftContainer;

    @NonNull
    public final LinearLayout titleBarMiddleContainer;

    @NonNull
    public final LinearLayout titleBarRightContainer;

    @NonNull
    public final ViewPager zxViewpager;

    /**
     * The constructor is private, so instances come only from bind, which ensures all eleven
     * arguments are non-null.
     */
    private ShareDisplayImageBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomBar, @NonNull TitleBar pageTitleBar,
            @NonNull ConstraintLayout progressBar, @NonNull ImageView progressImage,
            @NonNull TextView progressText, @NonNull TextView shareBtns,
            @NonNull LinearLayout titleBarLeftContainer,
            @NonNull LinearLayout titleBarMiddleContainer,
            @NonNull LinearLayout titleBarRightContainer, @NonNull ViewPager zxViewpager) {
        this.root = rootView;
        this.bottomBar = bottomBar;
        this.pageTitleBar = pageTitleBar;
        this.progressBar = progressBar;
        this.progressImage = progressImage;
        this.progressText = progressText;
        this.shareBtns = shareBtns;
        this.titleBarLeftContainer = titleBarLeftContainer;
        this.titleBarMiddleContainer = titleBarMiddleContainer;
        this.titleBarRightContainer = titleBarRightContainer;
        this.zxViewpager = zxViewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShareDisplayImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareDisplayImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind always gets the layout root rather than parent.
        // parent supplies only layout params here.
        View root = inflater.inflate(R.layout.share_display_image, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareDisplayImageBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below.
        int id;
        // Each of the ten lookups sets id before searching, so the error below names the lookup
        // that failed. For example, if progress_image and zx_viewpager are both missing, bind
        // stops at progress_image, the fourth lookup, and never checks the rest.
        missingId: {
            id = R.id.bottom_bar;
            RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.page_title_bar;
            TitleBar pageTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (pageTitleBar == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_image;
            ImageView progressImage = ViewBindings.findChildViewById(rootView, id);
            if (progressImage == null) {
                break missingId;
            }

            id = R.id.progress_text;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.share_btns;
            TextView shareBtns = ViewBindings.findChildViewById(rootView, id);
            if (shareBtns == null) {
                break missingId;
            }

            // The three title bar containers are looked up from rootView, not from pageTitleBar,
            // so they only need to exist somewhere below the root.
            id = R.id.title_bar_left_container;
            LinearLayout titleBarLeftContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleBarLeftContainer == null) {
                break missingId;
            }

            id = R.id.title_bar_middle_container;
            LinearLayout titleBarMiddleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleBarMiddleContainer == null) {
                break missingId;
            }

            id = R.id.title_bar_right_container;
            LinearLayout titleBarRightContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleBarRightContainer == null) {
                break missingId;
            }

            id = R.id.zx_viewpager;
            ViewPager zxViewpager = ViewBindings.findChildViewById(rootView, id);
            if (zxViewpager == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout. It runs only after every
            // lookup has succeeded.
            return new ShareDisplayImageBinding((RelativeLayout) rootView, bottomBar, pageTitleBar,
                    progressBar, progressImage, progressText, shareBtns, titleBarLeftContainer,
                    titleBarMiddleContainer, titleBarRightContainer, zxViewpager);
        }
        // getResourceName maps the failed id back to its resource name so the exception message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
