package ui.events;

import android.view.View;
import android.widget.AdapterView;

/**
 * Click callback with the same argument list as AdapterView.OnItemClickListener.
 */
public interface ItemClickListener {
    /**
     * 自定义点击事件处理，类似于AdapterView的监听
     * @param parent
     * @param view
     * @param position
     */
    void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
