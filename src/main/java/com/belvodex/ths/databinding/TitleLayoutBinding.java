/*
 * Gives typed access to the title_layout layout, a RelativeLayout root with one TextView whose ID
 * is returnId. inflate creates the view tree, and bind looks up that single child. bind returns an
 * immutable holder, or throws a NullPointerException naming the ID when the child is absent.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class TitleLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * Named after its resource ID returnId as it stands. It holds a TextView, not a numeric ID.
     */
    @NonNull
    public final TextView returnId;

    private TitleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView returnId) {
        this.root = rootView;
        this.returnId = returnId;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind receives the layout root. With attachToParent
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleLayoutBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below.
        int id;
        missingId: {
            id = R.id.returnId;
            TextView returnId = ViewBindings.findChildViewById(rootView, id);
            if (returnId == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout, otherwise
            // ClassCastException is thrown.
            return new TitleLayoutBinding((RelativeLayout) rootView, returnId);
        }
        // Only returnId can fail, so this message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
