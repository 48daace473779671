/*
 * onCreateView runs a fixed sequence: inflate getLayoutId, bind the views, create and attach the
 * presenter, then the six init hooks in order, so every hook can use bound views and getPresenter.
 * onResumeVisible and onBackground are reached three ways: resume and pause for a page that is not
 * hidden, hide and show changes, and the notify methods.
 */
package com.belvodex.ths.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page of the MVP screens: its layout bound with ButterKnife, its presenter attached, then the
 * init hooks. onResumeVisible and onBackground tell when the page is shown and left, also when a
 * host pager calls notifyResumeVisible and notifyPauseVisible.
 */
public abstract class BaseFragment<P extends ViewAttacher> extends Fragment implements BaseView {
    /**
     * Created again in every onCreateView; it stays null when createPresenter returns null, and
     * getPresenter then returns null as well.
     */
    private P presenter;
    /**
     * Released in onDestroyView so the bound view fields no longer point at the destroyed views.
     */
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        // createPresenter may return null; attach is then skipped, so the hooks must cope with a
        // null getPresenter.
        if (presenter != null) {
            presenter.attach(this);
        }
        // Hook order is initView, initViews, initAdapter, initEvents, initData, loadData; they all
        // run before the view is returned, so getView is still null inside them.
        initView();
        initViews();
        initAdapter();
        initEvents();
        initData();
        loadData();
        return view;
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initAdapter() {
    }

    protected void initEvents() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    /** The page is shown. */
    protected void onResumeVisible() {
    }

    /** The page is left. */
    protected void onBackground() {
    }

    public void notifyResumeVisible() {
        // Calls the hook directly, with no check of isHidden or of the lifecycle state.
        onResumeVisible();
    }

    public void notifyPauseVisible() {
        onBackground();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page hidden by a fragment transaction gets no onResumeVisible on resume;
        // onHiddenChanged calls it when the page is shown again.
        if (!isHidden()) {
            onResumeVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            onBackground();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing reach this method rather than onPause and onResume, so both paths
        // feed the same two hooks.
        if (hidden) {
            onBackground();
        } else {
            onResumeVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset mean a second onDestroyView without a new onCreateView skips
        // the unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
