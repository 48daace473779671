/*
 * Gives typed access to the radar_nodata_view layout, a RelativeLayout root with a Button, an
 * ImageView and a TextView. inflate builds the tree, and bind resolves the three children in a
 * fixed order. bind stops at the first absent child with a NullPointerException that names it. The
 * root is also published as radarEmptyView, so both fields point to one object.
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

import com.belvodex.ths.R;

public final class RadarNodataViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final Button goFocus;

    @NonNull
    public final ImageView newsNodataRefreshIcon;

    @NonNull
    public final TextView noDataText;

    @NonNull
    public final RelativeLayout radarEmptyView;

    private RadarNodataViewBinding(@NonNull RelativeLayout rootView, @NonNull Button goFocus,
            @NonNull ImageView newsNodataRefreshIcon, @NonNull TextView noDataText,
            @NonNull RelativeLayout radarEmptyView) {
        this.root = rootView;
        this.goFocus = goFocus;
        this.newsNodataRefreshIcon = newsNodataRefreshIcon;
        this.noDataText = noDataText;
        this.radarEmptyView = radarEmptyView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RadarNodataViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadarNodataViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind gets the layout root rather than parent. Attaching
        // with the flag set requires a non-null parent.
        View root = inflater.inflate(R.layout.radar_nodata_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadarNodataViewBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the error below.
        int id;
        // Lookups run in the order go_focus, news_nodata_refresh_icon, no_data_text. On a failure,
        // id holds the current lookup's ID. For example, if only no_data_text is missing, the
        // first two succeed and the message names no_data_text.
        missingId: {
            id = R.id.go_focus;
            Button goFocus = ViewBindings.findChildViewById(rootView, id);
            if (goFocus == null) {
                break missingId;
            }

            id = R.id.news_nodata_refresh_icon;
            ImageView newsNodataRefreshIcon = ViewBindings.findChildViewById(rootView, id);
            if (newsNodataRefreshIcon == null) {
                break missingId;
            }

            id = R.id.no_data_text;
            TextView noDataText = ViewBindings.findChildViewById(rootView, id);
            if (noDataText == null) {
                break missingId;
            }

            // radarEmptyView needs no lookup because it is the root itself, cast to
            // RelativeLayout. A root of a different type throws ClassCastException here.
            RelativeLayout radarEmptyView = (RelativeLayout) rootView;

            return new RadarNodataViewBinding((RelativeLayout) rootView, goFocus, newsNodataRefreshIcon,
                    noDataText, radarEmptyView);
        }
        // getResourceName turns the numeric ID back into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
