package app.listener3;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The view is the clicked child, not the item root. The adapter arrives as a raw type, so reading
 * items needs unchecked casts.
 */
public interface OnItemChildClickListener {
    /**
     * callback method to be invoked when a child view of an item in this RecyclerView has
     * been clicked
     *
     * @param adapter The BaseQuickAdapter for the RecyclerView.
     * @param view    The view within the ItemView that was clicked.
     * @param position The position of the view in the adapter.
     */
    void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);

}
