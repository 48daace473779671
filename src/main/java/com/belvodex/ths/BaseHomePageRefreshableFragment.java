/*
 * Subclasses supply their refresh page, and the three helpers below work through that page or
 * through the fragment's host. setErrorVisible and runAfterLayout return quietly when
 * getRefreshPage gives null, so subclasses may call them before the page exists.
 */
package com.belvodex.ths;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.belvodex.ths.base.BaseFragment;
import com.belvodex.ths.base.ViewAttacher;
import com.belvodex.ths.base.bean.ItemBean;
import com.belvodex.ths.commonui.pulltorefresh.BaseRefreshPage;
import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A home channel page built on a pull-to-refresh list: a failed load shows the page's empty view,
 * and a tap on it calls onRetry.
 */
public abstract class BaseHomePageRefreshableFragment<P extends ViewAttacher> extends BaseFragment<P> {

    /**
     * May return null; both helpers that use the page check for null before touching it.
     */
    @Nullable
    protected abstract BaseRefreshPage<ItemBean> getRefreshPage();

    /** Loads the page again after a failed load. */
    protected void onRetry() {
    }

    /**
     * Only a PullToRefreshPage has the no-data view, so any other page type, or null, makes this
     * call do nothing.
     */
    public void setErrorVisible(boolean visible) {
        BaseRefreshPage<ItemBean> page = getRefreshPage();
        if (!(page instanceof PullToRefreshPage)) {
            return;
        }
        ((PullToRefreshPage<ItemBean>) page).showNoDataView(visible);
        // The retry icon is looked up inside the page's own view tree; if it is absent, the
        // no-data view still shows, but tapping it does nothing.
        View retry = page.findViewById(R.id.news_nodata_refresh_icon);
        if (visible && retry != null) {
            // Repeated calls replace the listener rather than adding more, so one tap calls
            // onRetry once; hiding the view leaves the last listener in place.
            retry.setOnClickListener(v -> onRetry());
        }
    }

    /** Runs action once the page has laid out its new rows. */
    protected void runAfterLayout(Function0<Unit> action) {
        BaseRefreshPage<ItemBean> page = getRefreshPage();
        if (page != null) {
            // post places the action on the page's message queue, so it runs after the layout pass
            // already pending; with a null page the action is dropped.
            page.post(action::invoke);
        }
    }

    /** The activity the page is shown in, or its context before it is attached. */
    protected Context getHostContext() {
        // getContext returns null when the fragment is not attached, so callers should expect null
        // here too.
        return getActivity() != null ? getActivity() : getContext();
    }
}
