package app.listener3;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Return true to consume the long click. On false, Android lets the event go on to other handlers,
 * such as a plain click.
 */
public interface OnItemLongClickListener {
    /**
     * callback method to be invoked when an item in this RecyclerView has
     * been click and hold
     *
     * @param adapter The BaseQuickAdapter for the RecyclerView.
     * @param view    The view within the ItemView that was clicked.
     * @param position The position of the view int the adapter.
     * @return true if the callback consumed the long click, false otherwise.
     */
    boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);
}
