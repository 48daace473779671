package app.listener3;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Same contract as OnItemLongClickListener, but for child views. Return true to consume the event.
 * The adapter is a raw type.
 */
public interface OnItemChildLongClickListener {
    /**
     * callback method to be invoked when a child view of an item in this RecyclerView has
     * been click and hold
     *
     * @param adapter The BaseQuickAdapter for the RecyclerView.
     * @param view    The view within the ItemView that was clicked.
     * @param position The position of the view in the adapter.
     * @return true if the callback consumed the long click, false otherwise.
     */
    boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
}
