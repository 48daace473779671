package app.listener3;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Unlike the GridLayoutManager hook, this one also gets the manager and the view type, so a span
 * can depend on both.
 */
public interface SpanSizeLookup {
    /**
     * See {@link GridLayoutManager.SpanSizeLookup#getSpanSize(int)}.
     *
     * @param gridLayoutManager The GridLayoutManager instance.
     * @param viewType          The target view type.
     * @param position          The position of the item within the adapter's data set.
     * @return The current span size.
     */
    int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewType, int position);
}
