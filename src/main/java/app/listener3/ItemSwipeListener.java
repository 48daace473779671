package app.listener3;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * pos is an adapter position. Clear, swiped and move each report separately on the same holder.
 */
public interface ItemSwipeListener {
    /**
     * On swipe start
     *
     * @param pos The position of the dragged item in the adapter.
     */
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * Clear the view
     *
     * @param pos The position of the dragged item in the adapter.
     */
    void onItemSwipeClear(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * onSwiped
     *
     * @param pos The position of the dragged item in the adapter.
     */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * onSwiped Move
     *
     * @param canvas                The canvas which RecyclerView is drawing its children
     * @param viewHolder            The ViewHolder which is being interacted by the User or it was
     *                              interacted and simply animating to its original position
     * @param dX                    The amount of horizontal displacement caused by user's action
     * @param dY                    The amount of vertical displacement caused by user's action
     * @param isCurrentlyActive     True if this view is currently being controlled by the user or
     *                              false it is simply animating back to its original state.
     */
    void onItemSwipeMove(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
