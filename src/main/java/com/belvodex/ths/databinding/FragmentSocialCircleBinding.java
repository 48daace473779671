/*
 * Binds the fragment_social_circle layout, a LinearLayout root with one required child of type
 * PullToRefreshPage. inflate creates the tree and hands it to bind, which looks up that child by
 * id and either wraps both views or throws a NullPointerException naming the missing id.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;

public final class FragmentSocialCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshPage pullRefreshIndexPage;

  private FragmentSocialCircleBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshPage pullRefreshIndexPage) {
    this.rootView = rootView;
    this.pullRefreshIndexPage = pullRefreshIndexPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_social_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialCircleBinding bind(@NonNull View rootView) {
    // A missing view breaks out to report its resource name.
    int id;
    // With only one lookup, reaching the code after this block always means
    // pull_refresh_index_page was not found.
    missingId: {
      id = R.id.pull_refresh_index_page;
      PullToRefreshPage pullRefreshIndexPage = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshIndexPage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the child lookup has already succeeded by the time this
      // cast runs.
      return new FragmentSocialCircleBinding((LinearLayout) rootView, pullRefreshIndexPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
