/*
 * Creates a View inside a parent for an EmoticonEntity subtype, given a view id.
 */
package listener;

import android.view.View;
import android.view.ViewGroup;

import com.belvodex.ths.emoticonskeyboard.data.EmoticonEntity;

public interface EmoticonViewFactory<T extends EmoticonEntity> {

    View createView(ViewGroup parent, int viewId, T entity);
}
