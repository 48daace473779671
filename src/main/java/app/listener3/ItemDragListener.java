package app.listener3;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Called as start, then any number of moves, then end. from and to are adapter positions of the
 * source and target holders.
 */
public interface ItemDragListener {
    /**
     * On drag start
     *
     * @param pos The position of the dragged item in the adapter.
     */
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);
    /**
     * onDragChange
     *
     * @param from The position in the adapter from the original item position.
     * @param to   The position in the adapter to the end position.
     */
    void onItemDragMove(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);
    /**
     * On drag stop
     *
     * @param pos The position of the dragged item in the adapter.
     */
    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
