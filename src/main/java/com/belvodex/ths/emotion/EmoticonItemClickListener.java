/*
 * Click handler for one grid cell that forwards the emoticon, the binder's action type and the
 * delete flag to the binder's ItemClickListener.
 */
package com.belvodex.ths.emotion;

import android.view.View;

import com.belvodex.ths.emoticonskeyboard.data.EmoticonData;

import listener.ItemClickListener;

class EmoticonItemClickListener implements View.OnClickListener {
    final boolean isDelBtn;
    final EmoticonData emoticonEntity;
    final EmoticonItemBinder outer;

    EmoticonItemClickListener(final EmoticonItemBinder outer,
                              final EmoticonData emoticonEntity,
                              final boolean isDelBtn) {
        this.outer = outer;
        this.emoticonEntity = emoticonEntity;
        this.isDelBtn = isDelBtn;
    }

    @Override
    public void onClick(View v) {
        ItemClickListener l = outer.itemClickListener;
        // When the binder has no listener, the click is dropped.
        if (l != null) {
            l.onItemClick(emoticonEntity, outer.type, isDelBtn, v);
        }
    }
}
