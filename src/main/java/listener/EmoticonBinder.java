/*
 * Callback that fills an EmoticonsAdapter.ViewHolder at position pos with a model of type T, given
 * the parent and the isDel flag.
 */
package listener;

import android.view.ViewGroup;

import com.belvodex.ths.emoticonskeyboard.adapter.EmoticonsAdapter;

public interface EmoticonBinder<T> {

    void bind(int pos, ViewGroup parent, EmoticonsAdapter.ViewHolder holder, T model, boolean isDel);

}
