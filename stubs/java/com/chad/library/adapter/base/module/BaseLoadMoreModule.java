// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base), which no registry serves:
// the load-more footer of a BaseQuickAdapter: its state, and the listener called when the list's end is shown.
package com.chad.library.adapter.base.module;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

/**
 * Has no preLoadNumber setting, so a load starts only when the footer row itself is bound. This
 * matches the library only at its default of one.
 */
public class BaseLoadMoreModule {
    private final BaseQuickAdapter<?, ?> adapter;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Starts null, so hasLoadMoreView stays false and no footer appears until setLoadMoreView is
     * called. The library starts with its own simple footer view.
     */
    private BaseLoadMoreView loadMoreView;
    private LoadMoreStatus loadMoreStatus = LoadMoreStatus.Complete;
    private boolean enableLoadMore;
    private boolean autoLoadMore = true;
    private boolean enableLoadMoreIfNotFullPage = true;
    private boolean loadEndGone;

    public BaseLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setOnLoadMoreListener(@Nullable OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        setEnableLoadMore(true);
    }

    public BaseLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    public void setLoadMoreView(@NonNull BaseLoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    @NonNull
    public LoadMoreStatus getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setEnableLoadMore(boolean value) {
        boolean had = hasLoadMoreView();
        enableLoadMore = value;
        boolean has = hasLoadMoreView();
        if (had && !has) {
            adapter.notifyItemRemoved(getLoadMoreViewPosition());
        } else if (!had && has) {
            loadMoreStatus = LoadMoreStatus.Complete;
            adapter.notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public boolean isEnableLoadMoreIfNotFullPage() {
        return enableLoadMoreIfNotFullPage;
    }

    public void setEnableLoadMoreIfNotFullPage(boolean value) {
        this.enableLoadMoreIfNotFullPage = value;
    }

    /** The footer is shown while load-more is enabled, has a listener and a view, and the list has data. */
    public boolean hasLoadMoreView() {
        if (loadMoreListener == null || !enableLoadMore || loadMoreView == null) {
            return false;
        }
        if (loadMoreStatus == LoadMoreStatus.End && loadEndGone) {
            return false;
        }
        return !adapter.getData().isEmpty();
    }

    public int getLoadMoreViewPosition() {
        return adapter.getHeaderLayoutCount() + adapter.getData().size();
    }

    public boolean isLoading() {
        return loadMoreStatus == LoadMoreStatus.Loading;
    }

    public void loadMoreComplete() {
        if (!hasLoadMoreView()) {
            return;
        }
        loadMoreStatus = LoadMoreStatus.Complete;
        adapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        if (!hasLoadMoreView()) {
            return;
        }
        loadEndGone = gone;
        loadMoreStatus = LoadMoreStatus.End;
        if (gone) {
            adapter.notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            adapter.notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    public void loadMoreFail() {
        if (!hasLoadMoreView()) {
            return;
        }
        loadMoreStatus = LoadMoreStatus.Fail;
        adapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    /** Back to the first state after the whole list was replaced. */
    public void reset() {
        loadMoreStatus = LoadMoreStatus.Complete;
        loadEndGone = false;
    }

    /** Called when the footer at position is bound: starts a load when it comes into view. */
    public void autoLoadMore(int position) {
        if (!autoLoadMore || !hasLoadMoreView() || loadMoreStatus != LoadMoreStatus.Complete) {
            return;
        }
        RecyclerView recyclerView = adapter.getRecyclerViewOrNull();
        if (!enableLoadMoreIfNotFullPage && recyclerView != null
                && !recyclerView.canScrollVertically(1) && !recyclerView.canScrollVertically(-1)) {
            return;
        }
        invokeLoadMoreListener();
    }

    /** A tap on the footer retries after a failure, or loads when auto load-more is off. */
    public void onFooterClick(View view) {
        if (loadMoreStatus == LoadMoreStatus.Fail || (loadMoreStatus == LoadMoreStatus.Complete && !autoLoadMore)) {
            invokeLoadMoreListener();
        }
    }

    private void invokeLoadMoreListener() {
        loadMoreStatus = LoadMoreStatus.Loading;
        RecyclerView recyclerView = adapter.getRecyclerViewOrNull();
        Runnable load = () -> {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        };
        if (recyclerView != null) {
            recyclerView.post(() -> {
                adapter.notifyItemChanged(getLoadMoreViewPosition());
                load.run();
            });
        } else {
            load.run();
        }
    }
}
