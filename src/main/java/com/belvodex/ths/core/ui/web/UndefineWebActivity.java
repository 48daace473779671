/*
 * Web page activity, routed by ARouter at /web/undefine_web, that reuses CommonWebActivity and
 * changes only its title bar and status bar. getTitleBarStruct builds a title bar without a middle
 * slot, creates the middle view and puts it on the right side. setTitle then sets dark status bar
 * text and a fixed status bar colour, and shows the app name in that same view.
 */
package com.belvodex.ths.core.ui.web;

import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belvodex.ths.R;
import com.belvodex.ths.base.utils.StatusBarUtils;
import com.belvodex.ths.commonui.core.BaseViewModel;
import com.belvodex.ths.commonui.titlebar.TitleBarStruct;
import com.belvodex.ths.view.jsbridge.CommonWebActivity;

import androidx.annotation.Nullable;

@Route(path = "/web/undefine_web")
@StabilityInferred(parameters = 0)
public final class UndefineWebActivity extends CommonWebActivity<BaseViewModel> {
    public static final int INDEX = 0;

   @Override
   @Nullable
   public TitleBarStruct getTitleBarStruct() {
      this.setTitleViewWithoutMiddle();
      this.setMiddleView(this.createMiddleView());
      TitleBarStruct titleBar = this.getTitleBar();
      if (titleBar != null) {
         // The view created as the middle view ends up as the title bar's right view; if
         // getTitleBar returns null, this step is skipped.
         titleBar.setRightView(this.getMiddleView());
      }

      return this.getTitleBar();
   }

   @Override
   protected void setTitle() {
      super.setTitle();
      StatusBarUtils.with(this).statusBarDarkFont(true).init();
      this.getWindow().setStatusBarColor(-7829368);

      TextView textView = this.getMiddleView();
      // If no middle view exists yet, no text is set.
      if (textView != null) {
         String appName = this.getResources().getString(R.string.app_name);
         textView.setText(appName);
      }

   }
}
