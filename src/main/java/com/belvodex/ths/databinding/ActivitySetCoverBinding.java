/*
 * Holds typed references to the views of the activity_set_cover layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up each child by ID in a fixed order and throws on the first one that is missing. Only
 * after every lookup succeeds does it build the object through the private constructor, so every
 * public field is non-null once an instance exists.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class ActivitySetCoverBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same view that was handed to bind,
     * cast to ConstraintLayout there.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView back;
    /**
     * eightSplit and split are held as plain View, so bind fetches them without a cast and accepts
     * a view of any type carrying those IDs.
     */
    @NonNull
    public final View eightSplit;
    @NonNull
    public final ImageView imgAdd;
    @NonNull
    public final ImageView imgClue;
    @NonNull
    public final TextView publish;
    @NonNull
    public final View split;
    @NonNull
    public final Switch switchButton;
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final TextView tvLeftLabel;
    @NonNull
    public final TextView tvRemarkTitle;
    @NonNull
    public final TextView tvSetCover;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked that
     * each argument was found; the constructor only stores the references.
     */
    private ActivitySetCoverBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back, @NonNull View eightSplit,
            @NonNull ImageView imgAdd, @NonNull ImageView imgClue, @NonNull TextView publish,
            @NonNull View split, @NonNull Switch switchButton, @NonNull LinearLayout titleBar, @NonNull TextView tvLeftLabel,
            @NonNull TextView tvRemarkTitle, @NonNull TextView tvSetCover, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.back = back;
        this.eightSplit = eightSplit;
        this.imgAdd = imgAdd;
        this.imgClue = imgClue;
        this.publish = publish;
        this.split = split;
        this.switchButton = switchButton;
        this.titleBar = titleBar;
        this.tvLeftLabel = tvLeftLabel;
        this.tvRemarkTitle = tvRemarkTitle;
        this.tvSetCover = tvSetCover;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySetCoverBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shorthand for inflating with no parent and no attaching, so no parent supplies layout
        // params for the root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySetCoverBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. A given
        // parent only supplies layout params here, and the attach is done by hand below so that
        // bind runs on the layout's own root rather than on the parent.
        View root = layoutInflater.inflate(R.layout.activity_set_cover, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null whenever attachToParent is true; with null, this call
            // throws before any binding happens.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetCoverBinding bind(@NonNull View view) {
        View eightSplit;
        View split;
        // id always holds the ID of the lookup being tried, so when a check fails the exception at
        // the end can name exactly that view.
        int id = R.id.back;
        TextView back = (TextView) ViewBindings.findChildViewById(view, R.id.back);
        // The assignment to id sits inside the condition, after the back check. If back is
        // missing, the && short-circuits and id stays R.id.back; only when back is found is id
        // moved to R.id.eight_split before that lookup.
        if (back != null && (eightSplit = ViewBindings.findChildViewById(view, (id = R.id.eight_split))) != null) {
            id = R.id.img_add;
            ImageView imgAdd = (ImageView) ViewBindings.findChildViewById(view, R.id.img_add);
            if (imgAdd != null) {
                id = R.id.img_clue;
                ImageView imgClue = (ImageView) ViewBindings.findChildViewById(view, R.id.img_clue);
                if (imgClue != null) {
                    id = R.id.publish;
                    TextView publish = (TextView) ViewBindings.findChildViewById(view, R.id.publish);
                    // Same pattern as for eight_split: id becomes R.id.split only once publish is
                    // non-null, so a missing publish is still reported under R.id.publish.
                    if (publish != null && (split = ViewBindings.findChildViewById(view, (id = R.id.split))) != null) {
                        id = R.id.switchButton;
                        Switch switchButton = (Switch) ViewBindings.findChildViewById(view, R.id.switchButton);
                        if (switchButton != null) {
                            id = R.id.title_bar;
                            LinearLayout titleBar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.title_bar);
                            if (titleBar != null) {
                                id = R.id.tvLeftLabel;
                                TextView tvLeftLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tvLeftLabel);
                                if (tvLeftLabel != null) {
                                    id = R.id.tv_remark_title;
                                    TextView tvRemarkTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_remark_title);
                                    if (tvRemarkTitle != null) {
                                        id = R.id.tv_set_cover;
                                        TextView tvSetCover = (TextView) ViewBindings.findChildViewById(view, R.id.tv_set_cover);
                                        if (tvSetCover != null) {
                                            id = R.id.tv_title;
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                            if (tvTitle != null) {
                                                // Reached only when all lookups succeeded; the cast
                                                // of the root throws ClassCastException if the
                                                // layout's root is some other type.
                                                return new ActivitySetCoverBinding((ConstraintLayout) view, back, eightSplit, imgAdd, imgClue, publish, split, switchButton, titleBar, tvLeftLabel, tvRemarkTitle, tvSetCover, tvTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed check; getResourceName turns the numeric id of the failed
        // lookup into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
