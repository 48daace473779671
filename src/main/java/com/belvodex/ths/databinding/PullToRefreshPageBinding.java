/*
 * Gives typed access to the pull_to_refresh_page layout, whose root is itself a PullToRefreshPage.
 * inflate creates the view and hands it to bind, which only casts the root and looks up no
 * children. bind therefore cannot fail on a missing ID, only on a null view or a root of another
 * type. The same object is stored as root and as pullToRefreshPage.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;

public final class PullToRefreshPageBinding implements ViewBinding {
    @NonNull
    private final PullToRefreshPage root;

    @NonNull
    public final PullToRefreshPage pullToRefreshPage;

    private PullToRefreshPageBinding(@NonNull PullToRefreshPage rootView,
            @NonNull PullToRefreshPage pullToRefreshPage) {
        this.root = rootView;
        this.pullToRefreshPage = pullToRefreshPage;
    }

    @Override
    @NonNull
    public PullToRefreshPage getRoot() {
        return root;
    }

    @NonNull
    public static PullToRefreshPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PullToRefreshPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. Attaching happens separately and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.pull_to_refresh_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PullToRefreshPageBinding bind(@NonNull View rootView) {
        // Casting null succeeds silently in Java, so without this check a null view would produce
        // a binding holding null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        PullToRefreshPage pullToRefreshPage = (PullToRefreshPage) rootView;

        return new PullToRefreshPageBinding((PullToRefreshPage) rootView, pullToRefreshPage);
    }
}
