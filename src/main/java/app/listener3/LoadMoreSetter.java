package app.listener3;

import androidx.annotation.Nullable;

/**
 * Separate from OnLoadMoreSetter: it registers a LoadMoreListener through setLoadMoreListener.
 */
public interface LoadMoreSetter {
    /**
     * Register a callback to be invoked when the list reaches the end of the data set
     * and needs a new set of data, you can provide new data for adapter in this method.
     *
     * @param listener The loadMore listener.
     */
    void setLoadMoreListener(@Nullable LoadMoreListener listener);
}
