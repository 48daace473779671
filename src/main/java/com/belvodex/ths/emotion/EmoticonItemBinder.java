/*
 * Binds one emoticon grid cell: the delete cell shows the delete icon, other cells load the image
 * at the emoticon's icon uri, and each bound cell gets a click listener carrying this binder's
 * listener and type.
 */
package com.belvodex.ths.emotion;

import android.view.ViewGroup;

import com.belvodex.ths.R;
import com.belvodex.ths.YSApplication;
import com.belvodex.ths.emoticonskeyboard.adapter.EmoticonGridAdapter;
import com.belvodex.ths.emoticonskeyboard.data.EmoticonData;

import listener.BaseSpanFilter;
import listener.EmoticonBinder;
import listener.ItemClickListener;

class EmoticonItemBinder implements EmoticonBinder<Object> {
    final int type;
    final ItemClickListener itemClickListener;

    EmoticonItemBinder(final ItemClickListener onEmoticonClickListener,
                       final int type) {
        this.itemClickListener = onEmoticonClickListener;
        this.type = type;
    }

    @Override
    public void bind(int position, ViewGroup parent, EmoticonGridAdapter.ViewHolder viewHolder, Object objBean, final boolean isDelBtn) {
        // objBean must be an EmoticonData or null. A null entry that is not the delete cell is
        // left unbound, with no image and no listener set.
        EmoticonData emoticonEntity = ((EmoticonData) objBean);
        if (emoticonEntity == null && !isDelBtn) {
            return;
        }
        if (isDelBtn) {
            viewHolder.iconView.setImageResource(R.drawable.icon_del);
        } else {
            viewHolder.iconView.setImageDrawable(BaseSpanFilter.loadDrawable(YSApplication.getApplication(), emoticonEntity.getIconUri()));
        }
        viewHolder.iconView.setOnClickListener(new EmoticonItemClickListener(this, emoticonEntity, isDelBtn));
    }

}
