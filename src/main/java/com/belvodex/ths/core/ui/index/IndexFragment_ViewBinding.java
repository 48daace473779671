/*
 * Looks up four required views in an inflated layout by resource id and stores each one, cast to
 * its field type, on an IndexFragment. The constructor keeps the fragment reference so that unbind
 * can later null those same fields. That reference doubles as the binding's state: once unbind has
 * cleared it, the binding is spent.
 */
package com.belvodex.ths.core.ui.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvodex.ths.R;
import com.belvodex.ths.core.ui.index.banner.AdBanner;
import com.belvodex.ths.core.ui.index.companynotice.CompanyNoticeView;
import com.belvodex.ths.core.ui.index.flashnews.FlashNewsView;

/**
 * Clears the four view fields bound on IndexFragment; unbind may run only once per binding.
 */
public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  @UiThread
  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name is used in that error message.
    target.vIndexPage = Utils.findRequiredViewAsType(source,
        R.id.pull_refresh_index_page, "field 'vIndexPage'", IndexPage.class);
    target.vAdBanner = Utils.findRequiredViewAsType(source,
        R.id.index_banner, "field 'vAdBanner'", AdBanner.class);
    target.vFlashNewsView = Utils.findRequiredViewAsType(source,
        R.id.index_flash_news, "field 'vFlashNewsView'", FlashNewsView.class);
    target.vCompanyNoticeView = Utils.findRequiredViewAsType(source,
        R.id.index_company_notice, "field 'vCompanyNoticeView'", CompanyNoticeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so any later call fails at the check above
    // instead of touching the fragment again.
    this.target = null;

    target.vIndexPage = null;
    target.vAdBanner = null;
    target.vFlashNewsView = null;
    target.vCompanyNoticeView = null;
  }
}
