/*
 * Gives typed access to the pull_to_refresh_page_with_extra layout, a LinearLayout root holding a
 * PullToRefreshPage and a TextView. Both inflate overloads lead into bind, which looks the two
 * children up in order. bind fails fast with a NullPointerException naming the first one that is
 * absent. The holder it returns is immutable and keeps references to all three views.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;

public final class PullToRefreshPageWithExtraBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final PullToRefreshPage pullToRefreshPage;

    @NonNull
    public final TextView tvTitleExtra;

    private PullToRefreshPageWithExtraBinding(@NonNull LinearLayout rootView,
            @NonNull PullToRefreshPage pullToRefreshPage, @NonNull TextView tvTitleExtra) {
        this.root = rootView;
        this.pullToRefreshPage = pullToRefreshPage;
        this.tvTitleExtra = tvTitleExtra;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PullToRefreshPageWithExtraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PullToRefreshPageWithExtraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params but never lets the inflater attach. Attaching
        // depends only on the flag, so bind always receives the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.pull_to_refresh_page_with_extra, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PullToRefreshPageWithExtraBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below.
        int id;
        // Labelled block: each failed lookup breaks out here, leaving id set to that lookup's
        // resource ID for the error message.
        missingId: {
            id = R.id.pull_to_refresh_page;
            PullToRefreshPage pullToRefreshPage = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefreshPage == null) {
                break missingId;
            }

            // This is checked after pull_to_refresh_page, so if both views are missing the error
            // names pull_to_refresh_page.
            id = R.id.tv_title_extra;
            TextView tvTitleExtra = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleExtra == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. This line is reached only
            // when both lookups succeeded.
            return new PullToRefreshPageWithExtraBinding((LinearLayout) rootView, pullToRefreshPage, tvTitleExtra);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
