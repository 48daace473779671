package app.listener3;

import androidx.annotation.Nullable;

/**
 * Use to set the drag and swipe listeners.
 */
public interface DragAndSwipeSetter {

    /**
     * set the drag listener
     *
     * @param listener The drag listener
     */
    void setOnItemDragListener(@Nullable ItemDragListener listener);

    /**
     * set the swipe listener
     *
     * @param listener The swipe listener
     */
    void setOnItemSwipeListener(@Nullable ItemSwipeListener listener);
}
