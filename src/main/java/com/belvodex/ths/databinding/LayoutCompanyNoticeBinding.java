/*
 * Wraps the layout_company_notice layout, rooted at a CompanyNoticeView with one required
 * NoScrollListView child. Both inflate overloads inflate the layout and pass the root to bind.
 * bind finds the list by id, or throws naming the missing id.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;
import com.belvodex.ths.commonui.pulltorefresh.NoScrollListView;
import com.belvodex.ths.core.ui.index.companynotice.CompanyNoticeView;

public final class LayoutCompanyNoticeBinding implements ViewBinding {
  @NonNull
  private final CompanyNoticeView rootView;

  @NonNull
  public final NoScrollListView noticeList;

  private LayoutCompanyNoticeBinding(@NonNull CompanyNoticeView rootView,
      @NonNull NoScrollListView noticeList) {
    this.rootView = rootView;
    this.noticeList = noticeList;
  }

  @Override
  @NonNull
  public CompanyNoticeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompanyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and is added to parent only when attachToParent is true,
    // with parent still supplying layout params.
    View root = inflater.inflate(R.layout.layout_company_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompanyNoticeBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so reaching the throw below always means notice_list was not found
    // under the root.
    missingId: {
      id = R.id.notice_list;
      NoScrollListView noticeList = ViewBindings.findChildViewById(rootView, id);
      if (noticeList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CompanyNoticeView; any other root type throws
      // ClassCastException.
      return new LayoutCompanyNoticeBinding((CompanyNoticeView) rootView, noticeList);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
