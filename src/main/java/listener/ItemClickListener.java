/*
 * Receives a clicked item together with its group index, isDel flag and view.
 */
package listener;

import android.view.View;

public interface ItemClickListener<T> {

    void onItemClick(T item, int groupIndex, boolean isDel, View view);

}
