package app.listener3;

import androidx.annotation.Nullable;

/**
 * The annotation allows a null listener. Compare LoadMoreSetter, which takes a different listener
 * type.
 */
public interface OnLoadMoreSetter {
    /**
     * Register a callback to be invoked when the list reaches the end of the data set
     * and needs a new set of data, you can provide new data for adapter in this method.
     *
     * @param listener The load more listener.
     */
    void setOnLoadMoreListener(@Nullable OnLoadMoreListener listener);
}
