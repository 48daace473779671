package app.listener3;

import androidx.annotation.Nullable;

/**
 * Use to set item click, item children and span size listeners.
 */
public interface BaseAdapterListenerSetter {

    /**
     * Set the callback for item clicks.
     *
     * @param listener The item click listener.
     */
    void setOnItemClickListener(@Nullable OnItemClickListener listener);

    /**
     * The GridView span size lookup.
     *
     * @param spanSizeLookup A call back of {@link SpanSizeLookup}.
     */
    void setSpanSizeLookup(@Nullable SpanSizeLookup spanSizeLookup);

    /**
     * Set the callback for item long clicks.
     *
     * @param listener The item long click listener.
     */
    void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener);

    /**
     * Set the callback for long clicks on child views of items.
     *
     * @param listener The item children long click listener.
     */
    void setOnItemChildLongClickListener(@Nullable OnItemChildLongClickListener listener);

    /**
     * Set the callback for clicks on child views of items.
     *
     * @param listener The item children click listener.
     */
    void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener);
}
