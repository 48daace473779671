/*
 * Hosts a UserPage as the only child of the fragment's root layout. onCreateView replaces the base
 * layout's content with a freshly inflated UserPage, starts its message tracking and loads its
 * data. onResume reloads only from the second resume on, because creation has already loaded once.
 * onDestroy releases the page. No presenter is created, and the page-change callbacks do nothing.
 */
package com.belvodex.ths.core.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belvodex.ths.R;
import com.belvodex.ths.base.BaseFragment;
import com.belvodex.ths.base.utils.StatusBarUtils;
import com.belvodex.ths.core.pesenter.MineInfoPresenter;
import com.belvodex.ths.core.ui.login.LoginPageChangeParam;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MineFragment extends BaseFragment<MineInfoPresenter> implements PageChangeListener {

    private UserPage userPage;

    /**
     * 我的页面首次onResume不刷新，再次onResume刷新
     */
    private boolean resumedOnce = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            // The cast needs the root of fragment_mine to be a LinearLayout, and any other root
            // throws ClassCastException.
            LinearLayout pageContainer = (LinearLayout) view;
            pageContainer.removeAllViews();
            // Top padding equal to the status bar height keeps the page content below the status
            // bar.
            pageContainer.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
            // When the view is created again, the previous page is released before its replacement
            // is made.
            if (userPage != null) {
                userPage.releaseResources();
            }
            // attachToRoot is false because the page is added by hand below, after its listener is
            // set and its data requested.
            userPage = (UserPage) inflater.inflate(R.layout.layout_user_page_new, pageContainer, false);
            userPage.setChangePageListener(this);
            userPage.startMessageTracking();
            userPage.refreshData();
            pageContainer.addView(userPage);
            view = pageContainer;
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(userPage != null) {
            userPage.releaseResources();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(userPage != null && resumedOnce) {
            userPage.refreshData();
        }
        // This is set after the check, so the resume that directly follows creation skips the
        // refresh that onCreateView already did.
        resumedOnce = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initAdapter() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Nullable
    @Override
    protected MineInfoPresenter createPresenter() {
        return null;
    }

    @Override
    public void onPageChanged(LoginPageChangeParam pageChangeParam) {

    }

    @Override
    public void onPageReset() {

    }
}
